/*
 * Turns a StandbyBucketAnalyticsEvent into a map of Serializable values under snake_case keys. The
 * transitions become a list of per-hour maps, kept in the map's ascending key order.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.util.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class StandbyBucketAnalyticsEventMapper
{
    public String initialStandbyBucket;
    public String eventDate;
    public SortedMap<Integer, String> transitions;

    public StandbyBucketAnalyticsEventMapper(StandbyBucketAnalyticsEvent event)
    {
        this.initialStandbyBucket = event.getInitialStandbyBucket();
        this.eventDate = event.getEventDate();
        this.transitions = event.getTransitions();
    }

    public Map<String, Serializable> toMap()
    {
        Map<String, Serializable> fields = new HashMap<>();

        // A null bucket or date leaves its key out of the map.
        MapUtils.putIfNotNull(fields, "initial_standby_bucket", initialStandbyBucket);
        MapUtils.putIfNotNull(fields, "event_date", eventDate);

        // The transitions map must be non-null here. Example: {3: "rare", 14: "active"} becomes
        // [{hour_of_day: 3, standby_bucket: "rare"}, {hour_of_day: 14, standby_bucket: "active"}].
        ArrayList<Map<String, Serializable>> rawTransitions = new ArrayList<>(transitions.size());
        for (Map.Entry<Integer, String> next : transitions.entrySet())
        {
            Map<String, Serializable> transitionMap = toTransitionMap(next.getKey(), next.getValue());
            rawTransitions.add(transitionMap);
        }

        // The list is never null, so this key is always present, possibly holding an empty list.
        MapUtils.putIfNotNull(fields, "transitions_list", rawTransitions);

        return fields;
    }

    private Map<String, Serializable> toTransitionMap(int transitionKey, String standbyBucket)
    {
        Map<String, Serializable> transitionMap = new HashMap<>();
        // The hour is autoboxed to Integer, which is Serializable.
        transitionMap.put("hour_of_day", transitionKey);
        MapUtils.putIfNotNull(transitionMap, "standby_bucket", standbyBucket);

        return transitionMap;
    }
}
