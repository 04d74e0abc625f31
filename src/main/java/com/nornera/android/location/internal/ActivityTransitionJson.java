package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * These key names are the persisted format and must match between the two methods.
 */
public final class ActivityTransitionJson
{

    /**
     * Parses an instance of {@link ActivityTransitionRecord} to json
     *
     * @param model The instance of {@link ActivityTransitionRecord} object
     * @return json representation of the {@link JSONObject}
     * @throws SdkParseException If parsing the object fails
     */
    public static JSONObject toJson(ActivityTransitionRecord model) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value drops the key, so null fields are left out rather
            // than written as null.
            json.put("activity_type", model.activityType);
            json.put("transition_type", model.transitionType);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Parses an instance of {@link ActivityTransitionRecord} from json body
     *
     * @param model The instance of {@link ActivityTransitionRecord} object
     * @param json  The json object representing the instance
     * @throws SdkParseException if parsing fails
     */
    @SneakyThrows
    public static void fillFromJson(ActivityTransitionRecord model, JSONObject json)
    {
        try
        {
            if (!json.isNull("activity_type"))
            {
                model.activityType = json.getString("activity_type");
            }

            if (!json.isNull("transition_type"))
            {
                model.transitionType = json.getString("transition_type");
            }

        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
