/*
 * Base for MoPub custom banner events that show native ads, holding the server-extras key names
 * and banner type labels that subclasses share.
 */
package com.fennenex.ouvirmusica.Backend.Ads

import com.mopub.mobileads.CustomEventBanner

abstract class NativeAdBanner : CustomEventBanner() {
    companion object {
        const val DEBUG_TAG = "Native Ad"
        const val TYPE_50  = "RECTANGLE"
        const val TYPE_250 = "SQUARE"
        const val AD_UNIT_ID_KEY = "adUnitID"
        const val AD_NATIVE_TYPE_KEY = "nativeAdType"
    }

    /**
     * True only when both the ad unit id and the native type keys are present.
     */
    fun Map<String, String>.hasRequiredKeys(): Boolean =
            containsKey(AD_UNIT_ID_KEY) && containsKey(AD_NATIVE_TYPE_KEY)
}
