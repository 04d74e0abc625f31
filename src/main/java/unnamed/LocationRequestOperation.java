/*
 * Location API call that, on execution, casts the client to LocationServiceClient and submits the
 * stored zzal request, passing itself along with it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.zzal;

public final class LocationRequestOperation extends LocationApiCall {
    public final zzal request;

    public LocationRequestOperation(LocationServiceApi owner, GoogleApiClient googleApiClient, zzal zzal) {
        super(googleApiClient);
        this.request = zzal;
    }

    @Override
    public final void doExecute(ApiInterface.Client client) throws RemoteException {
        ((LocationServiceClient) client).submitRequest(this.request, this);
    }
}
