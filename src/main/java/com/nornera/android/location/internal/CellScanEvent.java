package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

/**
 * The cells a mobile network scan found, with the time of the scan.
 */
public class CellScanEvent implements Event
{
    public final Collection<MobileNetworkInfo> networks;
    public final long timestamp;

    public CellScanEvent(Collection<MobileNetworkInfo> networks, long timestamp)
    {
        this.networks = networks;
        this.timestamp = timestamp;
    }

    public Collection<MobileNetworkInfo> getNetworks()
    {
        return networks;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
