package com.nornera.android.ads.private_;

/**
 * The actions an ad can ask for with a ubee://ACTION url. The host names the action, in the same
 * form as the MRAID command.
 */
public enum CustomActionType
{
    PLAY_VIDEO("playVideo"),
    STORE_PICTURE("storePicture"),
    CREATE_CALENDAR_EVENT("createCalendarEvent"),
    UNDEFINED("undefined");

    public final String host;

    CustomActionType(String host)
    {
        this.host = host;
    }

    /**
     * Unknown or null hosts give UNDEFINED.
     */
    public static CustomActionType fromHost(String host)
    {
        for (CustomActionType type : values())
        {
            if (type.host.equals(host))
            {
                return type;
            }
        }
        return UNDEFINED;
    }

    /**
     * The host, so that CustomActionUrlBuilder writes ubee://playVideo.
     */
    @Override
    public String toString()
    {
        return host;
    }
}
