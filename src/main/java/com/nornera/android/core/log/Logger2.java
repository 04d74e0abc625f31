package com.nornera.android.core.log;

/**
 * Log tags of the SDK's classes.
 */
public final class Logger2
{
    public static final String PREFIX = "NorneRa.";
    /**
     * android.util.Log refuses longer tags on older releases.
     */
    public static final int MAX_TAG_LENGTH = 23;

    private Logger2()
    {
    }

    public static String getTag(Class<?> type)
    {
        String tag = PREFIX + type.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
