/*
 * Immutable pair of the request body and an optional zzarj signals value that may be null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzarj;

import javax.annotation.Nullable;

public final class AdRequestBundle {
    @Nullable
    public final zzarj signalsPayload;
    public final AdRequestData requestBody;

    public AdRequestBundle(@Nullable zzarj signals, AdRequestData requestBody) {
        this.signalsPayload = signals;
        this.requestBody = requestBody;
    }
}
