package unnamed;

import org.json.JSONObject;

/**
 * Converts a {@link JSONObject} to and from json by returning it unchanged.
 */
public final class JsonObjectConverter
        implements JsonSerializer<JSONObject>
        , JsonDeserializer<JSONObject> {

    @Override
    public final JSONObject fromJson(JSONObject from) {
        return from;
    }

    @Override
    public final JSONObject toJson(JSONObject to) {
        return to;
    }
}
