/*
 * Carries one geofence transition as a bus event: its transition type, the location that triggered
 * it and the matching cached records. Equality and hashing cover all three fields, with a null
 * field equal only to null.
 */
package com.nornera.android.location.internal;

import android.location.Location;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

public class GeofencingEventWrapper
    implements Event
{

  public int transitionType;

  public Location triggeringLocation;

  public Collection<GeofenceRecord> triggeringGeofences;

  public GeofencingEventWrapper(Location triggeringLocation, int transitionType,
      Collection<GeofenceRecord> triggeringGeofences)
  {
    this.transitionType = transitionType;
    this.triggeringLocation = triggeringLocation;
    this.triggeringGeofences = triggeringGeofences;
  }

  public int getTransitionType()
  {
    return transitionType;
  }

  public Location getTriggeringLocation()
  {
    return triggeringLocation;
  }

  /**
   * The exact class comparison means a subclass instance never equals this type; the geofence
   * collections compare through their own equals.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || GeofencingEventWrapper.class != o.getClass())
    {
      return false;
    }

    GeofencingEventWrapper that = (GeofencingEventWrapper) o;

    if (transitionType != that.transitionType)
    {
      return false;
    }
    if (triggeringLocation != null
        ? !triggeringLocation.equals(that.triggeringLocation)
        : that.triggeringLocation != null)
    {
      return false;
    }
    return triggeringGeofences != null
        ? triggeringGeofences.equals(that.triggeringGeofences)
        : that.triggeringGeofences == null;

  }

  /**
   * Combines the same three fields as equals with the usual multiplier of 31, nulls counting as 0,
   * so equal wrappers hash alike.
   */
  @Override
  public int hashCode()
  {
    int result = transitionType;
    result = 31 * result + (triggeringLocation != null ? triggeringLocation.hashCode() : 0);
    result = 31 * result + (triggeringGeofences != null ? triggeringGeofences.hashCode() : 0);
    return result;
  }

  @Override
  public String toString()
  {
    return "GeofencingEventWrapper{" +
        "transitionType=" + transitionType +
        ", triggeringLocation=" + triggeringLocation +
        ", triggeringGeofences=" + triggeringGeofences +
        '}';
  }
}
