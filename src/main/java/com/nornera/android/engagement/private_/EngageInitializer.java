/*
 * Creates the engagement part's components in create() and holds them in public fields, which stay
 * null until that method has run. Shared instances tie the parts together: consentState serves as
 * settings, connectivity and privacy manager, profileRequest as settings, profile provider and
 * user params provider, and one requestTracker goes to both the config handler and the analytics
 * tracker. The order of assignments in create() matters, because each builder reads fields set on
 * earlier lines; moving a line above a field it reads hands that builder null.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.core.log.ErrorNotifier;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.DateUtils;
import com.nornera.android.core.private_.NetworkConnectivity;
import com.nornera.android.core.private_.RequestTracker;
import com.nornera.android.core.private_.SdkEnvironment;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.private_.TimeSync;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;
import com.nornera.android.engagement.InLocoEngagementOptions;

/**
 * Builds and wires the engagement part for GeocoderWrapper: its error log, config handler,
 * engagement service, analytics tracker, registration stores, push manager and alarms, push
 * parsing and diagnostics.
 */
public class EngageInitializer
{
    public final Context context;
    public final InLocoEngagementOptions options;
    public final SdkEnvironment environment;

    public ConsentState consentState;
    public TimeSync timeProvider;
    public Logger logger;
    public ErrorUploader errorUploader;
    public RequestTracker requestTracker;
    public AuthenticationManager authenticationManager;
    public ApiValidator apiValidator;
    public RegistrationStore registrationStore;
    public ProfileRequest profileRequest;
    public EngagementServiceImpl service;
    public EngageConfigHandler configHandler;
    public EngageEventTracker analytics;
    public AlarmSchedulerManager alarms;
    public PushManager pushManager;
    public EngagementParser parser;
    public ImageLoader imageLoader;
    public NotificationClickHelper clickHelper;
    public Diagnostics diagnostics;

    public EngageInitializer(Context context, InLocoEngagementOptions options, SdkEnvironment environment)
    {
        // The application context outlives any Activity or Service passed in, so the long-lived
        // parts built from it do not hold on to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.options = options;
        this.environment = environment;
    }

    /**
     * Runs once GeocoderWrapper holds this instance; each part is built after the ones it is
     * handed.
     */
    public void create()
    {
        consentState = new ConsentState(context);
        timeProvider = new TimeSync(context);
        // The logger's critical-error settings are read here from a fresh EngageSdkConfigStore
        // built into an EngageSdkConfig, not from the config handler created further down.
        logger = new Logger(context, LogConfigs.createCriticalErrorLog(),
                new EngageSdkConfigStore(context).build().getCriticalErrorConfig());
        errorUploader = new ErrorUploader(logger);
        requestTracker = new RequestTracker();
        authenticationManager = new AuthenticationIdStore(context);
        apiValidator = new DefaultApiValidator();
        registrationStore = new RegistrationStoreImpl(context);
        // Storage wraps the authentication manager's store, so authenticationManager must be
        // assigned before this line; the profile's name is taken from the analytics log config.
        profileRequest = new ProfileRequest.Builder()
                .setContext(context)
                .setName(LogConfigs.createAnalyticsLog().getName())
                .setStorage(new Storage(context, authenticationManager.getStore()))
                .setSettings(consentState)
                .build();
        // The service takes its settings from profileRequest, so it has to come after it.
        service = new EngagementServiceImpl.Builder()
                .setContext(context)
                .setNetworkChecker(new NetworkConnectivity(context))
                .setAppInfo(new DateUtils())
                .setLogger(logger)
                .setSettings(profileRequest)
                .build();
        // The config handler and, below, the analytics tracker receive the very same
        // requestTracker and consentState instances.
        configHandler = new EngageConfigHandler.Builder()
                .setContext(context)
                .setLogger(logger)
                .setServerClock(timeProvider)
                .setRequestTracker(requestTracker)
                .setService(service)
                .setConnectivity(consentState)
                .setUpdatePolicy(new ConfigUpdatePolicy())
                .build();
        // Analytics reads its config through configHandler, which therefore has to exist first.
        analytics = new EngageEventTracker.Builder()
                .setContext(context)
                .setLogger(logger)
                .setProfileProvider(profileRequest)
                .setConfigProvider(configHandler)
                .setRequestTracker(requestTracker)
                .setConnectivity(consentState)
                .build();
        alarms = new AlarmSchedulerManager(context);
        // The push manager takes the service, stores, analytics, alarms, consent and time parts,
        // so it is built after all of them.
        pushManager = new PushManager.Builder()
                .setContext(context)
                .setRequestApi(service)
                .setAuthenticationManager(authenticationManager)
                .setApiValidator(apiValidator)
                .setErrorNotifier(errorUploader)
                .setDeviceRegistry(registrationStore)
                .setPushAlarmHelper(new PushAlarmHelper(alarms))
                .setAnalyticsManager(analytics)
                .setUserParamsProvider(profileRequest)
                .setPrivacyManager(consentState)
                .setTimeProvider(timeProvider)
                .build();
        parser = new EngagementParser(new DisplayMetricsStore(context));
        imageLoader = new ImageLoader(service, analytics);
        clickHelper = new NotificationClickHelper(NotificationClickReceiver.class);
        // Diagnostics checks requirements against the registrationStore assigned above.
        diagnostics = new RequirementsDiagnostics(context, new RequirementsChecker(context, registrationStore),
                new RequirementsTableBuilder());
    }

    /**
     * Reports the modules' errors to the error log, which uploads them once started.
     */
    public static class ErrorUploader extends ErrorNotifier
    {
        public ErrorUploader(Logger logger)
        {
            super(logger);
        }

        /**
         * Turns on the logger's controller; create() does not call this, so reporting stays off
         * until some caller does.
         */
        public void start()
        {
            logger.controller.setEnabled(true);
        }
    }
}
