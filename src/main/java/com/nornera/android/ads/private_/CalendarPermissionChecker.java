package com.nornera.android.ads.private_;

import android.Manifest;
import android.content.Context;

import com.nornera.android.core.util.Validator;

/**
 * Whether the app may write calendar events, which MRAID's createCalendarEvent needs.
 */
public final class CalendarPermissionChecker
{
    private CalendarPermissionChecker()
    {
    }

    public static boolean isGranted(Context context)
    {
        return Validator.isPermissionEnabled(context, Manifest.permission.WRITE_CALENDAR);
    }
}
