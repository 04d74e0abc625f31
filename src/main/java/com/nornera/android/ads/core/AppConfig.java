package com.nornera.android.ads.core;

import android.content.Context;

import com.nornera.android.core.private_.SharedPreferencesManager;

/**
 * The app's id on the ad server: the ads key it was initialised with, kept so that a later
 * process knows it too.
 */
public final class AppConfig
{
    private static final String PREFERENCES_ENTRY = "com.nornera.android.ads.core.AppConfig";
    private static final String KEY_APP_ID = "app_id";

    private static AppConfig instance;

    private final SharedPreferencesManager.PreferenceEntry preferences;

    private AppConfig(Context context)
    {
        preferences = SharedPreferencesManager.getInstance(context).getEntry(PREFERENCES_ENTRY);
    }

    public static synchronized AppConfig getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new AppConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String getAppId()
    {
        return preferences.getStringOrDefault(KEY_APP_ID, null);
    }

    public void setAppId(String appId)
    {
        preferences.putString(KEY_APP_ID, appId).save();
    }
}
