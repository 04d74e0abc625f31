package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalRangeJson
{

    /**
     * Parses an instance of {@link SignalRange} to json
     *
     * @param model The instance of {@link SignalRange} object
     * @return json representation of the {@link JSONObject}
     * @throws SdkParseException If parsing the object fails
     */
    public static JSONObject toJson(SignalRange model) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // Primitive ints are always written, so both keys are present even when 0.
            json.put("min", model.min);
            json.put("max", model.max);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Parses an instance of {@link SignalRange} from json body
     *
     * @param model The instance of {@link SignalRange} object
     * @param json  The json object representing the instance
     * @throws SdkParseException if parsing fails
     */
    @SneakyThrows
    public static void fillFromJson(SignalRange model, JSONObject json)
    {
        try
        {
            if (!json.isNull("min"))
            {
                model.min = json.getInt("min");
            }

            if (!json.isNull("max"))
            {
                model.max = json.getInt("max");
            }

        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
