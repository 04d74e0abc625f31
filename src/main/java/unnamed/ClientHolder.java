/*
 * Lazily creates and caches two wu0 clients from the application context, each behind its own lock
 * so building one never blocks the other. They differ only in the name passed as the third
 * constructor argument.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazz;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public final class ClientHolder {
    public final Object lockClient = new Object();
    public final Object lockService = new Object();

    @GuardedBy("lockClient")
    public wu0 clientInstance;
    @GuardedBy("lockService")
    public wu0 serviceInstance;

    public final wu0 getClient(Context context, zzazz info) {
        synchronized (this.lockClient) {
            // Only the first call creates the client; later calls return the same instance and
            // ignore the context and info they pass.
            if (this.clientInstance == null) {
                Context appContext = getAppContext(context);
                sa4<String> key = hb4.a;
                String tempName = i74.e().c(key);
                this.clientInstance = new wu0(appContext, info, tempName);
            }
            return this.clientInstance;
        }
    }

    public static Context getAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when no application context is available.
        return applicationContext == null ? context : applicationContext;
    }

    public final wu0 getServiceClient(Context context, zzazz info) {
        synchronized (this.lockService) {
            if (this.serviceInstance == null) {
                this.serviceInstance = new wu0(getAppContext(context), info, im0.a.a());
            }
            return this.serviceInstance;
        }
    }
}
