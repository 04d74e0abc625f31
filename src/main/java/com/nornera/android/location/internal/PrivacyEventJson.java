/*
 * Converts PrivacyEventData to and from a JSONObject using five snake_case keys, wrapping any
 * JSONException in SdkParseException.
 */
package com.nornera.android.location.internal;

import org.json.JSONException;
import org.json.JSONObject;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

public final class PrivacyEventJson
{

  /**
   * SneakyThrows lets the checked SdkParseException leave a method that does not declare it.
   */
  @SneakyThrows
  public static void populateFromJson(PrivacyEventData modelToPopulate, JSONObject rootObject)
  {
    try
    {
      // isNull is true for a missing key and for JSON null, so either case leaves the field
      // unchanged instead of clearing it.
      if (!rootObject.isNull("privacy_consent_status"))
      {
        modelToPopulate.privacyConsentStatus = rootObject.getString("privacy_consent_status");
      }
      if (!rootObject.isNull("privacy_consent_required"))
      {
        // getBoolean throws when a value cannot be read as a boolean. The whole parse then fails,
        // but fields set earlier keep their new values.
        modelToPopulate.privacyConsentRequired = rootObject.getBoolean("privacy_consent_required");
      }
      if (!rootObject.isNull("remote_opt_out"))
      {
        modelToPopulate.remoteOptOut = rootObject.getBoolean("remote_opt_out");
      }
      if (!rootObject.isNull("local_opt_out"))
      {
        modelToPopulate.localOptOut = rootObject.getBoolean("local_opt_out");
      }
      if (!rootObject.isNull("sdk_opt_out"))
      {
        modelToPopulate.sdkOptOut = rootObject.getBoolean("sdk_opt_out");
      }
    }
    catch (JSONException ex)
    {
      throw new SdkParseException("Failed to parse json: " + ex.getMessage(), ex);
    }
  }

  public static JSONObject toJson(PrivacyEventData modelToParse) throws SdkParseException
  {
    try
    {
      JSONObject rootObject = new JSONObject();
      // A null field passed to put removes the key rather than writing JSON null, so unset values
      // are left out and read back as null.
      rootObject.put("privacy_consent_status", modelToParse.privacyConsentStatus);
      rootObject.put("privacy_consent_required", modelToParse.privacyConsentRequired);
      rootObject.put("remote_opt_out", modelToParse.remoteOptOut);
      rootObject.put("local_opt_out", modelToParse.localOptOut);
      rootObject.put("sdk_opt_out", modelToParse.sdkOptOut);

      return rootObject;
    }
    catch (JSONException ex)
    {
      throw new SdkParseException("Failed to parse json: " + ex.getMessage(), ex);
    }
  }
}
