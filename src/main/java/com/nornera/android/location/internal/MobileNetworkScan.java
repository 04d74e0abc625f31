/*
 * Wraps one MobileNetworkScanData and converts it to and from a JSON object holding a
 * "mobile_network_info" array of cells and a "timestamp". parseToJSON writes from the held data
 * and parseFromJSON replaces it, so toData returns null until the data constructor or
 * parseFromJSON sets it.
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
 * JSON form of a MobileNetworkScanData: the cells seen and the scan time.
 */
public class MobileNetworkScan implements JsonModel
{
    public MobileNetworkScanData data;

    public MobileNetworkScan()
    {
    }

    public MobileNetworkScan(MobileNetworkScanData data)
    {
        this.data = data;
    }

    public MobileNetworkScanData toData()
    {
        return data;
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONArray cells = new JSONArray();
            // A null cell collection is written as an empty array, so reading it back gives an
            // empty list, not null.
            if (data.getMobileNetworkInfo() != null)
            {
                for (MobileNetworkInfo info : data.getMobileNetworkInfo())
                {
                    // putOpt leaves out a null type, and on reading, optString with a null default
                    // turns the missing key back into null.
                    cells.put(new JSONObject().putOpt("type", info.getType()).put("cell_id", info.getCellId())
                            .put("area_code", info.getAreaCode()).put("mcc", info.getMcc()).put("mnc", info.getMnc())
                            .put("signal_strength", info.getSignalStrength()));
                }
            }
            return new JSONObject().put("mobile_network_info", cells).put("timestamp", data.getTimestamp());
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
            Collection<MobileNetworkInfo> cells = new ArrayList<>();
            JSONArray array = json.optJSONArray("mobile_network_info");
            // A missing array gives no cells. Inside a present cell, every field except type is
            // required, and getInt throws when one is absent.
            for (int i = 0; array != null && i < array.length(); i++)
            {
                JSONObject c = array.getJSONObject(i);
                cells.add(new MobileNetworkInfo(c.optString("type", null), c.getInt("cell_id"), c.getInt("area_code"),
                        c.getInt("mcc"), c.getInt("mnc"), c.getInt("signal_strength")));
            }
            // The timestamp is required as well; without it getLong throws and data is left as it
            // was.
            data = new MobileNetworkScanData(cells, json.getLong("timestamp"));
        }
        catch (JSONException e)
        {
            // parseFromJSON declares no checked exception, so sneakyThrow lets the
            // SdkParseException leave the method unchanged. The outer throw is never reached; it
            // only lets the statement compile.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the throwable is thrown as it is, whatever its
        // type.
        throw (T) thrown;
    }
}
