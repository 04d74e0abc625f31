/*
 * Unmarshals binder calls for a mediation rewarded-video listener and sends each one to a single
 * abstract callback. asInterface goes the other way, turning a binder into a u21. Codes 1 to 12
 * are handled: each reads its arguments from data in order, calls its method and writes a
 * no-exception reply. Any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzatc;

public abstract class MediationRewardedVideoAdListenerStub extends wr3 implements u21 {
    public MediationRewardedVideoAdListenerStub() {
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    /**
     * Returns null for a null binder. An in-process u21 is returned as it is, and anything else is
     * wrapped in an x21 proxy.
     */
    public static u21 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
        return queryLocalInterface instanceof u21 ? (u21) queryLocalInterface : new x21(iBinder);
    }

    @Override
    public final boolean z7(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            // Most codes carry only a strong binder, converted by cj0.a.W0. Codes 2 and 9 also
            // read an int after it, so the read order must match the order in which the caller
            // wrote the arguments.
            case 1:
                v5(cj0.a.W0(data.readStrongBinder()));
                break;
            case 2:
                b1(cj0.a.W0(data.readStrongBinder()), data.readInt());
                break;
            case 3:
                f4(cj0.a.W0(data.readStrongBinder()));
                break;
            case 4:
                K4(cj0.a.W0(data.readStrongBinder()));
                break;
            case 5:
                V6(cj0.a.W0(data.readStrongBinder()));
                break;
            case 6:
                k7(cj0.a.W0(data.readStrongBinder()));
                break;
            case 7:
                // Code 7 reads its second argument through vr3.b with zzatc's CREATOR; code 12
                // reads a Bundle the same way.
                f2(cj0.a.W0(data.readStrongBinder()), vr3.b(data, zzatc.CREATOR));
                break;
            case 8:
                L5(cj0.a.W0(data.readStrongBinder()));
                break;
            case 9:
                p1(cj0.a.W0(data.readStrongBinder()), data.readInt());
                break;
            case 10:
                t6(cj0.a.W0(data.readStrongBinder()));
                break;
            case 11:
                s1(cj0.a.W0(data.readStrongBinder()));
                break;
            case 12:
                Q(vr3.b(data, Bundle.CREATOR));
                break;
            default:
                return false;
        }
        // Reached only for handled codes, because the default branch returns before any reply is
        // written.
        reply.writeNoException();
        return true;
    }
}
