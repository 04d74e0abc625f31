package com.nornera.android.core.util;

import android.os.Handler;

/**
 * Calls its listener on the handler's thread once a timeout passes, unless cancelled first.
 * Starting again replaces the pending timeout.
 */
public class TimeoutTimer
{
    public final Handler handler;
    public final TimeoutListener listener;
    private final Runnable timeout = new Runnable()
    {
        @Override
        public void run()
        {
            listener.onTimeout();
        }
    };

    public TimeoutTimer(Handler handler, TimeoutListener listener)
    {
        this.handler = handler;
        this.listener = listener;
    }

    public void start(long timeoutMillis)
    {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void cancel()
    {
        handler.removeCallbacks(timeout);
    }
}
