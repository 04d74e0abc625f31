package com.nornera.android.core.private_;

/**
 * The time as the server counts it, learnt from a sync, with the device's clocks beside it.
 */
public interface TimeProvider
{
    void sync(long serverTimeMillis);

    long getElapsedRealtime();

    String getTimeZoneId();

    void resetSync();

    long getServerTime();

    boolean isExpired(long timestamp, long intervalMillis);
}
