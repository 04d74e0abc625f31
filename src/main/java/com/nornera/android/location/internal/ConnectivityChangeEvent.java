/*
 * Holds the NetworkConnectionEvent passed in; the public final field and the getter return that
 * same reference.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * The device's network connection changed.
 */
public class ConnectivityChangeEvent implements Event
{
    public final NetworkConnectionEvent connectionEvent;

    public ConnectivityChangeEvent(NetworkConnectionEvent connectionEvent)
    {
        this.connectionEvent = connectionEvent;
    }

    public NetworkConnectionEvent getConnectionEvent()
    {
        return connectionEvent;
    }
}
