/*
 * Classifies a Wi-Fi scan summary as outdoor (2), indoor (1) or unknown (0). It compares the
 * access point count, the level average and the first- and second-order counts with thresholds
 * from an EnvironmentDetectorConfig. Four private predicates share that config, and evaluate tries
 * them in a fixed order, so the first one that matches decides the result.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AreaEvaluator
{
    @NonNull
    public EnvironmentDetectorConfig area;

    public AreaEvaluator( @Nullable EnvironmentDetectorConfig areaConfig )
    {
        // A null config is swapped for a default one, so the predicates never dereference null.
        area = areaConfig == null ? new EnvironmentDetectorConfig() : areaConfig;
    }

    private boolean isWithinBounds( WifiScanStats stats )
    {
        return stats.getAccessPointsCount() >= area.getFirstAccessPointsNumberThreshold() &&
                stats.getLevelAverage() <= area.getSecondAccessPointsAverageThreshold();
    }

    private boolean isNearBounds( WifiScanStats stats )
    {
        return stats.getFirstOrderCount() >= area.getMinimumFirstOrderAccessPoints() ||
                ( stats.getSecondOrderCount() >= area.getMinimumSecondOrderAccessPoints() &&
                        stats.getLevelAverage() >= area.getFirstAccessPointsAverageThreshold() );
    }

    private boolean isOutsideBounds( WifiScanStats stats )
    {
        return stats.getAccessPointsCount() <= area.getSecondAccessPointsNumberThreshold() &&
                stats.getSecondOrderCount() <= area.getMinimumSecondOrderAccessPoints() &&
                stats.getLevelAverage() >= area.getSecondAccessPointsAverageThreshold();
    }

    private boolean isBorderline( WifiScanStats stats )
    {
        return ( stats.getAccessPointsCount() >= area.getSecondAccessPointsNumberThreshold() &&
                stats.getLevelAverage() <= area.getSecondAccessPointsAverageThreshold() ) ||
                ( stats.getSecondOrderCount() <= area.getMinimumSecondOrderAccessPoints() &&
                        stats.getLevelAverage() >= area.getSecondAccessPointsAverageThreshold() );
    }

    // returns 2 for outdoor, 1 for indoor and 0 when unknown
    public int evaluate( @NonNull WifiScanStats stats )
    {
        // A level average of exactly 0, which is what an empty scan leaves behind, skips every
        // test and yields 0.
        if ( !stats.hasNoLevel() )
        {
            if ( isWithinBounds( stats ) )
            {
                return 2;
            }
            else if ( isNearBounds( stats ) )
            {
                return 1;
            }

            // Reached only when neither of the first two tests matched. An outside match gives
            // indoor before the borderline test is tried, and if nothing matches the result falls
            // through to 0.
            if ( isOutsideBounds( stats ) )
            {
                return 1;
            }
            else if ( isBorderline( stats ) )
            {
                return 2;
            }
        }
        return 0;
    }
}
