/*
 * Event carrying an environment state code and the server time at which it was produced;
 * EnvironmentStateManager builds one per evaluation and dispatches it.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

public class EnvironmentStateEvent implements Event
{
    public int environmentState;
    public long timestamp;

    public EnvironmentStateEvent( int environmentState, long timestamp )
    {
        this.environmentState = environmentState;
        this.timestamp = timestamp;
    }

    public int getEnvironmentState()
    {
        return environmentState;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
        {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a plain EnvironmentStateEvent.
        if ( obj == null || EnvironmentStateEvent.class != obj.getClass() )
        {
            return false;
        }
        EnvironmentStateEvent event = (EnvironmentStateEvent) obj;
        if ( environmentState != event.environmentState )
        {
            return false;
        }
        if ( timestamp != event.timestamp )
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = environmentState;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, as
        // Long.hashCode does, then combines it with the state using the usual 31 multiplier.
        result = 31 * result + (int) ( timestamp ^ ( timestamp >>> 32 ) );

        return result;
    }

    @Override
    public String toString()
    {
        return "EnvironmentStateEvent{" +
                "environmentState=" + describeState( environmentState ) +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Maps 1 to the indoor label and 2 to the outdoor label; every other code, including 0, prints
     * as unknown.
     */
    public static String describeState( int state )
    {
        switch ( state )
        {
            case 1:
                return "[INDOOR]";

            case 2:
                return "[OUTDOOR]";

        }

        return "[UNKNOWN]";
    }
}
