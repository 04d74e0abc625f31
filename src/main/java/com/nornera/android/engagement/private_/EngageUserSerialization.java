/*
 * Converts an EngageUser to and from JSON that holds only its user id, either as a JSONObject or
 * as text. JSON errors become SdkParseException with a fixed message and no cause attached.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.engagement.user.EngageUser;

import org.json.JSONException;
import org.json.JSONObject;

public class EngageUserSerialization
{
    public static JSONObject toJson(EngageUser engageUser) throws SdkParseException
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // putOpt skips a null id, leaving the object empty.
            jsonObject.putOpt("user_id", engageUser.getUserId());
            return jsonObject;
        }
        catch(JSONException e)
        {
            throw new SdkParseException("User has failed");
        }
    }

    public static String toJsonString(@NonNull EngageUser engageUser) throws SdkParseException
    {
        return toJson(engageUser).toString();
    }

    public static EngageUser fromJson(@NonNull JSONObject jsonObject) throws SdkParseException
    {
        try
        {
            // The key is required: an object without user_id, including one written from a user
            // whose id was null, fails here.
            return new EngageUser(jsonObject.getString("user_id"));
        }
        catch(JSONException e)
        {
            throw new SdkParseException("UserSerialization has failed");
        }
    }

    public static EngageUser fromJsonString(String jsonString) throws SdkParseException
    {
        try
        {
            // Text that is not a JSON object fails in this constructor, before fromJson runs.
            JSONObject jsonObject = new JSONObject(jsonString);
            return fromJson(jsonObject);
        }
        catch(JSONException e)
        {
            throw new SdkParseException("UserSerialization has failed");
        }
    }
}
