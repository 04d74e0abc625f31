package com.nornera.android.ads.profile;

import android.content.Context;

import com.nornera.android.core.private_.SharedPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's profile that ad requests carry, kept as JSON in the SDK's preferences.
 */
public class UserProfile
{
    private static final String PREFERENCES_ENTRY = "com.nornera.android.ads.profile.UserProfile";
    private static final String KEY_PROFILE = "profile";

    private final JSONObject attributes;

    public UserProfile(JSONObject attributes)
    {
        this.attributes = attributes;
    }

    public JSONObject toJson()
    {
        return attributes;
    }

    /**
     * @return the stored profile, or null when none was stored or it can't be read.
     */
    public static UserProfile getSavedProfile(Context context)
    {
        String json = SharedPreferencesManager.getInstance(context).getEntry(PREFERENCES_ENTRY)
                .getStringOrDefault(KEY_PROFILE, null);
        if (json == null)
        {
            return null;
        }
        try
        {
            return new UserProfile(new JSONObject(json));
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    @Override
    public String toString()
    {
        return String.valueOf(attributes);
    }
}
