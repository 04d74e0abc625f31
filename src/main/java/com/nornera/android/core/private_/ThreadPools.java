/*
 * Each pool is created once, when the class loads, and every call hands out the same instance;
 * nothing here shuts them down. All pool threads are daemons, named with the pool name and a
 * running count, for example NorneRaRequest-1.
 */
package com.nornera.android.core.private_;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's shared executors: background work, requests (queued and immediate), lifecycle
 * callbacks, timers, and the main thread.
 */
public final class ThreadPools
{
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(factory("NorneRaBackground"));
    /**
     * At most four requests run at once; further ones wait in the queue.
     */
    private static final ExecutorService REQUESTS = Executors.newFixedThreadPool(4, factory("NorneRaRequest"));
    /**
     * A cached pool starts a new thread when none is idle, so work here never waits behind the
     * fixed request pool.
     */
    private static final ExecutorService IMMEDIATE = Executors.newCachedThreadPool(factory("NorneRaImmediate"));
    private static final ExecutorService LIFECYCLE = Executors.newSingleThreadExecutor(factory("NorneRaLifecycle"));
    /**
     * TaskBuilder falls back to this pool for delays and periods. Two threads serve all timers, so
     * long work run directly here holds up other timers.
     */
    private static final ScheduledExecutorService TIMER = Executors.newScheduledThreadPool(2, factory("NorneRaTimer"));
    private static final Executor MAIN_THREAD = new Executor()
    {
        // Posting to the main looper's Handler runs each command later on the main thread, even
        // when execute is called from the main thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command)
        {
            handler.post(command);
        }
    };

    private ThreadPools()
    {
    }

    private static ThreadFactory factory(final String name)
    {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable runnable)
            {
                Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                // Daemon threads do not keep the JVM alive on their own.
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    public static ExecutorService background()
    {
        return BACKGROUND;
    }

    public static ExecutorService getRequestPool()
    {
        return REQUESTS;
    }

    public static ExecutorService getImmediatePool()
    {
        return IMMEDIATE;
    }

    /**
     * A single thread, so lifecycle callbacks are handled in the order they happened.
     */
    public static ExecutorService getLifecyclePool()
    {
        return LIFECYCLE;
    }

    public static ScheduledExecutorService timer()
    {
        return TIMER;
    }

    public static Executor mainThread()
    {
        return MAIN_THREAD;
    }
}
