/*
 * Holds the scan settings as nullable fields and moves them between three forms: a ScanConfig read
 * in through the copy constructor, a JSON object read by parseFromJSON and written by parseToJSON,
 * and a new ScanConfig produced by toSettings. Null marks a setting as unset in each form.
 * parseToJSON leaves its key out, and parseFromJSON leaves a field alone when its key is missing
 * or JSON null.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored, editable form of the scan section (ScanConfig) of the
 * location config. A null field
 * takes the config's default when it is built.
 */
public class ActivitySettings implements JsonModel
{
    /**
     * Boxed types let each setting hold null, which the JSON methods use to mean unset. Every
     * field is public, so callers may edit any of them directly between parsing and toSettings.
     */
    public Long gpsScanTimeout;
    public Boolean gpsProviderEnabled;
    public Boolean networkProviderEnabled;
    public Long wifiScanTimeout;
    public Long bluetoothScanTimeout;
    public Boolean bluetoothEnabled;
    public Boolean wifiLocationEnabled;
    public Boolean activityRecognitionEnabled;
    public Long activityRecognitionScanTimeout;
    public Boolean fusedLocationEnabled;
    public Boolean foregroundScanEnabled;

    public ActivitySettings()
    {
    }

    /**
     * Copies each of the eleven settings field by field. The config must not be null, or the first
     * field read throws NullPointerException.
     */
    public ActivitySettings(ScanConfig config)
    {
        this.gpsScanTimeout = config.gpsScanTimeout;
        this.gpsProviderEnabled = config.gpsProviderEnabled;
        this.networkProviderEnabled = config.networkProviderEnabled;
        this.wifiScanTimeout = config.wifiScanTimeout;
        this.bluetoothScanTimeout = config.bluetoothScanTimeout;
        this.bluetoothEnabled = config.bluetoothEnabled;
        this.wifiLocationEnabled = config.wifiLocationEnabled;
        this.activityRecognitionEnabled = config.activityRecognitionEnabled;
        this.activityRecognitionScanTimeout = config.activityRecognitionScanTimeout;
        this.fusedLocationEnabled = config.fusedLocationEnabled;
        this.foregroundScanEnabled = config.foregroundScanEnabled;
    }

    /**
     * Parsing only overwrites fields whose keys are present. Call this first when an instance is
     * reused and leftover values from an earlier parse must not survive.
     */
    public void reset()
    {
        gpsScanTimeout = null;
        gpsProviderEnabled = null;
        networkProviderEnabled = null;
        wifiScanTimeout = null;
        bluetoothScanTimeout = null;
        bluetoothEnabled = null;
        wifiLocationEnabled = null;
        activityRecognitionEnabled = null;
        activityRecognitionScanTimeout = null;
        fusedLocationEnabled = null;
        foregroundScanEnabled = null;
    }

    /**
     * Hands every field, null or not, to a fresh builder in one chain, so the result depends only
     * on the current field values. Each call builds a new ScanConfig.
     */
    public ScanConfig toSettings()
    {
        return new ScanConfig.ScanConfigBuilder()
                .setGpsScanTimeout(gpsScanTimeout)
                .setGpsProviderEnabled(gpsProviderEnabled)
                .setNetworkProviderEnabled(networkProviderEnabled)
                .setWifiScanTimeout(wifiScanTimeout)
                .setBluetoothScanTimeout(bluetoothScanTimeout)
                .setBluetoothEnabled(bluetoothEnabled)
                .setWifiLocationEnabled(wifiLocationEnabled)
                .setActivityRecognitionEnabled(activityRecognitionEnabled)
                .setActivityRecognitionScanTimeout(activityRecognitionScanTimeout)
                .setFusedLocationEnabled(fusedLocationEnabled)
                .setForegroundScanEnabled(foregroundScanEnabled)
                .build();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        // A field changes only when its key holds a non-null value; a missing key or JSON null
        // leaves the current value. For example, {"wifi_scan_timeout": 5000} on a reset instance
        // sets only wifiScanTimeout and keeps the other ten null. Keys are read in the listed
        // order, and if one fails, the fields before it keep their new values.
        try
        {
            if (!json.isNull("gps_scan_timeout"))
            {
                // getLong also accepts a numeric string and truncates a fractional number, so
                // 2500.9 is read as 2500. A value that is neither, such as true, throws
                // JSONException.
                gpsScanTimeout = json.getLong("gps_scan_timeout");
            }
            if (!json.isNull("gps_provider_enabled"))
            {
                // getBoolean accepts a JSON boolean or the string "true" or "false" in any letter
                // case. Any other value throws JSONException.
                gpsProviderEnabled = json.getBoolean("gps_provider_enabled");
            }
            if (!json.isNull("network_provider_enabled"))
            {
                networkProviderEnabled = json.getBoolean("network_provider_enabled");
            }
            if (!json.isNull("wifi_scan_timeout"))
            {
                wifiScanTimeout = json.getLong("wifi_scan_timeout");
            }
            if (!json.isNull("bluetooth_scan_timeout"))
            {
                bluetoothScanTimeout = json.getLong("bluetooth_scan_timeout");
            }
            if (!json.isNull("bluetooth_enabled"))
            {
                bluetoothEnabled = json.getBoolean("bluetooth_enabled");
            }
            if (!json.isNull("wifi_location_enabled"))
            {
                wifiLocationEnabled = json.getBoolean("wifi_location_enabled");
            }
            if (!json.isNull("activity_recognition_enabled"))
            {
                activityRecognitionEnabled = json.getBoolean("activity_recognition_enabled");
            }
            if (!json.isNull("activity_recognition_scan_timeout"))
            {
                activityRecognitionScanTimeout = json.getLong("activity_recognition_scan_timeout");
            }
            if (!json.isNull("fused_location_enabled"))
            {
                fusedLocationEnabled = json.getBoolean("fused_location_enabled");
            }
            if (!json.isNull("foreground_scan_enabled"))
            {
                foregroundScanEnabled = json.getBoolean("foreground_scan_enabled");
            }
        }
        catch (JSONException e)
        {
            // The JSONException becomes an SdkParseException carrying its message and cause.
            // sneakyThrow lets that exception leave a method whose signature declares none, and
            // since sneakyThrow never returns, the throw keyword here only satisfies the compiler.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            // putOpt does nothing when the value is null, so unset fields become absent keys
            // rather than JSON null. When parseFromJSON reads this object back, the same fields
            // stay null.
            JSONObject json = new JSONObject();
            json.putOpt("gps_scan_timeout", gpsScanTimeout);
            json.putOpt("gps_provider_enabled", gpsProviderEnabled);
            json.putOpt("network_provider_enabled", networkProviderEnabled);
            json.putOpt("wifi_scan_timeout", wifiScanTimeout);
            json.putOpt("bluetooth_scan_timeout", bluetoothScanTimeout);
            json.putOpt("bluetooth_enabled", bluetoothEnabled);
            json.putOpt("wifi_location_enabled", wifiLocationEnabled);
            json.putOpt("activity_recognition_enabled", activityRecognitionEnabled);
            json.putOpt("activity_recognition_scan_timeout", activityRecognitionScanTimeout);
            json.putOpt("fused_location_enabled", fusedLocationEnabled);
            json.putOpt("foreground_scan_enabled", foregroundScanEnabled);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * The call site infers T as RuntimeException and the cast to T is erased at runtime, so the
     * original Throwable is thrown unchanged without the compiler requiring it to be declared or
     * caught.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
