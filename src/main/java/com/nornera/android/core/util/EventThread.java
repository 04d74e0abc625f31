/*
 * Starts a HandlerThread on demand: getHandler, getLooper and posting each start one if none is
 * running. The methods synchronize on the instance, post by going through postDelayed. stopThread
 * quits the looper and forgets both thread and handler, so the next call makes a fresh thread.
 */
package com.nornera.android.core.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * A named thread with a queue of runnables. Posting starts the thread if it is not running;
 * stopThread drops the queue, and a later start makes a new thread.
 */
public class EventThread
{
    private final String name;
    /**
     * Set on each new thread, so exceptions escaping posted runnables reach it.
     */
    private final Thread.UncaughtExceptionHandler exceptionHandler;
    private HandlerThread thread;
    private Handler handler;

    public EventThread(String name, Thread.UncaughtExceptionHandler exceptionHandler)
    {
        this.name = name;
        this.exceptionHandler = exceptionHandler;
    }

    public synchronized void startThread()
    {
        if (thread == null)
        {
            thread = new HandlerThread(name);
            thread.setUncaughtExceptionHandler(exceptionHandler);
            thread.start();
            // getLooper waits until the thread's looper exists, so the handler works at once.
            handler = new Handler(thread.getLooper());
        }
    }

    public synchronized void stopThread()
    {
        if (thread != null)
        {
            // quit drops queued messages, delayed ones included, without running them.
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    /**
     * A handler returned before stopThread stays tied to the old looper, and posts to it are
     * dropped.
     */
    public synchronized Handler getHandler()
    {
        startThread();
        return handler;
    }

    public synchronized Looper getLooper()
    {
        startThread();
        return thread.getLooper();
    }

    public void post(Runnable runnable)
    {
        postDelayed(runnable, 0, TimeUnit.MILLISECONDS);
    }

    public synchronized void postDelayed(Runnable runnable, long delay, TimeUnit unit)
    {
        startThread();
        // The delay is turned into milliseconds: 2 SECONDS posts with 2000.
        handler.postDelayed(runnable, unit.toMillis(delay));
    }
}
