/*
 * Maps ProviderConfig's public fields to and from snake_case JSON keys: toJson builds a new
 * object, while fromJson writes into an existing instance in place. Type lists travel as JSON
 * string arrays and come back as HashSets, so their order and duplicates are not kept.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderConfigJson
{
    /**
     * ProviderConfig class => JSONObject. Null fields are left out.
     */
    public static JSONObject toJson(ProviderConfig instance) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("title", instance.title);
            json.put("label", instance.label);
            if (instance.includedTypes != null)
            {
                // Elements go into the array in the collection's iteration order.
                json.put("included_types", new JSONArray(instance.includedTypes));
            }
            if (instance.excludedTypes != null)
            {
                json.put("excluded_types", new JSONArray(instance.excludedTypes));
            }
            // priority is read back with getString, which also turns a numeric value into text,
            // for example 3 into "3".
            json.put("priority", instance.priority);
            return json;
        } catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * JSONObject => ProviderConfig class. A missing or null key keeps the current value.
     */
    public static void fromJson(ProviderConfig instance, JSONObject json)
    {
        try
        {
            if (!json.isNull("title"))
            {
                instance.title = json.getString("title");
            }
            if (!json.isNull("label"))
            {
                instance.label = json.getString("label");
            }
            if (!json.isNull("included_types"))
            {
                // A present array replaces the whole set instead of merging into it; a value that
                // is not an array makes getJSONArray throw.
                instance.includedTypes = toSet(json.getJSONArray("included_types"));
            }
            if (!json.isNull("excluded_types"))
            {
                instance.excludedTypes = toSet(json.getJSONArray("excluded_types"));
            }
            if (!json.isNull("priority"))
            {
                instance.priority = json.getString("priority");
            }
        } catch (JSONException e)
        {
            // Rethrows the checked exception unchanged, as fromJson declares none.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    /**
     * Builds a fresh set on each call, so the instance keeps no link to the JSON array.
     */
    private static Set<String> toSet(JSONArray array) throws JSONException
    {
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++)
        {
            set.add(array.getString(i));
        }
        return set;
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
