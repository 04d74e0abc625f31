/*
 * Adapts Facebook Audience Network native ads to the MoPub custom-event banner interface.
 * loadBanner stores the context and listener, builds a padded container, and creates a NativeAd or
 * a NativeBannerAd depending on the nativeAdType extra. When FacebookListener gets onAdLoaded, the
 * ad is rendered with the SDK's template view and added to the container before MoPub is told. The
 * type string must stay the same from load to render, because the render step casts nativeAd to
 * the class chosen at load time.
 */
package com.mopub.mobileads

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.mopub.common.util.Views
import com.fennenex.ouvirmusica.Backend.Ads.NativeAdBanner
import com.fennenex.ouvirmusica.R
import unnamed.AdNetwork
import unnamed.LogBuffer
import unnamed.OneShotLayoutFrameLayout

class FacebookNativeAdBanner : NativeAdBanner() {

    private lateinit var nativeAdBannerType: String

    private var adUnitId: String? = null

    /**
     * lateinit: it is set only after the null check in loadBanner, and createAdView reads it later
     * from the load callback.
     */
    lateinit var context: Context

    private var bannerListener: CustomEventBannerListener? = null

    private var adViewContainer: OneShotLayoutFrameLayout? = null

    private var adView: View? = null

    private var nativeAd: NativeAdBase? = null

    override fun loadBanner(context: Context?, bannerListener: CustomEventBannerListener?, params: Map<String, Any>?, serverExtras: Map<String, String>?) {
        this.bannerListener = bannerListener
        if (context == null){
            // Passing nulls makes the logged error code and message print as null; MoPub still
            // receives NETWORK_NO_FILL.
            FacebookListener().onError(null, null)
            return
        }
        this.context = context
        //Checa se está com todos os params corretos
        if (serverExtras == null || !serverExtras.hasRequiredKeys()) {
            bannerListener?.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        adUnitId = serverExtras["adUnitID"]!!
        nativeAdBannerType = serverExtras["nativeAdType"]!!

        adViewContainer = OneShotLayoutFrameLayout(context)
        val margin = context.resources.getDimensionPixelSize(R.dimen.default_margin)
        // Horizontal padding only; the top and bottom edges stay flush.
        adViewContainer!!.setPadding(margin, 0, margin,0)
        adViewContainer!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // A reused instance destroys its previous ad before it creates a new one.
        nativeAd?.destroy()
        // "SQUARE" selects the full NativeAd rendered 300 tall; any other type gets the
        // NativeBannerAd rendered 50 tall.
        nativeAd = if (nativeAdBannerType == "SQUARE") {
            NativeAd(context, adUnitId)
        } else {
            NativeBannerAd(context, adUnitId)
        }.apply {
            setAdListener(FacebookListener())
            loadAd()
        }
    }

    private fun createAdView(): View =
            if (nativeAdBannerType == "SQUARE")
                createNativeAdView()
            else
                createBannerAdView()

    private fun createBannerAdView(): View {
        // The cast holds because loadBanner created a NativeBannerAd for every type other than
        // "SQUARE".
        val currentAd = nativeAd as NativeBannerAd
        return NativeBannerAdView.render(context, currentAd, NativeBannerAdView.Type.HEIGHT_50)
    }

    private fun createNativeAdView(): View {
        val currentAd = nativeAd as NativeAd
        return NativeAdView.render(context, currentAd, NativeAdView.Type.HEIGHT_300)
    }

    /**
     * Only detaches the view; nativeAd itself is not destroyed here.
     */
    override fun onInvalidate() {
        Views.removeFromParent(adView)
    }

    inner class FacebookListener : NativeAdListener {
        override fun onAdLoaded(ad: Ad?) {
            Log.d("MoPub", "$TAG loaded successfully. Showing ad...")
            // The view is created only after the load so the render call has a loaded ad to draw.
            adView = createAdView()
            adViewContainer?.addView(adView)
            bannerListener?.onBannerLoaded(adViewContainer)
            LogBuffer.logWithTitle("Ads", "Loaded:", "Native Ad: ${AdNetwork.FACEBOOK.itemName}")
        }

        override fun onError(ad: Ad?, error: AdError?) {
            val message = " AdUnit ID: $adUnitId" +
                    ".\tError code: ${error?.errorCode}" +
                    ".\tError message: ${error?.errorMessage}"
            Log.w("MoPub", "$TAG failed to load.\t$message")
            LogBuffer.logWithTitle("Ads", "Failed:", "Native Ad: ${AdNetwork.FACEBOOK.itemName}.\t$message")
            bannerListener?.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL)
        }

        override fun onMediaDownloaded(ad: Ad?) {
            Log.d(TAG, "onMediaDownloaded()")
        }

        override fun onAdClicked(ad: Ad?) {
            Log.d("MoPub", "$TAG clicked.")
            bannerListener?.onBannerClicked()
        }

        override fun onLoggingImpression(ad: Ad?) {
            Log.d(TAG, "onLoggingImpressions()")
        }

    }

    companion object {

        private val TAG = FacebookNativeAdBanner::class.java.simpleName
    }
}
