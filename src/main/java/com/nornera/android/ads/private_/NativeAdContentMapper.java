/*
 * Converts NativeAdContent to and from a flat JSON object with snake_case keys, wrapping org.json
 * failures in SdkParseException.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdContentMapper
{

  public static JSONObject toJson(NativeAdContent from)
    throws SdkParseException
  {
    try
    {
      JSONObject json = new JSONObject();
      // Android's org.json put drops the key for a null value, so null fields are omitted rather
      // than written as JSON null.
      json.put("title", from.title);
      json.put("description", from.description);
      json.put("icon_url", from.iconUrl);
      json.put("call_to_action", from.callToAction);

      return json;
    }
    catch (JSONException exception)
    {
      throw new SdkParseException("Failed to parse json: " + exception.getMessage(), exception);
    }
  }

  /**
   * SneakyThrows lets SdkParseException leave this method without a throws clause.
   */
  @SneakyThrows
  public static void fillFromJson(NativeAdContent to, JSONObject from)
  {
    try
    {
      // isNull is true for both a missing key and JSON null, so either leaves the current field
      // untouched; getString coerces non-string values, e.g. 5 becomes "5".
      if (!from.isNull("title")) to.title = from.getString("title");
      if (!from.isNull("description")) to.description = from.getString("description");
      if (!from.isNull("icon_url")) to.iconUrl = from.getString("icon_url");
      if (!from.isNull("call_to_action")) to.callToAction = from.getString("call_to_action");
    }
    catch (JSONException exception)
    {
      throw new SdkParseException("Failed to parse json: " + exception.getMessage(), exception);
    }
  }

}
