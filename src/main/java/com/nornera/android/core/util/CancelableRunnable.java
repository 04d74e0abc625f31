/*
 * Wraps a task so that a cancel made before it runs turns the run into a no-op; an onRun already
 * under way goes on to its end.
 */
package com.nornera.android.core.util;

/**
 * A runnable that does nothing once cancelled.
 */
public abstract class CancelableRunnable implements Runnable
{
    /**
     * Volatile, so a cancel on one thread is seen by a run on another.
     */
    private volatile boolean cancelled;

    public abstract void onRun();

    @Override
    public void run()
    {
        if (!cancelled)
        {
            onRun();
        }
    }

    public void cancel()
    {
        cancelled = true;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }
}
