/*
 * Writes a SamplingRange's two sample counts to a new JSONObject and reads them back into an
 * existing instance.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * These key names are the persisted format and must match between the two methods.
 */
public final class SamplingRangeJson
{
    public static JSONObject toJson(SamplingRange model) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("min_samples", model.minSamples);
            json.put("max_samples", model.maxSamples);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void populateFromJson(SamplingRange model, JSONObject json)
    {
        try
        {
            // A missing or null key leaves that bound as it was, so a JSON object holding one key
            // changes one bound.
            if (!json.isNull("min_samples"))
            {
                // getInt truncates a fractional value, e.g. 2.9 becomes 2.
                model.minSamples = json.getInt("min_samples");
            }
            if (!json.isNull("max_samples"))
            {
                model.maxSamples = json.getInt("max_samples");
            }
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
