/*
 * Works out the current status, keeps the latest one as a JSON string in one shared-preferences
 * entry, and reports it when it differs from the stored one or when the stored one is expired.
 * updateStatus picks the status, saveIfChanged compares it with loadLastStatus, and saveStatus
 * writes it through the DataCollectionStatusRecord JSON mapping. Stored data that cannot be read
 * or written is wiped, and the next update then counts as a change.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.util.CalendarUtils;
import com.nornera.android.location.InLocoOptions;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to manage the data collection status. The last status is stored, and the event
 * listener gets notified when the status changes or when the stored one has expired.
 *
 * The allowed states are: "opt_in", "remote_opt_out", "location_disabled" and "local_opt_out".
 */
public class DataCollectionStatusManager
{
    public static final String TAG = LogTags.getTag(DataCollectionStatusManager.class);

    @VisibleForTesting
    public static final long RETENTION_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(7);

    public EventManager statusListener;
    public ConfigHandler optOutSettings;
    public TrackingState locationSettings;

    public DataCollectionStatusManager(Context context,
                                       EventManager statusListener,
                                       ConfigHandler optOutSettings,
                                       TrackingState locationSettings)
    {
        // Preconditions keeps the context, and getStorage reads it back from there, so this must
        // happen before any load or save.
        Preconditions.setContext(context);
        this.statusListener = statusListener;
        this.optOutSettings = optOutSettings;
        this.locationSettings = locationSettings;
    }

    // ------------------------------------------------------------------------
    // Action methods
    // ------------------------------------------------------------------------

    private boolean isExpired(@Nullable DataCollectionEvent event)
    {
        // A missing previous event counts as expired, so the first status ever seen is always
        // passed to saveStatus and reported.
        if (event != null)
        {
            long lastEventTimestamp = event.getTimestamp();
            long now = SystemClock.elapsedRealtime();

            // elapsedRealtime restarts at boot, so a stored timestamp can be larger than the
            // current one; if either check passes, the event is expired.
            return CalendarUtils.isAfter(lastEventTimestamp, now) ||
                    CalendarUtils.hasElapsed(lastEventTimestamp, now, RETENTION_PERIOD_MILLIS);
        }

        return true;
    }

    public void updateStatus(InLocoOptions options)
    {
        DataCollectionEvent event;

        // The order sets the priority: a remote opt-out beats missing consent, missing consent
        // beats disabled location, and opt_in is chosen only when none of these applies.
        if (optOutSettings.isOptedOut())
        {
            event = new DataCollectionEvent("remote_opt_out");
        }
        else if (!options.hasGivenPrivacyConsent())
        {
            event = new DataCollectionEvent("local_opt_out");
        }
        else if (!locationSettings.isEnabled())
        {
            event = new DataCollectionEvent("location_disabled");
        }
        else
        {
            event = new DataCollectionEvent("opt_in");
        }

        // The listener hears of the event only when it was saved, so a repeat of the stored status
        // is silent unless isExpired reports the stored one out of date.
        if (saveIfChanged(event))
        {
            statusListener.onEvent(event);
        }
    }

    // ------------------------------------------------------------------------
    // Persistence
    // ------------------------------------------------------------------------

    public void saveStatus(@NonNull DataCollectionEvent event)
    {
        // The record is stored as a JSON string under last_collection_event; if serializing fails,
        // the whole preference entry is cleared instead.
        DataCollectionStatusRecord record = new DataCollectionStatusRecord(event);

        try
        {
            getStorage()
                    .putString("last_collection_event", record.parseToJSON().toString())
                    .save();
        }
        catch (SdkParseException e)
        {
            getStorage().clear();
        }
    }

    /**
     * All state for this class lives in one preference entry named DataCollectionStatusManager.
     */
    @NonNull
    private SharedPreferencesManager.PreferenceEntry getStorage()
    {
        try
        {
            return SharedPreferencesManager
                    .getInstance(Preconditions.getContext())
                    .getEntry("DataCollectionStatusManager");
        }
        catch (IllegalArgumentException e)
        {
            return SharedPreferencesManager
                    .getInstance(Preconditions.getContext())
                    .getEntry("DataCollectionStatusManager");
        }
    }

    public boolean saveIfChanged(DataCollectionEvent inEvent)
    {
        DataCollectionEvent previousEvent = loadLastStatus();
        if (inEvent != null)
        {
            // Example: stored opt_in and incoming remote_opt_out is saved and returns true; stored
            // opt_in and incoming opt_in returns true only when isExpired holds, and the new
            // timestamp then replaces the old one.
            if ((previousEvent != null && !previousEvent.getStatus().equals(inEvent.getStatus())) ||
                    isExpired(previousEvent))
            {
                saveStatus(inEvent);
                return true;
            }
        }

        return false;
    }

    @Nullable
    private DataCollectionEvent loadLastStatus()
    {
        String rawData = getStorage().getString("last_collection_event");

        if (rawData != null)
        {
            try
            {
                // The parse exception is thrown without being declared; this lets it be caught
                if (false)
                {
                    // Java rejects a catch for a checked exception the try block cannot throw, and
                    // the record constructor raises SdkParseException undeclared through
                    // @SneakyThrows.
                    throw (SdkParseException) null;
                }

                DataCollectionStatusRecord record =
                        new DataCollectionStatusRecord(new JSONObject(rawData));

                return record.toEvent();
            }
            catch (SdkParseException | JSONException e)
            {
                // Unreadable data is dropped and null is returned, which saveIfChanged treats as
                // expired.
                getStorage().clear();
            }
        }

        return null;
    }
}
