/*
 * Client-side Binder proxy that sends streaming response events to a remote listener as one-way
 * transactions; each parcel starts from obtainParcel, carries one parcelable argument, and no
 * reply is read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.zzaye;

public final class NonagonStreamingResponseListenerProxy extends BinderProxy implements NonagonStreamingResponseListener {
    public NonagonStreamingResponseListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeParcelable(parcelObtainAndWriteInterfaceToken, parcelFileDescriptor);
        // Transaction code 1 marks the file descriptor call and 2 the response call; these must
        // match the codes the remote side dispatches on.
        transactNoReply(1, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final void onResponse(zzaye zzaye2) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeParcelable(parcelObtainAndWriteInterfaceToken, zzaye2);
        transactNoReply(2, parcelObtainAndWriteInterfaceToken);
    }
}
