package com.nornera.android.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls onFinish on the main thread when the time given to start has passed, unless reset first.
 */
public abstract class Countdown
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = new Runnable()
    {
        @Override
        public void run()
        {
            onFinish();
        }
    };

    public abstract void onFinish();

    public void start(long delayMillis)
    {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, delayMillis);
    }

    public void reset()
    {
        handler.removeCallbacks(finish);
    }
}
