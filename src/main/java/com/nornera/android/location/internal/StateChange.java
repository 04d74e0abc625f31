/*
 * Copies a state transition from a StateChangeSource and flattens it into a map of serializable
 * values. States become readable names and each metadata entry becomes its own map.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StateChange
{
    public int previousState;

    public int currentState;

    public Set<MetadataEntry> metadata;

    public StateChange(@NonNull StateChangeSource event)
    {
        previousState = event.getPreviousState();
        currentState = event.getCurrentState();
        metadata = event.getMetadata();
    }

    /**
     * Only 1, 2 and 4 have names. 3, 0 and any other value give "unknown".
     */
    public static String stateName(int state)
    {
        switch (state)
        {
            case 1:
                return "in_transit";
            case 2:
                return "stationary";
            case 4:
                return "error";
            default:
                return "unknown";
        }
    }

    public Map<String, Serializable> toMap()
    {
        Map<String, Serializable> map = new HashMap<>();

        map.put("previous_state", stateName(previousState));
        map.put("current_state", stateName(currentState));

        // metadata must be non-null here, because its size is read. Entries are added in the set's
        // iteration order.
        ArrayList<Object> meta = new ArrayList<>(metadata.size());
        for (MetadataEntry entry : metadata)
        {
            meta.add(StateMetadata.toMap(entry));
        }

        map.put("metadata", meta);

        return map;
    }
}
