package com.nornera.android.ads.core;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.private_.AdClickHandler;
import com.nornera.android.ads.private_.AdClickTracker;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.private_.AdvertisementRegistry;
import com.nornera.android.ads.private_.PageViewTracker;
import com.nornera.android.ads.private_.ViewabilityManager;
import com.nornera.android.ads.rewarded.RewardInfo;

import java.lang.ref.WeakReference;

/**
 * Shows one kind of ad content in an AdContentView and reports the ad's life to it: loaded,
 * failed, shown, clicked, closed. Subclasses bind the content and follow the screen's lifecycle.
 */
public abstract class AdContentController<T extends Advertisement>
{
    private final AdContentView adContentView;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private ViewabilityManager viewabilityManager;
    private T boundAd;
    private boolean shown;
    /**
     * The last click's tracker, until the user is back at the ad.
     */
    private AdClickTracker clickTracker;
    /**
     * Whether the content plays, as its player last reported.
     */
    public boolean playing;

    public AdContentController(AdContentView adContentView)
    {
        this.adContentView = adContentView;
    }

    public AdContentView getAdContentView()
    {
        return adContentView;
    }

    public abstract void bindContent(AdContentView adView, T ad);

    public void bind(T ad)
    {
        boundAd = ad;
        shown = false;
        bindContent(adContentView, ad);
    }

    public void setActivity(Activity activity)
    {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity()
    {
        return activity.get();
    }

    public void onTimerUpdated(int seconds) {}

    public void pause(boolean wasPlaying) {}

    public void onResume() {}

    public void onDestroy() {}

    public boolean isBackBlocked()
    {
        return false;
    }

    public void destroy()
    {
        onDestroy();
    }

    /**
     * The showing activity's content root, or the content view itself outside an activity.
     */
    public FrameLayout getRootLayout()
    {
        Activity host = activity.get();
        if (host != null)
        {
            View root = host.findViewById(android.R.id.content);
            if (root instanceof FrameLayout)
            {
                return (FrameLayout) root;
            }
        }
        return adContentView;
    }

    /**
     * The loaded ad is shown in the content view, which is watched from now on until it has been
     * viewable long enough to count as seen; then its page views are registered.
     */
    public void showAdvertisement(final Advertisement ad)
    {
        adContentView.onAdLoaded();
        if (ad != null)
        {
            getViewabilityManager().trackWithCallback(ad, adContentView, new ViewabilityManager.ImpressionCallback()
            {
                @Override
                public void onShown()
                {
                    new PageViewTracker(ad).registerPageView(AdsServices.getClock().currentTimeMillis());
                }

                @Override
                public void onVisibilityChanged(boolean visible)
                {
                }
            });
        }
    }

    private ViewabilityManager getViewabilityManager()
    {
        if (viewabilityManager == null)
        {
            viewabilityManager = new ViewabilityManager();
        }
        return viewabilityManager;
    }

    public void reportError(AdError error)
    {
        adContentView.onAdFailed(error);
    }

    public void notifyError(AdError error)
    {
        reportError(error);
    }

    /**
     * The content reports itself shown while it plays; it is shown once a bind.
     */
    public void notifyAdShown(T ad)
    {
        if (!shown)
        {
            shown = true;
            showAdvertisement(ad);
        }
    }

    public void notifyClosed()
    {
        adContentView.onAdClosed();
    }

    /**
     * Opens the click as AdClickHandler decides and registers it when something opened it.
     */
    public boolean performClick(Advertisement ad, ClickUrls clickUrls)
    {
        boolean handled = AdClickHandler.getFactory().create(ad, clickUrls).handleClick(adContentView.getContext());
        if (handled)
        {
            clickTracker = new AdClickTracker(ad, clickUrls);
            clickTracker.registerClick(adContentView.getContext());
            adContentView.onAdClicked();
        }
        return handled;
    }

    /**
     * The user is back at the ad after a click took them away: the time away is registered.
     */
    public void registerBackToApplication()
    {
        if (clickTracker != null)
        {
            clickTracker.registerBackToApplication(adContentView.getContext());
            clickTracker = null;
        }
    }

    public void handleClick(Advertisement ad, ClickUrls clickUrls)
    {
        performClick(ad, clickUrls);
    }

    public void setPlaying(boolean playing)
    {
        this.playing = playing;
    }

    /**
     * The content was watched to its end: a rewarded ad's reward is earned, so its reward_url is
     * registered and the reward tracked.
     */
    public void markCompleted()
    {
        final RewardInfo reward = AdvertisementRegistry.getReward(boundAd);
        if (reward == null)
        {
            return;
        }
        AdsServices.getAdsTracker().register(reward.getRewardUrl(), null);
        AdsServices.getAdRequests().trackReward(boundAd, reward);
    }
}
