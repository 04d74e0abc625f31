/*
 * Null-safe equality: two nulls are equal, null never equals a non-null.
 */
package com.nornera.android.core.util;

public final class ObjectUtils
{
    private ObjectUtils()
    {
    }

    public static boolean areEqual(Object first, Object second)
    {
        return first == null ? second == null : first.equals(second);
    }
}
