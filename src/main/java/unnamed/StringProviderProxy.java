/*
 * Client-side binder proxy for the string provider interface, identified to the base proxy by a
 * fixed descriptor name.
 */
package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends BaseBinderProxy implements StringProvider {
    public StringProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
