/*
 * Groups a priority and three provider flags for a location request and gives them value
 * semantics. Two instances are equal only when all four fields match and both are exactly
 * LocationRequestOptions.
 */
package com.nornera.android.location.internal;

public class LocationRequestOptions {

  public int priority;
  public boolean networkRequired;
  public boolean passiveEnabled;
  public boolean gpsRequired;

  public LocationRequestOptions(int priority, boolean networkRequired, boolean passiveEnabled, boolean gpsRequired) {
    this.priority = priority;
    this.networkRequired = networkRequired;
    this.passiveEnabled = passiveEnabled;
    this.gpsRequired = gpsRequired;
  }

  public int getPriority() {
    return priority;
  }

  public boolean isGpsRequired() {
    return gpsRequired;
  }

  public boolean isPassiveEnabled() {
    return passiveEnabled;
  }

  public boolean isNetworkRequired() {
    return networkRequired;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (null == o || LocationRequestOptions.class != o.getClass()) {
      return false;
    }

    LocationRequestOptions that = (LocationRequestOptions) o;

    if (priority != that.priority) {
      return false;
    }
    if (networkRequired != that.networkRequired) {
      return false;
    }
    if (passiveEnabled != that.passiveEnabled) {
      return false;
    }
    return gpsRequired == that.gpsRequired;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31. For priority 100 and all three
    // flags true, the result is ((100*31+1)*31+1)*31+1 = 2980093.
    int result = priority;
    result = 31 * result + (networkRequired ? 1 : 0);
    result = 31 * result + (passiveEnabled ? 1 : 0);
    result = 31 * result + (gpsRequired ? 1 : 0);
    return result;
  }
}
