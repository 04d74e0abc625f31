package com.nornera.android.ads;

/**
 * The kind of space an AdView offers. A smart banner spans the screen's width.
 */
public enum AdType
{
    BANNER,
    SMART_BANNER,
    NATIVE
}
