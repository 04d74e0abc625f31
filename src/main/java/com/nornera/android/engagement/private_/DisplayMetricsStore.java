package com.nornera.android.engagement.private_;

import android.content.Context;

/**
 * The screen density that push icon and image URLs are sized for.
 */
public class DisplayMetricsStore
{
    public final Context context;

    public DisplayMetricsStore(Context context)
    {
        this.context = context;
    }

    public float getDensity()
    {
        return context.getResources().getDisplayMetrics().density;
    }
}
