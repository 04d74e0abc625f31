/*
 * Wraps a WifiScanData and converts it to and from JSON: parseToJSON writes the timestamp, an
 * optional 5 GHz flag, an optional connection and a list of access point measures, and
 * parseFromJSON rebuilds them through the builders of AccessPointMeasure, WifiConnectionInfo and
 * WifiScanData. toData returns the held instance itself. parseToJSON needs data set, so a holder
 * made with the no-argument constructor must be parsed first.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of a WifiScanData: the access points measured, the connection and the scan time.
 */
public class WifiScan implements JsonModel
{
    public WifiScanData data;

    public WifiScan()
    {
    }

    public WifiScan(WifiScanData data)
    {
        this.data = data;
    }

    public WifiScanData toData()
    {
        return data;
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // This is the only top-level key the reader requires; without it getLong makes the
            // whole parse fail.
            json.put("timestamp", data.getTimestamp());
            // Absent and null both read back as null, so the flag keeps its three states: true,
            // false and unknown.
            json.putOpt("five_ghz_band_supported", data.getFiveGHzBandSupported());
            if (data.getConnectedInfo() != null)
            {
                WifiConnectionInfo info = data.getConnectedInfo();
                // Level, frequency and link speed are always written because the reader takes them
                // with getInt; only the two names may be left out.
                json.put("connected_info", new JSONObject().putOpt("bssid", info.bssid).putOpt("ssid", info.ssid)
                        .put("level", info.level).put("frequency", info.frequency).put("link_speed", info.linkSpeed));
            }
            // The array is written even when empty, so a null collection reads back as an empty
            // list, not null.
            JSONArray measures = new JSONArray();
            if (data.getAccessPointMeasures() != null)
            {
                for (AccessPointMeasure m : data.getAccessPointMeasures())
                {
                    // Fields read back with getInt or getBoolean go in with put, the rest with
                    // putOpt; changing one side means changing the other.
                    measures.put(new JSONObject().putOpt("bssid", m.bssid).putOpt("ssid", m.ssid).put("level", m.level)
                            .put("frequency", m.frequency).putOpt("timestamp", m.timestamp).put("connected", m.connected)
                            .put("authenticated", m.authenticated).putOpt("venue_name", m.venueName)
                            .putOpt("channel_width", m.channelWidth).putOpt("wifi_rtt_responder", m.wifiRttResponder));
                }
            }
            json.put("access_point_measures", measures);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            Collection<AccessPointMeasure> measures = new ArrayList<>();
            JSONArray array = json.optJSONArray("access_point_measures");
            // A missing array gives zero passes of the loop and an empty list.
            for (int i = 0; array != null && i < array.length(); i++)
            {
                JSONObject m = array.getJSONObject(i);
                measures.add(new AccessPointMeasure.Builder().setBssid(m.optString("bssid", null))
                        .setSsid(m.optString("ssid", null)).setLevel(m.getInt("level"))
                        .setFrequency(m.getInt("frequency"))
                        .setTimestamp(m.isNull("timestamp") ? null : m.getLong("timestamp"))
                        .setConnected(m.getBoolean("connected")).setAuthenticated(m.getBoolean("authenticated"))
                        .setVenueName(m.optString("venue_name", null))
                        .setChannelWidth(m.optString("channel_width", null))
                        .setWifiRttResponder(m.isNull("wifi_rtt_responder") ? null : m.getBoolean("wifi_rtt_responder"))
                        .build());
            }
            WifiConnectionInfo connected = null;
            // optJSONObject gives null for a missing or non-object value, which leaves the
            // connection null.
            JSONObject info = json.optJSONObject("connected_info");
            if (info != null)
            {
                connected = new WifiConnectionInfo.Builder().setBssid(info.optString("bssid", null))
                        .setSsid(info.optString("ssid", null)).setLevel(info.getInt("level"))
                        .setFrequency(info.getInt("frequency")).setLinkSpeed(info.getInt("link_speed")).build();
            }
            data = new WifiScanData.Builder().setAccessPointMeasures(measures).setConnectedInfo(connected)
                    .setTimestamp(json.getLong("timestamp"))
                    .setFiveGHzBandSupported(json.isNull("five_ghz_band_supported") ? null : json.getBoolean("five_ghz_band_supported"))
                    .build();
        }
        catch (JSONException e)
        {
            // Rethrows the checked exception unchanged, as this override declares none.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
