/*
 * Compares two fingerprints by the Jaccard share of their BSSIDs: the number of access points seen
 * in both scans divided by the number seen in either.
 */
package com.nornera.android.location.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Whether two fingerprints were taken at the same place, by the share of access points their
 * Wi-Fi scans have in common.
 */
public final class MatchUtils
{
    public static boolean isSimilar(Fingerprint first, Fingerprint second, float threshold)
    {
        if (first == null || second == null || first.getWifiScan() == null || second.getWifiScan() == null)
        {
            return false;
        }
        Set<String> a = bssids(first.getWifiScan());
        Set<String> b = bssids(second.getWifiScan());
        Set<String> union = new HashSet<>(a);
        union.addAll(b);
        // A null input, or two scans with no access points, gives false instead of dividing by
        // zero.
        if (union.isEmpty())
        {
            return false;
        }
        // retainAll changes a in place, which is why the union is built first. For example,
        // {A,B,C} and {B,C,D} give 2/4 = 0.5, which passes a threshold of 0.5 but not 0.6.
        a.retainAll(b);
        return (float) a.size() / union.size() >= threshold;
    }

    private static Set<String> bssids(WifiScanData scan)
    {
        Set<String> bssids = new HashSet<>();
        if (scan.getAccessPointMeasures() != null)
        {
            for (AccessPointMeasure measure : scan.getAccessPointMeasures())
            {
                // Duplicate BSSIDs within one scan collapse to a single entry.
                bssids.add(measure.bssid);
            }
        }
        return bssids;
    }
}
