package com.nornera.android.core.private_;

/**
 * A periodic job: its id, the job service that runs it, the action it carries, the interval and
 * its flex.
 */
public class JobRequest
{
    public final int jobId;
    public final String action;
    public final long interval;
    public final long flexInterval;
    public final Class<?> serviceClass;

    public JobRequest(int jobId, String action, long interval, long flexInterval, Class<?> serviceClass)
    {
        this.jobId = jobId;
        this.action = action;
        this.interval = interval;
        this.flexInterval = flexInterval;
        this.serviceClass = serviceClass;
    }
}
