/*
 * Converts UserSession values to and from JSON strings. toJson copies a session into the adapter's
 * fields, and UserSessionJsonParser builds the JSON object. fromJson parses the string, fills the
 * same fields through that parser, and builds a new UserSession from them.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSessionAdapter
  implements JsonModel
{
  /**
   * Fields stay at their defaults until parseFromJSON fills them.
   */
  public UserSessionAdapter()
  {
  }

  public static String toJson(@NonNull UserSession userSession)
    throws SdkParseException
  {
    return new UserSessionAdapter(userSession).parseToJSON().toString();
  }

  public String sessionId;
  public long startTime;
  public long endTime;

  public UserSessionAdapter(UserSession userSession)
  {
    this.sessionId = userSession.getSessionId();
    this.startTime = userSession.getStartTime();
    this.endTime = userSession.getEndTime();
  }

  @Override
  public void parseFromJSON(JSONObject json)
  {
    UserSessionJsonParser.populateFromJson(this, json);
  }

  @Override
  public JSONObject parseToJSON()
    throws SdkParseException
  {
    return UserSessionJsonParser.toJsonObject(this);
  }

  public UserSessionAdapter(JSONObject json)
  {
    UserSessionJsonParser.populateFromJson(this, json);
  }

  public static UserSession fromJson(String json)
    throws SdkParseException
  {
    try
    {
      // A key that is missing or null in the JSON leaves its field at the default: a null id or a
      // time of 0. Parse errors raised inside the parser come out as SdkParseException.
      return new UserSessionAdapter(new JSONObject(json)).toUserSession();
    }
    catch (JSONException e)
    {
      // Only a string that is not valid JSON object text reaches this wrapper.
      throw new SdkParseException("UserSessionAdapter has failed", e);
    }
  }

  private UserSession toUserSession()
  {
    return new UserSession(sessionId, startTime, endTime);
  }
}
