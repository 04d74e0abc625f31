/*
 * Builds a fixed graph of five engagement modules, each an ExecutionThread, inside a static
 * initializer so every static field is set before any caller reads it. The root module creates
 * shared services through GeocoderWrapper and stores the app id; the other modules fetch
 * configurable models, start error upload, start analytics, and run the SDK module that sets up
 * location. Each module is gated twice: execution stops when the options carry no application id,
 * and every module other than sdkModule counts as disabled while sdkModule is disabled. Failures
 * go to the error notifier, tagged with the failing module or with sdkModule.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.core.Config;
import com.nornera.android.core.ExecutionThread;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ModelPrefs;
import com.nornera.android.core.private_.SdkEnvironment;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.Validator;
import com.nornera.android.engagement.InLocoEngagementOptions;
import com.nornera.android.location.internal.LocationPermissionFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EngageModules
{

    public static final String TAG = LogTags.getTag(EngageModules.class);

    public static final EngageModule rootModule;

    public static final EngageModule errorUploadModule;

    public static final EngageModule analyticsModule;

    public static final EngageModule sdkModule;

    public static final EngageModule configurableModelsModule;

    public static final List<EngageModule> allModules;
    /**
     * Each create call receives modules that are already assigned, so a module must be built after
     * everything it depends on; reordering these lines would pass null into a dependency array.
     */
    static
    {
        //Module without dependencies should be instantiated first and have their
        //dependencies as EngageModule[0]
        rootModule = createMainModule(new EngageModule[0]);
        configurableModelsModule = createConfigurableModelsModule(rootModule);
        errorUploadModule = createErrorUploadModule(rootModule);
        analyticsModule = createAnalyticsModule(rootModule, configurableModelsModule);
        sdkModule = createSdkModule(rootModule, configurableModelsModule, errorUploadModule, analyticsModule);
        // Built once as a mutable copy; getModuleList builds a fresh list of the same five
        // modules, in the same order, on every call.
        allModules = new ArrayList<EngageModule>(Arrays.asList(rootModule, configurableModelsModule, errorUploadModule,
                                                               analyticsModule, sdkModule));
    }

    /**
     * Base for all five modules; execute casts the untyped options to InLocoEngagementOptions, so
     * any other options type throws ClassCastException.
     */
    public static class EngageModule extends ExecutionThread implements Thread.UncaughtExceptionHandler
    {

        public EngageModule(String name, EngageModule... dependencies)
        {
            super(name, dependencies);
        }

        @Override
        public void execute(Context context, Object options)
        {
            executeIfConfigured(context, (InLocoEngagementOptions) options);
        }

        /**
         * A null or empty application id returns here with a log line, before
         * ExecutionThread.execute is reached.
         */
        public void executeIfConfigured(Context context, InLocoEngagementOptions options)
        {
            if (Validator.isNullOrEmpty(options.getApplicationId()))
            {
                DevLogger.e("Error: InLocoEngagement.init called without any app id");
                return;
            }

            super.execute(context, options);
        }

        /**
         * Threads that die with an uncaught exception are reported under this module's own name.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable ex)
        {
            GeocoderWrapper.getErrorNotifier().notifyError(getName(), ex, this);
        }

        /**
         * sdkModule acts as a master switch: after the root module's onError disables it,
         * analyticsModule reports disabled even though its own flag is still on. sdkModule checks
         * only its own flag, which keeps the check from recursing into itself.
         */
        @Override
        public boolean isEnabled()
        {
            return this.equals(EngageModules.sdkModule) ? super.isEnabled() :
                   super.isEnabled()
                   && EngageModules.sdkModule.isEnabled();
        }

        /**
         * Runs ExecutionThread's own error handling first, then reports under the EngageModules
         * tag, attributed to sdkModule rather than to this module.
         */
        @Override
        public void onError(Throwable ex)
        {
            super.onError(ex);
            GeocoderWrapper.getErrorNotifier().notifyError(EngageModules.getTag(), ex, EngageModules.sdkModule);
        }
    }

    /**
     * Raw list of the five modules; the root module passes it as listeners to the SDK environment.
     */
    public static List getModules()
    {
        return getModuleList();
    }

    /**
     * Root module: onPrepare performs the setup, while onExecute clears out stored state and
     * triggers a registration update.
     */
    public static EngageModule createMainModule(EngageModule... dependencies)
    {
        return new EngageModule("Engage - Main", dependencies)
        {
            @Override
            public void onPrepare(Context context, Object options)
            {
                initialize(context, (InLocoEngagementOptions) options);
            }

            public void initialize(Context context, InLocoEngagementOptions options)
            {
                Config.setEnabled(true);

                DevLogger.i(context, "In Loco Engage 4.6.1 is running");

                ModelPrefs.saveSdkVersion(context, 40601);

                //Critical error logging
                EngageSdkConfig config = new EngageSdkConfigStore(context).build();
                // Persisted config supplies the critical error config and options, buildSdkParams
                // adds the app-id metadata as extras, and all five modules are registered as
                // listeners.
                SdkEnvironment environment = new SdkEnvironment.EnvironmentBuilder()
                        .setContext(context)
                        .setLogger(LogConfigs.createCriticalErrorLog())
                        .setConfig(config.getCriticalErrorConfig())
                        .setOptions(config.getOptions())
                        .setExtras(buildSdkParams(options))
                        .setHelpers(LocationPermissionFragment.createFactory())
                        .setDebugMode(options.hasGivenPrivacyConsent())
                        .setListeners(getModules())
                        .build();

                // GeocoderWrapper gets its initializer before any of its getters is used, starting
                // with the lifecycle tracker on the next line.
                GeocoderWrapper.initialize(new EngageInitializer(context, options, environment));
                GeocoderWrapper.getLifecycleTracker().register(context, this);

                // Setup above has already run; disabling sdkModule here also switches off every
                // other module through isEnabled. The null or empty id is still handed to the
                // authentication manager below.
                if (Validator.isNullOrEmpty(options.getApplicationId()))
                {
                    DevLogger.e("Error: InLocoEngagement.init(...) called without id or secret. You must "
                                        + "call InLocoEngagement.init with your credentials before trying to show Ads");
                    sdkModule.disable();
                    Config.Modules.main.disable();
                }

                GeocoderWrapper.getAuthenticationManager().setAuthenticationId(options.getApplicationId());
            }

            @Override
            public void onExecute(Context context, Object options)
            {
                cleanup(context, (InLocoEngagementOptions) options);
            }

            // Cancels scheduled alarms, deletes the named events database, clears registration
            // state and encrypts what remains, then runs a registration update with no callback.
            // Diagnostics start only when logging is enabled in the options.
            public void cleanup(Context context, InLocoEngagementOptions options)
            {
                GeocoderWrapper.getAlarmScheduler().cancelAll();
                GeocoderWrapper.getPushApi().cancelAlarms();
                //Deleting old sqlite engagement database
                context.deleteDatabase("NorneRaEngageEventsLogs");
                GeocoderWrapper.getRegistrationStore().clearRegistrationState();
                GeocoderWrapper.getRegistrationStore().encryptStoredData();
                GeocoderWrapper.getPushApi().updateRemoteConfiguration(null);
                DevLogger.i("Device advertising Id: " + Device.getAdOrDeviceId(context));

                if (options.isLogEnabled())
                {
                    GeocoderWrapper.getDiagnostics().start();
                }
            }

            // A failure in the root module disables sdkModule and the main Config module, which
            // disables all dependent modules as well.
            @Override
            public void onError(Throwable ex)
            {
                super.onError(ex);
                sdkModule.disable();
                Config.Modules.main.disable();
            }
        };
    }

    public static EngageModule createErrorUploadModule(EngageModule... dependencies)
    {
        return new EngageModule("Engage - Error Upload", dependencies)
        {
            @Override
            public void onExecute(Context context, Object options)
            {
                initialize(context, (InLocoEngagementOptions) options);
            }

            // The errorUpload Config flag is set only after the notifier's start returns without
            // throwing.
            public void initialize(Context context, InLocoEngagementOptions options)
            {
                GeocoderWrapper.getErrorNotifier().start();
                Config.Modules.errorUpload.enable();
            }
        };
    }

    public static EngageModule createAnalyticsModule(EngageModule... dependencies)
    {
        return new EngageModule("Engage - Engagement Analytics", dependencies)
        {
            @Override
            public void onExecute(Context context, Object options)
            {
                initialize(context, (InLocoEngagementOptions) options);
            }

            public void initialize(Context context, InLocoEngagementOptions options)
            {
                GeocoderWrapper.getAnalytics().start();
            }
        };
    }

    /**
     * Uses SdkInitModule, which times its own run and sets up the location SDK.
     */
    public static EngageModule createSdkModule(EngageModule... dependencies)
    {
        return new SdkInitModule("Engage - SDK", dependencies);
    }

    public static EngageModule createConfigurableModelsModule(EngageModule... dependencies)
    {
        return new EngageModule("Engage - Configurable Models", dependencies)
        {
            @Override
            public void onExecute(Context context, Object options)
            {
                initialize(context, (InLocoEngagementOptions) options);
            }

            public void initialize(Context context, InLocoEngagementOptions options)
            {
                // Fetches the remote config without a callback, so its outcome is not observed
                // here.
                GeocoderWrapper.getConfigProvider().fetchConfig(null);
            }
        };
    }

    /**
     * Returned as a raw Map so it can be passed straight to setExtras.
     */
    public static Map buildSdkParams(InLocoEngagementOptions options)
    {
        Map<String, Serializable> metadata = buildMetadata(options);

        return metadata;
    }

    /**
     * Both keys hold the same app id; a null id yields an empty map, while an empty string is
     * still stored under both keys.
     */
    public static Map<String, Serializable> buildMetadata(InLocoEngagementOptions options)
    {
        Map<String, Serializable> metadata = new HashMap<String, Serializable>();
        String appId = options.getApplicationId();

        if (appId != null)
        {
            metadata.put("app_id", appId);
            metadata.put("engage_app_id", appId);
        }

        return metadata;
    }

    public static List<ExecutionThread> getModuleList()
    {
        return new ArrayList<ExecutionThread>(Arrays.asList(rootModule, configurableModelsModule, errorUploadModule,
                                                            analyticsModule, sdkModule));
    }

    public static String getTag()
    {
        return TAG;
    }
}
