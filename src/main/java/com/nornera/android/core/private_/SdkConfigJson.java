/*
 * Converts SdkConfig to and from JSON using short snake_case keys, one per field, plus an "events"
 * object that maps event names to each MutableEventConfig's own JSON. Both directions wrap a
 * JSONException in SdkParseException.
 */
package com.nornera.android.core.private_;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfigJson {

    private static final String KEY_THROTTLE_3G = "max_transf_3g";
    private static final String KEY_TT_INTERVAL = "tt_interval";
    private static final String KEY_MIN_SPACE_REQ = "min_space_req";
    private static final String KEY_MAX_MEM_SIZE = "max_mem_size";
    private static final String KEY_MAX_FILE_SIZE = "max_file_size";
    private static final String KEY_MAX_DB_ROWS = "max_db_rows";
    private static final String KEY_MAX_REQUEST_SIZE = "max_request_size";
    private static final String KEY_V2_ENABLED = "v2_enabled";

    private static final String KEY_EVENTS = "events";
    private static final String KEY_ENABLED = "enabled";

    /**
     * org.json's put removes the key when the value is null, so unset fields are left out of the
     * output instead of being written as null.
     */
    public static JSONObject toJson(SdkConfig config) throws SdkParseException {
        try {
            JSONObject json = new JSONObject();

            json.put(KEY_THROTTLE_3G, config.maxTransf3g);
            json.put(KEY_TT_INTERVAL, config.ttInterval);
            json.put(KEY_MIN_SPACE_REQ, config.minSpaceReq);
            json.put(KEY_MAX_MEM_SIZE, config.maxMemSize);
            json.put(KEY_MAX_FILE_SIZE, config.maxFileSize);
            json.put(KEY_MAX_DB_ROWS, config.maxDbRows);
            json.put(KEY_MAX_REQUEST_SIZE, config.maxRequestSize);
            json.put(KEY_V2_ENABLED, config.v2Enabled);

            // A null events map writes no events key, and null entries inside it are skipped.
            if (config.events != null) {
                JSONObject configsJson = new JSONObject();
                for (Map.Entry<String, MutableEventConfig> entry: config.events.entrySet()){
                    if (entry.getValue() != null) {
                        configsJson.put(entry.getKey(), entry.getValue().parseToJSON());
                    }
                }
                json.put(KEY_EVENTS, configsJson);
            }

            json.put(KEY_ENABLED, config.enabled);

            return json;
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void fromJson(SdkConfig config, JSONObject json) {
        try {
            // getInt and getLong throw when the value cannot be read as a number, which also ends
            // in SdkParseException.
            if (!json.isNull(KEY_THROTTLE_3G)) config.maxTransf3g = json.getInt(KEY_THROTTLE_3G);
            if (!json.isNull(KEY_TT_INTERVAL)) config.ttInterval = json.getLong(KEY_TT_INTERVAL);
            if (!json.isNull(KEY_MIN_SPACE_REQ)) config.minSpaceReq = json.getLong(KEY_MIN_SPACE_REQ);
            if (!json.isNull(KEY_MAX_MEM_SIZE)) config.maxMemSize = json.getInt(KEY_MAX_MEM_SIZE);
            if (!json.isNull(KEY_MAX_FILE_SIZE)) config.maxFileSize = json.getLong(KEY_MAX_FILE_SIZE);
            if (!json.isNull(KEY_MAX_DB_ROWS)) config.maxDbRows = json.getInt(KEY_MAX_DB_ROWS);
            if (!json.isNull(KEY_MAX_REQUEST_SIZE)) config.maxRequestSize = json.getLong(KEY_MAX_REQUEST_SIZE);
            if (!json.isNull(KEY_V2_ENABLED)) config.v2Enabled = json.getBoolean(KEY_V2_ENABLED);
            // A present events value always replaces the map; if it is not a JSON object,
            // optJSONObject gives null and events ends up empty.
            if (!json.isNull(KEY_EVENTS)) {
                config.events = new HashMap<>();
                JSONObject eventsJson = json.optJSONObject(KEY_EVENTS);
                if (eventsJson != null) {
                    Iterator<String> eventsIterator = eventsJson.keys();
                    while (eventsIterator.hasNext()) {
                        String event = eventsIterator.next();
                        MutableEventConfig eventConfig = new MutableEventConfig();
                        // Each event's value must itself be an object, otherwise getJSONObject
                        // throws and parsing stops with SdkParseException.
                        eventConfig.parseFromJSON(eventsJson.getJSONObject(event));
                        config.events.put(event, eventConfig);
                    }
                }
            }

            if (!json.isNull(KEY_ENABLED)) config.enabled = json.getBoolean(KEY_ENABLED);
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
