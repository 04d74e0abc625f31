package com.nornera.android.core.util;

public final class CalendarUtils
{
    private CalendarUtils()
    {
    }

    /**
     * @return whether at least intervalMillis passed from since to now
     */
    public static boolean hasElapsed(long since, long now, long intervalMillis)
    {
        return now - since >= intervalMillis;
    }
}
