/*
 * Nullable-field counterpart of EventConfig for its JSON form, where null means unset. Reading and
 * writing go through MutableEventConfigJson. toEventConfig() passes the fields to
 * EventConfig.Builder, so each unset field gets EventConfig's default.
 */
package com.nornera.android.core.private_;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class MutableEventConfig implements JsonModel
{

    public Integer priority;
    public Boolean realTime;

    public Boolean forced;

    public Boolean enabled;

    @Override
    public void parseFromJSON(JSONObject data)
    {
        MutableEventConfigJson.fromJson(this, data);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return MutableEventConfigJson.toJson(this);
    }

    /**
     * All fields start null, so any key absent from data stays null.
     */
    public MutableEventConfig(JSONObject data)
    {
        parseFromJSON(data);
    }

    public MutableEventConfig()
    {
    }

    /**
     * Copies all four values, so calling toEventConfig() afterwards gives an EventConfig equal to
     * the input.
     */
    public MutableEventConfig(@NonNull EventConfig eventConfig)
    {
        priority = eventConfig.getPriority();
        realTime = eventConfig.isRealTime();
        forced = eventConfig.isForced();
        enabled = eventConfig.isEnabled();
    }

    public EventConfig toEventConfig()
    {
        return new EventConfig.Builder()
                .setRealTime(realTime)
                .setPriority(priority)
                .setForced(forced)
                .setEnabled(enabled)
                .build();
    }
}
