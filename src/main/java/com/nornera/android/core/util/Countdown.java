package com.nornera.android.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls onFinish on the main thread when the seconds given to start have passed, unless reset first.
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

    public void start(long seconds)
    {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, seconds * 1000);
    }

    public void reset()
    {
        handler.removeCallbacks(finish);
    }
}
