package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultsJson
{

    /**
     * Generate a JSONObject from an instance of the Result class
     * Results class => JSONObject
     *
     * @param instance The instance to be transformed
     * @return The JSONObject with the class data
     * @throws SdkParseException holds the exception data in case it fails to parse
     */
    public static JSONObject toJson(com.nornera.android.location.internal.ResultsContainer instance) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // A null set omits the key entirely, so a round trip gives back null rather than an
            // empty set.
            if(instance.results != null)
            {
                JSONArray _results = new JSONArray();
                for (com.nornera.android.location.internal.PlaceResult _object : instance.results)
                {
                    // Null elements are dropped from the array.
                    if(_object != null)
                    {
                        _results.put(_object.parseToJSON());
                    }
                }
                json.put("results", _results);
            }

            return json;
        } catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Load the entity from a json object
     * JSONObject => Results class
     *
     * @param instance The instance of the Results to be populated with the json data
     * @param json The json to be read
     * @throws SdkParseException holds the exception data in case it fails to parse
     */
    public static void fromJson(com.nornera.android.location.internal.ResultsContainer instance, JSONObject json)
    {
        try
        {
            if (!json.isNull("results"))
            {
                instance.results = new HashSet<com.nornera.android.location.internal.PlaceResult>();
                // A "results" value that is not an array leaves an empty set, not null.
                JSONArray _nodes = json.optJSONArray("results");
                if (_nodes != null)
                {
                    for (int i = 0; i < _nodes.length(); i++)
                    {
                        com.nornera.android.location.internal.PlaceResult _object = new com.nornera.android.location.internal.PlaceResult();
                        // A non-object element raises JSONException, which surfaces as an
                        // undeclared SdkParseException. Results already added stay on the
                        // instance.
                        _object.parseFromJSON(_nodes.getJSONObject(i));
                        instance.results.add(_object);
                    }
                }
            }
        } catch (JSONException e)
        {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends.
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
