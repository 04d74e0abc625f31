/*
 * Shows an HTML ad inside an AdContentView by loading it into an AdWebView and turning the web
 * view's events into controller actions. bindContent creates, wires and adds the web view on first
 * use, sizing it from the ad, then loads the ad's HTML. The listener shows the ad once the page
 * loads, reports page errors, passes touched clicks on, finishes the activity on close and applies
 * orientation changes. Orientation is applied when an activity is set and when the page changes
 * its properties. destroy tears down the web view before the base controller.
 */
package com.nornera.android.ads.private_;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdType;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.AdContentController;
import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.core.AdWebViewClient;
import com.nornera.android.ads.core.ClickUrls;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.models.AdContent;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.views.AdWebView;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.FloatSize;
import com.nornera.android.core.util.ScreenMeasurer;
import com.nornera.android.core.util.Validator;

public class BannerAdController extends AdContentController<AdContent>
{
    public static final String logTag = LogTags.getTag(BannerAdController.class);

    public AdWebView webView;

    /**
     * Each callback receives the web view that fired it, and that parameter hides the field of the
     * same name.
     */
    public AdWebViewClient webViewListener = new AdWebViewClient()
    {
        @Override
        public void onLoaded(@NonNull AdWebView webView)
        {
            AdContentView content = getAdContentView();

            if (content != null)
            {
                // Smart banners get a background texture behind the web view, and an attached view
                // is invalidated so that the texture is redrawn.
                if (content.getType() == AdType.SMART_BANNER)
                {
                    content.setBackgroundResource(R.drawable.ilm_smart_banner_texture);
                }

                if (content.isAttachedToWindow())
                {
                    content.invalidate();
                }
            }

            // The ad is shown only after the page reports it has loaded, using the ad the web view
            // was loaded with.
            showAdvertisement(webView.getAd());
        }

        @Override
        public void onError(@NonNull AdWebView webView, @NonNull AdError error, String errorCode, String errorMessage)
        {
            // Only the AdError reaches the base controller's error reporting; the error code and
            // message are not passed on.
            reportError(error);
        }

        @Override
        public boolean onClick(@NonNull AdWebView webView, String clickUrl, boolean wasAdTouched)
        {
            // A null ad, or any Throwable from building the click URLs or handling the click, is
            // logged as an error instead of reaching the web view.
            try
            {
                Validator.notNull(webView.getAd(), "AdView ad");
                // A click counts only when the web view reports a recent touch; otherwise it is
                // logged and dropped.
                if (wasAdTouched)
                {
                    ClickUrls clickUrls = ClickUrls.build(webView.getAd(), clickUrl);
                    handleClick(webView.getAd(), clickUrls);
                }
                else
                {
                    DevLogger.i("Click dismissed because the AdView was not recently touched.");
                }
            }
            catch (Throwable t)
            {
                AdsServices.getLogger().logError(logTag, t, LogCategory.ERROR);
            }
            // True is returned on every path, including dismissed and failed clicks.
            return true;
        }

        /**
         * The page's mraid://close: the activity showing the ad finishes and the view hears it
         * closed.
         */
        @Override
        public void onClose(@NonNull AdWebView webView)
        {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing())
            {
                activity.finish();
            }
            // The view hears the close even when no activity is set or the activity is already
            // finishing.
            notifyClosed();
        }

        @Override
        public void onOrientationPropertiesChanged(@NonNull AdWebView webView)
        {
            applyOrientation();
        }
    };

    /**
     * Fills a FloatSize from the ad's size and gives the screen size used for smart-banner
     * margins.
     */
    public ScreenMeasurer mLayoutHelper = AdsServices.getScreenMeasurer();

    public BannerAdController(AdContentView adContentView)
    {
        super(adContentView);
    }

    @Override
    public void destroy()
    {
        // The web view is destroyed before the base controller's own teardown.
        if (webView != null)
        {
            webView.destroy();
        }

        super.destroy();
    }

    @Override
    public void setActivity(Activity activity)
    {
        // The base call comes first so that applyOrientation reads the new activity; with the call
        // in onOrientationPropertiesChanged, the forced orientation takes effect whichever of the
        // two happens last.
        super.setActivity(activity);
        applyOrientation();
    }

    /**
     * The orientation the page forces applies to the activity showing the ad; a banner in the
     * app's layout has none.
     */
    private void applyOrientation()
    {
        Activity activity = getActivity();
        Orientation orientation = webView == null ? null : webView.getOrientationProperties().forceOrientation;
        // Nothing is requested unless an activity is set, the web view exists and the page forces
        // an orientation other than NONE; otherwise the activity's current request stays as it is.
        if (activity != null && orientation != null && orientation != Orientation.NONE)
        {
            activity.setRequestedOrientation(orientation.getCode());
        }
    }

    @Override
    @VisibleForTesting
    public void bindContent(@NonNull AdContentView adView, @NonNull AdContent ad)
    {
        // The web view is built, wired and added only on the first bind. Later binds reuse it,
        // keep the layout sized for the first ad, and only load the new HTML.
        if (webView == null)
        {
            webView = new AdWebView(adView.getContext());
            webView.setAdWebViewClient(webViewListener);
            webView.attachTo(adView);

            FrameLayout.LayoutParams layoutParams = createLayoutParams(adView.getContext(), adView.getType(), ad);
            adView.addView(webView, layoutParams);
        }

        webView.load(ad, ad.getHtml());
    }

    /**
     * Creates the layout parameters for the web view.
     *
     * @return The already built {@link FrameLayout.LayoutParams} parameters.
     */
    private FrameLayout.LayoutParams createLayoutParams(Context context, AdType adType, Advertisement ad)
    {
        FloatSize size = new FloatSize();
        mLayoutHelper.measure(ad.getSize(), size);

        // A measured dimension of zero or less falls back to MATCH_PARENT; a positive one is
        // truncated to whole pixels, so 320.7 becomes 320.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.width > 0 ?
                (int) size.width : FrameLayout.LayoutParams.MATCH_PARENT,
                                                                             size.height > 0 ?
                                                                                     (int) size.height :
                                                                                     FrameLayout.LayoutParams.MATCH_PARENT,
                                                                             Gravity.CENTER);
        if (adType == AdType.SMART_BANNER)
        {
            FloatSize screenSize = mLayoutHelper.getScreenSize(context);
            // Both values are truncated before subtracting. For example, a screen 1080 wide and an
            // ad 640 wide give (1080 - 640) / 2 = 220 on each side. A width of 0 gives half the
            // screen width.
            int margin = ((int) screenSize.width - (int) size.width) / 2;
            // A screen no wider than the ad gives a margin of zero or less, and then no margins
            // are set.
            if (margin > 0)
            {
                params.setMargins(margin, 0, margin, 0);
            }
        }

        return params;
    }
}
