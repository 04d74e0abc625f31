/*
 * Bit-mask test: true when all bits of flag are set in flags.
 */
package com.nornera.android.core.util;

public final class FlagUtils
{
    private FlagUtils()
    {
    }

    public static boolean hasFlag(int flags, int flag)
    {
        return (flags & flag) == flag;
    }
}
