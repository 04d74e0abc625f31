/*
 * Saves the set of requested activity transitions in shared preferences so they can be restored
 * later, storing each TransitionData as a JSON string under one string-set key. Writing and
 * reading both use SamplingRange for the JSON conversion. A parse failure in either direction
 * removes the stored key instead of keeping partial data.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTransitionStorage
{
    public static final String TAG = LogTags.getTag(ActivityTransitionStorage.class);

    public Logger logger;

    public ActivityTransitionStorage(Context context)
    {
        Preconditions.checkNotNull(context);

        // The logger is used only when the preference lookup throws.
        this.logger = Analytics.getLogger();
    }

    @NonNull
    private SharedPreferencesManager.PreferenceEntry getDatabase()
    {
        SharedPreferencesManager.PreferenceEntry db;

        try
        {
            // On IllegalArgumentException the same lookup is retried once after logging; a second
            // failure propagates to the caller.
            db = SharedPreferencesManager.getInstance(Preconditions.getContext())
                    .getEntry("com.nornera.android.location.activityRecognition.ActivityTransitionsDb");
        }
        catch(IllegalArgumentException e)
        {
            logger.logError(TAG, e, SdkModules.locationModule, false);
            db = SharedPreferencesManager.getInstance(Preconditions.getContext())
                    .getEntry("com.nornera.android.location.activityRecognition.ActivityTransitionsDb");
        }

        return db;
    }

    public void saveTransitions(@NonNull Set<TransitionData> transitions)
    {
        try
        {
            // Because this is a string set, transitions whose JSON strings are equal are stored
            // once.
            Set<String> storageSet = new HashSet<String>();

            for(TransitionData transition : transitions)
            {
                storageSet.add(new SamplingRange(transition).parseToJSON().toString());
            }

            getDatabase().putStringSet("transitions_set", storageSet).save();
        }
        catch(SdkParseException e)
        {
            // The whole key is removed, so one entry that fails to serialize also discards the
            // previously saved set.
            getDatabase().remove("transitions_set").save();
        }
    }

    @NonNull
    public Set<TransitionData> loadTransitions()
    {
        Set<TransitionData> transitions = new HashSet<>();

        try
        {
            // The JSON parsing rethrows SdkParseException without declaring it
            if (false)
            {
                // Java rejects a catch for a checked exception that the try block cannot throw;
                // this unreachable throw lets SdkParseException be caught below.
                throw (SdkParseException) null;
            }
            Set<String> storageSet = getDatabase().getStringSetOrDefault("transitions_set",
                    new HashSet<String>());

            for(String s : storageSet)
            {
                transitions.add(new SamplingRange(new JSONObject(s)).toParams());
            }
        }
        catch(SdkParseException | JSONException e)
        {
            // One malformed entry clears every stored transition, and the method returns an empty
            // set, never a partial one.
            getDatabase().remove("transitions_set").save();

            transitions = new HashSet<>();
        }

        return transitions;
    }
}
