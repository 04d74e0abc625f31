/*
 * Converts a status record to and from a JSON object with the keys data_collection_status and
 * elapsed_ts, and turns any JSONException into an SdkParseException.
 */
package com.nornera.android.location.internal;

import org.json.JSONException;
import org.json.JSONObject;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

public final class DataCollectionStatusJson
{
    // ------------------------------------------------------------------------
    // Json parser
    // ------------------------------------------------------------------------

    public static JSONObject toJson(DataCollectionStatusRecord inData) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("data_collection_status", inData.dataCollectionStatus);
            json.put("elapsed_ts", inData.elapsedTimestamp);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void fromJson(DataCollectionStatusRecord outData, JSONObject inData)
    {
        try
        {
            // A key that is absent or JSON null leaves that field untouched, so a fresh record
            // keeps a null status and a timestamp of 0.
            if (!inData.isNull("data_collection_status")) {
                outData.dataCollectionStatus = inData.getString("data_collection_status");
            }
            if (!inData.isNull("elapsed_ts")) {
                outData.elapsedTimestamp = inData.getLong("elapsed_ts");
            }
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
