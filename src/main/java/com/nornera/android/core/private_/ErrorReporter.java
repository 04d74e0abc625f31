/*
 * Forwards errors to an optional Logger at ERROR report level; EventBus holds one and calls report
 * from its uncaught-exception handler, so a missing logger simply drops the error.
 */
package com.nornera.android.core.private_;

import com.nornera.android.core.Config;
import com.nornera.android.core.log.Logger;

/**
 * Handles the internal error logging for the Core SDK.
 */
public class ErrorReporter
{
    // -----------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // -----------------------------------------------------------------------------------------------------------------

    public Logger logger;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // -----------------------------------------------------------------------------------------------------------------

    public ErrorReporter(Logger logger)
    {
        // Null is accepted here, and report then does nothing.
        this.logger = logger;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // -----------------------------------------------------------------------------------------------------------------

    public void report(String tag, Throwable t)
    {
        // A null logger, whether passed in or assigned later through the public field, makes
        // reporting a silent no-op rather than a crash.
        if (logger != null)
        {
            logger.logError(tag, t, Config.ReportLevel.ERROR);
        }
    }

}
