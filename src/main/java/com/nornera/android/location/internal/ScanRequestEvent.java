package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * Asks for a Bluetooth LE scan; the subscriber receives its result.
 */
public class ScanRequestEvent implements Event
{
    public final TaggedEventListener<ScanResultSource> subscriber;

    public ScanRequestEvent(TaggedEventListener<ScanResultSource> subscriber)
    {
        this.subscriber = subscriber;
    }

    public TaggedEventListener<ScanResultSource> getSubscriber()
    {
        return subscriber;
    }
}
