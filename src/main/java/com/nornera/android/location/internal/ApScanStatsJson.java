/*
 * Writes ApScanStats as a JSON object with snake_case keys and nested range objects, and fills an
 * ApScanStats back from such an object. Both directions wrap JSONException in SdkParseException.
 * fillFromJson throws it undeclared through @SneakyThrows, which is why ApScanStats.parseFromJSON
 * declares nothing.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApScanStatsJson
{

    /**
     * Parses an instance of {@link ApScanStats} to json
     *
     * @param model The instance of {@link ApScanStats} object
     * @return json representation of the {@link JSONObject}
     * @throws SdkParseException If parsing the object fails
     */
    public static JSONObject toJson(ApScanStats model) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // In org.json, putting a null value removes the key, so a null field is absent from
            // the output rather than written as JSON null.
            json.put("first_ap_number", model.firstApNumber);
            json.put("second_ap_number", model.secondApNumber);
            json.put("first_order_aps", model.firstOrderAps);
            json.put("second_order_aps", model.secondOrderAps);
            json.put("first_ap_avg_level", model.firstApAvgLevel);
            json.put("second_ap_avg_level", model.secondApAvgLevel);

            // Each range is serialized through SignalRange.parseToJSON; a null range is skipped,
            // so parsing the output later leaves that range untouched.
            if(model.outdoorRange != null)
            {
                json.put("outdoor_range", model.outdoorRange.parseToJSON());
            }

            if(model.indoorRange != null)
            {
                json.put("indoor_range", model.indoorRange.parseToJSON());
            }
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Parses an instance of {@link ApScanStats} from json body
     *
     * @param model The instance of {@link ApScanStats} object
     * @param json  The json object representing the instance
     * @throws SdkParseException if parsing fails
     */
    @SneakyThrows
    public static void fillFromJson(ApScanStats model, JSONObject json)
    {
        try
        {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // skips the assignment and keeps the field's current value.
            if (!json.isNull("first_ap_number"))
            {
                // getInt accepts numbers and numeric strings and truncates fractions, so 3.7
                // becomes 3. A non-numeric value throws JSONException.
                model.firstApNumber = json.getInt("first_ap_number");
            }

            if (!json.isNull("second_ap_number"))
            {
                model.secondApNumber = json.getInt("second_ap_number");
            }

            if (!json.isNull("first_order_aps"))
            {
                model.firstOrderAps = json.getInt("first_order_aps");
            }

            if (!json.isNull("second_order_aps"))
            {
                model.secondOrderAps = json.getInt("second_order_aps");
            }

            if (!json.isNull("first_ap_avg_level"))
            {
                // getDouble accepts numeric strings as well, so "-72.5" is read as -72.5.
                model.firstApAvgLevel = json.getDouble("first_ap_avg_level");
            }

            if (!json.isNull("second_ap_avg_level"))
            {
                model.secondApAvgLevel = json.getDouble("second_ap_avg_level");
            }

            if (!json.isNull("outdoor_range"))
            {
                // A fresh SignalRange starts at min 0 and max 0, so {"min": -90} on its own yields
                // min -90 and max 0.
                model.outdoorRange = new SignalRange();
                model.outdoorRange.parseFromJSON(json.getJSONObject("outdoor_range"));
            }

            if (!json.isNull("indoor_range"))
            {
                model.indoorRange = new SignalRange();
                model.indoorRange.parseFromJSON(json.getJSONObject("indoor_range"));
            }

        }
        catch (JSONException e)
        {
            // A SdkParseException thrown by a nested range parse is not caught here and propagates
            // unchanged.
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
