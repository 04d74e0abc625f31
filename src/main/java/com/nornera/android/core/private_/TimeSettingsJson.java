/*
 * Reads and writes the two TimeSettings fields as JSON under the keys "su_time" and "bo_time",
 * wrapping a JSONException in SdkParseException.
 */
package com.nornera.android.core.private_;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeSettingsJson {

    private static final String KEY_SU_TIME = "su_time";
    private static final String KEY_BO_TIME = "bo_time";

    /**
     * put drops a null field, so only set times appear in the output.
     */
    public static JSONObject toJson(TimeSettings timeSettings) throws SdkParseException {
        try {
            JSONObject json = new JSONObject();

            json.put(KEY_SU_TIME, timeSettings.suTime);
            json.put(KEY_BO_TIME, timeSettings.boTime);
            return json;
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * A missing or null key leaves the current value in place, so this merges into existing
     * settings.
     */
    @SneakyThrows
    public static void fromJson(TimeSettings timeSettings, JSONObject json) {
        try {
            if (!json.isNull(KEY_SU_TIME)) timeSettings.suTime = json.getLong(KEY_SU_TIME);
            if (!json.isNull(KEY_BO_TIME)) timeSettings.boTime = json.getLong(KEY_BO_TIME);
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
