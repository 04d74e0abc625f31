package unnamed;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface NativeAdapterListener {
    void onAdClosed(MediationNativeAdapter mediationNativeAdapter);

    void onAdOpened(MediationNativeAdapter mediationNativeAdapter);

    void onCustomAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeCustomAd customAd);

    void onAdClicked(MediationNativeAdapter mediationNativeAdapter);

    @Deprecated
    void onLegacyAdLoaded(MediationNativeAdapter mediationNativeAdapter, LegacyAdMapper mapper);

    void onAdImpression(MediationNativeAdapter mediationNativeAdapter);

    void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, int errorCode);

    void onAdLeftApplication(MediationNativeAdapter mediationNativeAdapter);

    void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, AdMapper mapper);

    void onCustomAdClicked(MediationNativeAdapter mediationNativeAdapter, NativeCustomAd customAd, String assetName);
}
