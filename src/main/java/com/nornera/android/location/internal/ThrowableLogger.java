/*
 * Error callback that forwards each throwable to a logger with a fixed tag and module source; with
 * a null logger, errors are dropped.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.ErrorCallback;

public class ThrowableLogger implements ErrorCallback
{

    public Logger logger;

    public SdkModules.SdkModule logSource;

    public String tag;

    public ThrowableLogger(Logger logger, SdkModules.SdkModule logSource, String tag)
    {
        this.logger = logger;
        this.logSource = logSource;
        this.tag = tag;
    }

    @Override
    public void onError(Throwable error)
    {
        if(logger != null)
        {
            logger.logError(tag, error, logSource, false);
        }
    }

}
