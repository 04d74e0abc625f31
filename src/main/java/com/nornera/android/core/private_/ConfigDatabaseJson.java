/*
 * Maps a ConfigDatabase to and from a JSON object with keys "ts", "ch", "core" and "privacy",
 * nesting each sub-config through its own parseToJSON() or parseFromJSON(). Writing skips null
 * sub-configs. Reading replaces a sub-config only when its key is present and non-null, and leaves
 * absent ones untouched.
 */
package com.nornera.android.core.private_;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigDatabaseJson
{
    public static JSONObject toJson(ConfigDatabase object) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();

            // A null timestamp goes through put(String, Object), which in org.json removes the
            // key, so "ts" is then left out.
            json.put("ts", object.timestamp);
            if (object.channelConfig != null)
            {
                json.put("ch", object.channelConfig.parseToJSON());
            }
            if (object.coreConfig != null)
            {
                json.put("core", object.coreConfig.parseToJSON());
            }
            if (object.privacyConfig != null)
            {
                json.put("privacy", object.privacyConfig.parseToJSON());
            }

            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void fromJson(ConfigDatabase object, JSONObject data)
    {
        try
        {
            if (!data.isNull("ts"))
            {
                object.timestamp = data.getLong("ts");
            }
            if (!data.isNull("ch"))
            {
                // Creates a fresh object instead of reusing the current one, so fields missing
                // from "ch" do not carry over from the previous object's state.
                object.channelConfig = new TimeSettings();
                object.channelConfig.parseFromJSON(data.getJSONObject("ch"));
            }
            if (!data.isNull("core"))
            {
                object.coreConfig = new FlagsConfig();
                object.coreConfig.parseFromJSON(data.getJSONObject("core"));
            }
            if (!data.isNull("privacy"))
            {
                object.privacyConfig = new MutablePrivacyConfig();
                object.privacyConfig.parseFromJSON(data.getJSONObject("privacy"));
            }
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
