package com.nornera.android.core.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils
{
    private JsonUtils()
    {
    }

    /**
     * Copies every key of source into target, replacing the values target already has.
     */
    public static JSONObject merge(JSONObject source, JSONObject target)
    {
        try
        {
            Iterator<String> keys = source.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        }
        catch (JSONException e)
        {
            // keys come from source itself, so they exist
        }
        return target;
    }
}
