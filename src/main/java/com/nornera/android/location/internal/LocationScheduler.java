package com.nornera.android.location.internal;

/**
 * Schedules the SDK's daily wake-up job.
 */
public interface LocationScheduler
{
    void schedule();

    void cancelPreviousJob();

    void cancel();
}
