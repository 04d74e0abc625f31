/*
 * Drives subclass work from a RepeatingTimer: start replaces any running timer with a new one
 * ticking every INTERVAL, each tick calls onExecute, and timer errors go to onError. start and
 * cancel are synchronized on the task, so only the newest timer stays referenced.
 */
package com.nornera.android.core.util;

import com.nornera.android.core.private_.RepeatingTimer;
import com.nornera.android.core.private_.TickListener;

import java.util.concurrent.TimeUnit;

/**
 * Work that runs once a minute on the timer pool until it is cancelled.
 */
public abstract class RepeatingTask
{
    /**
     * 60,000 ms.
     */
    public static final long INTERVAL = TimeUnit.MINUTES.toMillis(1);

    public RepeatingTimer timer;
    public String tag;

    public abstract void onExecute();

    public abstract void onError(Throwable error);

    public synchronized void start(String tag)
    {
        this.tag = tag;
        // Cancelling first stops the previous timer before its reference is overwritten.
        cancel();
        timer = new RepeatingTimer(RepeatingTimer.NO_TIME, INTERVAL, new TickListener()
        {
            @Override
            public void onTick(long now)
            {
                onExecute();
            }

            @Override
            public void onError(Throwable error)
            {
                RepeatingTask.this.onError(error);
            }
        });
        timer.start();
    }

    public synchronized void cancel()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }
}
