package com.nornera.android.core.private_;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Handles serialization of a {@link Authentication} object to/from json
 */
public final class CredentialsJson
{
    /**
     * Converts a {@link Authentication} to json
     * @param authentication the {@link Authentication} to convert
     * @return {@link JSONObject} representing the {@link Authentication}
     * @throws SdkParseException in case the parse failed
     */
    public static JSONObject toJson(Authentication authentication) throws
            SdkParseException
    {
        // org.json drops a key when its value is null, so unset credential fields are left out
        // rather than written as JSON null.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("app_id", authentication.clientId);
            json.put("app_secret", authentication.clientSecret);
            json.put("access_token", authentication.accessToken);
            json.put("expires_in", authentication.expiresIn);
            return json;
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Converts a {@link JSONObject} to {@link Authentication}
     * @param authentication the result {@link Authentication}
     * @param json the {@link JSONObject} that represents the {@link Authentication}
     * @throws SdkParseException in case the parse failed
     */
    @SneakyThrows
    public static void fromJson(Authentication authentication, JSONObject json)
    {
        try {
            // A key that is absent or JSON null leaves the current field unchanged, so a partial
            // object overwrites only what it contains.
            if (!json.isNull("app_id")) authentication.clientId = json.getString("app_id");
            if (!json.isNull("app_secret")) authentication.clientSecret = json.getString("app_secret");
            if (!json.isNull("access_token")) authentication.accessToken = json.getString("access_token");
            // If a later key fails, fields assigned before it stay set; the object is not rolled
            // back.
            if (!json.isNull("expires_in")) authentication.expiresIn = json.getLong("expires_in");
        } catch (JSONException e) {
            // @SneakyThrows lets this escape without a throws clause.
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
