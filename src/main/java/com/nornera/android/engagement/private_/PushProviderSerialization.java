/*
 * Converts a PushProvider's name and token to and from JSON, either as an object or as text. Both
 * keys are optional in both directions. JSON errors are rethrown as SdkParseException with a fixed
 * message.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.engagement.request.PushProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class PushProviderSerialization
{

    public static JSONObject toJson(PushProvider pushProvider) throws SdkParseException
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // putOpt leaves out null values, so a provider without a name or token gives an object
            // without that key.
            jsonObject.putOpt("push_provider_name", pushProvider.getName());
            jsonObject.putOpt("push_provider_token", pushProvider.getToken());
            return jsonObject;
        }
        catch(JSONException e)
        {
            throw new SdkParseException("PushProviderSerialization has failed");
        }
    }

    public static String toJsonString(@NonNull PushProvider pushProvider) throws SdkParseException
    {
        return toJson(pushProvider).toString();
    }

    public static PushProvider fromJson(@NonNull JSONObject jsonObject) throws SdkParseException
    {
        try
        {
            // Setters are called only for keys that exist, so a missing key leaves that builder
            // value untouched rather than failing.
            PushProvider.Builder builder = new PushProvider.Builder();
            if(jsonObject.has("push_provider_name"))
            {
                builder.setName(jsonObject.getString("push_provider_name"));
            }
            if(jsonObject.has("push_provider_token"))
            {
                builder.setToken(jsonObject.getString("push_provider_token"));
            }
            return builder.build();
        }
        catch(JSONException e)
        {
            throw new SdkParseException("PushProviderSerialization has failed");
        }
    }

    public static PushProvider fromJsonString(String jsonString) throws SdkParseException
    {
        try
        {
            // Text that is not a JSON object fails here, before fromJson is reached.
            JSONObject jsonObject = new JSONObject(jsonString);
            return fromJson(jsonObject);
        }
        catch(JSONException e)
        {
            throw new SdkParseException("PushProviderSerialization has failed");
        }
    }
}
