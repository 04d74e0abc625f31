package com.nornera.android.core.log;

import com.nornera.android.core.ExecutionThread;

/**
 * Reports a module's errors to its part's Logger. Without a logger, errors are dropped.
 */
public class ErrorNotifier
{
    public final Logger logger;

    public ErrorNotifier(Logger logger)
    {
        this.logger = logger;
    }

    public void notifyError(String tag, Throwable error, ExecutionThread module)
    {
        if (logger != null)
        {
            logger.logError(tag, error, module);
        }
    }
}
