/*
 * Copies the Play services version number and three availability flags of a
 * GooglePlayServicesState into a new JSONObject, and reads the same four keys back into an
 * existing state object. Reading never clears a field: only keys that are present and non-null are
 * assigned.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayServicesInfoJson {

  public static JSONObject toJSON(GooglePlayServicesState googlePlayServicesState) throws SdkParseException {
    try {
      final JSONObject json = new JSONObject();

      json.put("google_play_services_version", googlePlayServicesState.googlePlayServicesVersion);
      json.put("has_google_play_ads", googlePlayServicesState.hasGooglePlayAds);
      json.put("has_google_play_location", googlePlayServicesState.hasGooglePlayLocation);
      json.put("has_google_play_services", googlePlayServicesState.hasGooglePlayServices);

      return json;

    } catch (JSONException e) {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  /**
   * A key set to JSON null counts as missing, so {"has_google_play_ads": null} leaves
   * hasGooglePlayAds as it was. getInt and getBoolean coerce compatible values such as "42" or
   * "true". Anything else throws, and the fields assigned before it stay changed.
   */
  public static void fromJSON(GooglePlayServicesState googlePlayServicesState, JSONObject json) {
    try {
      if (!json.isNull("google_play_services_version")) {
        googlePlayServicesState.googlePlayServicesVersion = json.getInt("google_play_services_version");
      }

      if (!json.isNull("has_google_play_ads")) {
        googlePlayServicesState.hasGooglePlayAds = json.getBoolean("has_google_play_ads");
      }

      if (!json.isNull("has_google_play_location")) {
        googlePlayServicesState.hasGooglePlayLocation = json.getBoolean("has_google_play_location");
      }

      if (!json.isNull("has_google_play_services")) {
        googlePlayServicesState.hasGooglePlayServices = json.getBoolean("has_google_play_services");
      }

    } catch (JSONException e) {
      throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
    }
  }

  // Rethrows the checked parse exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
