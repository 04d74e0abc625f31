package com.nornera.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.nornera.android.ads.core.AdContentView;

/**
 * The view that holds an ad in the app's layout. Its listener hears when the ad is ready, fails or
 * takes the user out of the app.
 */
public class AdView extends AdContentView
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

    /**
     * Releases the ad's views. The AdView shows nothing after this.
     */
    public void destroy()
    {
        removeAllViews();
        adListener = null;
    }

    @Override
    protected void onAdLoaded()
    {
        if (adListener != null)
        {
            adListener.onAdViewReady(this);
        }
    }

    @Override
    protected void onAdFailed(AdError error)
    {
        if (adListener != null)
        {
            adListener.onAdError(this, error);
        }
    }

    @Override
    protected void onAdClicked()
    {
        if (adListener != null)
        {
            adListener.onAdLeftApplication(this);
        }
    }
}
