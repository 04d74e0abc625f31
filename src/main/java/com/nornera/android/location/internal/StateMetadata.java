/*
 * Turns one MetadataEntry into a fresh HashMap with exactly two entries, under the fixed keys
 * "key" and "value".
 */
package com.nornera.android.location.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Map form of a state change's metadata entries.
 */
public final class StateMetadata
{
    public static Map<String, Serializable> toMap(MetadataEntry entry)
    {
        Map<String, Serializable> map = new HashMap<>();
        map.put("key", entry.getKey());
        map.put("value", entry.getValue());
        return map;
    }
}
