/*
 * Runs runnables on the main thread through a Handler bound to the main looper: queued after the
 * options' delay or, for immediate options called on the main thread, synchronously in the caller.
 */
package com.nornera.android.core.private_;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.nornera.android.core.util.Validator;

public class DelayedExecutor implements RunnablePoster
{
    public Handler mainHandler;

    public DelayedExecutor()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(@NonNull Runnable runnable)
    {
        // Default options have a delay of 0 and immediate set to false, so post always queues,
        // even when called on the main thread.
        postWithOptions(runnable, new DelayOptions());
    }

    @Override
    public void postWithOptions(@NonNull Runnable runnable, @NonNull DelayOptions options)
    {
        if (options.isImmediate() && Validator.isMainThread())
            runnable.run();
        else
            mainHandler.postDelayed(runnable, options.getDelayMillis());
    }
}
