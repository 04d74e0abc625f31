package com.nornera.android.core.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.nornera.android.core.private_.FloatSize;

/**
 * Converts between the screen's pixels and the density-independent pixels that ads and MRAID
 * speak, and reads the screen's size and orientation.
 */
public class ScreenMeasurer
{
    public final Context context;

    public ScreenMeasurer(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public float getDensity()
    {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Pixels to density-independent pixels.
     */
    public void scaleSize(FloatSize source, FloatSize target)
    {
        float density = getDensity();
        target.setSize(source.width / density, source.height / density);
    }

    /**
     * Pixels to density-independent pixels.
     */
    public void scaleRect(Rect source, Rect target)
    {
        float density = getDensity();
        target.set(Math.round(source.left / density), Math.round(source.top / density),
                Math.round(source.right / density), Math.round(source.bottom / density));
    }

    /**
     * Density-independent pixels to pixels; a null size (an ad that fills its view) leaves the
     * target as it is.
     */
    public void measure(FloatSize size, FloatSize target)
    {
        if (size == null)
        {
            return;
        }
        float density = getDensity();
        target.setSize(size.width * density, size.height * density);
    }

    public FloatSize getScreenSize(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new FloatSize(metrics.widthPixels, metrics.heightPixels);
    }

    public int getOrientation(Context context)
    {
        return context.getResources().getConfiguration().orientation;
    }
}
