/*
 * Mutable holder for a location health report, with one nullable field per value, where null means
 * the value is absent. It converts field by field to and from the immutable HealthEvent. It also
 * builds a map with snake_case keys, and reads and writes JSON by delegating to
 * LocationStatusJson, which uses the same keys. Only the missing-permissions list gets special
 * treatment: the map always carries a copied, non-null list.
 */
package com.nornera.android.location.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.util.MapUtils;

/**
 * <p>Mutable counterpart of {@link HealthEvent} that implements the {@link JsonModel} interface.</p>
 */
public class LocationStatus implements JsonModel
{

    /**
     * Boxed so that an unset timestamp stays null rather than reading as zero; toJson then leaves
     * it out.
     */
    public Long lastErrorTs;
    public Long lastAlarmTs;
    public Long lastLocalizationTs;
    public Long lastVisitTs;
    public Long lastGpsScanTs;
    public Long lastWifiScanTs;
    public Long lastBluetoothScanTs;
    /**
     * Flags work the same way: null means unknown, which is distinct from false.
     */
    public Boolean locationSensorsOk;
    public Boolean wifiSensorsOk;
    public Boolean staticPermissionsOk;
    public Boolean runtimePermissionsOk;
    public Boolean regularDevice;
    public String irregularityInfo;
    /**
     * May be null. toMap turns null into an empty list, while toJson leaves the key out.
     */
    public List<String> missingPermissions;
    public Boolean deviceToApRttSupported;
    public Boolean hasPrivacyConsent;
    public String privacyConsentInfo;
    public Boolean locationTrackingEnabled;
    public String locationTrackingInfo;
    public String standbyBucket;

    /**
     * Leaves every field null; the JSON constructor starts from this state.
     */
    public LocationStatus() {

    }

    /**
     * Keys match the names LocationStatusJson uses, so a map and a JSON object for the same status
     * line up key by key. Whether null values are stored is left to MapUtils.put.
     */
    public Map<String, Serializable> toMap()
    {
        Map<String, Serializable> map = new HashMap<>();
        MapUtils.put(map, "last_error_ts", lastErrorTs);
        MapUtils.put(map, "last_alarm_ts", lastAlarmTs);
        MapUtils.put(map, "last_localization_ts", lastLocalizationTs);
        MapUtils.put(map, "last_visit_ts", lastVisitTs);
        MapUtils.put(map, "last_gps_scan_ts", lastGpsScanTs);
        MapUtils.put(map, "last_wifi_scan_ts", lastWifiScanTs);
        MapUtils.put(map, "last_bluetooth_scan_ts", lastBluetoothScanTs);
        MapUtils.put(map, "location_sensors_ok", locationSensorsOk);
        MapUtils.put(map, "wifi_sensors_ok", wifiSensorsOk);
        MapUtils.put(map, "static_permissions_ok", staticPermissionsOk);
        MapUtils.put(map, "runtime_permissions_ok", runtimePermissionsOk);
        MapUtils.put(map, "regular_device", regularDevice);
        MapUtils.put(map, "irregularity_info", irregularityInfo);
        // A fresh ArrayList meets the Serializable value type and is not shared with
        // missingPermissions, so edits to one do not reach the other. A null list becomes empty,
        // so the key is always present.
        ArrayList<String> newList = new ArrayList<>();
        if (missingPermissions != null) {
            newList.addAll(missingPermissions);
        }
        map.put("missing_permissions", newList);
        MapUtils.put(map, "device_to_ap_rtt_supported", deviceToApRttSupported);
        MapUtils.put(map, "has_privacy_consent", hasPrivacyConsent);
        MapUtils.put(map, "privacy_consent_info", privacyConsentInfo);
        MapUtils.put(map, "location_tracking_enabled", locationTrackingEnabled);
        MapUtils.put(map, "location_tracking_info", locationTrackingInfo);
        MapUtils.put(map, "standby_bucket", standbyBucket);
        return map;
    }

    /**
     * Every field, nulls included, goes to the builder unchanged, and the list is passed by
     * reference.
     */
    public HealthEvent toImmutable() {
        return new HealthEvent.HealthEventBuilder()
                .setLastErrorTimestamp(lastErrorTs)
                .setLastAlarmTimestamp(lastAlarmTs)
                .setLastLocalizationTimestamp(lastLocalizationTs)
                .setLastVisitTimestamp(lastVisitTs)
                .setLastGpsScanTimestamp(lastGpsScanTs)
                .setLastWifiScanTimestamp(lastWifiScanTs)
                .setLastBluetoothScanTimestamp(lastBluetoothScanTs)
                .setLocationSensorsOk(locationSensorsOk)
                .setWifiSensorsOk(wifiSensorsOk)
                .setStaticPermissionsOk(staticPermissionsOk)
                .setRuntimePermissionsOk(runtimePermissionsOk)
                .setRegularDevice(regularDevice)
                .setIrregularityInfo(irregularityInfo)
                .setMissingPermissions(missingPermissions)
                .setDeviceToApRttSupported(deviceToApRttSupported)
                .setHasPrivacyConsent(hasPrivacyConsent)
                .setPrivacyConsentInfo(privacyConsentInfo)
                .setLocationTrackingEnabled(locationTrackingEnabled)
                .setLocationTrackingInfo(locationTrackingInfo)
                .setStandbyBucket(standbyBucket)
                .build();
    }

    @Override
    public void parseFromJSON(JSONObject json) {
        // Fills only keys that are present and non-null in the JSON. Fields the JSON does not
        // mention keep their current values.
        LocationStatusJson.fillFromJson(this, json);
    }

    /**
     * Null fields are left out of the result, and a JSON failure comes back as SdkParseException.
     */
    @Override
    public JSONObject parseToJSON() throws SdkParseException {
        return LocationStatusJson.toJson(this);
    }

    /**
     * <p>Copies every value of the given {@link HealthEvent}.</p>
     *
     * @param immutableInstance
     *   a reference to a {@link HealthEvent} instance.
     */
    public LocationStatus(final HealthEvent immutableInstance) {
        // A field-by-field copy. The missing-permissions list reference is taken as the getter
        // returns it and is not copied here.
        this.lastErrorTs = immutableInstance.getLastErrorTimestamp();
        this.lastAlarmTs = immutableInstance.getLastAlarmTimestamp();
        this.lastLocalizationTs = immutableInstance.getLastLocalizationTimestamp();
        this.lastVisitTs = immutableInstance.getLastVisitTimestamp();
        this.lastGpsScanTs = immutableInstance.getLastGpsScanTimestamp();
        this.lastWifiScanTs = immutableInstance.getLastWifiScanTimestamp();
        this.lastBluetoothScanTs = immutableInstance.getLastBluetoothScanTimestamp();
        this.locationSensorsOk = immutableInstance.getLocationSensorsOk();
        this.wifiSensorsOk = immutableInstance.getWifiSensorsOk();
        this.staticPermissionsOk = immutableInstance.getStaticPermissionsOk();
        this.runtimePermissionsOk = immutableInstance.getRuntimePermissionsOk();
        this.regularDevice = immutableInstance.getRegularDevice();
        this.irregularityInfo = immutableInstance.getIrregularityInfo();
        this.missingPermissions = immutableInstance.getMissingPermissions();
        this.deviceToApRttSupported = immutableInstance.getDeviceToApRttSupported();
        this.hasPrivacyConsent = immutableInstance.getHasPrivacyConsent();
        this.privacyConsentInfo = immutableInstance.getPrivacyConsentInfo();
        this.locationTrackingEnabled = immutableInstance.getLocationTrackingEnabled();
        this.locationTrackingInfo = immutableInstance.getLocationTrackingInfo();
        this.standbyBucket = immutableInstance.getStandbyBucket();
    }

    /**
     * Fields absent from the JSON stay null. A malformed value makes fillFromJson throw, leaving
     * the fields read before it already set.
     */
    public LocationStatus(JSONObject json) {
        this();
        parseFromJSON(json);
    }
}
