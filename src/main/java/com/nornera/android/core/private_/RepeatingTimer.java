/*
 * Schedules a listener callback at a fixed period on the timer pool, placing the first tick one
 * interval after the last recorded run. Each tick stores the elapsed-realtime time of the run in
 * lastRunTime before calling onTick, so a later start or setInterval measures from that tick.
 * Errors go to the listener's onError.
 */
package com.nornera.android.core.private_;

import android.os.SystemClock;

import com.nornera.android.core.log.LogTags;

/**
 * Timer that repeatedly notifies a listener at a fixed interval.
 */
public class RepeatingTimer implements Timer {

    /**
     * lastRunTime value meaning the timer has never run.
     */
    public static final long NO_TIME = 0L;

    public final static String TAG = LogTags.getTag(RepeatingTimer.class);

    public final TickListener listener;

    public final Runnable tickRunnable;
    public long interval;
    public long lastRunTime;

    public TaskBuilder pendingTask;

    public RepeatingTimer(long lastRunTime, long interval, TickListener listener) {

        this.listener = listener;
        this.lastRunTime = lastRunTime;
        this.interval = interval;

        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    RepeatingTimer.this.lastRunTime = SystemClock.elapsedRealtime();
                    if (listener != null) {
                        listener.onTick(RepeatingTimer.this.lastRunTime);
                    }
                } catch (Throwable t) {
                    listener.onError(t);
                }
            }
        };
    }

    @Override
    public void start() {
        long currentTime = SystemClock.elapsedRealtime();
        long lastElapsedTime = currentTime - lastRunTime;

        // A negative elapsed time or a first run (lastRunTime equals NO_TIME) counts as a full interval.
        lastElapsedTime = lastElapsedTime < 0 || lastRunTime == NO_TIME ? interval : lastElapsedTime;

        // Example: with a 60000 ms interval and the last run 20000 ms ago, the first tick waits
        // 40000 ms; if the last run was 70000 ms ago, the difference is negative and the 100 ms
        // floor applies.
        pendingTask = TaskBuilder.create().setExecutor(ThreadPools.timer()).setTask(tickRunnable)
                // Delay the first run by at least 100ms
                .setDelay(Math.max(100, interval - lastElapsedTime))
                // Repeat it every 'interval' milliseconds
                .setPeriod(interval).setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(final Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                }).execute();
    }

    public long getInterval() {
        return interval;
    }

    @Override
    public void setInterval(long interval) {
        // An unchanged interval keeps the running schedule; otherwise the old task is canceled and
        // start recomputes the first delay from lastRunTime with the new interval.
        if (this.interval != interval) {
            this.interval = interval;
            if (pendingTask != null) {
                pendingTask.cancel();
            }
            start();
        }
    }

    @Override
    public void cancel() {
        if (pendingTask != null) {
            pendingTask.cancel();
        }
    }
}
