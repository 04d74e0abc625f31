/*
 * Holds a shared ErrorHandler that claims only traces exactly equal to "engage" and takes no
 * action in handle, so matching traces are absorbed.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.DataException;
import com.nornera.android.core.private_.ErrorHandler;

public class EngageFilter extends DataException
{

    public static final ErrorHandler engageListener = new ErrorHandler()
    {
        @Override
        public boolean canHandle( String trace )
        {
            return trace.equals( "engage" );
        }

        @Override
        public void handle( String trace )
        {

        }
    };
}
