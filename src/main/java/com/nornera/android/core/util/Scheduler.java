/*
 * Holds at most one pending delayed task on the shared timer pool: scheduling cancels the previous
 * one.
 */
package com.nornera.android.core.util;

import com.nornera.android.core.private_.ThreadPools;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one task after a delay unless cancelled first.
 */
public class Scheduler
{
    private ScheduledFuture<?> future;

    public synchronized void schedule(Runnable task, long delay, TimeUnit unit)
    {
        cancel();
        future = ThreadPools.timer().schedule(task, delay, unit);
    }

    public synchronized void cancel()
    {
        if (future != null)
        {
            // False lets a task already running finish instead of interrupting it.
            future.cancel(false);
            future = null;
        }
    }
}
