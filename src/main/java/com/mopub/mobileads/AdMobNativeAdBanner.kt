/*
 * Adapts an AdMob unified native ad to the MoPub custom-event banner interface. loadBanner reads
 * the ad unit and layout type from serverExtras, builds an empty container, and starts an
 * AdLoader. When the ad arrives, it is inflated into either a rectangle or a square layout and
 * placed in that container. The fields keep the listener, container and ad view between the load
 * callbacks and onInvalidate. Load failures and clicks go through AdMobListener to the stored
 * bannerListener.
 */
package com.mopub.mobileads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.mopub.common.util.Views
import com.fennenex.ouvirmusica.Backend.Ads.NativeAdBanner
import com.fennenex.ouvirmusica.R
import unnamed.AdNetwork
import unnamed.LogBuffer
import unnamed.OneShotLayoutFrameLayout

open class AdMobNativeAdBanner : NativeAdBanner() {

    private var adUnitId: String? = null

    private var bannerListener: CustomEventBannerListener? = null

    private var adViewContainer: OneShotLayoutFrameLayout? = null

    private var adView: UnifiedNativeAdView? = null

    override fun loadBanner(context: Context?, bannerListener: CustomEventBannerListener?, params: Map<String, Any>?, serverExtras: Map<String, String>?) {
        // Stored before any check so that AdMobListener can still report a failure when context is
        // null.
        this.bannerListener = bannerListener
        if (context == null){
            // AdMobListener always reports NETWORK_NO_FILL to bannerListener; the UNSPECIFIED code
            // only shows up in the log message.
            AdMobListener().onAdFailedToLoad(MoPubErrorCode.UNSPECIFIED.intCode)
            return
        }
        //Checa se está com todos os params corretos
        if (serverExtras == null || !serverExtras.hasRequiredKeys()) {
            bannerListener?.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        // Non-null assertions throw NullPointerException if either key is absent, even after
        // hasRequiredKeys returns true.
        adUnitId = serverExtras["adUnitID"]!!
        val nativeAdType = serverExtras["nativeAdType"]!!

        // The container is handed to MoPub empty, and the ad view is added to it only after the
        // native ad has loaded.
        adViewContainer = OneShotLayoutFrameLayout(context)
        adViewContainer!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val builder = AdLoader.Builder(context, adUnitId)
        // Runs once the native ad is available: it reports the container as loaded, then fills it
        // with the rendered ad view.
        builder.forUnifiedNativeAd { ad ->
            this.bannerListener?.onBannerLoaded(adViewContainer)
            LogBuffer.logWithTitle("Ads", "Loaded:", "Native Ad: ${AdNetwork.ADMOB.itemName}")
            val adView = createAdView(context, ad, nativeAdType)
            adView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            adViewContainer?.let {
                it.addView(adView)
                it.requestLayout()
            }
            // Kept so that onInvalidate can detach and destroy this ad view later.
            this.adView = adView
        }
        builder.withAdListener(AdMobListener())
        // Native ad options: AdChoices placement and video starting muted
        val videoOptionsBuilder = VideoOptions.Builder()
        videoOptionsBuilder.setStartMuted(true)
        val adOptionsBuilder = NativeAdOptions.Builder()
        adOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
        adOptionsBuilder.setVideoOptions(videoOptionsBuilder.build())
        builder.withNativeAdOptions(adOptionsBuilder.build())
        val adLoader = builder.build()
        val adRequest = AdRequest.Builder()
        adLoader.loadAd(adRequest.build())
    }

    /**
     * Any value except the exact string "RECTANGLE" gives the square layout, so "SQUARE", "BANNER"
     * or "rectangle" all render square.
     */
    private fun createAdView(context: Context, ad: UnifiedNativeAd, adType: String): UnifiedNativeAdView =
            if (adType == "RECTANGLE")
                createRectangleAdView(context, ad)
            else
                createSquareAdView(context, ad)

    /**
     * Builds the compact layout, which has no headline or main image: the advertiser goes in the
     * title view and the body text goes in the label view.
     */
    private fun createRectangleAdView(context: Context, ad: UnifiedNativeAd): UnifiedNativeAdView {
        val adView = LayoutInflater.from(context).inflate(R.layout.native_ad_admob_banner_rectangle, null) as UnifiedNativeAdView
        val description = adView.findViewById<TextView>(R.id.native_ad_label)
        val title = adView.findViewById<TextView>(R.id.native_ad_title)
        val callToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
        val icon = adView.findViewById<ImageView>(R.id.native_ad_icon_image)

        // The asset views are assigned before setNativeAd so the view registers them for this ad.
        adView.advertiserView = title
        adView.bodyView = description
        adView.callToActionView = callToAction
        adView.iconView = icon
        adView.setNativeAd(ad)

        description.text = ad.body
        title.text = ad.advertiser
        callToAction.text = ad.callToAction
        // The call-to-action is always made visible, even if ad.callToAction is null.
        callToAction.visibility = View.VISIBLE
        // The icon is shown only when the ad supplies a drawable; otherwise it keeps whatever
        // visibility the layout gives it.
        ad.icon?.drawable?.let {
            icon.setImageDrawable(it)
            icon.visibility = View.VISIBLE
        }

        return adView
    }

    /**
     * Builds the larger layout, which also shows the headline and the first of the ad's images.
     */
    private fun createSquareAdView(context: Context, ad: UnifiedNativeAd): UnifiedNativeAdView {
        val adView = LayoutInflater.from(context).inflate(R.layout.native_ad_admob_banner_square, null) as UnifiedNativeAdView
        val advertiser = adView.findViewById<TextView>(R.id.native_ad_title)
        val headline = adView.findViewById<TextView>(R.id.native_ad_headline)
        val callToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
        val icon = adView.findViewById<ImageView>(R.id.native_ad_icon_image)
        val image = adView.findViewById<ImageView>(R.id.native_ad_image)

        adView.advertiserView = advertiser
        adView.headlineView = headline
        adView.callToActionView = callToAction
        adView.iconView = icon
        adView.imageView = image
        adView.setNativeAd(ad)

        advertiser.text = ad.advertiser
        headline.text = ad.headline
        callToAction.text = ad.callToAction
        callToAction.visibility = View.VISIBLE

        ad.icon?.drawable?.let {
            icon.setImageDrawable(it)
            icon.visibility = View.VISIBLE
        }
        // Only the first image is used; an empty or null list leaves the image view as the layout
        // defines it.
        ad.images?.firstOrNull()?.drawable?.let {
            image.setImageDrawable(it)
            image.visibility = View.VISIBLE
        }

        return adView
    }

    /**
     * adView stays null until an ad has loaded, so invalidating before then does nothing to a
     * view.
     */
    override fun onInvalidate() {
        Views.removeFromParent(adView)
        adView?.destroy()
    }

    /**
     * Routes AdMob load events to the MoPub listener; closed and left-application events are only
     * logged.
     */
    inner class AdMobListener : AdListener() {
        override fun onAdClosed() {
            Log.w("MoPub", "$TAG ad closed")
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            // adUnitId can still be null here when the failure comes from the null-context path.
            val message = "AdUnit ID: $adUnitId.\tError code: $errorCode"
            Log.w("MoPub", "$TAG failed to load.\t$message")
            LogBuffer.logWithTitle("Ads", "Failed:", "Native Ad: ${AdNetwork.ADMOB.itemName}.\t$message")
            bannerListener?.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL)
        }

        override fun onAdLeftApplication() {
            Log.w("MoPub", "$TAG ad left application")
        }

        override fun onAdLoaded() {
            Log.d("MoPub", "$TAG loaded successfully. Showing ad...")
            LogBuffer.logWithTitle("Ads", "Loaded:", "Native Ad: ${AdNetwork.ADMOB.itemName}.")
            bannerListener?.onBannerLoaded(adViewContainer)
        }

        override fun onAdOpened() {
            Log.d("MoPub", "$TAG clicked.")
            bannerListener?.onBannerClicked()
        }
    }

    companion object {

        private val TAG = AdMobNativeAdBanner::class.java.simpleName

    }
}
