/*
 * Holds the SDK options in one private preferences file, one fixed key per option. Each getter
 * reads its key with a default for when it was never written. Each setter writes through apply, so
 * later reads in this process see the new value at once while the disk write finishes in the
 * background. getInstance hands out one shared object per process, created on the first call from
 * the application context; contexts passed to later calls are ignored.
 */
package com.nornera.android.location;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The options the location SDK runs with. They are kept in the app's preferences, so the
 * receivers and services that Android starts later read the options the app last set.
 */
public class InLocoOptions
{
    public static final String PREFS_NAME = "com.nornera.android.location.InLocoOptions";

    /**
     * Null until the first getInstance call, which is the only place that sets it.
     */
    public static InLocoOptions instance;

    public final SharedPreferences prefs;

    public InLocoOptions(Context context)
    {
        // The application context is used, so the shared instance keeps no activity or service
        // alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads making the first call at once still create a single instance.
     */
    public static synchronized InLocoOptions getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new InLocoOptions(context);
        }
        return instance;
    }

    public String getLocationKey()
    {
        // Null until setLocationKey stores a value.
        return prefs.getString("location_key", null);
    }

    public void setLocationKey(String locationKey)
    {
        prefs.edit().putString("location_key", locationKey).apply();
    }

    /**
     * Null entries are left out.
     */
    public void setDevelopmentDevices(String... deviceIds)
    {
        // Replaces the whole stored set and collapses duplicates, so ("a", null, "a") stores
        // {"a"}. A null array stores an empty set.
        Set<String> devices = new HashSet<>();
        if (deviceIds != null)
        {
            devices.addAll(Arrays.asList(deviceIds));
            devices.remove(null);
        }
        prefs.edit().putStringSet("development_devices", devices).apply();
    }

    /**
     * True once a development device is set: the other SDK parts pass this device's id only in
     * their development environment.
     */
    public boolean isDevelopmentEnvironment()
    {
        Set<String> devices = prefs.getStringSet("development_devices", null);
        // A missing key and an empty set both read as false.
        return devices != null && !devices.isEmpty();
    }

    public boolean isLocationTrackingEnabled()
    {
        // Tracking is on unless it was turned off.
        return prefs.getBoolean("location_tracking_enabled", true);
    }

    public void setLocationTrackingEnabled(boolean enabled)
    {
        prefs.edit().putBoolean("location_tracking_enabled", enabled).apply();
    }

    public long getGeneralCacheSize()
    {
        // Zero when never set.
        return prefs.getLong("general_cache_size", 0L);
    }

    public void setGeneralCacheSize(long cacheSize)
    {
        prefs.edit().putLong("general_cache_size", cacheSize).apply();
    }

    public boolean isLogEnabled()
    {
        return prefs.getBoolean("log_enabled", false);
    }

    public void setLogEnabled(boolean enabled)
    {
        prefs.edit().putBoolean("log_enabled", enabled).apply();
    }

    public boolean isScreenTrackingEnabled()
    {
        return prefs.getBoolean("screen_tracking_enabled", false);
    }

    public void setScreenTrackingEnabled(boolean enabled)
    {
        prefs.edit().putBoolean("screen_tracking_enabled", enabled).apply();
    }

    public boolean hasGivenPrivacyConsent()
    {
        // Consent counts as not given until givePrivacyConsent(true) is called.
        return prefs.getBoolean("privacy_consent", false);
    }

    public void givePrivacyConsent(boolean consent)
    {
        prefs.edit().putBoolean("privacy_consent", consent).apply();
    }

    public boolean isUserPrivacyConsentRequired()
    {
        return prefs.getBoolean("requires_privacy_consent", false);
    }

    public void setRequiresUserPrivacyConsent(boolean required)
    {
        prefs.edit().putBoolean("requires_privacy_consent", required).apply();
    }

    public boolean isForegroundServiceEnabled()
    {
        return prefs.getBoolean("foreground_service_enabled", false);
    }

    public void setForegroundServiceEnabled(boolean enabled)
    {
        prefs.edit().putBoolean("foreground_service_enabled", enabled).apply();
    }

    public boolean isBackgroundWakeupEnabled()
    {
        // On by default, like location tracking; the other boolean flags here default to off.
        return prefs.getBoolean("background_wakeup_enabled", true);
    }

    public void setBackgroundWakeupEnabled(boolean enabled)
    {
        prefs.edit().putBoolean("background_wakeup_enabled", enabled).apply();
    }
}
