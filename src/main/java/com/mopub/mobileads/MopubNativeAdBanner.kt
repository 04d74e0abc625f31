/*
 * A MoPub banner custom event that never shows an ad: loadBanner logs and at once reports failure
 * with an unspecified error code, and onInvalidate only logs.
 */
package com.mopub.mobileads

import android.content.Context
import android.util.Log

class MopubNativeAdBanner : CustomEventBanner() {

    override fun loadBanner(context: Context?, customEventBannerListener: CustomEventBannerListener?, localExtras: MutableMap<String, Any>?, serverExtras: Map<String, String>?) {
        Log.d("MoPub", "$TAG: loadBanner()")
        Log.d("MoPub", "skipping $TAG")
        // With a null listener the failure is not reported anywhere.
        customEventBannerListener?.onBannerFailed(MoPubErrorCode.UNSPECIFIED)
    }

    override fun onInvalidate() {
        Log.d("MoPub", "$TAG: onInvalidate()")
    }

    companion object {
        private val TAG = MopubNativeAdBanner::class.java.simpleName
    }

}
