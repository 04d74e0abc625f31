package com.nornera.android.location.internal;

import android.location.Location;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.util.MapUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationMapper
{

    /*
     * Utility class to map important fields from Location objects
     */

    /**
     * Maps to a key-value properties map for easy serialization
     *
     * @param location location to be transformed
     * @return map of properties
     */
    public static Map<String, Serializable> toMap(@NonNull Location location)
    {
        // Build basic location tags
        Map<String, Serializable> attributes = new HashMap<>();

        // Required fields
        attributes.put("location_accuracy", location.getAccuracy());
        attributes.put("location_latitude", location.getLatitude());
        attributes.put("location_longitude", location.getLongitude());
        // Provider is the only required field that can be absent from the map.
        MapUtils.putIfNotNull(attributes, "location_provider", location.getProvider());
        // Location.getTime is UTC milliseconds since epoch.
        attributes.put("ts", location.getTime());

        // Optional fields
        MapUtils.putIfNotNull(attributes, "location_altitude", location.hasAltitude() ? location.getAltitude() : null);
        // The has* checks keep missing values out of the map instead of writing zeros.
        MapUtils.putIfNotNull(attributes, "location_bearing", location.hasBearing() ? location.getBearing() : null);
        MapUtils.putIfNotNull(attributes, "location_speed", location.hasSpeed() ? location.getSpeed() : null);
        // Api version dependant
        MapUtils.putIfNotNull(attributes, "altitude_accuracy", GpsScanData.isVerticalAccuracySupported(location) ? location.getVerticalAccuracyMeters() : null);
        // Like altitude_accuracy above, the bearing and speed accuracy keys appear only when
        // GpsScanData reports support for this location.
        MapUtils.putIfNotNull(attributes, "bearing_accuracy", GpsScanData.isBearingAccuracySupported(location) ? location.getBearingAccuracyDegrees() : null);
        MapUtils.putIfNotNull(attributes, "speed_accuracy", GpsScanData.isSpeedAccuracySupported(location) ? location.getSpeedAccuracyMetersPerSecond() : null);


        return attributes;
    }

    /**
     * Maps to a JSON
     *
     * @param location the Location object
     * @return the JSONObject
     */
    public static JSONObject toJson(@NonNull Location location) throws SdkParseException
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // JSONObject rejects NaN or infinite doubles with a JSONException. That becomes the
            // SdkParseException below.
            jsonObject.putOpt("lat", location.getLatitude());
            jsonObject.putOpt("lng", location.getLongitude());
            return jsonObject;
        }
        catch(JSONException e)
        {
            throw new SdkParseException("Error parsing Location to JSON");
        }
    }
}
