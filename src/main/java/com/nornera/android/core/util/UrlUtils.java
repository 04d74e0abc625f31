package com.nornera.android.core.util;

import android.net.Uri;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class UrlUtils
{
    private UrlUtils()
    {
    }

    /**
     * Adds each parameter to the URL's query, its value as text; null params add nothing.
     */
    public static String appendQuery(String url, Map<String, ?> params)
    {
        if (params == null)
        {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, ?> param : params.entrySet())
        {
            builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.build().toString();
    }

    /**
     * The decoded query parameters of the URI; a repeated name keeps its last value.
     */
    public static Map<String, String> parseQuery(URI uri)
    {
        Map<String, String> params = new HashMap<>();
        Uri parsed = Uri.parse(uri.toString());
        for (String name : parsed.getQueryParameterNames())
        {
            params.put(name, parsed.getQueryParameter(name));
        }
        return params;
    }
}
