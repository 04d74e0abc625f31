/*
 * Declares a binder-style interface, as it extends IInterface, through which ad requests go either
 * with a returned response or with a callback; three of its methods take the same zzarj request
 * type.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzaqu;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzarj;

public interface RemoteAdLoader extends IInterface {
    zzaqw fetchAdResponse(zzaqu request);

    void loadAdForUnit(String adUnitId, AdRequestCallback callback);

    void loadBannerAd(zzarj request, AdRequestCallback callback);

    void loadInterstitialAd(zzarj request, AdRequestCallback callback);

    void loadRewardedAd(zzarj request, AdRequestCallback callback);

    void requestAdWithCallback(zzaqu request, AdResponseCallback callback);
}
