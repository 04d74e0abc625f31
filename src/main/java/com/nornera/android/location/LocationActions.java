package com.nornera.android.location;

/**
 * The actions that the SDK's alarms and jobs deliver to LocationReceiver. An alarm or job is
 * tagged with the action it delivers, so a tag and its action are the same string.
 */
public final class LocationActions
{
    public static String forTag(String tag)
    {
        return tag;
    }

    public static String getTag(String action)
    {
        return action;
    }
}
