package com.nornera.android.location;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Runs the SDK's scheduled jobs (Android 8.0 and later): the job's action goes the same way as a
 * broadcast to LocationReceiver.
 */
@TargetApi(26)
public class LocationReceiverJobService extends JobService
{
    public static final String EXTRA_ACTION = "action";

    @Override
    public boolean onStartJob(JobParameters params)
    {
        String action = params.getExtras() != null ? params.getExtras().getString(EXTRA_ACTION) : null;
        if (action != null)
        {
            InLocoPrivate.handleAction(getApplicationContext(), action, null);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params)
    {
        return false;
    }
}
