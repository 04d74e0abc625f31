/*
 * Converts VisitsConfig to and from org.json objects. Short keys stand for the longer field names:
 * enabled for visitsEnabled, radius for the stationary radius, latency for the sleep latency.
 * Nested meaningful times and activity transitions go through the element types' own parseToJSON
 * and parseFromJSON. A JSONException in either direction is rethrown as SdkParseException with the
 * original as its cause.
 */
package com.nornera.android.location.internal;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

public final class VisitsConfigParser {

  public static JSONObject toJSON(VisitsConfig c) throws SdkParseException {
    try {
      // A null field removes its key on put, so unset values are left out of the output rather
      // than written as JSON null.
      JSONObject json = new JSONObject();
      json.put("enabled", c.visitsEnabled);
      json.put("dwell_time", c.dwellTime);
      json.put("transit_radius", c.transitRadius);
      json.put("transit_max_radius", c.transitMaxRadius);
      json.put("radius", c.radius);
      json.put("max_radius", c.maxRadius);
      json.put("latency", c.latency);
      json.put("max_latency", c.maxLatency);
      json.put("max_runs", c.maxRuns);
      json.put("exp_threshold", c.expThreshold);
      json.put("transit_backoff", c.transitBackoff);

      // Null entries are skipped, and the remaining times keep their list order in the array.
      if (c.meaningfulTimes != null) {
        JSONArray array = new JSONArray();
        for (TimeOfDay timeOfDay : c.meaningfulTimes) {
          if (timeOfDay != null) array.put(timeOfDay.parseToJSON());
        }
        json.put("meaningful_times", array);
      }

      json.put("wakeup_alarm_enabled", c.wakeupAlarmEnabled);
      json.put("geofence_duration", c.geofenceDuration);
      json.put("responsiveness_delay", c.responsivenessDelay);
      json.put("sg_enabled", c.sgEnabled);

      if (c.stationaryTransitions != null) {
        JSONArray array = new JSONArray();
        // The array follows the HashSet's iteration order, which is unspecified, so two
        // serialisations of equal configs can list transitions in different orders.
        for (ActivityTransitionRecord transition : c.stationaryTransitions) {
          if (transition != null) array.put(transition.parseToJSON());
        }
        json.put("stationary_transitions", array);
      }

      if (c.transitTransitions != null) {
        JSONArray array = new JSONArray();
        for (ActivityTransitionRecord transition : c.transitTransitions) {
          if (transition != null) array.put(transition.parseToJSON());
        }
        json.put("transit_transitions", array);
      }

      json.put("activity_transitions_enabled", c.activityTransitionsEnabled);
      json.put("pa_enabled", c.paEnabled);
      json.put("tg_enabled", c.tgEnabled);
      return json;
    } catch (JSONException e) {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  /**
   * SneakyThrows lets the checked SdkParseException propagate without a throws clause.
   */
  @SneakyThrows
  public static void fillFromJSON(VisitsConfig c, JSONObject json) {
    // Each key is read only when present and non-null, so an absent key leaves the existing field
    // value in place. The first value of the wrong type stops the fill, and the fields read before
    // it stay assigned.
    try {
      if (!json.isNull("enabled")) c.visitsEnabled = json.getBoolean("enabled");
      if (!json.isNull("dwell_time")) c.dwellTime = json.getLong("dwell_time");
      if (!json.isNull("transit_radius")) c.transitRadius = json.getDouble("transit_radius");
      if (!json.isNull("transit_max_radius")) {
        c.transitMaxRadius = json.getDouble("transit_max_radius");
      }
      if (!json.isNull("radius")) c.radius = json.getInt("radius");
      if (!json.isNull("max_radius")) c.maxRadius = json.getInt("max_radius");
      if (!json.isNull("latency")) c.latency = json.getLong("latency");
      if (!json.isNull("max_latency")) c.maxLatency = json.getLong("max_latency");
      if (!json.isNull("max_runs")) c.maxRuns = json.getInt("max_runs");
      if (!json.isNull("exp_threshold")) c.expThreshold = json.getInt("exp_threshold");
      // Any string is accepted here. Later, toBackoffCode treats every name other than "constant"
      // as linear.
      if (!json.isNull("transit_backoff")) c.transitBackoff = json.getString("transit_backoff");
      // A non-array value under this key leaves an empty list. Duplicate entries in the array are
      // kept, unlike in the transition sets below.
      if (!json.isNull("meaningful_times")) {
        c.meaningfulTimes = new ArrayList<>();
        JSONArray array = json.optJSONArray("meaningful_times");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            TimeOfDay timeOfDay = new TimeOfDay();
            // getJSONObject throws if an element is not an object, such as a number or JSON null,
            // and that ends the parse with an SdkParseException.
            timeOfDay.parseFromJSON(array.getJSONObject(i));
            c.meaningfulTimes.add(timeOfDay);
          }
        }
      }
      if (!json.isNull("wakeup_alarm_enabled")) {
        c.wakeupAlarmEnabled = json.getBoolean("wakeup_alarm_enabled");
      }
      if (!json.isNull("geofence_duration")) {
        c.geofenceDuration = json.getLong("geofence_duration");
      }
      if (!json.isNull("responsiveness_delay")) {
        c.responsivenessDelay = json.getInt("responsiveness_delay");
      }
      if (!json.isNull("sg_enabled")) c.sgEnabled = json.getBoolean("sg_enabled");
      if (!json.isNull("stationary_transitions")) {
        // Duplicates collapse according to ActivityTransitionRecord equality.
        c.stationaryTransitions = new HashSet<>();
        JSONArray array = json.optJSONArray("stationary_transitions");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            ActivityTransitionRecord activityTransition = new ActivityTransitionRecord();
            activityTransition.parseFromJSON(array.getJSONObject(i));
            c.stationaryTransitions.add(activityTransition);
          }
        }
      }
      if (!json.isNull("transit_transitions")) {
        // Built the same way as stationary_transitions. A transit record equal to one already in
        // the set is dropped, and the existing record is kept.
        c.transitTransitions = new HashSet<>();
        JSONArray array = json.optJSONArray("transit_transitions");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            ActivityTransitionRecord activityTransition = new ActivityTransitionRecord();
            activityTransition.parseFromJSON(array.getJSONObject(i));
            c.transitTransitions.add(activityTransition);
          }
        }
      }
      if (!json.isNull("activity_transitions_enabled")) {
        c.activityTransitionsEnabled = json.getBoolean("activity_transitions_enabled");
      }
      if (!json.isNull("pa_enabled")) {
        c.paEnabled = json.getBoolean("pa_enabled");
      }
      if (!json.isNull("tg_enabled")) {
        c.tgEnabled = json.getBoolean("tg_enabled");
      }
    } catch (JSONException e) {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }
}
