/*
 * Small Map helpers; putIfNotNull skips null values so an existing entry for the key is kept
 * rather than replaced.
 */
package com.nornera.android.core.util;

import java.util.Map;

public final class MapUtils
{
    private MapUtils()
    {
    }

    public static <V> void put(Map<String, V> map, String key, V value)
    {
        map.put(key, value);
    }

    public static <V> void putIfNotNull(Map<String, V> map, String key, V value)
    {
        if (value != null)
        {
            map.put(key, value);
        }
    }
}
