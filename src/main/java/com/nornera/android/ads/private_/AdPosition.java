package com.nornera.android.ads.private_;

import android.annotation.SuppressLint;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Possible positions of an ad, as gravity values.
 */
public enum AdPosition
{
    /**
     * Raw LEFT and RIGHT are used instead of START and END, so these positions do not mirror in
     * right-to-left layouts.
     */
    @SuppressLint("RtlHardcoded")
    TOP_LEFT(Gravity.TOP | Gravity.LEFT),
    TOP_CENTER(Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    @SuppressLint("RtlHardcoded")
    TOP_RIGHT(Gravity.TOP | Gravity.RIGHT),
    CENTER(Gravity.CENTER),
    @SuppressLint("RtlHardcoded")
    BOTTOM_LEFT(Gravity.BOTTOM | Gravity.LEFT),
    BOTTOM_CENTER(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
    @SuppressLint("RtlHardcoded")
    BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.RIGHT);

    public final int value;

    AdPosition(int gravity)
    {
        value = gravity;
    }

    /**
     * Parses position string, Default on invalid values.
     *
     * @param position the position name
     * @param defaultValue the position returned when the name is not known
     *
     * @return the parsed position or the default one
     */
    @NonNull
    public static AdPosition parseOrDefault(String position, AdPosition defaultValue)
    {
        // A null position throws NullPointerException from the switch rather than returning the
        // default.
        AdPosition parsed = parse(position);
        return parsed != null ? parsed : defaultValue;
    }

    @Nullable
    public static AdPosition parse(String position)
    {
        // Matching is case-sensitive and expects lowercase hyphenated names. For example,
        // "Top-Left" returns null.
        switch (position)
        {
            case "bottom-center":
                return BOTTOM_CENTER;
            case "bottom-left":
                return BOTTOM_LEFT;
            case "bottom-right":
                return BOTTOM_RIGHT;
            case "center":
                return CENTER;
            case "top-left":
                return TOP_LEFT;
            case "top-right":
                return TOP_RIGHT;
            case "top-center":
                return TOP_CENTER;
        }

        return null;
    }

    public int getValue()
    {
        return value;
    }
}
