/*
 * Writes and reads MutablePrivacyConfig as JSON, with "opt_out" and an array under
 * "disabled_country_isos". A null optOut leaves "opt_out" out, and null entries in the set are
 * skipped when writing. Reading rebuilds the set as a new HashSet, so duplicate codes in the array
 * collapse to one.
 */
package com.nornera.android.core.private_;

import java.util.HashSet;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MutablePrivacyConfigJson
{
    public static JSONObject toJson(MutablePrivacyConfig object) throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();

            json.put("opt_out", object.optOut);

            // A null set writes no key, while an empty set writes an empty array, which fromJson
            // turns back into an empty set rather than null.
            if (object.disabledCountryIsos != null)
            {
                JSONArray disabledCountryIso = new JSONArray();
                for (String countryIso : object.disabledCountryIsos)
                {
                    if (countryIso != null)
                    {
                        disabledCountryIso.put(countryIso);
                    }
                }
                json.put("disabled_country_isos", disabledCountryIso);
            }

            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    public static void fromJson(MutablePrivacyConfig object, JSONObject data)
    {
        try
        {
            if (!data.isNull("opt_out"))
            {
                object.optOut = data.getBoolean("opt_out");
            }

            if (!data.isNull("disabled_country_isos"))
            {
                // The set is created before the array check, so a non-array value under the key
                // yields an empty set rather than an error.
                object.disabledCountryIsos = new HashSet<>();
                JSONArray disabledCountryIsos = data.optJSONArray("disabled_country_isos");
                if (disabledCountryIsos != null)
                {
                    for (int i = 0; i < disabledCountryIsos.length(); i++)
                    {
                        // Example: ["DE", "DE", "FR"] reads back as the two-element set {DE, FR}.
                        object.disabledCountryIsos.add(disabledCountryIsos.getString(i));
                    }
                }
            }
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
