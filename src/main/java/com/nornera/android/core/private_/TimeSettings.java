/*
 * Holds a mutable, JSON-serializable pair of times, where suTime is the self-update time and
 * boTime the backoff time of a ConfigHandlerConfig, and null means unset. It converts to a
 * ConfigHandlerConfig through toRange and to and from JSON through TimeSettingsJson.
 */
package com.nornera.android.core.private_;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class TimeSettings implements JsonModel {

    public Long suTime;
    public Long boTime;

    public TimeSettings() {

    }

    public ConfigHandlerConfig toRange() {
        return new ConfigHandlerConfig(suTime, boTime);
    }

    public void reset() {
        suTime = null;
        boTime = null;
    }

    @Override
    public void parseFromJSON(JSONObject json) {
        TimeSettingsJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException {
        return TimeSettingsJson.toJson(this);
    }

    public TimeSettings(@NonNull ConfigHandlerConfig range) {
        suTime = range.getSelfUpdateTime();
        boTime = range.getBackoffTime();
    }

    public TimeSettings(JSONObject json) {
        parseFromJSON(json);
    }
}
