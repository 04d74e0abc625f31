/*
 * Carries whether the GPS and network location providers are enabled, as the serializable form of
 * a LocationProviderSnapshot. The static helpers route through a temporary instance. fromJSON
 * parses into one and converts it to a snapshot, while toJSON and toMap copy a snapshot in and
 * write it out. LocationProviderStatusJson does the JSON work.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocationProviderStatus implements JsonModel {

  public boolean gpsProviderEnabled;

  public boolean networkProviderEnabled;

  public LocationProviderStatus() {
  }

  public LocationProviderStatus(@NonNull LocationProviderSnapshot locationProviderStatus) {
    gpsProviderEnabled = locationProviderStatus.isGpsProviderEnabled();
    networkProviderEnabled = locationProviderStatus.isNetworkProviderEnabled();
  }

  /**
   * Both flags start at the default false, so a key that is missing or JSON null reads as
   * disabled.
   */
  public LocationProviderStatus(@NonNull JSONObject json) {
    this();
    parseFromJSON(json);
  }

  @Override
  public void parseFromJSON(JSONObject json) {
    LocationProviderStatusJson.fromJSON(this, json);
  }

  @Override
  public JSONObject parseToJSON() throws SdkParseException {
    return LocationProviderStatusJson.toJSON(this);
  }

  public static LocationProviderSnapshot fromJSON(JSONObject json) {
    return new LocationProviderStatus(json).toSnapshot();
  }

  public static JSONObject toJSON(@NonNull LocationProviderSnapshot locationProviderStatus) throws SdkParseException {
    return new LocationProviderStatus(locationProviderStatus).parseToJSON();
  }

  public static Map<String, Serializable> toMap(@NonNull LocationProviderSnapshot locationProviderStatus) {
    return new LocationProviderStatus(locationProviderStatus).buildMap();
  }

  private LocationProviderSnapshot toSnapshot() {
    return new LocationProviderSnapshot(gpsProviderEnabled, networkProviderEnabled);
  }

  /**
   * Uses the same two keys as the JSON form and always includes both.
   */
  private Map<String, Serializable> buildMap() {
    Map<String, Serializable> fields = new HashMap<>();

    fields.put("gps_provider_enabled", gpsProviderEnabled);
    fields.put("network_provider_enabled", networkProviderEnabled);

    return fields;
  }
}
