/*
 * Data form of PrivacyEvent with the same five fields, convertible to and from a PrivacyEvent, a
 * flat map or JSON. JSON handling is delegated to PrivacyEventJson. PrivacyEventManager uses this
 * class to store the last event as a JSON string.
 */
package com.nornera.android.location.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.util.MapUtils;

public class PrivacyEventData implements JsonModel
{

  public String privacyConsentStatus;

  public Boolean privacyConsentRequired;

  public Boolean localOptOut;

  public Boolean remoteOptOut;

  public Boolean sdkOptOut;

  public PrivacyEventData()
  {
    // Default constructor
  }

  /**
   * Starts with every field null, so keys that are absent or JSON null in the input leave their
   * fields null.
   */
  public PrivacyEventData(JSONObject JSON)
  {
    this();
    parseFromJSON(JSON);
  }

  public PrivacyEventData(PrivacyEvent event)
  {
    this.privacyConsentStatus = event.getPrivacyConsentStatus();
    this.privacyConsentRequired = event.getPrivacyConsentRequired();
    this.localOptOut = event.getLocalOptOut();
    this.remoteOptOut = event.getRemoteOptOut();
    this.sdkOptOut = event.getSdkOptOut();
  }

  /**
   * PrivacyEvent to this class and back gives an event equal to the original, because all five
   * fields are copied both ways.
   */
  public PrivacyEvent toPrivacyEvent()
  {
    return new PrivacyEvent.Builder()
        .setPrivacyConsentStatus(this.privacyConsentStatus)
        .setPrivacyConsentRequired(this.privacyConsentRequired)
        .setLocalOptOut(this.localOptOut)
        .setRemoteOptOut(this.remoteOptOut)
        .setSdkOptOut(this.sdkOptOut)
        .build();
  }

  /**
   * Each field is handed to MapUtils.put under its snake_case key, the same keys PrivacyEventJson
   * uses.
   */
  public Map<String, Serializable> toMap()
  {
    HashMap<String, Serializable> map = new HashMap<>();

    MapUtils.put(map, "privacy_consent_status", this.privacyConsentStatus);
    MapUtils.put(map, "privacy_consent_required", this.privacyConsentRequired);
    MapUtils.put(map, "local_opt_out", this.localOptOut);
    MapUtils.put(map, "remote_opt_out", this.remoteOptOut);
    MapUtils.put(map, "sdk_opt_out", this.sdkOptOut);

    return map;
  }

  @Override
  public void parseFromJSON(JSONObject json)
  {
    PrivacyEventJson.populateFromJson(this, json);
  }

  @Override
  public JSONObject parseToJSON() throws SdkParseException
  {
    return PrivacyEventJson.toJson(this);
  }
}
