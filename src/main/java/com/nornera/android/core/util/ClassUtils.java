/*
 * Reports whether a class can be loaded by name; loading it also initializes it.
 */
package com.nornera.android.core.util;

public final class ClassUtils
{
    private ClassUtils()
    {
    }

    public static boolean isClassPresent(String className)
    {
        try
        {
            Class.forName(className);
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }
}
