package com.nornera.android.core.util;

import android.net.Uri;

import java.util.Map;

/**
 * Fills the macros of a tracking url: each {name} whose name is a key of the data becomes its
 * value, url-encoded.
 */
public final class UrlMacros
{
    private UrlMacros()
    {
    }

    public static String replace(String url, Map<String, ?> data)
    {
        if (url == null)
        {
            return null;
        }
        for (Map.Entry<String, ?> entry : data.entrySet())
        {
            url = url.replace("{" + entry.getKey() + "}", Uri.encode(String.valueOf(entry.getValue())));
        }
        return url;
    }
}
