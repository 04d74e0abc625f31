/*
 * Summarises a Wi-Fi scan for AreaEvaluator to compare with its thresholds: the access point
 * count, the mean signal level and two counts of strong access points. equals, hashCode and
 * toString cover all four fields.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.private_.IntegerRange;

import java.util.Collection;

public class WifiScanStats
{
    /**
     * Second-order band, just below the first-order cutoff of -69.
     */
    @VisibleForTesting
    public static final IntegerRange LEVEL_RANGE = IntegerRange.of(-80, -70);

    public int accessPointsCount;
    public double levelAverage;
    public int firstOrderCount;
    public int secondOrderCount;

    public static WifiScanStats fromScanResults( @NonNull Collection<NetworkScanResult> results )
    {
        WifiScanStats stats = new WifiScanStats();
        stats.accessPointsCount = results.size();

        // An empty scan skips the loop and the division, leaving the average at 0 instead of
        // dividing by zero.
        if ( !results.isEmpty() )
        {
            for ( NetworkScanResult result : results )
            {
                stats.levelAverage += result.getLevel();
                // The buckets are exclusive: a level of -69 or more counts as first order only,
                // one in LEVEL_RANGE counts as second order, and anything else counts in neither.
                if ( isAboveThreshold( result.getLevel() ) )
                {
                    stats.firstOrderCount++;
                }
                else if ( isInLevelRange( result.getLevel() ) )
                {
                    stats.secondOrderCount++;
                }
            }
            // Example: levels -60, -75 and -90 sum to -225, giving an average of -75, one
            // first-order and one second-order access point.
            stats.levelAverage = stats.levelAverage / stats.accessPointsCount;
        }

        return stats;
    }

    public static boolean isAboveThreshold( int level )
    {
        return level >= -69;
    }

    public static boolean isInLevelRange( int level )
    {
        return LEVEL_RANGE.contains(level);
    }

    public double getLevelAverage()
    {
        return levelAverage;
    }

    public int getFirstOrderCount()
    {
        return firstOrderCount;
    }

    public int getSecondOrderCount()
    {
        return secondOrderCount;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj == null || WifiScanStats.class != obj.getClass() )
        {
            return false;
        }
        WifiScanStats stats = (WifiScanStats) obj;
        if ( accessPointsCount != stats.accessPointsCount )
        {
            return false;
        }
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which stays consistent with hashCode.
        if ( Double.compare( stats.levelAverage, levelAverage ) != 0 )
        {
            return false;
        }
        if ( firstOrderCount != stats.firstOrderCount )
        {
            return false;
        }
        if ( secondOrderCount != stats.secondOrderCount )
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        result = accessPointsCount;
        // The double is hashed through its bit pattern, folded to 32 bits the same way
        // Double.hashCode does.
        temp = Double.doubleToLongBits( levelAverage );
        result = 31 * result + (int) ( temp ^ ( temp >>> 32 ) );
        result = 31 * result + firstOrderCount;
        result = 31 * result + secondOrderCount;

        return result;
    }

    @Override
    public String toString()
    {
        return "WifiScanStats{" +
                "accessPointsCount=" + accessPointsCount +
                ", levelAverage=" + levelAverage +
                ", firstOrderCount=" + firstOrderCount +
                ", secondOrderCount=" + secondOrderCount +
                '}';
    }

    public int getAccessPointsCount()
    {
        return accessPointsCount;
    }

    public boolean hasNoLevel()
    {
        // An exact 0 marks an empty scan, but a non-empty scan whose levels sum to 0 would also
        // count as having no level.
        return levelAverage == 0d;
    }
}
