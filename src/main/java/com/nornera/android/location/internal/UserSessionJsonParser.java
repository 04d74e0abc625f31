package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keys are session_id, session_start_time and session_end_time. Renaming them leaves already
 * stored sessions readable only as defaults.
 */
@SuppressWarnings("ALL")
public final class UserSessionJsonParser
{
  /**
   * Converts the given model to a JSON object.
   *
   * @param userSessionAdapter Model to convert to JSON.
   *
   * @throws SdkParseException if an error occurs while parsing the model to JSON
   */
  static public JSONObject toJsonObject(UserSessionAdapter userSessionAdapter) throws SdkParseException
  {
    try
    {
      final JSONObject jsonObject = new JSONObject();

      // JSONObject.put with a null value removes the key, so a null id is stored as absent.
      jsonObject.put("session_id", userSessionAdapter.sessionId);
      jsonObject.put("session_start_time", userSessionAdapter.startTime);
      jsonObject.put("session_end_time", userSessionAdapter.endTime);

      return jsonObject;
    }
    catch (JSONException e)
    {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  /**
   * Populates the model with the values in the given JSON.
   *
   * @param userSessionAdapter Model to populate
   * @param json           Json to populate the model
   * @see #toJsonObject(UserSessionAdapter)
   *
   */
  static public void populateFromJson(UserSessionAdapter userSessionAdapter, JSONObject json)
  {
    try
    {
      try
      {
        // isNull is true for both a missing key and a JSON null; either way the field keeps its
        // current value.
        if (!json.isNull("session_id"))
        {
          userSessionAdapter.sessionId = json.getString("session_id");
        }

        if (!json.isNull("session_start_time"))
        {
          userSessionAdapter.startTime = json.getLong("session_start_time");
        }
        if (!json.isNull("session_end_time"))
        {
          userSessionAdapter.endTime = json.getLong("session_end_time");
        }
      }
      catch (JSONException e)
      {
        throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
      }
    }
    catch (Throwable thrown)
    {
      // The checked parse exception is rethrown without being declared
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The generic cast is erased, so a checked SdkParseException can leave populateFromJson without
   * being declared there.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
