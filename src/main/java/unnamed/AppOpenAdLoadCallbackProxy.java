/*
 * Client-side Binder proxy for a remote app-open load callback. Each method writes its arguments
 * into a fresh parcel and sends it as a numbered transaction under the interface descriptor passed
 * to the base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppOpenAdLoadCallbackProxy extends ProxyBase implements AppOpenLoadCallback {
  public AppOpenAdLoadCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
  }

  @Override
  public final void onAdLoaded(AppOpenAdBinder appOpenAd) {
    Parcel data = obtainParcel();
    ParcelHelper.writeInterface(data, appOpenAd);
    // The remote side must read transaction code 1 as a successful load and code 2 as a failure.
    sendTransaction(1, data);
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    Parcel data = obtainParcel();
    data.writeInt(errorCode);
    sendTransaction(2, data);
  }
}
