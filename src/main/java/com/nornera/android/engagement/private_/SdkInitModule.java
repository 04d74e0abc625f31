/*
 * Runs the SDK module's work: when the location SDK is present, it copies the engagement options
 * onto the location options and starts configurable models and location; it also times the run.
 * The location Config flag is enabled whether or not that SDK is present. The timing starts in
 * onBeforeExecute and stops in onAfterExecute, and onComplete reports it from a background pool.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.core.Config;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.Stopwatch;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.Validator;
import com.nornera.android.engagement.InLocoEngagementOptions;
import com.nornera.android.location.InLocoOptions;
import com.nornera.android.location.InLocoPrivate;

/**
 * Measures initialization time from onBeforeExecute to onComplete and reports it together with whether start
 * ran on the main thread.
 */
public final class SdkInitModule extends EngageModules.EngageModule
{

    public final Stopwatch taskQueue = new Stopwatch();

    /**
     * Set in onBeforeExecute and read by the background report in onComplete.
     */
    public boolean mainThread;

    public SdkInitModule(String name, EngageModules.EngageModule... dependencies)
    {
        super(name, dependencies);
    }

    @Override
    public void onExecute(Context context, Object options)
    {
        initLocationSdk(context, (InLocoEngagementOptions) options);
    }

    @Override
    public void onBeforeExecute()
    {
        taskQueue.start();
        // Captured here because the report in onComplete runs on a background thread.
        mainThread = Validator.isMainThread();
    }

    @Override
    public void onAfterExecute()
    {
        taskQueue.stop();
    }

    @Override
    public void onComplete()
    {
        // Runs on the background pool with sdkModule as exception handler, so a failing report
        // reaches the error notifier under sdkModule's name.
        TaskBuilder.create().setExecutor(ThreadPools.background()).setTask(new BackgroundTask()
        {
            @Override
            public void run()
            {
                GeocoderWrapper.getAnalytics().scheduleWithFlag(taskQueue.getElapsedMillis(), mainThread);
            }
        }).setExceptionHandler(EngageModules.sdkModule).execute();
    }

    public void initLocationSdk(Context context, InLocoEngagementOptions options)
    {
        // Enabled before the presence check, so the flag is on even when the location SDK is
        // absent.
        Config.Modules.location.enable();
        if (GeocoderWrapper.getApiValidator().isLocationSdkPresent())
        {
            // Every option is copied onto the location options before initConfigurableModels and
            // initLocation, so location starts with them already set.
            InLocoOptions locationOptions = InLocoOptions.getInstance(context);
            locationOptions.setLocationKey(options.getApplicationId());

            // Outside a development environment, null is passed instead of this device's id.
            String deviceId = options.isDevelopmentEnvironment() ? Device.getDevelopmentDeviceId(context) : null;
            locationOptions.setDevelopmentDevices(deviceId);

            locationOptions.setLocationTrackingEnabled(options.isLocationTrackingEnabled());
            locationOptions.setGeneralCacheSize(options.getCacheSize());
            locationOptions.setLogEnabled(options.isLogEnabled());
            locationOptions.setScreenTrackingEnabled(options.isScreenTrackingEnabled());
            locationOptions.givePrivacyConsent(options.hasGivenPrivacyConsent());
            locationOptions.setRequiresUserPrivacyConsent(options.isUserPrivacyConsentRequired());
            locationOptions.setForegroundServiceEnabled(options.isForegroundServiceEnabled());
            locationOptions.setBackgroundWakeupEnabled(options.isBackgroundWakeupEnabled());
            InLocoPrivate.initConfigurableModels(Preconditions.getContext());
            InLocoPrivate.initLocation(Preconditions.getContext());

            // A localization refresh is requested only when location tracking is enabled.
            if (options.isLocationTrackingEnabled())
            {
                InLocoPrivate.requestLocalizationRefresh(Preconditions.getContext());
            }

            // Outside development, logs this device's development id together with the call that
            // enables diagnostics for it.
            if (!options.isDevelopmentEnvironment())
            {
                DevLogger.i(String.format(
                        "To enable SDK diagnostics in this device, call InLocoEngagementOptions" + ".setDevelopmentDevices(\"%s\");",
                        Device.getDevelopmentDeviceId(Preconditions.getContext())));
            }
        }
    }
}
