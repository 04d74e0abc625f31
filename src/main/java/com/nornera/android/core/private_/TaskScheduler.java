package com.nornera.android.core.private_;

/**
 * Schedules repeating work that wakes the app up, and looks after what it scheduled.
 */
public interface TaskScheduler
{
    void schedule(ScheduleRequest request);

    void refresh();

    boolean isScheduled(int requestId);

    boolean isScheduledFor(ScheduleRequest request);

    void cancel(int requestCode);

    void setJobSchedulerEnabled(boolean enabled);
}
