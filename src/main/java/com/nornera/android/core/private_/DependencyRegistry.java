/*
 * Holds shared objects in one static concurrent map for the whole process; register replaces any
 * object stored under the same key, and get returns null for an unknown key.
 */
package com.nornera.android.core.private_;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK parts' shared objects, registered under a key.
 */
public final class DependencyRegistry
{
    /**
     * ConcurrentHashMap rejects null keys and values with a NullPointerException.
     */
    private static final Map<String, Object> REGISTRY = new ConcurrentHashMap<>();

    private DependencyRegistry()
    {
    }

    public static void register(String key, Object dependency)
    {
        REGISTRY.put(key, dependency);
    }

    public static Object get(String key)
    {
        return REGISTRY.get(key);
    }
}
