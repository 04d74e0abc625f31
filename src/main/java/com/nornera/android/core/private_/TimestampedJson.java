/*
 * Reads and writes a TimestampedEntity's last update time as JSON under a single key, wrapping a
 * JSONException in SdkParseException.
 */
package com.nornera.android.core.private_;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimestampedJson {

    private static final String KEY_LAST_UPDATE_TIMESTAMP = "lst_up_ts";

    public static JSONObject toJson(TimestampedEntity object) throws SdkParseException {
        try {
            JSONObject json = new JSONObject();

            // The timestamp is a primitive, so the key is always written, with 0 when there has
            // been no update.
            json.put(KEY_LAST_UPDATE_TIMESTAMP, object.lastUpdateTimestamp);

            return json;
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void fromJson(TimestampedEntity object, JSONObject json) {
        try {
            // A missing or null key keeps the current timestamp.
            if (!json.isNull(KEY_LAST_UPDATE_TIMESTAMP)) {
                object.lastUpdateTimestamp = json.getLong(KEY_LAST_UPDATE_TIMESTAMP);
            }
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
