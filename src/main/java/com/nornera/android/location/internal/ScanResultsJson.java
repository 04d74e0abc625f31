package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScanResultsJson
{

    /**
     * Generate a JSONObject from an instance of the ScanResult class
     * ScanResult class => JSONObject
     *
     * @param instance The instance to be transformed
     * @return The JSONObject with the class data
     * @throws SdkParseException holds the exception data in case it fails to parse
     */
    public static JSONObject toJson(com.nornera.android.location.internal.ScanResults instance) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            if (instance.wifiScan != null)
            {
                json.put("wifi_scan", instance.wifiScan.parseToJSON());
            }
            if (instance.gpsScan != null)
            {
                json.put("gps_scan", instance.gpsScan.parseToJSON());
            }
            if (instance.mobileScan != null)
            {
                json.put("mobile_network_scan", instance.mobileScan.parseToJSON());
            }
            // Both timestamps are always written, including 0, while each scan key appears only
            // when that scan is non-null.
            json.put("elapsed_ts", instance.elapsedTs);
            json.put("current_ts", instance.currentTs);

            return json;
        } catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Load the entity from a json object
     * JSONObject => ScanResult class
     *
     * @param instance The instance of the ScanResult to be populated with the json data
     * @param json The json to be read
     * @throws SdkParseException holds the exception data in case it fails to parse
     */
    public static void fromJson(com.nornera.android.location.internal.ScanResults instance, JSONObject json)
    {
        try
        {
            // isNull is true both for a missing key and for JSON null, so either leaves the field
            // unchanged.
            if (!json.isNull("wifi_scan"))
            {
                instance.wifiScan = new com.nornera.android.location.internal.WifiScan();
                // A non-object value throws JSONException, which is rethrown as an undeclared
                // SdkParseException. Fields set before it stay set.
                instance.wifiScan.parseFromJSON(json.getJSONObject("wifi_scan"));
            }

            if (!json.isNull("gps_scan"))
            {
                instance.gpsScan = new com.nornera.android.location.internal.GpsScan();
                instance.gpsScan.parseFromJSON(json.getJSONObject("gps_scan"));
            }

            if (!json.isNull("mobile_network_scan"))
            {
                instance.mobileScan = new com.nornera.android.location.internal.MobileNetworkScan();
                instance.mobileScan.parseFromJSON(json.getJSONObject("mobile_network_scan"));
            }

            if (!json.isNull("elapsed_ts"))
            {
                // getLong also accepts numeric strings and truncates decimals, e.g. "1500" gives
                // 1500 and 12.9 gives 12.
                instance.elapsedTs = json.getLong("elapsed_ts");
            }

            if (!json.isNull("current_ts"))
            {
                instance.currentTs = json.getLong("current_ts");
            }

        } catch (JSONException e)
        {
            // This call never returns. The throw keyword only ends the path for the compiler.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    /**
     * Rethrows a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
