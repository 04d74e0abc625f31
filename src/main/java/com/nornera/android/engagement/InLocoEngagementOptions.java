/*
 * Stores the engagement options in a private SharedPreferences file, one key per option, each with
 * a getter and a setter that writes through apply. getInstance lazily creates one shared instance
 * bound to the application context, so code started later in the same process reads the same
 * preferences object. Getters fall back to defaults when a key was never written: location
 * tracking and background wakeup on, other flags off, cache size 0 and no application id.
 */
package com.nornera.android.engagement;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The options the engagement SDK runs with: the application id and what InLocoEngagement.init
 * hands on to the location part. They are kept in the app's preferences, so the receivers that
 * Android starts later read the options the app last set.
 */
public class InLocoEngagementOptions
{
    /**
     * Preference file name; changing it would leave previously saved options unread.
     */
    public static final String PREFS_NAME = "com.nornera.android.engagement.InLocoEngagementOptions";

    public static InLocoEngagementOptions instance;

    public final SharedPreferences prefs;

    public InLocoEngagementOptions(Context context)
    {
        // The application context keeps the instance from holding an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized InLocoEngagementOptions getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new InLocoEngagementOptions(context);
        }
        return instance;
    }

    public String getApplicationId()
    {
        return prefs.getString("application_id", null);
    }

    public void setApplicationId(String applicationId)
    {
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // getter sees the new value immediately.
        prefs.edit().putString("application_id", applicationId).apply();
    }

    /**
     * Null entries are left out.
     */
    public void setDevelopmentDevices(String... deviceIds)
    {
        // A set, so duplicates collapse: ("a", null, "a") stores just {"a"}.
        Set<String> devices = new HashSet<>();
        if (deviceIds != null)
        {
            devices.addAll(Arrays.asList(deviceIds));
            // Removes the null that Arrays.asList carries over from a null entry.
            devices.remove(null);
        }
        // A null array stores an empty set, which isDevelopmentEnvironment reads as false.
        prefs.edit().putStringSet("development_devices", devices).apply();
    }

    public boolean isDevelopmentEnvironment()
    {
        Set<String> devices = prefs.getStringSet("development_devices", null);
        // Any stored device id makes this true; an unset key or an empty set gives false.
        return devices != null && !devices.isEmpty();
    }

    public boolean isLocationTrackingEnabled()
    {
        // Defaults to true when the app never set it.
        return prefs.getBoolean("location_tracking_enabled", true);
    }

    public void setLocationTrackingEnabled(boolean enabled)
    {
        prefs.edit().putBoolean("location_tracking_enabled", enabled).apply();
    }

    public long getCacheSize()
    {
        return prefs.getLong("cache_size", 0L);
    }

    public void setCacheSize(long cacheSize)
    {
        prefs.edit().putLong("cache_size", cacheSize).apply();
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
        return prefs.getBoolean("privacy_consent", false);
    }

    public void givePrivacyConsent(boolean consent)
    {
        prefs.edit().putBoolean("privacy_consent", consent).apply();
    }

    public boolean isUserPrivacyConsentRequired()
    {
        return prefs.getBoolean("privacy_consent_required", false);
    }

    public void setRequiresUserPrivacyConsent(boolean required)
    {
        prefs.edit().putBoolean("privacy_consent_required", required).apply();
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
        return prefs.getBoolean("background_wakeup_enabled", true);
    }

    public void setBackgroundWakeupEnabled(boolean enabled)
    {
        prefs.edit().putBoolean("background_wakeup_enabled", enabled).apply();
    }
}
