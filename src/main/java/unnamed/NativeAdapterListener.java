/*
 * Callback contract a mediation native ad adapter uses to report its lifecycle. It covers loading
 * through the unified, legacy or custom template paths, failure with an integer error code, and
 * user events such as opening, closing, clicks, impressions and leaving the application. Every
 * method receives the reporting adapter as its first argument, so one listener can serve several
 * adapters.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public interface NativeAdapterListener {
    void onAdClosed(MediationNativeAdapter mediationNativeAdapter);

    void onAdOpened(MediationNativeAdapter mediationNativeAdapter);

    void onCustomAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd customAd);

    void onAdClicked(MediationNativeAdapter mediationNativeAdapter);

    @Deprecated
    void onLegacyAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeAdMapper mapper);

    void onAdImpression(MediationNativeAdapter mediationNativeAdapter);

    void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, int errorCode);

    void onAdLeftApplication(MediationNativeAdapter mediationNativeAdapter);

    void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, UnifiedNativeAdMapper mapper);

    void onCustomAdClicked(MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd customAd, String assetName);
}
