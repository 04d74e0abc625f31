/*
 * Schedules periodic jobs for a service, passing the request's action in the job's extras, and
 * records each request by job id in memory. cancel acts on the system whether or not the id is
 * recorded, while cancelAll and refresh cover only recorded ids. isScheduled and isScheduledFor
 * ask JobScheduler itself, so they also see jobs scheduled by an earlier process.
 */
package com.nornera.android.core.schedulers.jobscheduler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import com.nornera.android.core.private_.JobRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Schedules periodic JobScheduler jobs that run a request's job service with its action, and
 * remembers the ones it scheduled.
 */
@RequiresApi(26)
public class JobSchedulerManager
{
    /**
     * Extras key from which the job's service can read the action.
     */
    public static final String EXTRA_ACTION = "action";

    public final Context context;
    public final Map<Integer, JobRequest> scheduled = new ConcurrentHashMap<>();

    public JobSchedulerManager(Context context)
    {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private JobScheduler jobScheduler()
    {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public void schedule(JobRequest request)
    {
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_ACTION, request.action);
        JobInfo job = new JobInfo.Builder(request.jobId, new ComponentName(context, request.serviceClass))
                .setPeriodic(request.interval, request.flexInterval)
                .setExtras(extras)
                .build();
        // A job with the same id that is already pending is replaced.
        jobScheduler().schedule(job);
        scheduled.put(request.jobId, request);
    }

    public void cancel(int jobId)
    {
        // Cancels in the system even when this instance never recorded the id.
        scheduled.remove(jobId);
        jobScheduler().cancel(jobId);
    }

    public void cancelAll()
    {
        // Iterates over a copy because cancel removes ids from the map.
        for (Integer jobId : new ArrayList<>(scheduled.keySet()))
        {
            cancel(jobId);
        }
    }

    public void refresh()
    {
        for (JobRequest request : new ArrayList<>(scheduled.values()))
        {
            schedule(request);
        }
    }

    public boolean isScheduled(int jobId)
    {
        return jobScheduler().getPendingJob(jobId) != null;
    }

    public boolean isScheduledFor(JobRequest request)
    {
        JobInfo job = jobScheduler().getPendingJob(request.jobId);
        // Matches on interval and service class only; a change of flex interval or action still
        // counts as scheduled.
        return job != null && job.getIntervalMillis() == request.interval
                && request.serviceClass != null
                && job.getService().getClassName().equals(request.serviceClass.getName());
    }
}
