package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeOfDayJson
{

    /**
     * Generate a JSONObject from an instance of the TimeOfDay class
     * TimeOfDay class => JSONObject
     *
     * @param instance The instance to be transformed
     * @return The JSONObject with the class data
     * @throws SdkParseException holds the exception data in case it fails to parse
     */
    public static JSONObject toJson(com.nornera.android.location.internal.TimeOfDay instance) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // Both fields are always written, so a default instance serializes as hour 0, minute
            // 0.
            json.put("hour", instance.hour);
            json.put("minute", instance.minute);

            return json;
        } catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Load the entity from a json object
     * JSONObject => TimeOfDay class
     *
     * @param instance The instance of the TimeOfDay to be populated with the json data
     * @param json The json to be read
     * @throws SdkParseException holds the exception data in case it fails to parse
     */
    public static void fromJson(com.nornera.android.location.internal.TimeOfDay instance, JSONObject json)
    {
        try
        {
            // A missing or null key keeps the current value, which is 0 on a fresh instance.
            if (!json.isNull("hour"))
            {
                // getInt accepts numeric strings and truncates fractions, e.g. 7.9 gives 7. A
                // non-numeric value surfaces as an undeclared SdkParseException.
                instance.hour = json.getInt("hour");
            }

            if (!json.isNull("minute"))
            {
                instance.minute = json.getInt("minute");
            }

        } catch (JSONException e)
        {
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    /**
     * Rethrows a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
