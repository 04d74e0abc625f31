/*
 * Reports errors through a Logger, tagging each one with the tag and engagement module level given
 * at construction.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.ErrorReporter;

public class ErrorLogger extends ErrorReporter
{
    public Logger logger;

    public EngageModules.EngageModule level;

    public String tag;

    public ErrorLogger( Logger logger, EngageModules.EngageModule level, String tag )
    {
        super( logger );
        this.logger = logger;
        this.level = level;
        this.tag = tag;
    }

    public void onError( Throwable e )
    {
        // A null logger turns onError into a no-op; the final false argument is passed on
        // unchanged.
        if( logger != null )
            logger.logError( tag, e, level, false );
    }
}
