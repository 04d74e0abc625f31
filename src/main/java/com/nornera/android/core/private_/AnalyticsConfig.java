/*
 * Holds the analytics limits and per-event switches as one value object. Each field comes from a
 * Builder, from the no-argument constructor, or from reset(), and any value the Builder leaves
 * null falls back to its DEFAULT_ constant. toBuilder() copies every current value back into a
 * Builder, so a caller can change one setting and build a new config without touching this one.
 * Per-event lookups go through the eventConfigs map keyed by event type and return EventConfig
 * defaults for types the map does not list. getEventNamesByPriority() groups those keys into lists
 * in ascending priority order. equals(), hashCode() and toString() all cover the same ten
 * settings, including the map.
 */
package com.nornera.android.core.private_;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class AnalyticsConfig
{

    public static final int DEFAULT_MAX_MEMORY_SIZE = 10;
    /**
     * 1048576 = 1024 × 1024 bytes.
     */
    public static final long DEFAULT_MAX_FILE_SIZE = 1048576; // 1 MEGA
    public static final int DEFAULT_MAX_DATABASE_ROWS = 500;
    /**
     * 10485760 = 10 × 1024 × 1024 bytes.
     */
    public static final long DEFAULT_MINIMUM_FREE_SPACE = 10485760; // 10 MEGAS
    /**
     * 86400000 ms = 24 × 60 × 60 × 1000.
     */
    public static final long DEFAULT_TENTATIVE_TRANSMISSIONS_INTERVAL = 86400000; // 1 DAY
    /**
     * 30720 = 30 × 1024 bytes.
     */
    public static final int DEFAULT_LIMIT_WWAN_SIZE = 30720; // 30 KB
    /**
     * Master switch read through isEnabled(). It is public and marked for tests so a test can set
     * it directly without going through a Builder.
     */
    @VisibleForTesting
    public boolean enabled;
    @VisibleForTesting
    public boolean v2Enabled;

    /**
     * 307200 = 300 × 1024 bytes.
     */
    public static final long DEFAULT_MAX_REQUEST_SIZE = 307200; // 300 KB
    public static final boolean DEFAULT_ENABLED = true;
    public static final boolean DEFAULT_V2_ENABLED = true;
    public int limitWwanSize;
    public long maxRequestSize;
    public long tentativeTransmissionsInterval;
    public long minimumFreeSpaceRequired;
    public int maxMemorySize;
    public long maxFileSize;
    public int maxDatabaseRows;
    /**
     * Keyed by event type. The Builder constructor and reset() never leave it null, but
     * setEventConfigs() can, and the three isEvent lookups check for that.
     */
    public Map<String, EventConfig> eventConfigs;

    /**
     * The constructor and reset() assign this same map by reference rather than copying it. Every
     * config that falls back to defaults therefore shares it, and entries put into it are seen by
     * all of them.
     */
    public static final Map<String, EventConfig> DEFAULT_EVENT_CONFIGS = new HashMap<>();

    /**
     * Each null Builder field takes its DEFAULT_ value, so new Builder().build() equals new
     * AnalyticsConfig(). Non-null values are taken with no range check: for example,
     * setMaxDatabaseRows(0) gives 0 rows, not 500.
     */
    public AnalyticsConfig(AnalyticsConfig.Builder builder)
    {
        limitWwanSize = (builder.limitWwanSize != null) ? builder.limitWwanSize : DEFAULT_LIMIT_WWAN_SIZE;
        tentativeTransmissionsInterval = (builder.tentativeTransmissionsInterval != null) ? builder
                .tentativeTransmissionsInterval : DEFAULT_TENTATIVE_TRANSMISSIONS_INTERVAL;
        minimumFreeSpaceRequired = (builder.minimumFreeSpaceRequired != null) ? builder
                .minimumFreeSpaceRequired : DEFAULT_MINIMUM_FREE_SPACE;

        maxMemorySize = (builder.maxMemorySize != null) ? builder.maxMemorySize : DEFAULT_MAX_MEMORY_SIZE;
        maxFileSize = (builder.maxFileSize != null) ? builder.maxFileSize : DEFAULT_MAX_FILE_SIZE;
        maxDatabaseRows = (builder.maxDatabaseRows != null) ? builder.maxDatabaseRows : DEFAULT_MAX_DATABASE_ROWS;

        enabled = (builder.enabled != null) ? builder.enabled : DEFAULT_ENABLED;
        v2Enabled = (builder.v2Enabled != null) ? builder.v2Enabled : DEFAULT_V2_ENABLED;

        maxRequestSize = builder.maxRequestSize != null ? builder.maxRequestSize : DEFAULT_MAX_REQUEST_SIZE;

        // The builder's map is stored by reference, not copied.
        eventConfigs = (builder.eventConfigs != null) ? builder.eventConfigs : DEFAULT_EVENT_CONFIGS;
    }

    /**
     * Delegates to reset() so the defaults are assigned in one place.
     */
    public AnalyticsConfig()
    {
        reset();
    }

    /**
     * Every field, including the primitives, goes into the Builder as a non-null boxed value.
     * Calling build() on the result therefore yields a config equal to this one that shares the
     * same eventConfigs map.
     */
    public AnalyticsConfig.Builder toBuilder()
    {
        return new AnalyticsConfig.Builder()
                .setLimitWwanSize(limitWwanSize)
                .setTentativeTransmissionsInterval(tentativeTransmissionsInterval)
                .setMinimumFreeSpaceRequired(minimumFreeSpaceRequired)
                .setMaxMemorySize(maxMemorySize)
                .setMaxFileSize(maxFileSize)
                .setMaxDatabaseRows(maxDatabaseRows)
                .setEnabled(enabled)
                .setV2Enabled(v2Enabled)
                .setMaxRequestSize(maxRequestSize)
                .setEventConfigs(eventConfigs);
    }

    /**
     * Points eventConfigs back at the shared DEFAULT_EVENT_CONFIGS map. Any map set earlier is
     * dropped, not cleared.
     */
    public void reset()
    {
        limitWwanSize = DEFAULT_LIMIT_WWAN_SIZE;
        tentativeTransmissionsInterval = DEFAULT_TENTATIVE_TRANSMISSIONS_INTERVAL;
        minimumFreeSpaceRequired = DEFAULT_MINIMUM_FREE_SPACE;

        maxMemorySize = DEFAULT_MAX_MEMORY_SIZE;
        maxFileSize = DEFAULT_MAX_FILE_SIZE;
        maxDatabaseRows = DEFAULT_MAX_DATABASE_ROWS;

        enabled = DEFAULT_ENABLED;
        v2Enabled = DEFAULT_V2_ENABLED;
        maxRequestSize = DEFAULT_MAX_REQUEST_SIZE;
        eventConfigs = DEFAULT_EVENT_CONFIGS;
    }

    public int getLimitWwanSize()
    {
        return limitWwanSize;
    }

    public long getTentativeTransmissionsInterval()
    {
        return tentativeTransmissionsInterval;
    }

    public long getMinimumFreeSpaceRequired()
    {
        return minimumFreeSpaceRequired;
    }

    public int getMaxMemorySize()
    {
        return maxMemorySize;
    }

    public long getMaxFileSize()
    {
        return maxFileSize;
    }

    public int getMaxDatabaseRows()
    {
        return maxDatabaseRows;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isV2Enabled()
    {
        return v2Enabled;
    }

    public Map<String, EventConfig> getEventConfigs()
    {
        return eventConfigs;
    }

    @VisibleForTesting
    public void setEventConfigs(Map<String, EventConfig> eventConfigs)
    {
        this.eventConfigs = eventConfigs;
    }

    /**
     * Map.get gives null both for a missing key and for a key mapped to null. Either case, or a
     * null map, falls back to EventConfig.DEFAULT_ENABLED, so an unlisted event type counts as
     * enabled.
     */
    public boolean isEventEnabled(String eventType)
    {
        EventConfig eventConfig;
        if (eventConfigs != null && (eventConfig = eventConfigs.get(eventType)) != null)
        {
            return eventConfig.isEnabled();
        }
        return EventConfig.DEFAULT_ENABLED;
    }

    /**
     * Same lookup as isEventEnabled(), falling back to DEFAULT_FORCED, which is declared false.
     */
    public boolean isEventForced(String eventType)
    {
        EventConfig eventConfig;
        if (eventConfigs != null && (eventConfig = eventConfigs.get(eventType)) != null)
        {
            return eventConfig.isForced();
        }
        return EventConfig.DEFAULT_FORCED;
    }

    /**
     * Same lookup as isEventEnabled(), falling back to DEFAULT_REAL_TIME, which is declared false.
     */
    public boolean isEventRealTime(String eventType)
    {
        EventConfig eventConfig;
        if (eventConfigs != null && (eventConfig = eventConfigs.get(eventType)) != null)
        {
            return eventConfig.isRealTime();
        }
        return EventConfig.DEFAULT_REAL_TIME;
    }

    public long getMaxRequestSize()
    {
        return maxRequestSize;
    }

    /**
     * Collects the keys whose entry reports isForced(), in whatever order the map iterates.
     * Returns a new list on each call.
     */
    public List<String> getForcedEventNames()
    {
        List<String> eventNames = new ArrayList<>();
        for (Map.Entry<String, EventConfig> eventConfig : eventConfigs.entrySet())
        {
            if (eventConfig.getValue().isForced())
            {
                eventNames.add(eventConfig.getKey());
            }
        }
        return eventNames;
    }

    /**
     * Buckets event names by priority. The TreeMap keeps its keys sorted ascending, so the outer
     * list runs from lowest to highest priority. For example, {a: 2, b: 0, c: 2} gives [[b], [a,
     * c]], with order inside a bucket following the map's iteration. A null entry counts as
     * DEFAULT_PRIORITY.
     */
    public List<List<String>> getEventNamesByPriority()
    {
        SortedMap<Integer, List<String>> map = new TreeMap<>();

        for (String eventName : eventConfigs.keySet())
        {
            EventConfig eventConfig = eventConfigs.get(eventName);
            int priority = (eventConfig != null) ? eventConfig.getPriority() : EventConfig.DEFAULT_PRIORITY;
            if (!map.containsKey(priority))
            {
                map.put(priority, new ArrayList<String>());
            }

            List<String> eventNamesList = map.get(priority);
            if (eventNamesList != null)
            {
                eventNamesList.add(eventName);
            }
        }

        // Copies the bucket lists into a new outer list that the caller may change freely.
        return new ArrayList<>(map.values());
    }

    // region Overrides
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Uses an exact class match instead of instanceof, so an instance of a subclass is never
        // equal to an AnalyticsConfig.
        if (o == null || AnalyticsConfig.class != o.getClass())
        {
            return false;
        }

        AnalyticsConfig that = (AnalyticsConfig) o;

        if (limitWwanSize != that.limitWwanSize)
        {
            return false;
        }
        if (tentativeTransmissionsInterval != that.tentativeTransmissionsInterval)
        {
            return false;
        }
        if (minimumFreeSpaceRequired != that.minimumFreeSpaceRequired)
        {
            return false;
        }
        if (maxMemorySize != that.maxMemorySize)
        {
            return false;
        }
        if (maxFileSize != that.maxFileSize)
        {
            return false;
        }
        if (maxDatabaseRows != that.maxDatabaseRows)
        {
            return false;
        }
        if (enabled != that.enabled)
        {
            return false;
        }
        if (v2Enabled != that.v2Enabled)
        {
            return false;
        }
        if (maxRequestSize != that.maxRequestSize)
        {
            return false;
        }
        // Compares the maps with Map.equals, so different map objects holding equal EventConfig
        // values still match. Two null maps also count as equal.
        return eventConfigs != null ? eventConfigs.equals(that.eventConfigs) : that.eventConfigs == null;

    }

    @Override
    public int hashCode()
    {
        // Each long is folded as (int)(v ^ (v >>> 32)) and the fields are chained with multiplier
        // 31. Every field compared in equals() is hashed here, so equal configs get equal hashes.
        int result = (int) (limitWwanSize * 31)
                + (int) (tentativeTransmissionsInterval ^ (tentativeTransmissionsInterval >>> 32));
        result = result * 31
                + (int) (minimumFreeSpaceRequired ^ (minimumFreeSpaceRequired >>> 32));
        result = 31 * result + maxMemorySize;
        result = result * 31
                + (int) (maxFileSize ^ (maxFileSize >>> 32));
        result = 31 * result + maxDatabaseRows;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (v2Enabled ? 1 : 0);
        result = 31 * result + (eventConfigs != null ? eventConfigs.hashCode() : 0);
        result = result * 31
                + (int) (maxRequestSize ^ (maxRequestSize >>> 32));
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "AnalyticsConfig{" +
                "limitWWANSize=" + limitWwanSize +
                ", tentativeTransmissionsInterval=" + tentativeTransmissionsInterval +
                ", minimumFreeSpaceRequired=" + minimumFreeSpaceRequired +
                ", maxMemorySize=" + maxMemorySize +
                ", maxFileSize=" + maxFileSize +
                ", maxDatabaseRows=" + maxDatabaseRows +
                ", enabled=" + enabled +
                ", v2Enabled=" + v2Enabled +
                ", eventConfigs=" + eventConfigs +
                ", maxRequestSize=" + maxRequestSize +
                '}';
    }
    // endregion

    public static class Builder
    {
        /**
         * Boxed types let null mean "not set", which the AnalyticsConfig constructor replaces with
         * the matching default.
         */
        public Integer limitWwanSize;
        public Long tentativeTransmissionsInterval;
        public Long minimumFreeSpaceRequired;

        public Integer maxMemorySize;
        public Long maxFileSize;
        public Integer maxDatabaseRows;

        public Boolean enabled;
        public Boolean v2Enabled;

        public Long maxRequestSize;
        public Map<String, EventConfig> eventConfigs;

        public Builder setLimitWwanSize(Integer limitWwanSize)
        {
            this.limitWwanSize = limitWwanSize;
            return this;
        }

        public Builder setTentativeTransmissionsInterval(Long tentativeTransmissionsInterval)
        {
            this.tentativeTransmissionsInterval = tentativeTransmissionsInterval;
            return this;
        }

        public Builder setMinimumFreeSpaceRequired(Long minimumFreeSpaceRequired)
        {
            this.minimumFreeSpaceRequired = minimumFreeSpaceRequired;
            return this;
        }

        public Builder setMaxMemorySize(Integer maxMemorySize)
        {
            this.maxMemorySize = maxMemorySize;
            return this;
        }

        public Builder setMaxFileSize(Long maxFileSize)
        {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setMaxDatabaseRows(Integer maxDatabaseRows)
        {
            this.maxDatabaseRows = maxDatabaseRows;
            return this;
        }

        public Builder setEnabled(Boolean enabled)
        {
            this.enabled = enabled;
            return this;
        }

        public Builder setV2Enabled(Boolean v2Enabled)
        {
            this.v2Enabled = v2Enabled;
            return this;
        }

        public Builder setEventConfigs(Map<String, EventConfig> eventConfigs)
        {
            this.eventConfigs = eventConfigs;
            return this;
        }

        public Builder setMaxRequestSize(Long maxRequestSize)
        {
            this.maxRequestSize = maxRequestSize;
            return this;
        }

        /**
         * Can be called repeatedly. Each call gives a new config, and all of them share the
         * builder's eventConfigs map.
         */
        public AnalyticsConfig build()
        {
            return new AnalyticsConfig(this);
        }
    }

    /**
     * Without tracking consent only forced events may leave, so sending stays on while some are.
     */
    public boolean isSendingAllowedWithoutConsent()
    {
        // An empty map, or one with no forced entries, gives false.
        return !getForcedEventNames().isEmpty();
    }
}
