/*
 * Holds SDK limits and per-event settings in boxed fields where null means unset, and converts
 * them to and from an immutable AnalyticsConfig and JSON. The AnalyticsConfig constructor and
 * copyFrom fill the fields from an immutable config, toImmutable builds one back through
 * AnalyticsConfig.Builder, and SdkConfigJson does the JSON work. Event settings are stored as
 * MutableEventConfig values keyed by event name and are converted one by one in each direction.
 */
package com.nornera.android.core.private_;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Mutable, JSON serializable counterpart of an {@link AnalyticsConfig}.
 *
 * @see AnalyticsConfig.Builder
 */
public class SdkConfig implements JsonModel {

    public static final long SERIAL_VERSION_UID = -4114341608229322411L;

    public Integer maxTransf3g;

    public Long ttInterval;

    public Long minSpaceReq;

    public Integer maxMemSize;

    public Long maxFileSize;

    public Integer maxDbRows;

    public Long maxRequestSize;

    public Boolean v2Enabled;

    public HashMap<String, MutableEventConfig> events;

    public Boolean enabled;

    public SdkConfig() {
    }

    /**
     * Constructor for creating the mutable counterpart of an immutable {@link AnalyticsConfig}.
     *
     * @param analyticsConfig The configuration to copy values from.
     */
    public SdkConfig(AnalyticsConfig analyticsConfig) {
        maxTransf3g = analyticsConfig.getLimitWwanSize();
        ttInterval = analyticsConfig.getTentativeTransmissionsInterval();
        minSpaceReq = analyticsConfig.getMinimumFreeSpaceRequired();
        maxMemSize = analyticsConfig.getMaxMemorySize();
        maxFileSize = analyticsConfig.getMaxFileSize();
        maxDbRows = analyticsConfig.getMaxDatabaseRows();
        enabled = analyticsConfig.isEnabled();
        v2Enabled = analyticsConfig.isV2Enabled();
        maxRequestSize = analyticsConfig.getMaxRequestSize();
        // Each EventConfig is wrapped in a new MutableEventConfig, so this object does not share
        // event entries with the source; a null map leaves events null.
        Map<String, EventConfig> events = analyticsConfig.getEventConfigs();
        if (events != null) {
            this.events = new HashMap<>();
            for (Map.Entry<String, EventConfig> entry : events.entrySet()) {
                this.events.put(entry.getKey(), new MutableEventConfig(entry.getValue()));
            }
        }
    }

    /**
     * Starts with all fields null and fills only those found in the JSON.
     */
    public SdkConfig(JSONObject json) {
        parseFromJSON(json);
    }

    /**
     * Overrides values from an immutable {@link AnalyticsConfig}.
     *
     * @param immutable The configuration to copy values from.
     */
    public void copyFrom(AnalyticsConfig immutable) {
        maxTransf3g = immutable.getLimitWwanSize();
        ttInterval = immutable.getTentativeTransmissionsInterval();
        minSpaceReq = immutable.getMinimumFreeSpaceRequired();
        maxMemSize = immutable.getMaxMemorySize();
        maxFileSize = immutable.getMaxFileSize();
        maxDbRows = immutable.getMaxDatabaseRows();
        enabled = immutable.isEnabled();
        v2Enabled = immutable.isV2Enabled();
        maxRequestSize = immutable.getMaxRequestSize();
        // Unlike the scalar fields, which are always overwritten, events is replaced only when the
        // source has event configs; otherwise the current map is kept.
        Map<String, EventConfig> events = immutable.getEventConfigs();
        if (events != null) {
            this.events = new HashMap<>();
            for (Map.Entry<String, EventConfig> entry : events.entrySet()) {
                this.events.put(entry.getKey(), new MutableEventConfig(entry.getValue()));
            }
        }
    }

    public AnalyticsConfig toImmutable() {
        // Stays null when events is null, so the builder receives null rather than an empty map.
        Map<String, EventConfig> immutableConfigs = null;
        if (events != null) {
            immutableConfigs = new HashMap<>();
            for (Map.Entry<String, MutableEventConfig> entry : events.entrySet()) {
                immutableConfigs.put(entry.getKey(), entry.getValue().toEventConfig());
            }
        }

        AnalyticsConfig.Builder builder = new AnalyticsConfig.Builder()
                .setLimitWwanSize(maxTransf3g)
                .setTentativeTransmissionsInterval(ttInterval)
                .setMinimumFreeSpaceRequired(minSpaceReq)
                .setMaxMemorySize(maxMemSize)
                .setMaxFileSize(maxFileSize)
                .setMaxDatabaseRows(maxDbRows)
                .setEnabled(enabled)
                .setV2Enabled(v2Enabled)
                .setMaxRequestSize(maxRequestSize)
                .setEventConfigs(immutableConfigs);

        return builder.build();
    }

    /**
     * Sets every field back to null, including events, so the config holds no values.
     */
    public void reset() {
        maxTransf3g = null;
        ttInterval = null;
        minSpaceReq = null;
        maxMemSize = null;
        maxFileSize = null;
        maxDbRows = null;
        enabled = null;
        v2Enabled = null;
        maxRequestSize = null;
        events = null;
    }

    /**
     * Merges JSON into this object: SdkConfigJson.fromJson only sets fields whose keys are present
     * and not null, so the others keep their current values.
     */
    @Override
    public void parseFromJSON(JSONObject json) {
        SdkConfigJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException {
        return SdkConfigJson.toJson(this);
    }
}
