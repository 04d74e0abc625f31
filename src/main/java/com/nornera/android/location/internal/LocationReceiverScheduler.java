/*
 * Schedules and cancels a recurring daily job aimed at LocationReceiver through the TaskScheduler
 * passed in. schedule and cancel share TASK_ID, so cancel removes the job that schedule created.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ScheduleRequest;
import com.nornera.android.core.private_.TaskScheduler;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.LocationActions;
import com.nornera.android.location.LocationReceiver;
import com.nornera.android.location.LocationReceiverJobService;

import java.util.concurrent.TimeUnit;

public class LocationReceiverScheduler implements LocationScheduler {

    public static final String TAG = LogTags.getTag(LocationReceiverScheduler.class);
    private static final int TASK_ID = 823745845;
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final String TAG_APPLOCATION =
            "com.nornera.android.location.MSY0AJP77I4S62CTELCR";
    public TaskScheduler jobScheduler;

    public LocationReceiverScheduler(Context context, TaskScheduler jobScheduler) {
        Preconditions.setContext(context);
        this.jobScheduler = jobScheduler;
    }

    @Override
    public void schedule() {
        // Interval, flex interval and initial delay are all one day, 86,400,000 ms; the action is
        // derived from the same tag that is used as the job's name.
        ScheduleRequest.Builder taskBuilder = new ScheduleRequest.Builder().setId(TASK_ID).setName(TAG_APPLOCATION)
                .setAction(LocationActions.forTag(TAG_APPLOCATION))
                .setInterval(ONE_DAY_MILLIS)
                .setFlexInterval(ONE_DAY_MILLIS)
                .setInitialDelay(ONE_DAY_MILLIS)
                .setReceiverClass(LocationReceiver.class);
        // A job service class is added only when Validator.isAboveOrEqualsAndroid26() holds;
        // otherwise the request carries just the receiver class.
        if (Validator.isAboveOrEqualsAndroid26())
            taskBuilder.setJobServiceClass(LocationReceiverJobService.class);
        jobScheduler.schedule(taskBuilder.build());
    }

    @Override
    public void cancelPreviousJob() {
        // Cancels a job by a fixed id other than TASK_ID, so the job created by schedule is left
        // alone.
        this.jobScheduler.cancel(22);
    }

    @Override
    public void cancel() {
        this.jobScheduler.cancel(TASK_ID);
    }
}
