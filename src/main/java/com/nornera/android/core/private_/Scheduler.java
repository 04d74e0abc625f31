package com.nornera.android.core.private_;

/**
 * Schedules the SDK's next work for the time a new config gives.
 */
public interface Scheduler
{
    void schedule(long time);
}
