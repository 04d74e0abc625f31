package com.nornera.android.core.private_;

import android.net.NetworkInfo;

/**
 * The network a request went over, as far as the device reports it.
 */
public class NetworkDetails
{
    public final String type;
    public final boolean connected;

    public NetworkDetails(NetworkInfo info)
    {
        this.type = info == null ? null : info.getTypeName();
        this.connected = info != null && info.isConnected();
    }
}
