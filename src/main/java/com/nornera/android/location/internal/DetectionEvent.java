/*
 * Pairs an integer mode with a tagged listener of VisitsModeUpdate values as an Event, with value
 * equality over both fields. The mode and listener are public, mutable fields set by the
 * constructor and read back through getters. Because equals and hashCode both use the pair,
 * changing either field after the event is stored in a hash-based collection leaves it filed under
 * the wrong hash.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * Visits mode request event data.
 */
public class DetectionEvent implements Event
{

    public int modeType;
    public TaggedEventListener<VisitsModeUpdate> listenerAttributes;

    public DetectionEvent(int modeType, TaggedEventListener<VisitsModeUpdate> listenerAttributes)
    {
        this.modeType = modeType;
        this.listenerAttributes = listenerAttributes;
    }

    public TaggedEventListener<VisitsModeUpdate> getListener()
    {
        return listenerAttributes;
    }

    public int getMode()
    {
        return modeType;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        DetectionEvent that = (DetectionEvent) o;

        if (modeType != that.modeType)
        {
            return false;
        }
        // A null listener equals only another null listener; otherwise the listener's own equals
        // decides.
        return listenerAttributes != null ? listenerAttributes.equals(that.listenerAttributes) : that.listenerAttributes == null;
    }

    @Override
    public int hashCode()
    {
        int result = modeType;
        result = 31 * result + (listenerAttributes != null ? listenerAttributes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "VisitsModeRequest{" +
                "modeType=" + modeType +
                ", listenerAttributes=" + listenerAttributes +
                '}';
    }
}
