/*
 * Builds the location SDK's object graph and exposes the small services that the start-up modules
 * call. The constructor only keeps the context, options and environment; create() then builds
 * every part in dependency order. The shared pieces (event bus, consent state, server time, config
 * handler, event manager) are built first and handed to each component's builder. The components
 * go to the LocationTracker, and the LocationDriver is appended after the tracker exists because
 * it needs the tracker. The inner service classes, all but ComponentGroup, read this instance's
 * fields directly, so create() must run before any of their methods are called.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.EventBus;
import com.nornera.android.core.private_.HybridTaskScheduler;
import com.nornera.android.core.private_.SdkEnvironment;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.private_.TaskScheduler;
import com.nornera.android.core.private_.TimeSync;
import com.nornera.android.core.private_.WakeUpManager;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;
import com.nornera.android.core.schedulers.jobscheduler.JobSchedulerManager;
import com.nornera.android.location.AddressProvider;
import com.nornera.android.location.InLocoOptions;
import com.nornera.android.location.LocationClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds and wires the location SDK's parts for Analytics: the event bus, config handler,
 * loggers, schedulers and every location component, with the small services the start-up
 * modules call.
 */
public class LocationDependencies
{
    /**
     * Holds the application context, not the context passed in, so the long-lived parts built here
     * do not keep a shorter-lived context alive.
     */
    public final Context context;
    public final InLocoOptions options;
    public final SdkEnvironment environment;

    /**
     * Every field below is null until create() assigns it, and each one is public and can be
     * reassigned.
     */
    public Analytics analytics;
    public EventBus eventBus;
    public ConsentState consentState;
    public TimeSync timeProvider;
    public Logger logger;
    public Logger analyticsLogger;
    public EventManager eventManager;
    public LocationConfigHandler configHandler;
    public TaskScheduler taskScheduler;
    public LocationTrackingState trackingState;
    public LocationProvider locationProvider;
    public WifiManagerWrapper wifi;
    public LocationEnvironmentChecker deviceInfo;
    public UserSessionManager sessionManager;
    public LocationTracker locationTracker;
    public ComponentGroup geofencing;
    public ErrorUploader errorUploader;
    public EventUploader eventUploader;
    public AnalyticsManager analyticsManager;
    public WakeupController wakeupController;
    public LocationSettings locationSettings;
    public ServiceManager serviceManager;
    public PermissionsHandler permissionsHandler;

    public LocationDependencies(Context context, InLocoOptions options, SdkEnvironment environment)
    {
        this.context = context.getApplicationContext();
        this.options = options;
        this.environment = environment;
    }

    /**
     * Runs once Analytics holds this instance, since some parts ask Analytics while they are
     * built.
     */
    public void create()
    {
        analytics = new Analytics();
        // The bus is started before any component is built with it.
        eventBus = EventBus.getInstance(context);
        eventBus.start();
        consentState = new ConsentState(context);
        timeProvider = new TimeSync(context);
        // The config is read once here and used only for the loggers and the initial remote
        // tracking flag; other parts read config through configHandler.
        LocationSdkConfig config = new LocationSdkConfigStore(context).buildConfig();
        // Two separate loggers: critical errors go to logger, and analytics events go to
        // analyticsLogger. Only the analytics logger is given the consent state.
        logger = new Logger(context, LocationLogConfigs.createCriticalErrorLogConfig(), config.getCriticalErrorConfig());
        analyticsLogger = new Logger(context, LocationLogConfigs.createAnalyticsLogConfig(), config.getLocationAnalyticsConfig(), consentState);
        // EventManager writes through the analytics logger's controller, so every event it records
        // lands in the analytics log.
        eventManager = new EventManager(analyticsLogger.controller);
        // The JobScheduler manager is passed only on API 21 and later. On API 19, for example,
        // null is passed and only the alarm manager remains to schedule tasks.
        taskScheduler = new HybridTaskScheduler(context,
                Build.VERSION.SDK_INT >= 21 ? new JobSchedulerManager(context) : null, new AlarmSchedulerManager(context));
        configHandler = new LocationConfigHandler.Builder()
                .setContext(context)
                .setLogger(logger)
                .setScheduler(new com.nornera.android.core.private_.Scheduler()
                {
                    // Ignores the requested time and asks the task scheduler to recompute its own
                    // schedule.
                    @Override
                    public void schedule(long time)
                    {
                        taskScheduler.refresh();
                    }
                })
                .setLocationClient(new LocationClient(context))
                .setEnabledListener(consentState)
                .setConfigListener(new com.nornera.android.core.private_.ConfigListener()
                {
                    // Lets a config change switch the JobScheduler path of the hybrid scheduler on
                    // or off.
                    @Override
                    public void onJobSchedulerChanged(boolean enabled)
                    {
                        taskScheduler.setJobSchedulerEnabled(enabled);
                    }
                })
                .setBounds(new LocationConfigBounds())
                .build();
        // Combines the app's own option with the remote flag from the stored config.
        // LocationSettings later reads the result through isEnabled().
        trackingState = new LocationTrackingState.LocationTrackingStateBuilder()
                .withLocallyEnabled(options.isLocationTrackingEnabled())
                .withRemotelyEnabled(config.getServiceConfig().isLocationTrackingEnabled())
                .build();
        locationProvider = new LocationProvider(context);
        wifi = new WifiManagerWrapper(context);
        deviceInfo = new LocationEnvironmentChecker(context);
        sessionManager = new UserSessionManager.Builder()
                .setContext(context)
                .setAppActionMonitor(new AppForegroundMonitor())
                .setEventManager(eventManager)
                .setTimeProvider(timeProvider)
                .setConfigHandler(configHandler)
                .setUserSessionDatabase(new UserSessionStorage(context))
                .setTrackingEnabled(options.isScreenTrackingEnabled())
                .build();
        // Components given this clock stamp their data with TimeSync's server time rather than the
        // device clock.
        Clock clock = new Clock()
        {
            @Override
            public long currentTimeMillis()
            {
                return timeProvider.getServerTime();
            }
        };
        // The list is wrapped in an ArrayList because the list from Arrays.asList has a fixed size
        // and cannot take the add below.
        List<BaseLocationComponent> components = new ArrayList<BaseLocationComponent>(Arrays.asList(
                new BluetoothScanController.Builder(context, eventBus)
                        .setClock(clock)
                        .setListener(eventManager)
                        .setConfigHandler(configHandler)
                        .setLocationProvider(locationProvider)
                        .build(),
                new CellInfoTracker.CellInfoTrackerBuilder(context, eventBus)
                        .setServerClock(timeProvider)
                        .setListener(eventManager)
                        .setWifiInfoProvider(wifi)
                        .setPermissionChecker(locationProvider)
                        .setConnectivityProvider(new ConnectivityProvider(context))
                        .build(),
                new CountryLocationTracker.CountryLocationTrackerBuilder(context, eventBus)
                        .withGeocoder(new AddressProvider(context))
                        .withOutOfCountryHandler(eventManager)
                        .withConfig(configHandler)
                        .withChangeNotifier(consentState)
                        .build(),
                new EnvironmentStateManager.Builder(context, eventBus)
                        .setTimeProvider(timeProvider)
                        .setConfig(configHandler)
                        .build(),
                new ActivityRecognitionController.Builder(context, eventBus)
                        .setClock(clock)
                        .setLocationStore(eventManager)
                        .setLocationProvider(configHandler)
                        .build(),
                new HealthMonitor.HealthMonitorBuilder(context, eventBus)
                        .setReporter(eventManager)
                        .setSensors(locationProvider)
                        .setPermissions(wifi)
                        .setDeviceInfo(deviceInfo)
                        .setPrivacyConsent(consentState)
                        .setTrackingState(trackingState)
                        .build(),
                new PassiveLocationController.Builder(context, eventBus)
                        .setConfigHandler(configHandler)
                        .setClock(clock)
                        .setConsentState(consentState)
                        .build(),
                new PeriodicLocationScheduler.Builder(context, eventBus)
                        .setConfigHandler(configHandler)
                        .setClock(clock)
                        .setScheduler(new AlarmSchedulerManager(context))
                        .setConsentState(consentState)
                        .build(),
                new StandbyBucketTracker.Builder(context, eventBus)
                        .setUsageStatsProvider(new UsageStatsStandbyBucketProvider(context))
                        .setClock(clock)
                        .setAnalyticsLogger(eventManager)
                        .build(),
                new VisitsModeController.ControllerBuilder(context, eventBus)
                        .setProvider(configHandler)
                        .setPermissions(consentState)
                        .build()));
        locationTracker = new LocationTracker(context, eventBus, deviceInfo, eventManager, components);
        // The Wi-Fi wrapper is set on the tracker after construction, because the constructor does
        // not take it.
        locationTracker.wifi = wifi;
        // The driver is built only after the tracker, since it takes the tracker, and it is added
        // to the tracker's component list.
        locationTracker.components.add(new LocationDriver(context, eventBus, locationTracker, configHandler, eventManager,
                consentState, wifi, clock));
        // The geofencing components are only built here. None of them is registered until
        // ComponentGroup.start() runs.
        geofencing = new ComponentGroup(Arrays.<BaseLocationComponent>asList(
                new GeofenceController.Builder(context, eventBus)
                        .setLocationReporter(eventManager)
                        .setLocationFilter(deviceInfo)
                        .build(),
                new GeofenceManager(context, eventBus),
                new GeofenceVisitsController.Builder(context, eventBus)
                        .setConfigHandler(configHandler)
                        .setClock(clock)
                        .setConsentState(consentState)
                        .build()));
        errorUploader = new ErrorUploader();
        eventUploader = new EventUploader();
        analyticsManager = new AnalyticsManager(new PrivacyEventManager(consentState, eventManager, timeProvider),
                new DataCollectionStatusManager(context, eventManager, configHandler, trackingState));
        wakeupController = new WakeupController();
        locationSettings = new LocationSettings();
        serviceManager = new ServiceManager(new LocationServiceStarter());
        permissionsHandler = new PermissionsHandler();
    }

    /**
     * Components registered together on the event bus.
     */
    public static class ComponentGroup
    {
        public final List<BaseLocationComponent> components;
        public boolean started;

        public ComponentGroup(List<BaseLocationComponent> components)
        {
            this.components = components;
        }

        /**
         * Synchronized and guarded by started, so concurrent or repeated calls register each
         * component exactly once. Nothing here resets started, so a group is registered at most
         * once through this method.
         */
        public synchronized void start()
        {
            if (!started)
            {
                started = true;
                for (BaseLocationComponent component : components)
                {
                    component.register();
                }
            }
        }
    }

    /**
     * Reports the errors of the start-up modules to the error log, which uploads them.
     */
    public class ErrorUploader
    {
        /**
         * Enables the critical-error logger's controller. Until then, errors passed to report are
         * handled by a controller that is not yet enabled.
         */
        public void start()
        {
            logger.controller.setEnabled(true);
        }

        public void report(String tag, Throwable error, Object source)
        {
            logger.logError(tag, error, source);
        }

        /**
         * Uploads the error log, its failures going to the handler.
         */
        public void upload(Thread.UncaughtExceptionHandler handler)
        {
            // The handler is stored on the controller before enabling it, so it is in place from
            // the moment the controller runs.
            logger.controller.uncaughtExceptionHandler = handler;
            logger.controller.setEnabled(true);
        }
    }

    /**
     * Uploads the analytics events, the device profile going with each batch as its general data.
     */
    public class EventUploader
    {
        /**
         * Builds the device profile at each call, using server time and the consent state for
         * limited mode.
         */
        public void start()
        {
            DeviceInfoSource profile = new DeviceProfileFactory.Builder()
                    .setContext(context)
                    .setServerClock(timeProvider)
                    .setStorage(new Storage(context, InstanceHolder.getInstance(context)))
                    .setLimitedMode(consentState)
                    .build()
                    .createProfile();
            // The profile is added as general data before the controller is enabled, so events
            // sent once it runs go out with it.
            analyticsLogger.controller.processor.addGeneralData(DeviceInfoSnapshot.toMap(profile));
            analyticsLogger.controller.setEnabled(true);
        }
    }

    /**
     * Tracks the SDK's start-up and its privacy and data-collection status.
     */
    public class AnalyticsManager
    {
        public final PrivacyEventManager privacyEventManager;
        public final DataCollectionStatusManager dataCollectionStatusManager;

        public AnalyticsManager(PrivacyEventManager privacyEventManager, DataCollectionStatusManager dataCollectionStatusManager)
        {
            this.privacyEventManager = privacyEventManager;
            this.dataCollectionStatusManager = dataCollectionStatusManager;
        }

        /**
         * Refreshes the privacy event first, then updates the data-collection status from the
         * app's options.
         */
        public void start()
        {
            privacyEventManager.refreshPrivacyEvent();
            dataCollectionStatusManager.updateStatus(options);
        }

        /**
         * Passes through to EventManager, which records the init duration and whether it ran on
         * the main thread.
         */
        public void trackInitialization(long elapsedMillis, boolean mainThread)
        {
            eventManager.trackInitialization(elapsedMillis, mainThread);
        }
    }

    /**
     * Wakes the app up in the background while enabled.
     */
    public class WakeupController
    {
        public WakeUpManager wakeUpManager;
        public boolean enabled;

        /**
         * Creates the manager lazily and only once. Calling this again keeps the existing manager.
         */
        public void initialize()
        {
            if (wakeUpManager == null)
            {
                wakeUpManager = new WakeUpManager(context);
            }
        }

        /**
         * Requires initialize() to have run first, or wakeUpManager is null here. The enabled flag
         * makes repeated calls start the manager only once.
         */
        public void enable()
        {
            if (!enabled)
            {
                enabled = true;
                wakeUpManager.start(SdkModules.mainModule);
            }
        }

        /**
         * Only clears the flag, so that a later enable() starts the manager again.
         */
        public void disable()
        {
            enabled = false;
        }
    }

    /**
     * Whether the config and options let the SDK track in the background and wake the app up.
     */
    public class LocationSettings
    {
        /**
         * Reads the live tracking state, so the result follows later changes to that state.
         */
        public boolean isBackgroundTrackingEnabled()
        {
            return trackingState.isEnabled();
        }

        /**
         * Reads the visit prediction config from configHandler on each call, so a config update
         * changes the answer.
         */
        public boolean isWakeupAllowed()
        {
            return configHandler.getVisitPredictionConfig().getUseWakeupAlarm();
        }
    }

    /**
     * Starts and stops the location service, and starts the SDK's other services.
     */
    public class ServiceManager
    {
        public final ServiceStarter starter;

        public ServiceManager(ServiceStarter starter)
        {
            this.starter = starter;
        }

        /**
         * Uses the stored application context, unlike startService, which uses the context it is
         * given.
         */
        public void startTracking()
        {
            starter.start(context);
        }

        public void stopTracking()
        {
            starter.stop(context);
        }

        /**
         * Android 8.0 and later refuse to start a service from the background; the scan is then
         * skipped.
         */
        public void startService(Context context, Intent intent)
        {
            // Only IllegalStateException is caught and logged under the location module. Any other
            // exception from startService reaches the caller.
            try
            {
                context.startService(intent);
            }
            catch (IllegalStateException e)
            {
                logger.logError(SdkModules.getTag(), e, SdkModules.locationModule);
            }
        }
    }

    /**
     * A location permission granted from the SDK's permission screen starts tracking at once.
     */
    public class PermissionsHandler
    {
        public void handlePermissionsResult(String[] permissions, boolean[] results, boolean[] rationales)
        {
            // Walks only as far as the shorter of the two arrays, so mismatched lengths cannot
            // index past either one.
            for (int i = 0; i < permissions.length && i < results.length; i++)
            {
                // The first granted permission whose name contains "LOCATION" triggers tracking.
                // For example, with permissions [CAMERA, ACCESS_COARSE_LOCATION] and results
                // [true, true], index 0 is skipped and index 1 matches.
                if (results[i] && permissions[i].contains("LOCATION"))
                {
                    locationTracker.requestUpdates();
                    geofencing.start();
                    // Returns after the first match, so updates are requested and geofencing
                    // started at most once per result, even when both fine and coarse location are
                    // granted.
                    return;
                }
            }
        }
    }
}
