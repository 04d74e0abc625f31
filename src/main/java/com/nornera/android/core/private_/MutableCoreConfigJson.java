/*
 * Maps a FlagsConfig to and from JSON under the keys "se", "server_ts",
 * "connectivity_check_enabled" and "job_scheduler_enabled". Reading touches only keys that are
 * present and non-null, so missing keys leave the object's fields as they were.
 */
package com.nornera.android.core.private_;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class MutableCoreConfigJson
{
    /**
     * Wraps org.json's JSONException in SdkParseException, keeping the original as the cause.
     */
    public static JSONObject toJson(FlagsConfig object) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();

            json.put("se", object.enabledFlag);
            json.put("server_ts", object.durationMillis);
            json.put("connectivity_check_enabled", object.secondaryFlag);
            json.put("job_scheduler_enabled", object.tertiaryFlag);

            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void fromJson(FlagsConfig object, JSONObject data)
    {
        try
        {
            if (!data.isNull("se"))
            {
                object.enabledFlag = data.getBoolean("se");
            }
            if (!data.isNull("server_ts"))
            {
                // A value that cannot be read as a long throws JSONException, which is rethrown
                // below as SdkParseException.
                object.durationMillis = data.getLong("server_ts");
            }
            if (!data.isNull("connectivity_check_enabled"))
            {
                object.secondaryFlag = data.getBoolean("connectivity_check_enabled");
            }
            if (!data.isNull("job_scheduler_enabled"))
            {
                object.tertiaryFlag = data.getBoolean("job_scheduler_enabled");
            }
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
