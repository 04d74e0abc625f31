/*
 * Decodes incoming binder calls for an app-open ad interface and routes them to this class's
 * abstract methods. Code 2 calls S2 and writes its result into the reply. Code 3 reads a
 * presentation-callback binder and passes it to w3. Any other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppOpenAdStub extends wr3 implements u24 {
    public AppOpenAdStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final boolean z7(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            IBinder binder = data.readStrongBinder();
            y24 callback;
            if (binder == null) {
                callback = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
                // An object living in this process is used directly, and a remote binder is
                // wrapped in a z24 proxy.
                callback = localInterface instanceof y24 ? (y24) localInterface : new z24(binder);
            }
            w3(callback);
            reply.writeNoException();
        } else {
            y74 result = S2();
            reply.writeNoException();
            vr3.c(reply, result);
        }
        return true;
    }
}
