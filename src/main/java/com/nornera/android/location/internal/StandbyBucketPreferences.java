package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.SharedPreferencesManager;

/**
 * Persists the tracker's report state: last bucket, last reported day and the end time of the last
 * query.
 */
public class StandbyBucketPreferences
{

    public StandbyBucketPreferences(Context context)
    {
        Preconditions.setContext(context);
    }

    @NonNull
    private SharedPreferencesManager.PreferenceEntry openRegistry()
    {
        try
        {
            // Every read and write opens the registry again through the shared manager.
            return SharedPreferencesManager.getInstance(Preconditions.getContext()).getEntry("com.nornera.android.location.usagestats.StandbyBucketRegistry");
        }
        catch (IllegalArgumentException e)
        {
            // retry once
            return SharedPreferencesManager.getInstance(Preconditions.getContext()).getEntry("com.nornera.android.location.usagestats.StandbyBucketRegistry");
        }
    }

    /**
     * Save the last reported standby bucket state.
     *
     * @param standbyBucket string representing the Standby Bucket.
     */
    public void saveStandbyBucket(String standbyBucket)
    {
        openRegistry().putString("last_standby_bucket", standbyBucket).save();
    }

    /**
     * Save the day that was last successfully reported
     */
    public void saveReportedDay(String date)
    {
        openRegistry().putString("last_reported_day", date).save();
    }

    /**
     * @return the end time in millis of the last query, or 0 if there is none
     */
    public long getQueryEndTime()
    {
        // 0 makes the caller's Math.max fall back to the computed start time.
        return openRegistry().getLongOrDefault("last_query_end_time", 0L);
    }

    /**
     * @return the string representing the Standby Bucket.
     */
    public String getStandbyBucket()
    {
        // Returns "unknown" when nothing has been saved, the same value UsageEvent.UNKNOWN uses.
        return openRegistry().getStringOrDefault("last_standby_bucket", "unknown");
    }

    /**
     * @return the string (internationally sortable) date representing the last day that was reported
     */
    @Nullable
    public String getReportedDay()
    {
        // Null only before the first save, which the tracker treats as the first run.
        return openRegistry().getString("last_reported_day");
    }

    /**
     * @param queryEndTime the query end time that was just used before the last report
     */
    public void saveQueryEndTime(long queryEndTime)
    {
        openRegistry().putLong("last_query_end_time", queryEndTime).save();
    }

}
