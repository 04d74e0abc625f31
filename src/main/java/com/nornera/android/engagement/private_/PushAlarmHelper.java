/*
 * Schedules the refresh and retry alarms through AlarmSchedulerManager and cancels them by request
 * code; each alarm has its own code and action, so PushAlarmReceiver and cancel() can tell the two
 * apart.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.AlarmRequest;
import com.nornera.android.core.private_.ConfigHandlerConfig;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;

/**
 * The alarms that send the device registration again: a refresh every CONFIG_REFRESH_INTERVAL
 * after a successful send, a retry every backoff interval after a failed one. PushAlarmReceiver
 * receives both.
 */
public class PushAlarmHelper
{
    public static final String ACTION_REFRESH = "com.nornera.android.engagement.action.REGISTRATION_REFRESH";
    public static final String ACTION_RETRY = "com.nornera.android.engagement.action.REGISTRATION_RETRY";
    /**
     * The two codes differ, so each alarm can be cancelled without touching the other.
     */
    public static final int REFRESH_REQUEST_CODE = 7001;
    public static final int RETRY_REQUEST_CODE = 7002;

    public final AlarmSchedulerManager alarms;

    public PushAlarmHelper(AlarmSchedulerManager alarms)
    {
        this.alarms = alarms;
    }

    public void scheduleRefresh()
    {
        // A successful send cancels any pending retry first, so only the refresh alarm remains.
        alarms.cancel(RETRY_REQUEST_CODE);
        alarms.schedule(new AlarmRequest(REFRESH_REQUEST_CODE, ACTION_REFRESH, PushManager.CONFIG_REFRESH_INTERVAL,
                PushManager.CONFIG_REFRESH_INTERVAL, PushAlarmReceiver.class));
    }

    public void scheduleRetry()
    {
        // The refresh alarm is left in place here, so after a failure both alarms can be scheduled
        // at once.
        alarms.schedule(new AlarmRequest(RETRY_REQUEST_CODE, ACTION_RETRY, ConfigHandlerConfig.DEFAULT_BACKOFF_TIME,
                ConfigHandlerConfig.DEFAULT_BACKOFF_TIME, PushAlarmReceiver.class));
    }

    public void cancel()
    {
        alarms.cancel(REFRESH_REQUEST_CODE);
        alarms.cancel(RETRY_REQUEST_CODE);
    }
}
