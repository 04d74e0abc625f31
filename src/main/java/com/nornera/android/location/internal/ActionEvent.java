package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * Something woke the SDK up: an alarm, a geofence, an activity transition or boot. The context
 * says why the wake-up was scheduled, when known.
 */
public class ActionEvent implements Event
{
    public final String name;
    public final long timestamp;
    public final String context;

    public ActionEvent(String name, long timestamp)
    {
        this(name, timestamp, null);
    }

    public ActionEvent(String name, long timestamp, String context)
    {
        this.name = name;
        this.timestamp = timestamp;
        this.context = context;
    }

    public String getName()
    {
        return name;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getContext()
    {
        return context;
    }

    @Override
    public String toString()
    {
        return "ActionEvent{name=" + name + ", timestamp=" + timestamp + ", context=" + context + '}';
    }
}
