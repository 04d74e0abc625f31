/*
 * Maps each top-level JSON key to one field of LocationSdkConfigStore whose name doesn't follow
 * the key; for example, visit_detection goes to cellConfig and user_session goes to scanConfig.
 * fromJSON replaces a field with a freshly parsed object only when its key holds a JSON object.
 * toJSON writes only non-null fields, so the two directions round-trip the sections that are set.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkConfig;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of the location sections of LocationSdkConfigStore, one key per section. The server's
 * config answer uses the same keys; a section that is absent keeps its current value.
 */
public final class ConfigSerializer
{
    public static void fromJSON(LocationSdkConfigStore config, JSONObject json)
    {
        JSONObject section;
        // optJSONObject yields null for a missing key and also for a value that isn't an object,
        // so a section sent as a string or array is ignored rather than failing.
        if ((section = json.optJSONObject("user_applications")) != null)
        {
            // A fresh section object is assigned before parsing, so keys missing inside the
            // section end up null instead of keeping old values; if parsing throws, this field
            // already holds the partly filled object and earlier sections stay replaced.
            config.geofenceConfig = new GeofenceSettings();
            config.geofenceConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("service")) != null)
        {
            config.fusedConfig = new FusedSettings();
            config.fusedConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("scan")) != null)
        {
            config.activityConfig = new ActivitySettings();
            config.activityConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("location_analytics")) != null)
        {
            // location_analytics and critical_error both parse into separate SdkConfig instances.
            config.sensorConfig = new SdkConfig();
            config.sensorConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("visit_manager")) != null)
        {
            config.wifiConfig = new WifiSettings();
            config.wifiConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("visit_detection")) != null)
        {
            config.cellConfig = new CellSettings();
            config.cellConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("visit_prediction")) != null)
        {
            config.bluetoothConfig = new VisitsConfig();
            config.bluetoothConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("visits_mode_manager")) != null)
        {
            config.passiveConfig = new ShoppingConfig();
            config.passiveConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("environment_detector")) != null)
        {
            config.cacheConfig = new ApScanStats();
            config.cacheConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("user_session")) != null)
        {
            config.scanConfig = new UserSessionSettings();
            config.scanConfig.parseFromJSON(section);
        }
        if ((section = json.optJSONObject("critical_error")) != null)
        {
            config.backupSensorConfig = new SdkConfig();
            config.backupSensorConfig.parseFromJSON(section);
        }
    }

    /**
     * Sections are written in the same order fromJSON reads them; a JSONException from put is
     * wrapped in SdkParseException, while one thrown by a section's parseToJSON passes straight
     * through.
     */
    public static JSONObject toJSON(LocationSdkConfigStore config) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            put(json, "user_applications", config.geofenceConfig);
            put(json, "service", config.fusedConfig);
            put(json, "scan", config.activityConfig);
            put(json, "location_analytics", config.sensorConfig);
            put(json, "visit_manager", config.wifiConfig);
            put(json, "visit_detection", config.cellConfig);
            put(json, "visit_prediction", config.bluetoothConfig);
            put(json, "visits_mode_manager", config.passiveConfig);
            put(json, "environment_detector", config.cacheConfig);
            put(json, "user_session", config.scanConfig);
            put(json, "critical_error", config.backupSensorConfig);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    private static void put(JSONObject json, String key, JsonModel section) throws JSONException, SdkParseException
    {
        // Null sections are skipped, so the output has no key for them, and fromJSON on that
        // output leaves the matching store field as it was.
        if (section != null)
        {
            json.put(key, section.parseToJSON());
        }
    }
}
