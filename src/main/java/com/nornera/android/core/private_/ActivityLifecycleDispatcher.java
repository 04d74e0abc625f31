/*
 * Acts as one process-wide lifecycle callback object that passes each activity event on to a list
 * of SDK listeners. The listeners sit in a copy-on-write list, so each callback loops over a
 * snapshot, and adding or removing a listener during dispatch cannot break the loop. Registration
 * with the Application is synchronized and remembers the last Application registered. A
 * RuntimeException from a listener goes to the stored handler, and the loop goes on to the next
 * listener. Without a handler it is rethrown, and later listeners miss that event.
 */
package com.nornera.android.core.private_;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.nornera.android.core.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the application's activity lifecycle callbacks to the SDK's listeners. It registers with
 * the Application of the shared context when the first listener is added, or when a part
 * registers it with a handler for the errors its listeners throw.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks
{
    private static final ActivityLifecycleDispatcher INSTANCE = new ActivityLifecycleDispatcher();

    private final CopyOnWriteArrayList<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    private Thread.UncaughtExceptionHandler exceptionHandler;

    public interface ActivityLifecycleListener
    {
        void onCreated(Activity activity, Bundle savedInstanceState);

        void onStarted(Activity activity);

        void onResumed(Activity activity);

        void onPaused(Activity activity);

        void onStopped(Activity activity);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void onDestroyed(Activity activity);
    }

    private ActivityLifecycleDispatcher()
    {
    }

    public static ActivityLifecycleDispatcher getInstance()
    {
        return INSTANCE;
    }

    public void addListener(ActivityLifecycleListener listener)
    {
        // addIfAbsent makes a second add of the same listener a no-op, so no listener is called
        // twice for one event.
        listeners.addIfAbsent(listener);
        // Registration is tried on each add because the shared context may be null or not an
        // Application; in that case nothing registers until a later call.
        register(Preconditions.getContext());
    }

    public void removeListener(ActivityLifecycleListener listener)
    {
        // Removing a listener does not unregister from the Application; the dispatcher stays
        // registered even when its list is empty.
        listeners.remove(listener);
    }

    public synchronized void register(Context context, Thread.UncaughtExceptionHandler exceptionHandler)
    {
        // The handler replaces any earlier one, and it may be null, which makes listener errors
        // rethrow again. A null context throws NullPointerException here.
        this.exceptionHandler = exceptionHandler;
        register(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private void report(RuntimeException e)
    {
        if (exceptionHandler == null)
        {
            throw e;
        }
        exceptionHandler.uncaughtException(Thread.currentThread(), e);
    }

    private synchronized void register(Context context)
    {
        // Only an Application can take the callbacks, so a plain Context or null is ignored. The
        // check against the stored Application skips a second registration, which would deliver
        // each event twice.
        if (context instanceof Application && context != application)
        {
            ((Application) context).registerActivityLifecycleCallbacks(this);
            application = (Application) context;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // Only RuntimeException is caught; an Error from a listener leaves the callback at once.
        for (ActivityLifecycleListener listener : listeners)
        {
            try
            {
                listener.onCreated(activity, savedInstanceState);
            }
            catch (RuntimeException e)
            {
                report(e);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        for (ActivityLifecycleListener listener : listeners)
        {
            try
            {
                listener.onStarted(activity);
            }
            catch (RuntimeException e)
            {
                report(e);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        for (ActivityLifecycleListener listener : listeners)
        {
            try
            {
                listener.onResumed(activity);
            }
            catch (RuntimeException e)
            {
                report(e);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        for (ActivityLifecycleListener listener : listeners)
        {
            try
            {
                listener.onPaused(activity);
            }
            catch (RuntimeException e)
            {
                report(e);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        for (ActivityLifecycleListener listener : listeners)
        {
            try
            {
                listener.onStopped(activity);
            }
            catch (RuntimeException e)
            {
                report(e);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        for (ActivityLifecycleListener listener : listeners)
        {
            try
            {
                listener.onSaveInstanceState(activity, outState);
            }
            catch (RuntimeException e)
            {
                report(e);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        for (ActivityLifecycleListener listener : listeners)
        {
            try
            {
                listener.onDestroyed(activity);
            }
            catch (RuntimeException e)
            {
                report(e);
            }
        }
    }
}
