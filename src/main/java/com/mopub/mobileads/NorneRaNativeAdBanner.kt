/*
 * Connects a native ad network to MoPub's banner custom event. loadBanner checks the context and
 * server extras, keeps the listener, sets up Glide and an empty container, then asks
 * NativeAdManager for an ad. When a response arrives, it is inflated into a rectangle or square
 * AdView layout and its images are loaded through Glide. The view is then added to the container,
 * which is passed to onBannerLoaded. Each failure point calls onBannerFailed with its own error
 * code. glide must be set in loadBanner before any createAdView call, and onInvalidate destroys
 * the most recent AdView.
 */
package com.mopub.mobileads

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.nornera.android.ads.AdError
import com.nornera.android.ads.AdRequest
import com.nornera.android.ads.AdView
import com.nornera.android.ads.AdViewListener
import com.nornera.android.ads.nativeads.NativeAdManager
import com.nornera.android.ads.nativeads.NativeAdResponse
import com.fennenex.ouvirmusica.Backend.Ads.NativeAdBanner
import com.fennenex.ouvirmusica.R
import unnamed.AdNetwork
import unnamed.OneShotLayoutFrameLayout

class NorneRaNativeAdBanner : NativeAdBanner() {

    /**
     * Set from server extras and used only in error log messages, so it reads "null" if an error
     * happens before it is assigned.
     */
    private var adUnitId: String? = null

    /**
     * The most recent AdView built in onAdReceived; onInvalidate destroys it.
     */
    private var adView: AdView? = null

    /**
     * Stored first in loadBanner so every later path, including the asynchronous callbacks,
     * reports to the same listener.
     */
    private var bannerListener: CustomEventBanner.CustomEventBannerListener? = null

    /**
     * Assigned only in loadBanner, so calling a createXxxAdView method earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var glide: RequestManager

    private var adViewContainer: OneShotLayoutFrameLayout? = null


    /**
     * Create the adview in the layout for the given native ad type.
     */
    fun createAdView(context: Context, native: NativeAdResponse, nativeAdType: String): AdView {
        // The match is exact and case-sensitive; any other value, such as "rectangle", gets the
        // square layout.
        return if (nativeAdType == "RECTANGLE") {
            createRectangleAdView(context, native)
        } else {
            createSquareAdView(context, native)
        }
    }

    /**
     * Create the adview for rectangle layout
     */
    fun createRectangleAdView(context: Context, native: NativeAdResponse): AdView {
        // The cast throws ClassCastException unless the layout's root is an AdView; with a null
        // parent, the root's layout_* attributes are not applied.
        val adLayout = LayoutInflater.from(context).inflate(R.layout.native_ad_nornera_banner_rectangle, null) as AdView
        val title = adLayout.findViewById<TextView>(R.id.native_ad_title)
        val label = adLayout.findViewById<TextView>(R.id.native_ad_label)
        val callToActionButton = adLayout.findViewById<Button>(R.id.native_ad_call_to_action)
        val nativeAdLogo = adLayout.findViewById<ImageView>(R.id.native_ad_icon_image)

        title.text = native.title
        // The label is always hidden, in both layouts.
        label.visibility = View.GONE
        callToActionButton.text = native.callToAction
        callToActionButton.visibility = View.VISIBLE
        callToActionButton.setOnClickListener(RectangleClickListener(native, context))

        // The icon is made visible only when a URL exists; otherwise it keeps the visibility set
        // in the layout XML.
        native.iconUrl?.let {
            // into starts the asynchronous load and binds it to the ImageView.
            glide.load(it).clone().also { builder ->
                builder.apply(RequestOptions())
                builder.into(nativeAdLogo)
            }
            nativeAdLogo.visibility = View.VISIBLE
        }

        return adLayout
    }

    /**
     * Create the adview for square layout
     */
    fun createSquareAdView(context: Context, native: NativeAdResponse): AdView {
        val adLayout = LayoutInflater.from(context).inflate(R.layout.native_ad_nornera_banner_square, null) as AdView
        val title = adLayout.findViewById<TextView>(R.id.native_ad_title)
        val headline = adLayout.findViewById<TextView>(R.id.native_ad_headline)
        val description = adLayout.findViewById<TextView>(R.id.native_ad_description)
        val label = adLayout.findViewById<TextView>(R.id.native_ad_label)
        val callToActionButton = adLayout.findViewById<Button>(R.id.native_ad_call_to_action)
        val nativeAdLogo = adLayout.findViewById<ImageView>(R.id.native_ad_icon_image)
        val nativeAdImage = adLayout.findViewById<ImageView>(R.id.native_ad_image)

        // Unlike the rectangle layout, the square one also fills the headline, description and
        // main image.
        title.text = native.title
        headline.text = native.highlightText
        description.text = native.description
        label.visibility = View.GONE
        callToActionButton.text = native.callToAction
        callToActionButton.visibility = View.VISIBLE
        callToActionButton.setOnClickListener(SquareClickListener(native, context))

        native.iconUrl?.let {
            glide.load(it).clone().also { builder ->
                builder.apply(RequestOptions())
                builder.into(nativeAdLogo)
            }
            nativeAdLogo.visibility = View.VISIBLE
        }

        native.mainImageUrl?.let {
            glide.load(it).clone().also { builder ->
                builder.apply(RequestOptions())
                builder.into(nativeAdImage)
            }
            nativeAdImage.visibility = View.VISIBLE
        }

        return adLayout
    }

    override fun loadBanner(context: Context?, customEventBannerListener: CustomEventBanner.CustomEventBannerListener?,
                            localExtras: Map<String, Any>?,
                            serverExtras: Map<String, String>?) {
        bannerListener = customEventBannerListener

        // A throwaway BannerAdListener reports the failure, so the listener stored above gets
        // NETWORK_NO_FILL and the log shows null error details.
        if (context == null) {
            BannerAdListener().onAdError(null, null)
            return
        }

        // The !! on the next two lines throws if either key is missing from the map.
        if (serverExtras == null || !serverExtras.hasRequiredKeys()) {
            bannerListener?.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        adUnitId = serverExtras["adUnitID"]!!
        val nativeAdType = serverExtras["nativeAdType"]!!

        // Must come before the request, because onAdReceived builds the views with glide.
        glide = Glide.with(context)

        // Created up front so onAdReceived has a container to fill and hand to onBannerLoaded.
        adViewContainer = OneShotLayoutFrameLayout(context)
        adViewContainer?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)

        val adRequest = AdRequest()
        adRequest.setAdUnitId(adUnitId)

        // The callbacks capture context and nativeAdType from this call.
        NativeAdManager.requestAd(context, adRequest, object : NativeAdManager.RequestListener {
            override fun onAdError(error: AdError?) {
                // The enum's ordinal and name are logged; a null error prints "null" for both.
                val errorMessage = "AdUnit ID: $adUnitId.\tError code: ${error?.ordinal}.\tError message: ${error?.name}"
                Log.w("MoPub", "$TAG failed to load.\t$errorMessage")
                Log.d(TAG, "Failed: Native Ad: ${AdNetwork.NORNERA.itemName}.\t$errorMessage")
                // Every request error is reported to MoPub as no fill.
                bannerListener?.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL)
            }

            override fun onAdReceived(native: NativeAdResponse?) {
                // A successful callback with no response counts as an internal error.
                if (native == null) {
                    bannerListener?.onBannerFailed(MoPubErrorCode.INTERNAL_ERROR)
                    return
                }

                val adView = createAdView(context, native, nativeAdType)
                // Errors raised by the view after it has loaded also go to onBannerFailed.
                adView.setAdListener(BannerAdListener())

                // The qualified name assigns the class field rather than the local val that
                // shadows it.
                this@NorneRaNativeAdBanner.adView = adView

                adViewContainer?.addView(this@NorneRaNativeAdBanner.adView)
                bannerListener?.onBannerLoaded(adViewContainer)
                Log.d(TAG, "Loaded: Native Ad: ${AdNetwork.NORNERA.itemName}")
            }

        })
    }

    /**
     * Releases the loaded ad view.
     */
    override fun onInvalidate() {
        Log.d(TAG, "onInvalidate()")
        // Only the view is destroyed; the container and listener references stay set.
        adView?.destroy()
    }

    companion object {
        private val TAG = NorneRaNativeAdBanner::class.java.simpleName
    }

    /**
     * Both click listeners forward the click to the response with the Context captured when the
     * view was built.
     */
    private class RectangleClickListener(private val native: NativeAdResponse, private val context: Context) : View.OnClickListener {

        override fun onClick(view: View?) {
            native.performClick(context)
        }
    }

    private class SquareClickListener(private val native: NativeAdResponse, private val context: Context) : View.OnClickListener {

        override fun onClick(view: View?) {
            native.performClick(context)
        }
    }

    /**
     * AdView Listeners implementation.
     */
    private inner class BannerAdListener : AdViewListener() {

        /**
         * Being inner, it reads the outer instance's adUnitId and bannerListener, so an error
         * after onBannerLoaded still calls onBannerFailed.
         */
        override fun onAdError(view: AdView?, error: AdError?) {
            super.onAdError(view, error)
            val errorMessage = "AdUnit ID: $adUnitId. Error code: ${error?.ordinal}. Error message: ${error?.name}"
            Log.w("MoPub", "$TAG failed to load. $errorMessage")
            Log.d(TAG, "Failed: Native Ad: ${AdNetwork.NORNERA.itemName}.\t$errorMessage")
            bannerListener?.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL)
        }

        override fun onAdViewReady(adView: AdView?) {
            super.onAdViewReady(adView)
            // Loaded was already reported in onAdReceived, so it is not reported again.
            Log.d(TAG, "Loaded: Native Ad: ${AdNetwork.NORNERA.itemName}")
        }

    }

}
