/*
 * Pairs three orientation names with Android ActivityInfo screen-orientation constants and
 * converts in both directions. Each conversion returns null when the string or code has no match.
 */
package com.nornera.android.ads.private_;

import android.content.pm.ActivityInfo;

import androidx.annotation.Nullable;

public enum Orientation
{
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),

    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),

    NONE(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    public final int code;

    private Orientation(int value)
    {
        code = value;
    }

    /**
     * Matching is case-sensitive, and a null input throws NullPointerException from the String
     * switch.
     */
    @Nullable
    public static Orientation fromString(String code)
    {
        switch (code)
        {
            case "portrait":
                return PORTRAIT;
            case "landscape":
                return LANDSCAPE;
            case "none":
                return NONE;
        }
        return null;
    }

    /**
     * Any other ActivityInfo constant, such as the sensor-based ones, yields null rather than
     * NONE.
     */
    public static Orientation fromCode(int code)
    {
        switch (code)
        {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return PORTRAIT;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return LANDSCAPE;
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
                return NONE;
        }
        return null;
    }

    public int getCode()
    {
        return code;
    }
}
