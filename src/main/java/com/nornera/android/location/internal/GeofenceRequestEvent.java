/*
 * Request sent over the event bus to GeofenceManager: action 1 adds and action 2 removes the given
 * geofences, and the outcome is reported only to callback.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

public class GeofenceRequestEvent implements Event
{
    //region Members
    public int action;
    public TaggedEventListener<GeofenceResultEvent> callback;
    /**
     * For removal, null means every geofence the manager registered, and an empty collection is
     * answered with an error.
     */
    public Collection<GeofenceRecord> geofences;
    //endregion

    //region Constructor
    public GeofenceRequestEvent( int action, Collection<GeofenceRecord> geofences,
                                 TaggedEventListener<GeofenceResultEvent> callback )
    {
        this.action = action;
        this.callback = callback;
        this.geofences = geofences;
    }
    //endregion

    //region Getters

    public TaggedEventListener<GeofenceResultEvent> getCallback()
    {
        return callback;
    }

    public Collection<GeofenceRecord> getGeofences()
    {
        return geofences;
    }

    public int getAction()
    {
        return action;
    }
    //endregion
}
