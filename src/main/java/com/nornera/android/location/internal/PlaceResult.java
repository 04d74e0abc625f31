/*
 * Carries a visit result in a JSON-mappable form and converts it three ways: parseFromJSON fills
 * the public fields, parseToJSON writes them out, and toData builds a VisitResult. Each place goes
 * through ProviderConfig's own parse, write and toConfig methods. Null fields stay null through
 * toData rather than taking defaults.
 */
package com.nornera.android.location.internal;

import android.location.Location;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of a VisitResult: the event, its places and where it happened.
 */
public class PlaceResult implements JsonModel
{
    public String eventId;
    public String eventType;
    public Set<ProviderConfig> places;
    public Double latitude;
    public Double longitude;

    public VisitResult toData()
    {
        Set<Place> placeSet = null;
        // A null places field gives a null set, while an empty one gives an empty set.
        if (places != null)
        {
            placeSet = new HashSet<>();
            for (ProviderConfig place : places)
            {
                placeSet.add(place.toConfig());
            }
        }
        Location location = null;
        // A location is built only when both coordinates are present; with just one of them it
        // stays null.
        if (latitude != null && longitude != null)
        {
            location = new Location("");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        }
        return new VisitResult.VisitResultBuilder()
                .setEventId(eventId)
                .setEventType(eventType)
                .setPlaceSet(placeSet)
                .setLocation(location)
                .build();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            // A missing or null key keeps the field's current value, so parsing onto a filled
            // object overwrites only the keys present in the JSON.
            eventId = json.isNull("event_id") ? eventId : json.getString("event_id");
            eventType = json.isNull("event_type") ? eventType : json.getString("event_type");
            latitude = json.isNull("latitude") ? latitude : Double.valueOf(json.getDouble("latitude"));
            longitude = json.isNull("longitude") ? longitude : Double.valueOf(json.getDouble("longitude"));
            // A present array replaces the whole set; places that compare equal collapse into one
            // entry.
            JSONArray array = json.optJSONArray("places");
            if (array != null)
            {
                places = new HashSet<>();
                for (int i = 0; i < array.length(); i++)
                {
                    ProviderConfig place = new ProviderConfig();
                    place.parseFromJSON(array.getJSONObject(i));
                    places.add(place);
                }
            }
        } catch (JSONException e)
        {
            // Rethrows the checked SdkParseException unchanged, since this override declares none.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("event_id", eventId);
            json.put("event_type", eventType);
            // org.json drops a key put with a null value, and throws for a NaN or infinite number,
            // which ends up as SdkParseException.
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            if (places != null)
            {
                JSONArray array = new JSONArray();
                for (ProviderConfig place : places)
                {
                    array.put(place.parseToJSON());
                }
                json.put("places", array);
            }
            return json;
        } catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Casting to the inferred type T lets a checked exception leave a method with no throws
     * clause; callers write throw sneakyThrow(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
