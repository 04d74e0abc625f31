/*
 * Estimates the back-end clock from one sync point. sync stores the server time with the device's
 * elapsed-realtime and wall-clock readings in a preference entry. getServerTime loads the stored
 * values once if this instance has not synced, then advances the server time by the realtime
 * elapsed since the sync. It returns local time when there is no estimate or the estimate is
 * within MAX_SKEW_MILLIS of local time.
 */
package com.nornera.android.core.private_;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An implementation of {@link TimeProvider} that uses an {@link AtomicLong} to sync locally
 * with a value from the back-end.
 */
public class TimeSync implements TimeProvider
{
    public static final String TIME_INTERVAL_KEY = "time_interval";
    public static final String SYSTEM_CURRENT_TIME_KEY = "system_current_time";

    /**
     * A zero in any of these three means there is no usable sync point, and estimateServerTime
     * then returns 0.
     */
    public AtomicLong elapsedRealtimeAtSync;
    public AtomicLong systemTimeAtSync;
    public AtomicLong serverTimeAtSync;
    /**
     * Set by sync and by loadState; getServerTime reads the stored values only while this is
     * false, and clearState leaves it as it is.
     */
    public AtomicBoolean synced;

    @VisibleForTesting
    public static final String SYSTEM_ELAPSED_TIME_KEY = "system_elapsed_time";
    @VisibleForTesting
    public static final String SYSTEM_TIME_MILLIS_KEY = "system_time_millis";
    @VisibleForTesting
    public static final String SERVER_TIME_KEY = "server_time_field";

    public static final long MAX_SKEW_MILLIS = TimeUnit.MINUTES.toMillis(3);

    public TimeSync(Context context)
    {
        Preconditions.setContext(context);
        elapsedRealtimeAtSync = new AtomicLong(0L);
        systemTimeAtSync = new AtomicLong(0L);
        serverTimeAtSync = new AtomicLong(0L);
        synced = new AtomicBoolean(false);
    }

    private void clearState()
    {
        elapsedRealtimeAtSync.set(0);
        systemTimeAtSync.set(0);
        serverTimeAtSync.set(0);

        // Saving the zeros means a later instance that loads state finds no sync point either.
        saveState();
    }

    private void loadState()
    {
        elapsedRealtimeAtSync.set(getPrefs().getLongOrDefault(SYSTEM_ELAPSED_TIME_KEY, 0L));
        systemTimeAtSync.set(getPrefs().getLongOrDefault(SYSTEM_TIME_MILLIS_KEY, 0L));
        serverTimeAtSync.set(getPrefs().getLongOrDefault(SERVER_TIME_KEY, 0L));
        // Sets synced even when nothing was stored; the default values of 0 then yield no
        // estimate.
        synced.set(true);
    }

    private void saveState()
    {
        // Each save also deletes the entries under TIME_INTERVAL_KEY and SYSTEM_CURRENT_TIME_KEY.
        getPrefs()
                .putLong(SYSTEM_ELAPSED_TIME_KEY, elapsedRealtimeAtSync.get())
                .putLong(SYSTEM_TIME_MILLIS_KEY, systemTimeAtSync.get())
                .putLong(SERVER_TIME_KEY, serverTimeAtSync.get())
                .remove(TIME_INTERVAL_KEY)
                .remove(SYSTEM_CURRENT_TIME_KEY)
                .save();
    }

    @NonNull
    private SharedPreferencesManager.PreferenceEntry getPrefs()
    {
        SharedPreferencesManager db = SharedPreferencesManager.getInstance(Preconditions.getContext());
        return db.getEntry("com.nornera.android.core.util.time.TimeProvider");
    }

    @Override
    public void sync(long serverTimeMillis)
    {
        // Both local clocks are read together with the incoming server time, so drift between them
        // can later be measured from this point.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final long currentTimeMillis = System.currentTimeMillis();

        elapsedRealtimeAtSync.set(elapsedRealtime);
        systemTimeAtSync.set(currentTimeMillis);
        serverTimeAtSync.set(serverTimeMillis);
        synced.set(true);

        saveState();
    }

    @Override
    public long getElapsedRealtime()
    {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public String getTimeZoneId()
    {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    @Override
    public void resetSync()
    {
        clearState();
    }

    private long estimateServerTime(long systemTimeMillis)
    {
        long elapsedRealtimeAtSync = this.elapsedRealtimeAtSync.get();
        long serverTimeAtSync = this.serverTimeAtSync.get();
        long systemTimeAtSync = this.systemTimeAtSync.get();

        if (elapsedRealtimeAtSync == 0 || serverTimeAtSync == 0 || systemTimeAtSync == 0)
            return 0L;

        // See how much time has passed locally since we received the back-end time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long elapsedTime = elapsedRealtime - elapsedRealtimeAtSync;
        // Example: a sync at elapsed 10,000, wall clock 1,000,000 and server 1,300,000, then a
        // later reading of elapsed 70,000 and wall clock 1,060,000, gives 60,000 for both, so the
        // estimate is 1,360,000. A wall-clock change or a reset of elapsed realtime makes the two
        // differ, and beyond 180,000 the sync point is cleared.
        long systemTimeTime = systemTimeMillis - systemTimeAtSync;

        if (isWithinSkew(elapsedTime, systemTimeTime))
        {
            // Add the amount of time that has passed locally to get a new back-end time.
            return serverTimeAtSync + elapsedTime;
        }
        else
        {
            clearState();
            return 0L;
        }
    }

    private boolean isWithinSkew(long elapsedTime, long systemTimeTime)
    {
        return Math.abs(elapsedTime - systemTimeTime) <= MAX_SKEW_MILLIS;
    }

    /**
     * Returns the estimated server time, or the local time when there is no estimate or the
     * estimate is within the allowed skew of the local time.
     */
    @Override
    public long getServerTime()
    {
        long systemTimeMillis = System.currentTimeMillis();
        if (!synced.get())
            loadState();

        long estimatedServerTime = estimateServerTime(systemTimeMillis);

        // Continuing the example, 1,360,000 is 300,000 from the wall clock 1,060,000, more than
        // the 180,000 skew, so the estimate is returned; with a server one minute ahead, local
        // time would be returned.
        if (estimatedServerTime <= 0L || isWithinSkew(estimatedServerTime, systemTimeMillis))
            return systemTimeMillis;

        return estimatedServerTime;
    }

    @Override
    public boolean isExpired(long timestamp, long intervalMillis)
    {
        long currentElapsedTime = SystemClock.elapsedRealtime();
        // timestamp must come from SystemClock.elapsedRealtime. Example: timestamp 5,000, now
        // 12,000 and interval 5,000 give a duration of 7,000, so it is expired; a timestamp ahead
        // of the current reading also counts as expired.
        long durationMillis = currentElapsedTime - timestamp;

        return durationMillis < 0 || durationMillis > intervalMillis;
    }
}
