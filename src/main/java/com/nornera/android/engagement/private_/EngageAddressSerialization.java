/*
 * Maps EngageAddress fields to and from a JSONObject under snake_case keys. toJson and
 * fillFromJson use the same fourteen keys, so a key renamed in one must be renamed in the other or
 * the value is lost on a round trip. Errors from the JSON library are rethrown as
 * SdkParseException, with the library's message and the original exception as its cause.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class EngageAddressSerialization
{

    public static JSONObject toJson(EngageAddress model) throws SdkParseException
    {
        try
        {
            // JSONObject.put with a null value removes the key instead of storing JSON null, so
            // unset fields are missing from the output. A NaN or infinite latitude or longitude
            // makes put throw, which ends up as SdkParseException.
            return new JSONObject().
                    put("locale", model.locale).
                    put("country_name", model.countryName).
                    put("country_code", model.countryCode).
                    put("admin_area", model.adminArea).
                    put("sub_admin_area", model.subAdminArea).
                    put("locality", model.locality).
                    put("sub_locality", model.subLocality).
                    put("thoroughfare", model.thoroughfare).
                    put("sub_thoroughfare", model.subThoroughfare).
                    put("postal_code", model.postalCode).
                    put("latitude", model.latitude).
                    put("longitude", model.longitude).
                    put("address_line", model.addressLine).
                    put("are_coordinates_from_geocoder", model.areCoordinatesFromGeocoder);
        }
        catch(JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Lombok's SneakyThrows lets SdkParseException escape without a throws clause, which lets the
     * overriding parseFromJSON keep its signature.
     */
    @SneakyThrows
    public static void fillFromJson(EngageAddress model, JSONObject json)
    {
        try
        {
            // isNull is true for a missing key and for JSON null alike, so either case leaves the
            // model's current value in place; filling an already populated model overwrites only
            // the keys that are present.
            if (!json.isNull("locale"))
            {
                model.locale = json.getString("locale");
            }

            if (!json.isNull("country_name"))
            {
                model.countryName = json.getString("country_name");
            }

            if (!json.isNull("country_code"))
            {
                model.countryCode = json.getString("country_code");
            }

            if (!json.isNull("admin_area"))
            {
                model.adminArea = json.getString("admin_area");
            }

            if (!json.isNull("sub_admin_area"))
            {
                model.subAdminArea = json.getString("sub_admin_area");
            }

            if (!json.isNull("locality"))
            {
                model.locality = json.getString("locality");
            }

            if (!json.isNull("sub_locality"))
            {
                model.subLocality = json.getString("sub_locality");
            }

            if (!json.isNull("thoroughfare"))
            {
                model.thoroughfare = json.getString("thoroughfare");
            }

            if (!json.isNull("sub_thoroughfare"))
            {
                model.subThoroughfare = json.getString("sub_thoroughfare");
            }

            if (!json.isNull("postal_code"))
            {
                model.postalCode = json.getString("postal_code");
            }

            if (!json.isNull("latitude"))
            {
                // getDouble also accepts a numeric string such as "48.1"; any other value throws
                // JSONException, which is wrapped below.
                model.latitude = json.getDouble("latitude");
            }

            if (!json.isNull("longitude"))
            {
                model.longitude = json.getDouble("longitude");
            }

            if (!json.isNull("address_line"))
            {
                model.addressLine = json.getString("address_line");
            }

            if (!json.isNull("are_coordinates_from_geocoder"))
            {
                // Accepts a JSON boolean or the strings true or false; anything else throws.
                model.areCoordinatesFromGeocoder = json.getBoolean("are_coordinates_from_geocoder");
            }
        }
        catch(JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
