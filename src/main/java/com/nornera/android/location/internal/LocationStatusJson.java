/*
 * Converts LocationStatus to and from org.json objects, with a fixed snake_case key per field.
 * Writing drops null fields and null list entries. Reading sets a field only when its key is
 * present and non-null, so a status written and read back into a new object keeps its null fields.
 * Both directions wrap any JSONException in SdkParseException with the original message and cause.
 */
package com.nornera.android.location.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

/**
 * <p>This class serializes and deserializes {@link LocationStatus} objects to and from
 * {@link JSONObject}s.</p>
 */
public final class LocationStatusJson
{
    /**
     * <p>Receives a {@link LocationStatus} and outputs the equivalent {@link JSONObject}
     * representation of it.</p>
     *
     * @param status
     *   the status entity.
     */
    public static JSONObject toJson(final LocationStatus status) throws SdkParseException {
        try {
            final JSONObject result = new JSONObject();
            // JSONObject.put with a null value removes the key rather than storing JSON null, so
            // each unset field is simply absent from the output.
            result.put("last_error_ts", status.lastErrorTs);
            result.put("last_alarm_ts", status.lastAlarmTs);
            result.put("last_localization_ts", status.lastLocalizationTs);
            result.put("last_visit_ts", status.lastVisitTs);
            result.put("last_gps_scan_ts", status.lastGpsScanTs);
            result.put("last_wifi_scan_ts", status.lastWifiScanTs);
            result.put("last_bluetooth_scan_ts", status.lastBluetoothScanTs);
            result.put("location_sensors_ok", status.locationSensorsOk);
            result.put("wifi_sensors_ok", status.wifiSensorsOk);
            result.put("static_permissions_ok", status.staticPermissionsOk);
            result.put("runtime_permissions_ok", status.runtimePermissionsOk);
            result.put("regular_device", status.regularDevice);
            result.put("irregularity_info", status.irregularityInfo);
            // A null list leaves the key out, while an empty list writes an empty array, so the
            // two cases stay distinct when read back.
            if (status.missingPermissions != null) {
                JSONArray array = new JSONArray();
                for (String permission : status.missingPermissions) {
                    // Null entries are skipped; for example, a list of three with one null is
                    // written as an array of two.
                    if (permission != null) {
                        array.put(permission);
                    }
                }
                result.put("missing_permissions", array);
            }
            result.put("device_to_ap_rtt_supported", status.deviceToApRttSupported);
            result.put("has_privacy_consent", status.hasPrivacyConsent);
            result.put("privacy_consent_info", status.privacyConsentInfo);
            result.put("location_tracking_enabled", status.locationTrackingEnabled);
            result.put("location_tracking_info", status.locationTrackingInfo);
            result.put("standby_bucket", status.standbyBucket);
            return result;
        } catch (JSONException exception) {
            throw new SdkParseException("Failed to parse json: " + exception.getMessage(), exception);
        }
    }

    /**
     * <p>This method is the counterpart to {@link #toJson(LocationStatus)} as it receives a
     * {@link JSONObject} and populates an existing {@link LocationStatus}.</p>
     *
     * @param status
     *   the status entity being created.
     * @param json
     *   the input json.
     */
    @SneakyThrows
    public static void fillFromJson(final LocationStatus status, final JSONObject json) {
        // @SneakyThrows lets SdkParseException leave this method without a throws clause.
        // LocationStatus.parseFromJSON and its JSON constructor can therefore throw it undeclared.
        try {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves the field at its current value.
            if (!json.isNull("last_error_ts")) {
                // getLong throws JSONException when the value cannot be read as a long, such as a
                // non-numeric string. Fields assigned before it stay set.
                status.lastErrorTs = json.getLong("last_error_ts");
            }
            if (!json.isNull("last_alarm_ts")) {
                status.lastAlarmTs = json.getLong("last_alarm_ts");
            }
            if (!json.isNull("last_localization_ts")) {
                status.lastLocalizationTs = json.getLong("last_localization_ts");
            }
            if (!json.isNull("last_visit_ts")) {
                status.lastVisitTs = json.getLong("last_visit_ts");
            }
            if (!json.isNull("last_gps_scan_ts")) {
                status.lastGpsScanTs = json.getLong("last_gps_scan_ts");
            }
            if (!json.isNull("last_wifi_scan_ts")) {
                status.lastWifiScanTs = json.getLong("last_wifi_scan_ts");
            }
            if (!json.isNull("last_bluetooth_scan_ts")) {
                status.lastBluetoothScanTs = json.getLong("last_bluetooth_scan_ts");
            }
            if (!json.isNull("location_sensors_ok")) {
                // getBoolean also accepts the strings "true" and "false"; any other non-boolean
                // value throws.
                status.locationSensorsOk = json.getBoolean("location_sensors_ok");
            }
            if (!json.isNull("wifi_sensors_ok")) {
                status.wifiSensorsOk = json.getBoolean("wifi_sensors_ok");
            }
            if (!json.isNull("static_permissions_ok")) {
                status.staticPermissionsOk = json.getBoolean("static_permissions_ok");
            }
            if (!json.isNull("runtime_permissions_ok")) {
                status.runtimePermissionsOk = json.getBoolean("runtime_permissions_ok");
            }
            if (!json.isNull("regular_device")) {
                status.regularDevice = json.getBoolean("regular_device");
            }
            if (!json.isNull("irregularity_info")) {
                status.irregularityInfo = json.getString("irregularity_info");
            }
            // A present key always gives a non-null list, even when the value is not an array. In
            // that case optJSONArray returns null, the loop is skipped, and the list stays empty.
            if (!json.isNull("missing_permissions")) {
                status.missingPermissions = new ArrayList<>();
                JSONArray array = json.optJSONArray("missing_permissions");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        status.missingPermissions.add(array.getString(i));
                    }
                }
            }
            if (!json.isNull("device_to_ap_rtt_supported")) {
                status.deviceToApRttSupported = json.getBoolean("device_to_ap_rtt_supported");
            }
            if (!json.isNull("has_privacy_consent")) {
                status.hasPrivacyConsent = json.getBoolean("has_privacy_consent");
            }
            if (!json.isNull("privacy_consent_info")) {
                status.privacyConsentInfo = json.getString("privacy_consent_info");
            }
            if (!json.isNull("location_tracking_enabled")) {
                status.locationTrackingEnabled = json.getBoolean("location_tracking_enabled");
            }
            if (!json.isNull("location_tracking_info")) {
                status.locationTrackingInfo = json.getString("location_tracking_info");
            }
            if (!json.isNull("standby_bucket")) {
                status.standbyBucket = json.getString("standby_bucket");
            }

        } catch (JSONException exception) {
            // Same wrapping as in toJson. Fields are written as they are read, so a failure leaves
            // the target partly filled.
            throw new SdkParseException("Failed to parse json: " + exception.getMessage(), exception);
        }
    }
}
