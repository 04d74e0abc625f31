package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

/**
 * The Bluetooth LE devices a scan found, with the time of the scan.
 */
public class ScanResultSource implements Event
{
    public final Collection<BeaconData> beacons;
    public final long timestamp;

    public ScanResultSource(Collection<BeaconData> beacons, long timestamp)
    {
        this.beacons = beacons;
        this.timestamp = timestamp;
    }

    public Collection<BeaconData> getBeacons()
    {
        return beacons;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
