/*
 * Binder proxy that turns each RewardedAdCallback method into a transaction on the remote IBinder
 * under a fixed interface descriptor. Each call gets a parcel from the base class, writes any
 * arguments into it, and sends it with a transaction code from 1 to 4 that tells the remote side
 * which method was called.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdCallbackProxy extends BaseBinderProxy implements RewardedAdCallback {
    public RewardedAdCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override // unnamed.RewardedAdCallback
    public final void onRewardedAdClosed() {
        sendTransaction(1, obtainParcel());
    }

    @Override // unnamed.RewardedAdCallback
    public final void onRewardedAdOpened() {
        sendTransaction(2, obtainParcel());
    }

    @Override // unnamed.RewardedAdCallback
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Parcel parcel = obtainParcel();
        // The reward item is written as a binder interface reference, not copied field by field.
        ParcelWriter.writeInterface(parcel, rewardItem);
        sendTransaction(3, parcel);
    }

    @Override // unnamed.RewardedAdCallback
    public final void onRewardedAdFailedToShow(int errorCode) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(errorCode);
        sendTransaction(4, parcel);
    }
}
