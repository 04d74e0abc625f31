/*
 * Server-side Binder stub for the signal generator interface. dispatchTransaction decodes each
 * incoming transaction code, reads its arguments from the request parcel in a fixed order, calls
 * the matching abstract method and writes the reply. Binder objects arriving in the parcel are
 * wrapped as WrappedObject or callback interfaces before the call. A code outside 1 to 7 returns
 * false, so the caller treats it as unhandled.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzavt;

public abstract class SignalGeneratorStub extends BaseBinderStub implements SignalGenerator {

    public SignalGeneratorStub() {
        // The descriptor names the interface this stub answers for; the calling side must use the
        // same string.
        super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        WrappedObject wrapper;
        switch (code) {
            case 1: {
                // Arguments are read in the exact order the caller wrote them: wrapper binder,
                // then zzavt request, then callback binder; reordering either side corrupts the
                // read.
                wrapper = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                zzavt request = ParcelHelper.readParcelable(parcel, zzavt.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                SignalCallback callback;
                if (binder == null) {
                    callback = null;
                } else {
                    // Prefer the local implementation when caller and callee share a process.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
                    callback = local instanceof SignalCallback ? (SignalCallback) local : new SignalCallbackProxy(binder);
                }
                requestSignals(wrapper, request, callback);
                // writeNoException precedes any result, since the calling side reads the exception
                // header first.
                reply.writeNoException();
                break;
            }
            case 2:
                processObject(WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                break;
            case 3:
                // The two binders are read left to right as the first and second arguments.
                wrapper = mergeObjects(WrappedObject.Stub.asInterface(parcel.readStrongBinder()), WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, wrapper);
                break;
            case 4:
                wrapper = transformObject(WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, wrapper);
                break;
            case 5:
                handleUris(parcel.createTypedArrayList(Uri.CREATOR), WrappedObject.Stub.asInterface(parcel.readStrongBinder()), UriCallbackStub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                break;
            case 6:
                handleUrisAlternate(parcel.createTypedArrayList(Uri.CREATOR), WrappedObject.Stub.asInterface(parcel.readStrongBinder()), UriCallbackStub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                break;
            case 7:
                handleParcel(ParcelHelper.readParcelable(parcel, zzaqh.CREATOR));
                reply.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
