/*
 * Client-side Binder proxy that sends a received rewarded-ad SKU to a remote listener as a one-way
 * transaction with code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdSkuListenerProxy extends BinderProxy implements RewardedAdSkuListener {
    public RewardedAdSkuListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.client.IRewardedAdSkuListener");
    }

    @Override
    public final void onSkuReceived(RewardedAdSku rewardedAdSku, String str, String str2) {
        // The parcel holds the interface token, then the SKU as a binder interface, then both
        // strings in parameter order; the receiving side must read them back in that order.
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, rewardedAdSku);
        parcelObtainAndWriteInterfaceToken.writeString(str);
        parcelObtainAndWriteInterfaceToken.writeString(str2);
        transactNoReply(2, parcelObtainAndWriteInterfaceToken);
    }
}
