/*
 * Keeps a persisted queue of wake-up times, in elapsed-realtime milliseconds, while the app is in
 * the foreground. start creates the lifecycle tracker and an EventThread. On that thread it either
 * stops at once for a background app, or registers a listener and records a wake up after
 * CHECK_DELAY_MILLIS. Every wake up and background event runs stop, which clears started, detaches
 * the listener and ends the thread, so start must be called again to record more. nextWakeUpTime
 * spaces wake ups once MAX_WAKE_UPS fall within WINDOW_MILLIS.
 */
package com.nornera.android.core.private_;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.EventThread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records wake ups and spreads out the next wake up time.
 */
public class WakeUpManager
{
    public static final String TAG = LogTags.getTag(WakeUpManager.class);

    public static final long CHECK_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);

    @VisibleForTesting
    public static final int MAX_WAKE_UPS = 6;
    @VisibleForTesting
    public static final long SPREAD_MILLIS = TimeUnit.MINUTES.toMillis(1);
    @VisibleForTesting
    public static final long WINDOW_MILLIS = TimeUnit.HOURS.toMillis(1);

    public WakeUpStore store;
    @VisibleForTesting
    public ActivityLifecycleTracker tracker;
    @VisibleForTesting
    public Queue<Long> wakeUps;
    /**
     * Both callbacks move onto the handler thread, so stop and wakeUp run there and not on the
     * tracker's lifecycle pool thread.
     */
    @VisibleForTesting
    public final ActivityLifecycleTracker.Listener lifecycleListener = new ActivityLifecycleTracker.Listener()
    {
        @Override
        public void onBackground()
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    stop();
                }
            });
        }

        @Override
        public void onForeground()
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    wakeUp();
                }
            });
        }
    };
    @VisibleForTesting
    public AtomicBoolean started;
    public EventThread handler;

    @VisibleForTesting
    public WakeUpManager(Context context, WakeUpStore store)
    {
        // The other constructor runs first and loads the queue from a default store; that queue is
        // then replaced by the one from the given store.
        this(context);

        this.store = store;
        this.wakeUps = store.loadQueue();
    }

    public WakeUpManager(Context context)
    {
        Preconditions.setContext(context);
        started = new AtomicBoolean(false);
        store = new WakeUpStore(context);
        wakeUps = store.loadQueue();
    }

    private void wakeUp()
    {
        stop();
        recordWakeUp();
    }

    private void recordWakeUp()
    {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // If the newest recorded wake up lies after the current time, the clock went back:
        // discard all recorded wake ups.
        Long lastWakeUps = null;
        for (Long wakeUp : wakeUps)
            lastWakeUps = wakeUp;
        if (lastWakeUps != null && elapsedRealtime < lastWakeUps)
            wakeUps.clear();
            // Otherwise, prune wake ups that are too old.
        else
            pruneWakeUps();

        // Appending the current reading keeps the queue in ascending order, which pruneWakeUps
        // relies on when it stops at the first recent entry; every change is saved immediately.
        wakeUps.add(elapsedRealtime);
        store.saveQueue(wakeUps);
    }

    private void pruneWakeUps()
    {
        // Example: at 4,000,000 the cutoff is 400,000, so a head entry of 350,000 is dropped and a
        // head entry of 500,000 ends the loop.
        while (!wakeUps.isEmpty() && isBefore(wakeUps.peek(), SystemClock.elapsedRealtime()))
        {
            wakeUps.poll();
        }
    }

    private boolean isBefore(long when, long time)
    {
        long beginningOfTime = time - WINDOW_MILLIS;
        // The comparison is strict, so an entry exactly one window old is kept.
        return when < beginningOfTime;
    }

    private void stop()
    {
        started.set(false);
        tracker.clearListener();
        handler.stopThread();
    }

    public void start(@NonNull final Thread.UncaughtExceptionHandler exceptionHandler)
    {
        // getAndSet makes repeated calls no-ops until stop clears the flag; the tracker and thread
        // are built only once, so later restarts reuse them along with the first caller's
        // exceptionHandler.
        if (started.getAndSet(true))
            return;

        if (tracker == null)
        {
            tracker = new ActivityLifecycleTracker(Preconditions.getContext(), exceptionHandler);
        }
        if (handler == null)
        {
            handler = new EventThread("WakeUpManager", exceptionHandler);
        }

        // Make sure the handler is started.
        handler.startThread();

        // On the handler's thread: stop if the tracker reports background, otherwise listen
        // for state changes and check the state again after a delay.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (tracker.isInBackground())
                {
                    stop();
                }
                else
                {
                    tracker.setListener(lifecycleListener);
                    Runnable start = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (tracker.isInBackground())
                            {
                                stop();
                            }
                            else
                            {
                                wakeUp();
                            }
                        }
                    };
                    handler.postDelayed(start, getCheckDelayMillis(), TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    /**
     * Builds a copy holding only the entries inside the window that ends at now, and leaves the
     * stored queue unpruned; now must use the same elapsed-realtime base as the recorded values.
     */
    private Queue<Long> recentWakeUps(long now)
    {
        Queue<Long> recent = new ConcurrentLinkedQueue<>();
        for (Long wakeUp : wakeUps)
        {
            if (!isBefore(wakeUp, now))
            {
                recent.add(wakeUp);
            }
        }
        return recent;
    }

    public long nextWakeUpTime(long now)
    {
        // Example: with six or more recent entries and the oldest at 1,000,000, the result is
        // 1,000,000 + 3,600,000 + 60,000 = 4,660,000; with five or fewer, now is returned
        // unchanged.
        Queue<Long> recentWakeUps = recentWakeUps(now);
        // If there haven't been many wake ups recently, no need to try spreading them out.
        if (recentWakeUps.size() < MAX_WAKE_UPS)
        {
            return now;
        }

        // Otherwise, schedule it one window plus one spread after the oldest recent wake up.
        return recentWakeUps.peek() + WINDOW_MILLIS + SPREAD_MILLIS;
    }

    public static long getCheckDelayMillis()
    {
        return CHECK_DELAY_MILLIS;
    }
}
