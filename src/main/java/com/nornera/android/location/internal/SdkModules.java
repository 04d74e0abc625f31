/*
 * Defines the location SDK's start-up modules and the dependencies between them. The static block
 * builds them in order, giving each factory the modules it depends on: main, then configurable
 * models, then error upload and analytics, then location and geofencing, and last the sdk module,
 * which depends on all six. Each module checks that a location key is set before running. Every
 * module except sdkModule also needs sdkModule to be able to run, so sdkModule gates the rest.
 * Failures are reported through the error reporter against sdkModule.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import com.nornera.android.core.Config;
import com.nornera.android.core.ExecutionThread;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ActivityLifecycleDispatcher;
import com.nornera.android.core.private_.ModelPrefs;
import com.nornera.android.core.private_.SdkEnvironment;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.InLoco;
import com.nornera.android.location.InLocoOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the {@link com.nornera.android.core.ExecutionThread} to instantiate to start the module
 * initializations.
 */
public class SdkModules
{
    public static final String TAG = LogTags.getTag(SdkModules.class);
    public static final SdkModule mainModule;
    public static final SdkModule configurableModelsModule;
    public static final SdkModule errorUploadModule;
    public static final SdkModule analyticsModule;
    public static final SdkModule locationModule;
    public static final SdkModule geofencingModule;
    public static final SdkModule sdkModule;
    public static final List<SdkModule> modules;

    static
    {
        // The order matters: each factory gets earlier modules as prerequisites, and a module
        // created before its dependencies would receive null in their place.
        mainModule = createMainModule();
        configurableModelsModule = createConfigurableModelsModule(mainModule);
        errorUploadModule = createErrorUploadModule(mainModule, configurableModelsModule);
        analyticsModule = createAnalyticsModule(mainModule, configurableModelsModule);
        locationModule = createLocationModule(mainModule, configurableModelsModule, errorUploadModule, analyticsModule);
        geofencingModule = createGeofencingModule(mainModule, locationModule, errorUploadModule);

        sdkModule = createSdkModule(mainModule, configurableModelsModule, errorUploadModule, analyticsModule, locationModule, geofencingModule);

        // The same seven modules in the same order that buildModuleList uses.
        modules = new ArrayList<>(Arrays.asList(new SdkModule[]{
                mainModule,
                configurableModelsModule,
                errorUploadModule,
                analyticsModule,
                locationModule,
                geofencingModule,
                sdkModule
        }));
    }


    /**
     * Returns a new list from buildModuleList on every call, so a caller changing it does not
     * affect the static fields.
     */
    public static List getModules()
    {
        return buildModuleList();
    }

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Error upload step: starts the matching Config module, then the error reporter.
     */
    public static SdkModule createErrorUploadModule(SdkModule... modules)
    {
        return new SdkModule("Location - Error Upload", modules) {

            public void start(Context context, InLocoOptions options)
            {
                Config.Modules.errorUpload.start();
                Analytics.getErrorReporter().start();
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                start(context, (InLocoOptions) options);
            }
        };
    }

    /**
     * Analytics step: starts the analytics manager, uploads stored logs, then starts the event
     * uploader.
     */
    public static SdkModule createAnalyticsModule(SdkModule... modules)
    {
        return new SdkModule("Location - Analytics", modules) {

            public void start(Context context, InLocoOptions options)
            {
                Analytics.getAnalyticsManager().start();

                // Upload failures are reported under this module's name against analyticsModule.
                Analytics.getLogUploader().upload(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable)
                    {
                        Analytics.getErrorReporter().report(getName(), throwable, analyticsModule);
                    }
                });
                Analytics.getEventUploader().start();
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                start(context, (InLocoOptions) options);
            }
        };
    }

    public static SdkModule createLocationModule(SdkModule... modules)
    {
        return new SdkModule("Location - Location", modules) {

            public void start(Context context, InLocoOptions options)
            {
                // Tracking starts only when the options enable it; otherwise this module does
                // nothing.
                if (options.isLocationTrackingEnabled())
                {
                    Analytics.getLocationTracker().start();
                }
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                start(context, (InLocoOptions) options);
            }
        };
    }

    public static SdkModule createGeofencingModule(SdkModule... modules)
    {
        return new SdkModule("Location - Geofencing", modules) {

            public void start(Context context, InLocoOptions options)
            {
                // Geofencing starts only with a valid client id and background tracking on; the id
                // comes from InstanceHolder, which the main module fills in.
                if (Validator.clientId(InstanceHolder.getInstance(Preconditions.getContext())) && (Analytics.getLocationSettings().isBackgroundTrackingEnabled()))
                {
                    Analytics.getGeofenceManager().start();
                }
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                start(context, (InLocoOptions) options);
            }
        };
    }

    public static SdkModule createSdkModule(SdkModule... modules)
    {
        // The sdk module is the timed LocationSdkModule, not an anonymous SdkModule.
        return new LocationSdkModule("Location - Sdk", modules);
    }

    public static Map getExtras(InLocoOptions options)
    {
        return getOptionsMap(options);
    }

    /**
     * Configurable models step: its only action is to request a config update.
     */
    public static SdkModule createConfigurableModelsModule(SdkModule... modules)
    {
        return new SdkModule("Location - Configurable Models", modules) {

            public void start(Context context, InLocoOptions options)
            {
                Analytics.getConfigManager().requestConfigUpdate(null);
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                start(context, (InLocoOptions) options);
            }
        };
    }

    public static List<ExecutionThread> buildModuleList()
    {
        // The order matches the order of initialization in the static block.
        return new ArrayList<>(Arrays.<ExecutionThread>asList(
                mainModule,
                configurableModelsModule,
                errorUploadModule,
                analyticsModule,
                locationModule,
                geofencingModule,
                sdkModule
        ));
    }

    public static SdkModule createMainModule(SdkModule... modules)
    {
        return new SdkModule("Location - Main", modules) {

            public void start(Context context, InLocoOptions options)
            {
                // The context is stored first because later checks, such as isRegisteredForAds and
                // the geofencing start, read it back from Preconditions.
                Preconditions.setContext(context);
                Config.setLogEnabled(options.isLogEnabled());

                DevLogger.i(context, "Location SDK 4.6.1 is running");

                if(options.isUserPrivacyConsentRequired() && !InLoco.hasGivenPrivacyConsent(context)) {
                    DevLogger.i(context, "Running with limitations because user privacy consent is required but no consent has been given yet");
                }

                // The location key is stored here; isRegisteredForAds below and the geofencing
                // module read it back through InstanceHolder.
                InstanceHolder.setInstance(context, options.getLocationKey());

                ModelPrefs.saveSdkVersion(context, 40601);

                LocationEnvironmentChecker.checkManifest(context);
                LocationEnvironmentChecker.checkLibraryDependencies();

                LocationSdkConfigStore configBuilder = new LocationSdkConfigStore(context);
                LocationSdkConfig config = configBuilder.buildConfig();
                SdkEnvironment environment = new SdkEnvironment.EnvironmentBuilder()
                        .setContext(context)
                        .setLogger(LocationLogConfigs.createCriticalErrorLogConfig())
                        .setConfig(config.getCriticalErrorConfig())
                        .setOptions(config.getOptions())
                        .setExtras(SdkModules.getExtras(options))
                        .setHelpers(LocationPermissionFragment.createFactory())
                        .setDebugMode(options.hasGivenPrivacyConsent())
                        .setListeners(SdkModules.getModules())
                        .build();
                // Analytics.setup is called before every Analytics getter used in the rest of this
                // method.
                Analytics.setup(new LocationDependencies(context, options, environment));
                Analytics.getSessionManager().start(this);

                // The job scheduler flag from the core config is applied before refresh and before
                // the daily receiver job is scheduled.
                Analytics.getScheduler().setJobSchedulerEnabled(Analytics.getConfigManager().config.getCoreConfig().isJobSchedulerEnabled());
                Analytics.getScheduler().refresh();
                new LocationReceiverScheduler(context, Analytics.getScheduler()).schedule();

                // Wakeup is initialized, then enabled only when the settings allow it and the
                // options ask for it; in every other case it is disabled.
                Analytics.getWakeupManager().initialize();
                if (Analytics.getLocationSettings().isWakeupAllowed() && options.isBackgroundWakeupEnabled()) {
                    Analytics.getWakeupManager().enable();
                } else {
                    Analytics.getWakeupManager().disable();
                }

                // Without a registered client id, start-up is stopped by aborting sdkModule and
                // the main Config module; the steps above have already run.
                if (!LocationEnvironmentChecker.isRegisteredForAds(Preconditions.getContext()))
                {
                    DevLogger.e("Error: InLoco.init called without any id or secret");
                    sdkModule.abort();
                    Config.Modules.main.abort();
                }
            }

            @Override
            public void onExecuteSafely(Context context, Object options)
            {
                start(context, (InLocoOptions) options);
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                // onExecute only installs the exception handler; the start sequence itself runs
                // from onExecuteSafely.
                registerExceptionHandler(context, (InLocoOptions) options);
            }


            public void registerExceptionHandler(Context context, InLocoOptions options)
            {
                // Uncaught exceptions passed to this handler go to onError, which aborts start-up.
                ActivityLifecycleDispatcher.getInstance().register(context,
                        new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        onError(e);
                    }
                });
            }


            @Override
            public void onError(Throwable e)
            {
                // After the base reporting, the same abort used for a missing client id is
                // applied.
                super.onError(e);

                sdkModule.abort();
                Config.Modules.main.abort();
            }

        };
    }

    public static Map<String, Serializable> getOptionsMap(InLocoOptions options)
    {
        // Example: key k with a non-development environment gives {app_id: k, location_app_id: k,
        // dev: false}; a null key gives only the dev entry.
        Map<String, Serializable> extraOptions = new HashMap<>();
        String key = options.getLocationKey();
        if (key != null) {
            extraOptions.put("app_id", key);
            extraOptions.put("location_app_id", key);
        }
        extraOptions.put("dev", options.isDevelopmentEnvironment());
        return extraOptions;
    }

    /**
     * Base module of the location SDK initialization.
     */
    public static class SdkModule extends ExecutionThread implements Thread.UncaughtExceptionHandler
    {

        /**
         * The modules passed here are the prerequisites handed to ExecutionThread.
         */
        public SdkModule(String name, SdkModule... modules)
        {
            super(name, modules);
        }

        @Override
        public void execute(Context context, Object options)
        {
            InLocoOptions sdkOptions = (InLocoOptions) options;
            startIfConfigured(context, sdkOptions);
        }

        public void startIfConfigured(Context context, InLocoOptions sdkOptions)
        {
            // A null or empty location key logs an error and skips the module completely,
            // including the base execution.
            if (Validator.isNullOrEmpty(sdkOptions.getLocationKey()))
            {
                DevLogger.e("Error: InLoco.init called without any app id");
                return;
            }

            super.execute(context, sdkOptions);
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable)
        {
            // Uncaught exceptions are reported under this module's name against the module itself.
            Analytics.getErrorReporter().report(getName(), throwable, this);
        }

        /**
         * Entry point that loads the options from the context itself before running the same key
         * check.
         */
        public void run(Context context)
        {
            InLocoOptions options = InLocoOptions.getInstance(context);
            startIfConfigured(context, options);
        }

        @Override
        public boolean canExecute()
        {
            // sdkModule checks only itself; every other module also needs sdkModule.canExecute()
            // to hold.
            return this.equals(sdkModule) ? super.canExecute() : super.canExecute() && sdkModule.canExecute();
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);

            // After the base handling, the error is reported under the class tag against sdkModule
            // rather than against the module that failed.
            Analytics.getErrorReporter().report(SdkModules.getTag(), e, sdkModule);
        }
    }

}
