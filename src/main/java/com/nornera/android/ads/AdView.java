package com.nornera.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view that holds an ad in the app's layout. Its listener hears when the ad is ready or fails.
 */
public class AdView extends FrameLayout
{
    private AdViewListener adListener;

    public AdView(Context context)
    {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAdListener(AdViewListener adListener)
    {
        this.adListener = adListener;
    }

    public AdViewListener getAdListener()
    {
        return adListener;
    }

    /**
     * Releases the ad's views. The AdView shows nothing after this.
     */
    public void destroy()
    {
        removeAllViews();
        adListener = null;
    }
}
