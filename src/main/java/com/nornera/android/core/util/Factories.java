package com.nornera.android.core.util;

import android.content.Context;

/**
 * Factories registered in DependencyRegistry under a component's class name, so that the
 * component is made by them instead of its own constructor.
 */
public final class Factories
{
    private Factories()
    {
    }

    public interface IFactory
    {
        Object create(Context context, Thread.UncaughtExceptionHandler uncaughtExceptionHandler);
    }
}
