package com.nornera.android.location.internal;

import android.location.Location;

import com.nornera.android.core.private_.Event;

import java.util.Date;

/**
 * A location fix. requested tells whether it answers a location request of the SDK; allowed
 * whether it passed the location filter.
 */
public class LocationFix implements Event
{
    public final Location location;
    public final boolean requested;
    public final boolean allowed;

    public LocationFix(Location location, boolean requested, boolean allowed)
    {
        this.location = location;
        this.requested = requested;
        this.allowed = allowed;
    }

    public Location getLocation()
    {
        return location;
    }

    public boolean isRequested()
    {
        return requested;
    }

    public boolean isAllowed()
    {
        return allowed;
    }

    /**
     * The time of the fix.
     */
    public Date getDate()
    {
        return new Date(location.getTime());
    }

    @Override
    public String toString()
    {
        return "LocationFix{location=" + location + ", requested=" + requested + ", allowed=" + allowed + '}';
    }
}
