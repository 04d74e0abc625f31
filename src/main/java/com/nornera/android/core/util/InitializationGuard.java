package com.nornera.android.core.util;

import android.util.Log;

import com.nornera.android.core.Config;

/**
 * What a service getter does when the SDK was not started: with logging on, as while integrating,
 * it throws so the mistake shows; otherwise it logs and hands out null.
 */
public final class InitializationGuard
{
    private InitializationGuard()
    {
    }

    public static <T> T handleNotInitialized(Class<T> service, String tag, String message)
    {
        if (Config.isLogEnabled())
        {
            throw new IllegalStateException(message + " (" + service.getSimpleName() + ")");
        }
        Log.w(tag, message + " (" + service.getSimpleName() + ")");
        return null;
    }
}
