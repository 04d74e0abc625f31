package com.nornera.android.core;

import android.content.Context;

/**
 * Holds the application context that the SDK's classes share, and checks arguments.
 */
public final class Preconditions
{
    private static volatile Context context;

    private Preconditions()
    {
    }

    /**
     * Keeps the application context of the given one; a null context changes nothing.
     */
    public static void setContext(Context newContext)
    {
        if (newContext != null)
        {
            Context application = newContext.getApplicationContext();
            context = application != null ? application : newContext;
        }
    }

    public static Context getContext()
    {
        return context;
    }

    public static void checkContext(Context newContext)
    {
        setContext(checkNotNull(newContext));
    }

    public static <T> T checkNotNull(T value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }
        return value;
    }
}
