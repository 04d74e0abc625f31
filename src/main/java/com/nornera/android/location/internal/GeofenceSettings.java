package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored, editable form of the installed-apps upload section (UserApplicationsConfig) of the
 * location config. A null field
 * takes the config's default when it is built.
 */
public class GeofenceSettings implements JsonModel
{
    public Long intervalBetweenEachUpload;
    public Boolean installedAppsUploadEnabled;
    public Boolean systemAppsFilterEnabled;
    public Boolean fallbackMethodEnabled;

    public GeofenceSettings()
    {
    }

    public GeofenceSettings(UserApplicationsConfig config)
    {
        this.intervalBetweenEachUpload = config.intervalBetweenEachUpload;
        this.installedAppsUploadEnabled = config.installedAppsUploadEnabled;
        this.systemAppsFilterEnabled = config.systemAppsFilterEnabled;
        this.fallbackMethodEnabled = config.fallbackMethodEnabled;
    }

    public void reset()
    {
        intervalBetweenEachUpload = null;
        installedAppsUploadEnabled = null;
        systemAppsFilterEnabled = null;
        fallbackMethodEnabled = null;
    }

    public UserApplicationsConfig toSettings()
    {
        return new UserApplicationsConfig.UserApplicationsConfigBuilder()
                .setIntervalBetweenEachUpload(intervalBetweenEachUpload)
                .setInstalledAppsUploadEnabled(installedAppsUploadEnabled)
                .setSystemAppsFilterEnabled(systemAppsFilterEnabled)
                .setFallbackMethodEnabled(fallbackMethodEnabled)
                .build();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            if (!json.isNull("interval_between_each_upload"))
            {
                intervalBetweenEachUpload = json.getLong("interval_between_each_upload");
            }
            if (!json.isNull("installed_apps_upload_enabled"))
            {
                installedAppsUploadEnabled = json.getBoolean("installed_apps_upload_enabled");
            }
            if (!json.isNull("system_apps_filter_enabled"))
            {
                systemAppsFilterEnabled = json.getBoolean("system_apps_filter_enabled");
            }
            if (!json.isNull("fallback_method_enabled"))
            {
                fallbackMethodEnabled = json.getBoolean("fallback_method_enabled");
            }
        }
        catch (JSONException e)
        {
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            json.putOpt("interval_between_each_upload", intervalBetweenEachUpload);
            json.putOpt("installed_apps_upload_enabled", installedAppsUploadEnabled);
            json.putOpt("system_apps_filter_enabled", systemAppsFilterEnabled);
            json.putOpt("fallback_method_enabled", fallbackMethodEnabled);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
