/*
 * Maps PushRegistration fields to and from a JSONObject under snake_case keys, with the address
 * written and read as a nested object through EngageAddress. The keys in toJson and fillFromJson
 * must match for a registration to survive a round trip. JSON errors become SdkParseException with
 * the original exception kept as the cause.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushRegistrationSerialization
{

    public static JSONObject toJson(PushRegistration model) throws SdkParseException
    {
        try
        {
            // Null string fields drop out of the object because put removes a key when given null,
            // while the two booleans are always written.
            final JSONObject json = new JSONObject().put("push_provider", model.pushProvider).put(
                    "push_provider_token", model.pushProviderToken).put("push_notifications_enabled", model.pushNotificationsEnabled).put(
                    "user_id", model.userId).put("mad_id", model.madId).put("app_id", model.appId).put("ilm_id", model.ilmId).put(
                    "consent_state", model.consentState).put("ad_tracking_enabled", model.adTrackingEnabled);

            // The check keeps parseToJSON from being called on a null address, so a registration
            // without one simply has no address key.
            if(model.address != null)
            {
                json.put("address", model.address.parseToJSON());
            }

            return json;
        }
        catch(JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * SneakyThrows lets SdkParseException escape undeclared, which is how parseFromJSON keeps its
     * signature.
     */
    @SneakyThrows
    public static void fillFromJson(PushRegistration model, JSONObject json)
    {
        try
        {

            // Each key is read only when it is present and not JSON null; otherwise the model
            // keeps its current value.
            if(!json.isNull("push_provider"))
            {
                model.pushProvider = json.getString("push_provider");
            }

            if(!json.isNull("push_provider_token"))
            {
                model.pushProviderToken = json.getString("push_provider_token");
            }

            if(!json.isNull("push_notifications_enabled"))
            {
                model.pushNotificationsEnabled = json.getBoolean("push_notifications_enabled");
            }

            if(!json.isNull("user_id"))
            {
                model.userId = json.getString("user_id");
            }

            if(!json.isNull("mad_id"))
            {
                model.madId = json.getString("mad_id");
            }

            if(!json.isNull("app_id"))
            {
                model.appId = json.getString("app_id");
            }

            if(!json.isNull("ilm_id"))
            {
                model.ilmId = json.getString("ilm_id");
            }

            if(!json.isNull("consent_state"))
            {
                model.consentState = json.getString("consent_state");
            }

            if(!json.isNull("ad_tracking_enabled"))
            {
                model.adTrackingEnabled = json.getBoolean("ad_tracking_enabled");
            }

            // A fresh EngageAddress is filled from the nested object. A value that is not an
            // object throws JSONException here, and a bad value inside the address surfaces from
            // EngageAddressSerialization as SdkParseException.
            if(!json.isNull("address"))
            {
                model.address = new EngageAddress();
                model.address.parseFromJSON(json.getJSONObject("address"));
            }

        }
        catch(JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
