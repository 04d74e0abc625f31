/*
 * Converts a MutableEventConfig to and from JSON with the keys "priority", "real_time", "forced"
 * and "enabled".
 */
package com.nornera.android.core.private_;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class MutableEventConfigJson
{
    public static JSONObject toJson(MutableEventConfig object) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();

            // A null boxed field passed to put() makes org.json remove the key, so unset fields
            // are left out of the JSON and stay null when fromJson reads it back.
            json.put("priority", object.priority);
            json.put("real_time", object.realTime);
            json.put("forced", object.forced);
            json.put("enabled", object.enabled);

            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void fromJson(MutableEventConfig object, JSONObject data)
    {
        try
        {
            // isNull is true both for a missing key and for JSON null, so either case skips the
            // field.
            if (!data.isNull("priority"))
            {
                // A value that cannot be read as an int throws JSONException, which is rethrown as
                // SdkParseException.
                object.priority = data.getInt("priority");
            }
            if (!data.isNull("real_time"))
            {
                object.realTime = data.getBoolean("real_time");
            }
            if (!data.isNull("forced"))
            {
                object.forced = data.getBoolean("forced");
            }
            if (!data.isNull("enabled"))
            {
                object.enabled = data.getBoolean("enabled");
            }
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
