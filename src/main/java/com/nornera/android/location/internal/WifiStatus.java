/*
 * Stores Wi-Fi availability, enabled and background scan flags as three booleans, as the JSON
 * model for a WifiSnapshot. The static helpers build a temporary instance to convert a snapshot to
 * JSON or a map, or JSON back to a snapshot. WifiStatusJson does the JSON work.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WifiStatus implements JsonModel {

  public boolean wifiAvailable;

  public boolean wifiEnabled;

  public boolean wifiBackgroundScanEnabled;

  public WifiStatus() {
  }

  public WifiStatus(@NonNull WifiSnapshot wifiSnapshot) {
    wifiAvailable = wifiSnapshot.isWifiAvailable();
    wifiEnabled = wifiSnapshot.isWifiEnabled();
    wifiBackgroundScanEnabled = wifiSnapshot.isBackgroundScanEnabled();
  }

  public WifiStatus(@NonNull JSONObject json) {
    this();
    parseFromJSON(json);
  }

  @Override
  public void parseFromJSON(JSONObject json) {
    WifiStatusJson.fromJSON(this, json);
  }

  @Override
  public JSONObject parseToJSON() throws SdkParseException {
    return WifiStatusJson.toJSON(this);
  }

  public static WifiSnapshot fromJSON(JSONObject json) {
    return new WifiStatus(json).toSnapshot();
  }

  public static JSONObject toJSON(@NonNull WifiSnapshot wifiSnapshot) throws SdkParseException {
    return new WifiStatus(wifiSnapshot).parseToJSON();
  }

  public static Map<String, Serializable> toMap(@NonNull WifiSnapshot wifiSnapshot) {
    return new WifiStatus(wifiSnapshot).buildMap();
  }

  /**
   * Rebuilds the state code: unavailable gives -1 whatever wifiEnabled says, otherwise the code is
   * 1 or 0. So {"wifi_available":false,"wifi_enabled":true} ends up as -1.
   */
  private WifiSnapshot toSnapshot() {
    return new WifiSnapshot(
        wifiAvailable ? (wifiEnabled ? 1 : 0) : -1,
        wifiBackgroundScanEnabled
    );
  }

  /**
   * Returns an empty map when Wi-Fi is unavailable; the wifi_available flag itself never appears
   * in the map.
   */
  private Map<String, Serializable> buildMap() {
    Map<String, Serializable> fields = new HashMap<>();

    if (wifiAvailable) {
      fields.put("wifi_enabled", wifiEnabled);
      fields.put("wifi_background_scan_enabled", wifiBackgroundScanEnabled);
    }
    return fields;
  }
}
