/*
 * Sets inexact repeating alarms on the elapsed-time clock and records each request under its
 * request code in memory. cancel, cancelAll, refresh and isScheduled work only from that record,
 * so alarms set by another instance or an earlier process are unknown here. Each PendingIntent is
 * rebuilt from the request's action, receiver and code, so the one given to cancel matches the one
 * that was set.
 */
package com.nornera.android.core.schedulers.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.nornera.android.core.private_.AlarmRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sets repeating AlarmManager alarms that broadcast a request's action to its receiver, and
 * remembers the ones it set.
 */
public class AlarmSchedulerManager
{
    public final Context context;
    /**
     * One entry per request code; scheduling again with the same code replaces the entry.
     */
    public final Map<Integer, AlarmRequest> scheduled = new ConcurrentHashMap<>();

    public AlarmSchedulerManager(Context context)
    {
        // Holds the application context so that a short-lived context passed in is not kept; falls
        // back to the given one when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private PendingIntent pendingIntent(AlarmRequest request)
    {
        Intent intent = new Intent(request.action);
        if (request.receiverClass != null)
        {
            intent.setClass(context, request.receiverClass);
        }
        // Same action, receiver class and request code give a PendingIntent equal to the earlier
        // one, which AlarmManager.cancel and replacement rely on.
        return PendingIntent.getBroadcast(context, request.requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private AlarmManager alarmManager()
    {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void schedule(AlarmRequest request)
    {
        // The first alarm falls delay milliseconds after now, then roughly every interval: a delay
        // of 60000 fires about a minute later. wakeUp chooses whether the alarm wakes the device.
        alarmManager().setInexactRepeating(request.wakeUp ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + request.delay, request.interval, pendingIntent(request));
        scheduled.put(request.requestCode, request);
    }

    public void cancel(int requestCode)
    {
        // A code that was never recorded here does nothing, even if the system holds an alarm with
        // it.
        AlarmRequest request = scheduled.remove(requestCode);
        if (request != null)
        {
            alarmManager().cancel(pendingIntent(request));
        }
    }

    public void cancelAll()
    {
        // Iterates over a copy because cancel removes keys from the map.
        for (Integer requestCode : new ArrayList<>(scheduled.keySet()))
        {
            cancel(requestCode);
        }
    }

    /**
     * Sets again every alarm it set before.
     */
    public void refresh()
    {
        // Each schedule call replaces the alarm with the same PendingIntent and starts its delay
        // again from now.
        for (AlarmRequest request : new ArrayList<>(scheduled.values()))
        {
            schedule(request);
        }
    }

    public boolean isScheduled(int requestCode)
    {
        return scheduled.containsKey(requestCode);
    }

    public boolean isScheduledFor(AlarmRequest request)
    {
        // False when nothing is recorded for the code, since equals is then given null.
        return request.equals(scheduled.get(request.requestCode));
    }
}
