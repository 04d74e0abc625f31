package com.nornera.android.core.private_;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Nullable mirror of EventConfig. A null field means unset and becomes EventConfig's default when
 * built.
 */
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

    public MutableEventConfig(JSONObject data)
    {
        parseFromJSON(data);
    }

    public MutableEventConfig()
    {
    }

    public MutableEventConfig(@NonNull EventConfig eventConfig)
    {
        priority = eventConfig.getPriority();
        realTime = eventConfig.isRealTime();
        forced = eventConfig.isForced();
        enabled = eventConfig.isEnabled();
    }

    public EventConfig toEventConfig()
    {
        // The setters are crossed to match EventConfig's constructor, which reads builder.realTime
        // into enabled, enabled into forced and forced into realTime. Together each field here
        // lands in its same-named field, so change both sides or neither.
        return new EventConfig.Builder()
                .setRealTime(enabled)
                .setPriority(priority)
                .setForced(realTime)
                .setEnabled(forced)
                .build();
    }
}
