/*
 * Checks that ContextSource keeps fingerprint history across instances and that RangeClassifier
 * labels a cell scan by its strongest signal. A fingerprint combining GPS, Wi-Fi and mobile scans
 * is saved twice through one ContextSource. It is read back through a new one over the same
 * application context, which must return both entries in order and no last fix.
 */
package com.nornera.android.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitContextTest
{
    @Test
    public void fingerprintHistorySurvivesARestart()
    {
        Location location = new Location("gps");
        location.setLatitude(-23.55);
        location.setLongitude(-46.63);
        location.setAccuracy(12f);
        location.setTime(1000L);
        // Each scan gets its own timestamp, so a field restored into the wrong place would break
        // equality of the reloaded fingerprint.
        AccessPointMeasure accessPoint = new AccessPointMeasure.Builder().setBssid("aa:bb:cc:dd:ee:ff")
                .setSsid("home").setLevel(-60).setFrequency(2412).setTimestamp(900L).build();
        Fingerprint fingerprint = new Fingerprint.FingerprintBuilder()
                .setGpsScan(GpsScanData.fromLocation(location))
                .setWifiScan(new WifiScanData.Builder().setAccessPointMeasures(Collections.singletonList(accessPoint))
                        .setTimestamp(950L).build())
                .setMobileNetworkScan(new MobileNetworkScanData(
                        Collections.singletonList(new MobileNetworkInfo("lte", 7, 8, 724, 5, -90)), 960L))
                .setElapsedTimestamp(5L)
                .setCurrentTimestamp(1000L)
                .build();

        // The same fingerprint is saved twice to show duplicates are kept, not merged.
        new ContextSource(RuntimeEnvironment.getApplication()).saveHistory(Arrays.asList(fingerprint, fingerprint));
        ContextSource restarted = new ContextSource(RuntimeEnvironment.getApplication());

        List<Fingerprint> history = restarted.loadHistory();
        assertEquals(Arrays.asList(fingerprint, fingerprint), history);
        // Saving history alone stores no last fix, so loadLastFix returns null.
        assertNull(restarted.loadLastFix());
    }

    @Test
    public void strongestCellDecidesOutdoorOrIndoor()
    {
        // The first range covers -80 to 0 and the second -120 to -100.
        RangeClassifier classifier = new RangeClassifier(new com.nornera.android.core.private_.IntegerRange(-80, 0),
                new com.nornera.android.core.private_.IntegerRange(-120, -100));
        // The strongest cell, at -70, lies in the first range and gives 2, even though the -110
        // cell lies in the second.
        assertEquals(2, classifier.classify(Arrays.asList(new MobileNetworkInfo("lte", 1, 1, 1, 1, -110),
                new MobileNetworkInfo("gsm", 2, 2, 1, 1, -70))));
        // With only the -110 cell, which lies in the second range, the result is 1.
        assertEquals(1, classifier.classify(Collections.singletonList(new MobileNetworkInfo("lte", 1, 1, 1, 1, -110))));
    }
}
