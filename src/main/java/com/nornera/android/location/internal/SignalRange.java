/*
 * Holds an integer min and max that convert to and from IntegerRange and serialize through
 * SignalRangeJson. A new instance starts at 0 and 0, so keys missing from the JSON leave zeros in
 * place.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.IntegerRange;
import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;

public class SignalRange implements JsonModel
{
    public int min;
    public int max;

    public SignalRange()
    {

    }

    public SignalRange(@NonNull IntegerRange range)
    {
        this.min = range.getMin();
        this.max = range.getMax();
    }

    public IntegerRange toRange()
    {
        return IntegerRange.of(min, max);
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        SignalRangeJson.fillFromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return SignalRangeJson.toJson(this);
    }
}
