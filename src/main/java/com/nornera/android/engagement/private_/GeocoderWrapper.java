/*
 * Holds one static EngageInitializer and hands out its parts through static getters, so callers
 * anywhere reach the same instances. initialize() stores the initializer before calling create(),
 * so isInitialized() is already true while parts may still be null, and a getter called during
 * create() can return null. Every getter that reads dependencies throws NullPointerException
 * before initialize() has run; getInstance() and getLifecycleTracker() do not read it.
 */
package com.nornera.android.engagement.private_;

import android.location.Address;

import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.ActivityLifecycleDispatcher;
import com.nornera.android.core.private_.ResponseListener;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;

import java.util.Locale;

/**
 * The engagement part's service locator: EngageModules' main module hands it the parts that
 * EngageInitializer builds, and every other class reaches them through its getters. It also
 * geocodes user addresses through the engagement service.
 */
public class GeocoderWrapper
{
    public static final GeocoderWrapper instance = new GeocoderWrapper();

    /**
     * Volatile so that a thread which did not call initialize() still sees the newly assigned
     * initializer.
     */
    public static volatile EngageInitializer dependencies;

    /**
     * Synchronized, so concurrent calls run one at a time; a second call replaces the initializer
     * and builds every part again.
     */
    public static synchronized void initialize(EngageInitializer initializer)
    {
        dependencies = initializer;
        initializer.create();
    }

    public static boolean isInitialized()
    {
        return dependencies != null;
    }

    public static GeocoderWrapper getInstance()
    {
        return instance;
    }

    public Address geocode(Locale locale, String address)
    {
        return dependencies.service.geocode(locale, address);
    }

    public static ActivityLifecycleDispatcher getLifecycleTracker()
    {
        return ActivityLifecycleDispatcher.getInstance();
    }

    public static AuthenticationManager getAuthenticationManager()
    {
        return dependencies.authenticationManager;
    }

    public static AlarmSchedulerManager getAlarmScheduler()
    {
        return dependencies.alarms;
    }

    public static PushApi getPushApi()
    {
        return dependencies.pushManager;
    }

    public static RegistrationStore getRegistrationStore()
    {
        return dependencies.registrationStore;
    }

    public static Diagnostics getDiagnostics()
    {
        return dependencies.diagnostics;
    }

    public static EngageInitializer.ErrorUploader getErrorNotifier()
    {
        return dependencies.errorUploader;
    }

    public static EngagementApi getAnalytics()
    {
        return dependencies.analytics;
    }

    public static ConfigProvider getConfigProvider()
    {
        return dependencies.configHandler;
    }

    /**
     * Returns the same object as getConfigProvider().
     */
    public static ConfigProvider configManager()
    {
        return dependencies.configHandler;
    }

    public static Logger errorReporter()
    {
        return dependencies.logger;
    }

    /**
     * The analytics tracker again, seen as a ResponseListener; it is the same object
     * getAnalytics() returns.
     */
    public static ResponseListener responseInfoHandler()
    {
        return dependencies.analytics;
    }

    public static ApiValidator getApiValidator()
    {
        return dependencies.apiValidator;
    }

    public static EngagementParser getParser()
    {
        return dependencies.parser;
    }

    public static ImageLoader getImageLoader()
    {
        return dependencies.imageLoader;
    }

    public static NotificationClickHelper getClickHelper()
    {
        return dependencies.clickHelper;
    }
}
