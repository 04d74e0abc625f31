package com.nornera.android.core.log;

import android.content.Context;
import android.util.Log;

/**
 * Messages for the developer who integrates the SDK, always printed under one tag.
 */
public final class DevLogger
{
    public static final String TAG = "NorneRa";

    private DevLogger()
    {
    }

    public static void i(String message)
    {
        Log.i(TAG, message);
    }

    public static void i(Context context, String message)
    {
        i(message);
    }

    public static void w(String message)
    {
        Log.w(TAG, message);
    }

    public static void e(String message)
    {
        Log.e(TAG, message);
    }
}
