/*
 * Holds the refresh latency of VisitManagerConfig as a nullable value that moves between a config,
 * JSON and back. The constructor copies it from a config, parseFromJSON and parseToJSON read and
 * write the "refresh_latency" key, and toSettings builds a new config from whatever is stored.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored, editable form of the visit manager section (VisitManagerConfig) of the
 * location config. A null field
 * takes the config's default when it is built.
 */
public class WifiSettings implements JsonModel
{
    public Long refreshLatency;

    public WifiSettings()
    {
    }

    public WifiSettings(VisitManagerConfig config)
    {
        this.refreshLatency = config.refreshLatency;
    }

    public void reset()
    {
        refreshLatency = null;
    }

    public VisitManagerConfig toSettings()
    {
        return new VisitManagerConfig(refreshLatency);
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            // isNull is true for a missing key as well as for a JSON null, so either case leaves
            // the current value untouched; a non-numeric value makes getLong throw.
            if (!json.isNull("refresh_latency"))
            {
                refreshLatency = json.getLong("refresh_latency");
            }
        }
        catch (JSONException e)
        {
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // putOpt skips a null value, so an unset latency writes no key at all rather than a
            // JSON null.
            json.putOpt("refresh_latency", refreshLatency);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * The cast to T is erased, so the exception is thrown unchanged and parseFromJSON needs no
     * throws clause; the RuntimeException return type only lets callers write throw before the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
