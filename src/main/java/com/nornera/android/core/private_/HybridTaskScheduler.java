/*
 * Routes scheduling requests to one of two backends, a JobSchedulerManager or an
 * AlarmSchedulerManager, deciding on every call through shouldUseJobScheduler. The job backend is
 * chosen only on API 26 or above, when a job manager was supplied and setJobSchedulerEnabled(true)
 * has been called; otherwise alarms are used. schedule and the two isScheduled queries convert the
 * generic ScheduleRequest into the chosen backend's own request type. cancel clears a request code
 * from both backends, and refresh re-syncs both before cancelling everything in the backend not
 * currently selected.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;
import com.nornera.android.core.schedulers.jobscheduler.JobSchedulerManager;
import com.nornera.android.core.util.Validator;

public class HybridTaskScheduler implements TaskScheduler

{

    //==============================================================================================

    public JobSchedulerManager jobScheduler;
    public AlarmSchedulerManager alarmScheduler;

    /**
     * Starts false, so every call goes to alarms until setJobSchedulerEnabled(true), even on
     * devices that support job scheduling.
     */
    @VisibleForTesting public boolean jobSchedulerEnabled;

    //==============================================================================================

    public HybridTaskScheduler(@NonNull Context context,
              @Nullable JobSchedulerManager jobScheduler,
              @NonNull AlarmSchedulerManager alarmScheduler)
    {
        // The context is only null-checked here and is not kept.
        Preconditions.checkNotNull(context);
        // May be null; isJobSchedulerSupported checks this before any call that touches the job
        // manager.
        this.jobScheduler = jobScheduler;
        this.alarmScheduler = alarmScheduler;
    }

    //==============================================================================================

    /**
     * Schedules with JobScheduler when it is used, else with an alarm.
     */
    @Override
    public void schedule(ScheduleRequest request)
    {
        if (shouldUseJobScheduler())
        {
            jobScheduler.schedule(JobRequestConverter.convert(request));
        }
        else
        {
            alarmScheduler.schedule(AlarmRequest.from(request));
        }
    }

    @Override
    public void refresh()
    {
        // Both backends refresh first, then the one not in use is emptied, so for example a
        // supported but disabled job backend has all its jobs cancelled.
        alarmScheduler.refresh();

        if (isJobSchedulerSupported())
        {
            jobScheduler.refresh();
        }

        if (shouldUseJobScheduler())
        {
            alarmScheduler.cancelAll();
        }
        else if (isJobSchedulerSupported())
        {
            jobScheduler.cancelAll();
        }
    }

    @Override
    public boolean isScheduled(int requestId)
    {
        if (shouldUseJobScheduler())
        {
            return isJobScheduled(requestId);
        }
        else
        {
            return isAlarmScheduled(requestId);
        }
    }

    @Override
    public boolean isScheduledFor(ScheduleRequest request)
    {
        if (shouldUseJobScheduler())
        {
            return isJobScheduledFor(request);
        }
        else
        {
            return isAlarmScheduledFor(request);
        }
    }

    @Override
    public void cancel(int requestCode)
    {
        // Both backends are cleared because the request may have been scheduled while the other
        // backend was selected; the alarm cancel runs unconditionally.
        if (isJobSchedulerSupported())
        {
            cancelJob(requestCode);
        }
        cancelAlarm(requestCode);
    }
    
    @Override
    public void setJobSchedulerEnabled(boolean enabled)
    {
        // Only affects later calls; requests already scheduled stay in their backend until refresh
        // or cancel moves or clears them.
        jobSchedulerEnabled = enabled;
    }
    
    //==============================================================================================

    private void cancelAlarm(int requestCode)
    {
        alarmScheduler.cancel(requestCode);
    }

    @RequiresApi(26)
    private void cancelJob(int requestCode)
    {
        jobScheduler.cancel(requestCode);
    }

    private boolean isAlarmScheduled(int requestCode)
    {
        return alarmScheduler.isScheduled(requestCode);
    }

    @RequiresApi(26)
    private boolean isJobScheduled(int requestCode)
    {
        return jobScheduler.isScheduled(requestCode);
    }

    private boolean isAlarmScheduledFor(ScheduleRequest request)
    {
        AlarmRequest alarmRequest = AlarmRequest.from(request);
        return alarmScheduler.isScheduledFor(alarmRequest);
    }

    @RequiresApi(26)
    private boolean isJobScheduledFor(ScheduleRequest request)
    {
        JobRequest jobRequest = JobRequestConverter.convert(request);
        return jobScheduler.isScheduledFor(jobRequest);
    }

    @VisibleForTesting
    public boolean shouldUseJobScheduler()
    {
        return isJobSchedulerSupported() && jobSchedulerEnabled;
    }
    
    @VisibleForTesting
    public boolean isJobSchedulerSupported()
    {
        // Both conditions are needed: the API check guards the @RequiresApi(26) helpers, and the
        // null check covers a scheduler built without a job manager.
        return Validator.isAboveOrEqualsAndroid26() && jobScheduler != null;
    }

    //==============================================================================================

}
