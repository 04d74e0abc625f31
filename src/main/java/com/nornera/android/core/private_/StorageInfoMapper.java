/*
 * Flattens a StorageInfo into a map keyed by the event's field names, one entry per getter.
 */
package com.nornera.android.core.private_;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields of a storage_operation_event.
 */
public final class StorageInfoMapper
{
    private StorageInfoMapper()
    {
    }

    /**
     * Returns a new HashMap on each call. Values go in exactly as the getters return them, so a
     * null result is stored as a null value under its key.
     */
    public static Map<String, Serializable> toMap(StorageInfo info)
    {
        Map<String, Serializable> map = new HashMap<>();
        map.put("data_type", info.getDataType());
        map.put("context", info.getContext());
        map.put("storage_version", info.getStorageVersion());
        map.put("size_before", info.getSizeBefore());
        map.put("size_after", info.getSizeAfter());
        map.put("entries_before", info.getEntriesBefore());
        map.put("entries_after", info.getEntriesAfter());
        return map;
    }
}
