/*
 * Three-way comparison of longs giving -1, 0 or 1.
 */
package com.nornera.android.core.util;

public final class Comparisons
{
    private Comparisons()
    {
    }

    public static int compare(long lhs, long rhs)
    {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
