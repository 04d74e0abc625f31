package com.nornera.android.location.internal;

import android.location.Location;

import com.nornera.android.core.private_.Event;

/**
 * Asks the location tracker for a fresh fix; the fix, or the error, goes to the listener.
 */
public class LocationEvent implements Event
{
    public final TaggedEventListener<LocationFix> listener;

    public LocationEvent(TaggedEventListener<LocationFix> listener)
    {
        this.listener = listener;
    }

    public TaggedEventListener<LocationFix> getListener()
    {
        return listener;
    }

    public static LocationEvent createRequest(TaggedEventListener<LocationFix> listener)
    {
        return new LocationEvent(listener);
    }

    /**
     * Asks for a fix for the listener and gives the last location the tracker knows, or null.
     */
    public static Location getLocation(TaggedEventListener<LocationFix> listener)
    {
        if (!Analytics.isSetup())
        {
            return null;
        }
        Analytics.getEventDispatcher().post(createRequest(listener));
        return Analytics.getLocationTracker().getLastLocation();
    }
}
