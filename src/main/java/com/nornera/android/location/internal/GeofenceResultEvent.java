/*
 * Result sent to a request's callback: action 2 after a successful removal and 1 after a
 * successful add, with that request's geofences (null after remove-all).
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

public class GeofenceResultEvent implements Event
{
    //region Members
    public int action;
    public Collection<GeofenceRecord> geofences;
    //endregion

    //region Constructors
    public GeofenceResultEvent( int action, Collection<GeofenceRecord> geofences )
    {
        this.action = action;
        this.geofences = geofences;
    }
    //endregion
}
