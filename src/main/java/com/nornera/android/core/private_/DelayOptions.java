/*
 * Mutable holder for how a runnable should be scheduled: a delay, a timeout and an interval in
 * milliseconds, an error handler and an immediate flag. Each is zero, null or false until set.
 * createImmediate returns an instance with only the flag set, and DelayedExecutor reads the flag
 * and the delay.
 */
package com.nornera.android.core.private_;

public class DelayOptions
{
    public interface ErrorHandler
    {
        void onError(Throwable caught);
    }

    public long delayMillis = 0;
    public long timeoutMillis = 0;
    public long intervalMillis = 0;
    public ErrorHandler callback = null;
    /**
     * With DelayedExecutor, true means the runnable runs inline when the caller is already on the
     * main thread; from any other thread it is still posted with delayMillis.
     */
    public boolean immediate = false;

    public static DelayOptions createImmediate()
    {
        DelayOptions delayOptions = new DelayOptions();
        delayOptions.setImmediate(true);
        return delayOptions;
    }

    public long getDelayMillis()
    {
        return delayMillis;
    }

    public long getTimeoutMillis()
    {
        return timeoutMillis;
    }

    public long getIntervalMillis()
    {
        return intervalMillis;
    }

    public ErrorHandler getCallback()
    {
        return callback;
    }

    public boolean isImmediate()
    {
        return immediate;
    }

    public void setDelayMillis(long delayMillis)
    {
        this.delayMillis = delayMillis;
    }

    public void setTimeoutMillis(long timeoutMillis)
    {
        this.timeoutMillis = timeoutMillis;
    }

    public void setIntervalMillis(long intervalMillis)
    {
        this.intervalMillis = intervalMillis;
    }

    public void setCallback(ErrorHandler callback)
    {
        this.callback = callback;
    }

    public void setImmediate(boolean immediate)
    {
        this.immediate = immediate;
    }
}
