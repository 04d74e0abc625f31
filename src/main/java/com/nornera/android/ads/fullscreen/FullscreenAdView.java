/*
 * Shows one fullscreen ad. load picks the controller from ad.isVideo(), and the controller then
 * reports the ad's life through the on* hooks, which this view passes to its listener. pause,
 * resume, setActivity, onBackPressed and destroy forward to the controller only when one is bound.
 * Before load or after destroy they do nothing beyond setting adPlaying, returning false for back,
 * or removing views.
 */
package com.nornera.android.ads.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.core.AdContentController;
import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.private_.BannerAdController;
import com.nornera.android.ads.video.InterstitialVideoAd;

/**
 * The view of a fullscreen ad: HTML ads in a BannerAdController, video ads in an
 * InterstitialVideoAd. Its listener hears the ad load, fail, get clicked and be dismissed.
 */
public class FullscreenAdView extends AdContentView
{
    /**
     * An empty default, so the hooks below never need a null check.
     */
    private FullscreenAdListener adListener = new FullscreenAdListener();
    private AdContentController controller;

    public FullscreenAdView(Context context)
    {
        super(context);
    }

    public void setAdListener(FullscreenAdListener adListener)
    {
        // Passing null restores the empty listener, so the hooks never meet null.
        this.adListener = adListener != null ? adListener : new FullscreenAdListener();
    }

    @SuppressWarnings("unchecked")
    public void load(Advertisement ad)
    {
        // Video ads get an InterstitialVideoAd and everything else a BannerAdController; bind then
        // starts the ad.
        controller = ad.isVideo() ? new InterstitialVideoAd(this) : new BannerAdController(this);
        controller.bind(ad);
    }

    public void setActivity(Activity activity)
    {
        if (controller != null)
        {
            controller.setActivity(activity);
        }
    }

    public void pause(boolean finishing)
    {
        setAdPlaying(false);
        if (controller != null)
        {
            // The flag is inverted, so a pause while the activity is not finishing passes true.
            controller.pause(!finishing);
        }
    }

    public void resume()
    {
        setAdPlaying(true);
        if (controller != null)
        {
            // The return to the app is registered before the controller resumes.
            controller.registerBackToApplication();
            controller.onResume();
        }
    }

    /**
     * @return true while the ad holds the back key, such as a video that can't be skipped yet.
     */
    public boolean onBackPressed()
    {
        return controller != null && controller.isBackBlocked();
    }

    public void destroy()
    {
        if (controller != null)
        {
            controller.destroy();
            // Cleared so that later lifecycle calls find no controller and do nothing.
            controller = null;
        }
        removeAllViews();
    }

    @Override
    protected void onAdLoaded()
    {
        adListener.onAdLoaded(this);
    }

    @Override
    protected void onAdFailed(AdError error)
    {
        adListener.onAdFailed(this, error);
    }

    @Override
    protected void onAdClicked()
    {
        adListener.onAdClicked(this);
    }

    @Override
    protected void onAdClosed()
    {
        // The listener's dismiss call takes no view, unlike the other three.
        adListener.onAdDismissed();
    }
}
