/*
 * Holds a nullable, JSON-serialisable copy of a VisitPredictionConfig: visit detection with
 * transit and stationary geofences, sleep latencies, meaningful times and activity transitions.
 * Conversion runs both ways: the VisitPredictionConfig constructor copies values in, and toData
 * builds a new VisitPredictionConfig through its builder. JSON goes through VisitsConfigParser.
 * The transit backoff is kept here as a name, while the data config holds it as an integer code.
 */
package com.nornera.android.location.internal;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

public class VisitsConfig implements JsonModel {
  public Boolean visitsEnabled;
  public Long dwellTime;
  public Double transitRadius;
  public Integer radius;
  public Integer maxRadius;
  public Long latency;
  public Long maxLatency;
  public Integer maxRuns;
  public Integer expThreshold;
  public String transitBackoff;
  public List<TimeOfDay> meaningfulTimes;
  public Boolean wakeupAlarmEnabled;
  public Long geofenceDuration;
  public Integer responsivenessDelay;

  public Boolean activityTransitionsEnabled;
  public Boolean sgEnabled;
  public Boolean paEnabled;
  public Boolean tgEnabled;
  public Double transitMaxRadius;
  public Set<ActivityTransitionRecord> stationaryTransitions;
  public Set<ActivityTransitionRecord> transitTransitions;

  public VisitsConfig() {}

  /*
   * Backoff type codes:
   * | 0 - constant
   * | anything else - linear
   */
  @VisibleForTesting
  public static String backoffName(int transitBackoffType) {
    // The round trip through toBackoffCode loses codes other than 0 and 1: code 2 becomes "linear"
    // and comes back as 1.
    switch (transitBackoffType) {
      case 0: {
        return "constant";
      }
      default: {
        return "linear";
      }
    }
  }

  // "constant" maps to 0, any other name to 1
  private Integer toBackoffCode() {
    // The null check must come first, because switching on a null String throws
    // NullPointerException. A null backoff stays null, so the builder receives it unset.
    if (transitBackoff != null) {
      switch (transitBackoff) {
        case "constant":
          return 0;
        case "linear":
        default:
          return 1;
      }
    }
    return null;
  }

  /**
   * Each collection becomes a set of data-model objects, so meaningful times that convert to equal
   * MeaningfulTimeData values collapse into one entry. A null collection is passed on as null, not
   * as an empty set.
   */
  public VisitPredictionConfig toData() {
    Set<MeaningfulTimeData> meaningfulTimesData = null;
    if (meaningfulTimes != null) {
      meaningfulTimesData = new HashSet<>();
      for (TimeOfDay timeOfDay : meaningfulTimes) {
        meaningfulTimesData.add(timeOfDay.toTimeOfDay());
      }
    }

    Set<TransitionData> stationaryTransitionsData = null;
    if (stationaryTransitions != null) {
      stationaryTransitionsData = new HashSet<>();
      for (ActivityTransitionRecord activityTransition : stationaryTransitions) {
        stationaryTransitionsData.add(activityTransition.toModel());
      }
    }

    Set<TransitionData> transitTransitionsData = null;
    if (transitTransitions != null) {
      transitTransitionsData = new HashSet<>();
      for (ActivityTransitionRecord activityTransition : transitTransitions) {
        transitTransitionsData.add(activityTransition.toModel());
      }
    }

    // The field names map onto differently named builder settings: radius goes to the stationary
    // geofence radius, latency to the default sleep latency, and maxRuns to the maximum runs per
    // interval.
    return new VisitPredictionConfig.VisitPredictionConfigBuilder()
      .setEnabled(this.visitsEnabled)
      .setTransitGeofenceDwellTime(this.dwellTime)
      .setTransitGeofenceRadius(this.transitRadius)
      .setTransitGeofenceMaxRadius(this.transitMaxRadius)
      .setStationaryGeofenceRadius(this.radius)
      .setStationaryGeofenceMaxRadius(this.maxRadius)
      .setDefaultSleepLatency(this.latency)
      .setMaxSleepLatency(this.maxLatency)
      .setMaxRunsPerInterval(this.maxRuns)
      .setExponentialThreshold(this.expThreshold)
      .setTransitBackoff(toBackoffCode())
      .setMeaningfulTimes(meaningfulTimesData)
      .setUseWakeupAlarm(this.wakeupAlarmEnabled)
      .setGeofenceDuration(this.geofenceDuration)
      .setResponsivenessDelay(this.responsivenessDelay)
      .setStationaryGeofenceEnabled(this.sgEnabled)
      .setStationaryTransitions(stationaryTransitionsData)
      .setTransitTransitions(transitTransitionsData)
      .setActivityTransitionsEnabled(this.activityTransitionsEnabled)
      .setProximityAlertEnabled(this.paEnabled)
      .setTransitGeofenceEnabled(this.tgEnabled)
      .build();
  }

  /**
   * Because parseFromJSON assigns only keys that are present with non-null values, this reset is
   * needed before refilling a reused instance. It nulls every field.
   */
  public void clear() {
    this.visitsEnabled = null;
    this.dwellTime = null;
    this.transitRadius = null;
    this.transitBackoff = null;
    this.tgEnabled = null;
    this.transitMaxRadius = null;
    this.radius = null;
    this.maxRadius = null;
    this.latency = null;
    this.maxLatency = null;
    this.maxRuns = null;
    this.expThreshold = null;
    this.meaningfulTimes = null;
    this.responsivenessDelay = null;
    this.sgEnabled = null;
    this.stationaryTransitions = null;
    this.transitTransitions = null;
    this.activityTransitionsEnabled = null;
    this.paEnabled = null;
    this.wakeupAlarmEnabled = null;
    this.geofenceDuration = null;
  }

  @Override public void parseFromJSON(JSONObject json) {
    VisitsConfigParser.fillFromJSON(this, json);
  }

  @Override public JSONObject parseToJSON() throws SdkParseException {
    return VisitsConfigParser.toJSON(this);
  }

  /**
   * Fields whose keys are missing or null in the JSON stay null.
   */
  public VisitsConfig(JSONObject json) {
    this();
    parseFromJSON(json);
  }

  /**
   * Copies every setting from the data config and turns its integer backoff code into a name
   * through backoffName. The three collections are created fresh, so afterwards they are non-null
   * even when the data config has no entries. Meaningful times become a list, and transitions
   * become sets.
   */
  public VisitsConfig(VisitPredictionConfig dataConfig) {
    this.visitsEnabled = dataConfig.getEnabled();
    this.tgEnabled = dataConfig.getTransitGeofenceEnabled();
    this.paEnabled = dataConfig.getProximityAlertEnabled();
    this.dwellTime = dataConfig.getTransitGeofenceDwellTime();
    this.transitRadius = dataConfig.getTransitGeofenceRadius();
    this.transitMaxRadius = dataConfig.getTransitGeofenceMaxRadius();
    this.radius = dataConfig.getStationaryGeofenceRadius();
    this.maxRadius = dataConfig.getStationaryGeofenceMaxRadius();
    this.latency = dataConfig.getDefaultSleepLatency();
    this.maxLatency = dataConfig.getMaxSleepLatency();
    this.maxRuns = dataConfig.getMaxRunsPerInterval();
    this.expThreshold = dataConfig.getExponentialThreshold();
    this.transitBackoff = backoffName(dataConfig.getTransitBackoff());
    this.responsivenessDelay = dataConfig.getResponsivenessDelay();
    this.sgEnabled = dataConfig.getStationaryGeofenceEnabled();
    this.activityTransitionsEnabled = dataConfig.getActivityTransitionsEnabled();

    this.meaningfulTimes = new ArrayList<>();
    this.wakeupAlarmEnabled = dataConfig.getUseWakeupAlarm();
    this.geofenceDuration = dataConfig.getGeofenceDuration();
    for (MeaningfulTimeData meaningfulTime : dataConfig.getMeaningfulTimes()) {
      meaningfulTimes.add(new TimeOfDay(meaningfulTime));
    }

    this.stationaryTransitions = new HashSet<>();
    for (TransitionData transition : dataConfig.getStationaryTransitions()) {
      this.stationaryTransitions.add(new ActivityTransitionRecord(transition));
    }

    this.transitTransitions = new HashSet<>();
    for (TransitionData transition : dataConfig.getTransitTransitions()) {
      this.transitTransitions.add(new ActivityTransitionRecord(transition));
    }
  }
}
