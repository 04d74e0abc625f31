package com.nornera.android.core.private_;

import android.os.SystemClock;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.TimeUnit;

/**
 * Utility to measure how long it takes to perform an action.
 */
public class Stopwatch
{

    @VisibleForTesting
    public long startTime;
    @VisibleForTesting
    public long stopTime;
    @VisibleForTesting
    public boolean running;

    /**
     * Create a new stopwatch. Does not start it running automatically.
     */
    public Stopwatch()
    {
        reset();
    }

    /**
     * Starts the stopwatch. If it was already running, does nothing.
     */
    synchronized public void start()
    {
        // A repeated start keeps the first start time. Starting after a stop begins a new
        // measurement instead of adding to the old one.
        if (!running)
        {
            running = true;
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Stops the stopwatch. If it was not running, does nothing.
     */
    synchronized public void stop()
    {
        if (running)
        {
            running = false;
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Resets the stopwatch to its initial state.
     */
    synchronized public void reset()
    {
        startTime = 0;
        stopTime = 0;
        running = false;
    }

    /**
     * Returns the time in milliseconds that has elapsed since start.
     */
    synchronized public long getElapsedMillis()
    {
        // Before any start both times are zero, so this returns 0. Once stopped the value is
        // frozen. elapsedRealtime is monotonic, so wall-clock changes do not affect it.
        long current = running ? SystemClock.elapsedRealtime() : stopTime;
        return current - startTime;
    }

    /**
     * Returns the time in given unit that has elapsed since start.
     */
    public long getElapsed(TimeUnit unit)
    {
        // convert truncates: 1999 ms reports as 1 second.
        return unit.convert(getElapsedMillis(), TimeUnit.MILLISECONDS);
    }
}
