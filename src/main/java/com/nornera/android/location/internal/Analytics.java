/*
 * Holds one static LocationDependencies and hands out its components through static getters, so
 * callers need no references of their own. A few instance methods read the scan config, server
 * time and device time zone, forward the remote tracking switch, request location updates and
 * record history size. setup must run before any getter, since every getter reads the static field
 * without a null check and throws NullPointerException until then.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.private_.TaskScheduler;

import java.util.TimeZone;

/**
 * The location SDK's service locator: after setup, every part reaches the others through these
 * getters. The instance side answers the few questions asked of the SDK as a whole.
 */
public class Analytics
{
    /**
     * Volatile, so a reference that setup sets on one thread is seen by getters that read it
     * without a lock on another thread.
     */
    public static volatile LocationDependencies dependencies;

    /**
     * Builds the components of the given dependencies and makes them the ones the getters return.
     */
    public static synchronized void setup(LocationDependencies locationDependencies)
    {
        // Assigned before create() runs, so code reached during creation that calls these getters
        // gets this same instance. It also means isSetup can already return true on another thread
        // before creation has finished.
        dependencies = locationDependencies;
        locationDependencies.create();
    }

    public static boolean isSetup()
    {
        return dependencies != null;
    }

    public static Analytics getInstance()
    {
        return dependencies.analytics;
    }

    public static EventDispatcher getEventDispatcher()
    {
        return dependencies.eventBus;
    }

    public static Logger getLogger()
    {
        return dependencies.logger;
    }

    /**
     * Returns the same errorUploader as getLogUploader.
     */
    public static LocationDependencies.ErrorUploader getErrorReporter()
    {
        return dependencies.errorUploader;
    }

    public static LocationDependencies.AnalyticsManager getAnalyticsManager()
    {
        return dependencies.analyticsManager;
    }

    public static LocationDependencies.ErrorUploader getLogUploader()
    {
        return dependencies.errorUploader;
    }

    public static LocationDependencies.EventUploader getEventUploader()
    {
        return dependencies.eventUploader;
    }

    public static UserSessionManager getSessionManager()
    {
        return dependencies.sessionManager;
    }

    /**
     * Returns the same handler as getConfigHandler.
     */
    public static LocationConfigHandler getConfigManager()
    {
        return dependencies.configHandler;
    }

    public static LocationConfigHandler getConfigHandler()
    {
        return dependencies.configHandler;
    }

    public static TaskScheduler getScheduler()
    {
        return dependencies.taskScheduler;
    }

    public static LocationDependencies.WakeupController getWakeupManager()
    {
        return dependencies.wakeupController;
    }

    public static LocationDependencies.LocationSettings getLocationSettings()
    {
        return dependencies.locationSettings;
    }

    public static LocationDependencies.ServiceManager getServiceManager()
    {
        return dependencies.serviceManager;
    }

    public static LocationTracker getLocationTracker()
    {
        return dependencies.locationTracker;
    }

    public static LocationDependencies.ComponentGroup getGeofenceManager()
    {
        return dependencies.geofencing;
    }

    public static LocationDependencies.PermissionsHandler getPermissionsHandler()
    {
        return dependencies.permissionsHandler;
    }

    /**
     * Returns the dependencies field named wifi, typed as PermissionsInfo.
     */
    public static PermissionsInfo getPermissionsInfo()
    {
        return dependencies.wifi;
    }

    public static LocationProvider getLocationProvider()
    {
        return dependencies.locationProvider;
    }

    public ScanConfig getScanConfig()
    {
        // Asks the config handler on every call instead of caching, so the result follows whatever
        // config it holds now.
        return dependencies.configHandler.getScanConfig();
    }

    /**
     * The config's remote switch for location tracking.
     */
    public void setLocationTracking(boolean enabled)
    {
        dependencies.trackingState.setRemotelyEnabled(enabled);
    }

    public long currentTimeMillis()
    {
        // Comes from the time provider's server time, not System.currentTimeMillis, so it can
        // differ from the device clock.
        return dependencies.timeProvider.getServerTime();
    }

    public String getTimeZone()
    {
        // Returns the default zone's ID, such as "Europe/Paris". It is read on every call, so a
        // zone change on the device shows up.
        return TimeZone.getDefault().getID();
    }

    /**
     * Opening a screen of the app refreshes the location.
     */
    public void onActivityResumed()
    {
        dependencies.locationTracker.requestUpdates();
    }

    public void trackHistorySize(int size)
    {
        dependencies.eventManager.trackHistorySize(size);
    }
}
