/*
 * Turns one activity-recognition result into an environment code: 2 when its confidence reaches
 * minCount and its activity type is 0 or 1, otherwise 0; it never returns 1.
 */
package com.nornera.android.location.internal;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class StabilityChecker
{
    public static final Set<Integer> validStates =
            Collections.unmodifiableSet( new HashSet<>( Arrays.asList( 0, 1 ) ) );
    /**
     * Confidence threshold compared with >=, so a confidence equal to it passes.
     */
    public int minCount;

    public StabilityChecker( int minimumThreshold )
    {
        minCount = minimumThreshold;
    }

    public int evaluate( @Nullable RecognizedActivity activity )
    {
        int state = 0;

        if ( activity != null )
        {
            int confidence = activity.getConfidence();
            int correctActivity = activity.getActivityType();
            if ( confidence >= minCount && validStates.contains( correctActivity ) )
            {
                // outdoor
                state = 2;
            }
        }
        return state;
    }
}
