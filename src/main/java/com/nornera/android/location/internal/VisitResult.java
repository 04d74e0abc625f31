/*
 * Describes one visit-related event with an event id, a set of places, an event type string and a
 * Location, and it travels through the code as an Event. The place handlers compare the event type
 * with the strings exit and visit. An exit ends a mode only when its id equals the active event
 * id, while other types have their place set checked for home, work or shopping mall tags. Unlike
 * the other result types here, its constructor is public, though it still takes a builder and
 * copies the builder's four fields once.
 */
package com.nornera.android.location.internal;

import android.location.Location;

import com.nornera.android.core.private_.Event;

import java.util.Set;

public class VisitResult implements Event
{
    public String eventId;

    /**
     * May be null; the home/work and shopping mall handlers treat a null set as no matching place.
     */
    public Set<Place> placeSet;

    /**
     * Compared by string equality. The home/work and shopping mall handlers send any value other
     * than exit, including null, on to place matching, and only visit ends travelling mode.
     */
    public String eventType;

    public Location location;

    /**
     * Reads each field through the builder's static accessors, so two builds from one builder give
     * separate objects that are equal.
     */
    public VisitResult(VisitResultBuilder builder)
    {
        eventId = VisitResultBuilder.getEventId(builder);
        placeSet = VisitResultBuilder.getPlaceSet(builder);
        eventType = VisitResultBuilder.getEventType(builder);
        location = VisitResultBuilder.getLocation(builder);
    }

    public String getEventId()
    {
        return eventId;
    }

    public Set<Place> getPlaceSet()
    {
        return placeSet;
    }

    public String getEventType()
    {
        return eventType;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        if((o == null) || (VisitResult.class != o.getClass()))
        {
            return false;
        }

        VisitResult that = (VisitResult) o;

        // Each field pair counts as equal when both are null, or when equals on the non-null side
        // returns true.
        if(eventId != null ? !eventId.equals(that.eventId) : that.eventId != null)
        {
            return false;
        }
        if(placeSet != null ? !placeSet.equals(that.placeSet) : that.placeSet != null)
        {
            return false;
        }
        if(eventType != null ? !eventType.equals(that.eventType) : that.eventType != null)
        {
            return false;
        }
        return location != null ? location.equals(that.location) : that.location == null;

    }

    @Override
    public int hashCode()
    {
        int result = eventId != null ? eventId.hashCode() : 0;
        result = 31 * result + (placeSet != null ? placeSet.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        // Uses the same multiply-by-31 fold as the other result types; with all four fields null
        // the hash is 0.
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "VisitResult{" +
                "eventId='" + eventId + '\'' +
                ", placeSet=" + placeSet +
                ", eventType='" + eventType + '\'' +
                ", location=" + location +
                '}';
    }

    /**
     * Mutable builder whose setters return the same instance for chaining; every field starts
     * null.
     */
    public static class VisitResultBuilder
    {
        public Set<Place> placeSet;

        public String eventId;

        public String eventType;

        public Location location;

        public VisitResultBuilder() {}

        public VisitResultBuilder setEventId(String eventId)
        {
            this.eventId = eventId;
            return this;
        }

        public VisitResultBuilder setEventType(String eventType)
        {
            this.eventType = eventType;
            return this;
        }

        public VisitResultBuilder setPlaceSet(Set<Place> placeSet)
        {
            this.placeSet = placeSet;
            return this;
        }

        public VisitResultBuilder setLocation(Location location)
        {
            this.location = location;
            return this;
        }

        public VisitResult build()
        {
            return new VisitResult(this);
        }

        public static String getEventId(VisitResultBuilder builder)
        {
            return builder.eventId;
        }

        public static Set getPlaceSet(VisitResultBuilder builder)
        {
            return builder.placeSet;
        }

        public static String getEventType(VisitResultBuilder builder)
        {
            return builder.eventType;
        }

        public static Location getLocation(VisitResultBuilder builder)
        {
            return builder.location;
        }
    }
}
