/*
 * Event pairing a numeric change code with the geofence records it concerns; GeofenceController
 * sends code 1 when an add request succeeds and code 2 when a type 2 request succeeds.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

public class GeofenceChangeEvent
    implements Event
{

  public int type;

  public Collection<GeofenceRecord> geofences;

  public GeofenceChangeEvent(int type, Collection<GeofenceRecord> geofences)
  {
    this.type = type;
    this.geofences = geofences;
  }

}
