/*
 * Tracks whether the app has a resumed activity and tells a Listener when it moves to the
 * foreground or background. Each resume and pause callback is posted to a single EventThread, so
 * activityRef and activityState are changed only on that thread. refreshState derives the state
 * from the weak reference, and scheduleStateChange queues a message on a StateHandler bound to the
 * same thread's looper. Foreground is reported at once and background only after
 * STOP_DELAY_MILLIS; a flip back within that window cancels the queued message. Callbacks begin
 * only after setUncaughtExceptionHandler registers the monitor with the dispatcher.
 */
package com.nornera.android.location.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ActivityLifecycleDispatcher;
import com.nornera.android.core.util.EventThread;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Component that listens to {@link Activity} lifecycle events to tell whether the app has a resumed
 * {@link Activity} and notifies its {@link Listener} when the app goes to the foreground or background.
 * <p>
 * Uncaught exceptions are forwarded to the handler given in {@link #setUncaughtExceptionHandler}.
 */
public class AppForegroundMonitor implements ActivityLifecycleDispatcher.ActivityLifecycleListener, Thread.UncaughtExceptionHandler
{
    public static final String TAG = LogTags.getTag(AppForegroundMonitor.class);

    /**
     * The only message code StateHandler acts on; any other code goes to the default Handler
     * handling.
     */
    private static final int MSG_STATE_CHANGED = 1;
    /**
     * 2 seconds, in milliseconds.
     */
    public static final long STOP_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2);

    @VisibleForTesting
    public Listener listener;
    public EventThread executor;
    public StateHandler stateHandler;
    @VisibleForTesting
    public Reference<Activity> activityRef;
    public ActivityLifecycleDispatcher lifecycle;

    // 1 while an activity is resumed, 0 otherwise
    @VisibleForTesting
    public int activityState;

    public Thread.UncaughtExceptionHandler previousExceptionHandler;

    public AppForegroundMonitor()
    {
        activityState = 0;
        // The monitor passes itself to the thread as its exception handler, and the thread is
        // started before the StateHandler is built on its looper.
        executor = new EventThread("App Action Monitor", this);
        executor.startThread();
        stateHandler = new StateHandler(executor.getLooper());
        lifecycle = ActivityLifecycleDispatcher.getInstance();
    }

    @Override
    public void onCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public void onStarted(Activity activity)
    {
    }

    @Override
    public void onResumed(final Activity activity)
    {
        executor.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    // The listener hears every resume, even when the foreground state does not
                    // change.
                    listener.onActivityResumed(activity.getClass().getSimpleName());
                }

                if (activityRef != null)
                {
                    activityRef.clear();
                }
                // The last resumed activity replaces any earlier one.
                activityRef = new WeakReference<>(activity);
                refreshState();
            }
        });
    }

    @Override
    public void onPaused(final Activity activity)
    {
        executor.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onActivityPaused();
                }
                // The reference is cleared only when the paused activity is the tracked one. If
                // B's resume was processed before A's pause, A's pause leaves B tracked and the
                // state stays 1.
                if (activityRef != null && activity == activityRef.get())
                {
                    activityRef.clear();
                    activityRef = null;
                }
                refreshState();
            }
        });
    }

    @Override
    public void onStopped(Activity activity)
    {
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onDestroyed(Activity activity)
    {
    }


    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
        if (previousExceptionHandler != null)
        {
            previousExceptionHandler.uncaughtException(t, e);
        }
    }

    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler)
    {
        // Exceptions from the event thread are forwarded to this handler.
        this.previousExceptionHandler = exceptionHandler;

        // start receiving activity lifecycle callbacks
        lifecycle.addListener(this);
    }

    /**
     * Sets the listener of the component and notifies it with the current state
     *
     * @param listener the {@link Listener} to notify
     */
    public void setListener(Listener listener)
    {
        // The listener is called right away, so it must be non-null.
        this.listener = listener;

        // Notify current state on registration
        if (activityState == 1)
        {
            listener.onForeground();
        }
        else
        {
            listener.onBackground();
        }
    }

    private void refreshState()
    {
        int currentState = activityState;

        // A resumed activity that has since been garbage collected counts as no activity.
        boolean started = activityRef != null && activityRef.get() != null;

        if (started)
        {
            activityState = 1;
        }
        else
        {
            activityState = 0;
        }

        // Only a real change schedules a message; a second resume while already at 1 queues
        // nothing.
        if (activityState != currentState)
        {
            // schedule state change
            scheduleStateChange();
        }
    }

    private void scheduleStateChange()
    {
        // A pending message means the state flipped back before it was delivered, so removing it
        // cancels both changes. Example: pause queues a background message for 2000 ms, then a
        // resume 500 ms later finds it pending and removes it, and the listener hears neither
        // change.
        if (stateHandler.hasMessages(MSG_STATE_CHANGED))
        {
            stateHandler.removeMessages(MSG_STATE_CHANGED);
        }
        else if (activityState == 1)
        {
            // no need for delay when user returns to the app
            stateHandler.sendEmptyMessage(MSG_STATE_CHANGED);
        }
        else
        {
            // delayed, so that returning to the app within the delay cancels it
            stateHandler.sendEmptyMessageDelayed(MSG_STATE_CHANGED, STOP_DELAY_MILLIS);
        }
    }

    public interface Listener
    {

        @WorkerThread
        void onForeground();

        @WorkerThread
        void onBackground();

        @WorkerThread
        void onActivityResumed(String activityName);

        @WorkerThread
        void onActivityPaused();

    }

    public class StateHandler extends Handler
    {
        private StateHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what != MSG_STATE_CHANGED)
            {
                super.handleMessage(msg);
            }
            else if (listener != null)
            {
                // The state is read when the message is delivered, not when it was scheduled.
                if (activityState == 1)
                {
                    listener.onForeground();
                }
                else
                {
                    listener.onBackground();
                }
            }
        }
    }
}
