/*
 * Classifies a cell scan by its strongest signal: 2 when that signal lies in strongRange, 1 when
 * it lies in weakRange, otherwise 0.
 */
package com.nornera.android.location.internal;

import androidx.annotation.Nullable;

import com.nornera.android.core.private_.IntegerRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class RangeClassifier
{
    public IntegerRange strongRange;
    public IntegerRange weakRange;

    public RangeClassifier( IntegerRange strongRange, IntegerRange weakRange )
    {
        this.strongRange = strongRange;
        this.weakRange = weakRange;
    }

    public int classify( @Nullable Collection<MobileNetworkInfo> mobileNetworks )
    {
        if ( mobileNetworks == null || mobileNetworks.isEmpty() )
        {
            return 0;
        }
        // Sorting a copy leaves the caller's collection in its original order.
        ArrayList<MobileNetworkInfo> networks = new ArrayList<>( mobileNetworks );

        Collections.sort( networks, new Comparator<MobileNetworkInfo>()
        {
            @Override
            public int compare( MobileNetworkInfo network1, MobileNetworkInfo network2 )
            {
                // The reversed operands order networks from strongest to weakest, so index 0 holds
                // the maximum.
                return network2.getSignalStrength() - network1.getSignalStrength();
            }
        } );

        MobileNetworkInfo highestStrengthNetwork = networks.get( 0 );
        // strongRange is checked first, so a strength contained in both ranges counts as 2, never
        // 1.
        if ( strongRange.contains( highestStrengthNetwork.getSignalStrength() ) )
        {
            // outdoor
            return 2;
        }
        else if ( weakRange.contains( highestStrengthNetwork.getSignalStrength() ) )
        {
            // indoor
            return 1;
        }

        return 0;
    }
}
