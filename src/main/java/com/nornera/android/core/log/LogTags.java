package com.nornera.android.core.log;

import android.content.Context;
import android.util.Log;

/**
 * Log tags of the SDK's classes.
 */
public final class LogTags
{
    public static final String PREFIX = "NorneRa.";
    /**
     * android.util.Log refuses longer tags on older releases.
     */
    public static final int MAX_TAG_LENGTH = 23;

    private LogTags()
    {
    }

    /**
     * A debug message of the SDK under the given tag.
     */
    public static void log(Context context, String tag, String message)
    {
        Log.d(tag, message);
    }

    public static String getTag(Class<?> type)
    {
        String tag = PREFIX + type.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
