/*
 * An event holding the results of one scan and the time it was taken, both set once in the
 * constructor.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

/**
 * The access points a Wi-Fi scan found, with the time of the scan.
 */
public class ScanEvent implements Event
{
    public final Collection<NetworkScanResult> networkScanResults;
    public final long scanTimestamp;

    public ScanEvent(Collection<NetworkScanResult> networkScanResults, long scanTimestamp)
    {
        // The collection is stored as passed, not copied, so later changes by its owner show
        // through the getter.
        this.networkScanResults = networkScanResults;
        this.scanTimestamp = scanTimestamp;
    }

    public Collection<NetworkScanResult> getNetworkScanResults()
    {
        return networkScanResults;
    }

    public long getScanTimestamp()
    {
        return scanTimestamp;
    }
}
