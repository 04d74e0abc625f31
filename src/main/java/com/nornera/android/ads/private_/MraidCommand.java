/*
 * Maps command names received as strings to enum constants. Each constant carries its string form
 * and an allowed flag fixed at declaration. fromWireName falls back to UNSPECIFIED for any name it
 * does not know, and toString returns the string form.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;

public enum MraidCommand
{
    OPEN("open", true),
    CLOSE("close", false),
    EXPAND("expand", true),
    RESIZE("resize", true),
    PLAY_VIDEO("playVideo", true),
    STORE_PICTURE("storePicture", true),
    USE_CUSTOM_CLOSE("useCustomClose", false),
    CREATE_CALENDAR_EVENT("createCalendarEvent", true),
    SET_ORIENTATION_PROPERTIES("setOrientationProperties", false),
    /**
     * Has an empty name and is not allowed. fromWireName returns it for every unknown string.
     */
    UNSPECIFIED("", false);

    public final String wireName;

    public final boolean allowed;

    MraidCommand(String name, boolean enabledByDefault)
    {
        wireName = name;
        allowed = enabledByDefault;
    }

    /**
     * wireName must not be null, because a switch on a null String throws NullPointerException.
     * Matching is exact and case-sensitive, so "Open" gives UNSPECIFIED.
     */
    @NonNull
    public static MraidCommand fromWireName(String wireName)
    {
        switch (wireName)
        {
            case "open":
                return OPEN;
            case "expand":
                return EXPAND;
            case "close":
                return CLOSE;
            case "resize":
                return RESIZE;
            case "setOrientationProperties":
                return SET_ORIENTATION_PROPERTIES;
            case "playVideo":
                return PLAY_VIDEO;
            case "useCustomClose":
                return USE_CUSTOM_CLOSE;
            case "storePicture":
                return STORE_PICTURE;
            case "createCalendarEvent":
                return CREATE_CALENDAR_EVENT;
        }

        return UNSPECIFIED;
    }

    /**
     * Returns the wire name, so string concatenation yields "playVideo" rather than "PLAY_VIDEO".
     */
    @Override
    public String toString()
    {
        return wireName;
    }

    public boolean getAllowed()
    {
        return allowed;
    }
}
