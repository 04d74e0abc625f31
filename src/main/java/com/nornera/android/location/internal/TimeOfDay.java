/*
 * Stores an hour and minute that convert to and from MeaningfulTimeData and, through
 * TimeOfDayJson, to and from JSON.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;

public class TimeOfDay implements JsonModel
{
    public int hour;

    public int minute;

    public TimeOfDay()
    {

    }

    public MeaningfulTimeData toTimeOfDay()
    {
        return new MeaningfulTimeData(hour, minute);
    }

    /**
     * Keys that are missing or null in the JSON leave their fields as they were, which is 0 on a
     * new object. The values are not range-checked.
     */
    @Override
    public void parseFromJSON(JSONObject json)
    {
        TimeOfDayJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return TimeOfDayJson.toJson(this);
    }

    public TimeOfDay(@NonNull MeaningfulTimeData data)
    {
        this.hour = data.getHour();
        this.minute = data.getMinute();
    }
}
