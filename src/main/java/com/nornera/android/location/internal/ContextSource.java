/*
 * All values live in one private SharedPreferences file; setters use apply, so reads in this
 * process see a new value at once while the disk write happens later. Structured values are stored
 * as JSON strings, and a value that can't be read back is removed so the next read starts empty.
 * reset drops only the scheduling entries, while clear wipes the whole file.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornera.android.core.private_.SdkParseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The visit context the location components share and keep across restarts: the current place
 * type and visit, the fingerprint history of the environment matcher, the predicted geofence
 * radius and the periodic scheduler's trigger times and reason.
 */
public class ContextSource
{
    public static final String PREFS_NAME = "com.nornera.android.location.ContextSource";

    public final SharedPreferences prefs;

    public ContextSource(Context context)
    {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 while no place is known.
     */
    public int getPlaceType()
    {
        return prefs.getInt("place_type", 0);
    }

    public String getActiveEventId()
    {
        return prefs.getString("active_event_id", null);
    }

    public float getGeofenceRadius()
    {
        // 0 when no radius was saved.
        return prefs.getFloat("geofence_radius", 0f);
    }

    public void setGeofenceRadius(float radius)
    {
        prefs.edit().putFloat("geofence_radius", radius).apply();
    }

    public String getScheduleReason()
    {
        return prefs.getString("schedule_reason", null);
    }

    public void setScheduleReason(String reason)
    {
        prefs.edit().putString("schedule_reason", reason).apply();
    }

    public Queue<Long> getTriggerTimes()
    {
        // A PriorityQueue, so poll and peek give the earliest time first whatever order the times
        // were saved in; iterating it is not sorted.
        PriorityQueue<Long> times = new PriorityQueue<>();
        try
        {
            JSONArray array = new JSONArray(prefs.getString("trigger_times", "[]"));
            for (int i = 0; i < array.length(); i++)
            {
                times.add(array.getLong(i));
            }
        }
        catch (JSONException e)
        {
            // Times read before the bad element are still returned, while the stored string is
            // dropped.
            prefs.edit().remove("trigger_times").apply();
        }
        return times;
    }

    public void setTriggerTimes(Collection<Long> times)
    {
        prefs.edit().putString("trigger_times", new JSONArray(times).toString()).apply();
    }

    /**
     * Forgets the trigger times and the schedule reason.
     */
    public void reset()
    {
        // Place type, active event, radius, history and last fix are kept.
        prefs.edit().remove("trigger_times").remove("schedule_reason").apply();
    }

    public void clear()
    {
        prefs.edit().clear().apply();
    }

    public List<Fingerprint> loadHistory()
    {
        List<Fingerprint> history = new ArrayList<>();
        try
        {
            JSONArray array = new JSONArray(prefs.getString("history", "[]"));
            for (int i = 0; i < array.length(); i++)
            {
                // RuntimeException is caught too, since a stored entry may fail the ScanResults
                // conversion as well as JSON parsing.
                history.add(new ScanResults(array.getJSONObject(i)).toScanResult());
            }
        }
        catch (JSONException | RuntimeException e)
        {
            prefs.edit().remove("history").apply();
        }
        return history;
    }

    public void saveHistory(Collection<Fingerprint> history)
    {
        try
        {
            JSONArray array = new JSONArray();
            for (Fingerprint fingerprint : history)
            {
                array.put(new ScanResults(fingerprint).parseToJSON());
            }
            prefs.edit().putString("history", array.toString()).apply();
        }
        catch (SdkParseException e)
        {
            // On a serialization failure the old history is removed rather than left stale.
            prefs.edit().remove("history").apply();
        }
    }

    public Fingerprint loadLastFix()
    {
        String stored = prefs.getString("last_fix", null);
        try
        {
            return stored != null ? new ScanResults(new JSONObject(stored)).toScanResult() : null;
        }
        catch (JSONException | RuntimeException e)
        {
            prefs.edit().remove("last_fix").apply();
            return null;
        }
    }

    public void saveLastFix(Fingerprint lastFix)
    {
        try
        {
            // Passing null to putString removes the key, so saving a null fix makes loadLastFix
            // return null.
            prefs.edit().putString("last_fix", lastFix != null ? new ScanResults(lastFix).parseToJSON().toString() : null).apply();
        }
        catch (SdkParseException e)
        {
            prefs.edit().remove("last_fix").apply();
        }
    }
}
