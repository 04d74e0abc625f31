/*
 * Holds a network's BSSID and SSID as nullable strings and converts them to and from JSON and to a
 * WifiKey.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of a WifiKey: the network's BSSID and SSID.
 */
public class WifiNetworkJson implements JsonModel
{
    public String bssid;
    public String ssid;

    public WifiNetworkJson(WifiKey wifiKey)
    {
        this.bssid = wifiKey.getBssid();
        this.ssid = wifiKey.getSsid();
    }

    public WifiNetworkJson(JSONObject json)
    {
        // Builds the holder straight from JSON through the same parse used for updates.
        parseFromJSON(json);
    }

    public WifiKey toData()
    {
        return new WifiKey(bssid, ssid);
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        // A missing key yields null instead of throwing, so partial JSON still parses.
        bssid = json.optString("bssid", null);
        ssid = json.optString("ssid", null);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            // putOpt skips null values, so an absent field stays absent on the next read.
            return new JSONObject().putOpt("bssid", bssid).putOpt("ssid", ssid);
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
