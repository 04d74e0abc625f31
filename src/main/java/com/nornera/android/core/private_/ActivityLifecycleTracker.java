package com.nornera.android.core.private_;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.CancelableRunnable;

/**
 * Tracks whether an application is currently in the foreground or background, with some hysteresis.
 */
public class ActivityLifecycleTracker implements ActivityLifecycleDispatcher.ActivityLifecycleListener
{
    public static final String TAG = LogTags.getTag(ActivityLifecycleTracker.class);
    public static final long DEBOUNCE_MILLIS = 500;

    /**
     * Holds only the most recent pause timer, and onResumed cancels only that one.
     */
    public CancelableRunnable timer;
    @VisibleForTesting
    public boolean inBackground;
    @VisibleForTesting
    public Listener listener;
    @VisibleForTesting
    public boolean resumed;
    public Thread.UncaughtExceptionHandler exceptionHandler;


    /**
     * Registers itself with the dispatcher singleton on construction. It starts with inBackground
     * false and resumed true.
     */
    public ActivityLifecycleTracker(@NonNull Context context, @NonNull Thread.UncaughtExceptionHandler exceptionHandler)
    {
        Preconditions.setContext(context);
        inBackground = false;
        resumed = true;
        this.exceptionHandler = exceptionHandler;

        ActivityLifecycleDispatcher.getInstance().addListener(this);
    }

    /**
     * Returns whether the tracker considers an application to be in the background.
     */
    public boolean isInBackground()
    {
        return inBackground;
    }

    /**
     * Clears any listener set on the tracker.
     */
    public void clearListener()
    {
        this.listener = null;
    }

    /**
     * Sets the listener notified whenever the tracked state changes.
     */
    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Interface for listening to foreground and background events.
     */
    public interface Listener
    {
        /**
         * Called when an application is brought to the foreground from the background.
         */
        void onForeground();

        /**
         * Called when an application is sent to the background from the foreground.
         */
        void onBackground();
    }

    @Override
    public void onCreated(Activity activity, Bundle savedInstanceState)
    {
        // Nothing
    }

    @Override
    public void onStarted(Activity activity)
    {
        // Nothing
    }

    @Override
    public void onResumed(final Activity activity)
    {
        resumed = true;
        final CancelableRunnable pendingTimer = timer;
        TaskBuilder.create()
                .setExecutor(ThreadPools.getLifecyclePool())
                .setTask(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Clears inBackground, cancelling the pause timer that was pending when
                        // the activity resumed. The listener gets onForeground only when the app
                        // was in the background before.
                        boolean previouslyInBackground = inBackground;
                        inBackground = false;
                        if(pendingTimer != null)
                            pendingTimer.cancel();

                        if (previouslyInBackground && listener != null)
                        {
                            listener.onForeground();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        exceptionHandler.uncaughtException(Thread.currentThread(), e);
                    }
                })
                .execute();
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState)
    {
        // Nothing
    }

    @Override
    public void onPaused(Activity activity)
    {
        resumed = false;

        // Each pause replaces the previous timer reference. After DEBOUNCE_MILLIS (500 ms), it
        // reports onBackground only if the app is still in the foreground and no onResumed has set
        // resumed in between.
        timer = new CancelableRunnable()
        {
            @Override
            public void onRun()
            {
                if (!inBackground && !resumed)
                {
                    inBackground = true;
                    if (listener != null)
                    {
                        listener.onBackground();
                    }
                }
            }
        };

        TaskBuilder.create()
                .setExecutor(ThreadPools.getLifecyclePool())
                .setTask(timer)
                .setDelay(DEBOUNCE_MILLIS)
                .setErrorCallback(new ErrorCallback()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        exceptionHandler.uncaughtException(Thread.currentThread(), e);
                    }
                })
                .execute();
    }

    @Override
    public void onStopped(Activity activity)
    {
        // Nothing
    }

    @Override
    public void onDestroyed(Activity activity)
    {
        // Nothing
    }
}
