/*
 * Final stage of SDK start-up, which times its own run and reports it. The hooks share two fields:
 * onBeforeExecute starts the stopwatch and notes whether it runs on the main thread,
 * onAfterExecute stops the stopwatch, and onComplete passes the elapsed time and that flag to
 * analytics. onExecute refreshes location updates.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import com.nornera.android.core.Config;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.Stopwatch;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.InLocoOptions;

/**
 * Handles the entire end of the SDK initializations.
 */
public final class LocationSdkModule extends SdkModules.SdkModule
{

    public final Stopwatch taskQueue;
    public boolean startedOnMainThread;

    public LocationSdkModule(String name, SdkModules.SdkModule... modules)
    {
        super(name, modules);
        taskQueue = new Stopwatch();
    }

    @Override
    public void onExecute(Context context, Object options)
    {
        refreshLocationUpdates(context, (InLocoOptions) options);
    }

    @Override
    public void onBeforeExecute()
    {
        taskQueue.start();
        startedOnMainThread = Validator.isMainThread();
    }

    @Override
    public void onAfterExecute()
    {
        taskQueue.stop();
    }

    @Override
    public void onComplete()
    {
        // The report runs on the background pool, and SdkModules.sdkModule handles any exception
        // the task throws.
        TaskBuilder.create()
                .setExecutor(ThreadPools.background())
                .setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        Analytics.getAnalyticsManager().trackInitialization(taskQueue.getElapsedMillis(), startedOnMainThread);
                    }
                })
                .setExceptionHandler(SdkModules.sdkModule)
                .execute();
    }

    public void refreshLocationUpdates(Context context, InLocoOptions options)
    {
        // Setup and services start before the location request, and main starts only after it,
        // whichever branch is taken.
        Config.Modules.setup.start();
        Config.Modules.services.start();
        // Updates are requested only when background tracking is enabled; otherwise a hint is
        // logged and start-up carries on.
        if (Analytics.getLocationSettings().isBackgroundTrackingEnabled())
        {
            Analytics.getLocationTracker().requestUpdates();
        } else {
            DevLogger.i(context, "In order to have location updates, enable Background Location Tracking");
        }
        Config.Modules.main.start();
    }
}
