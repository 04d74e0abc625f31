package com.nornera.android.location.internal;

import java.util.Collection;

/**
 * Receives the Bluetooth LE devices a scan found, or the error when it failed, while its
 * component is active.
 */
public abstract class BeaconListener extends WeakEventListener<ScanResultSource>
{
    public BeaconListener(BaseLocationComponent component)
    {
        super(component);
    }

    public abstract void onBeaconsFound(Collection<BeaconData> scanResult, long timestamp);

    public abstract void onError(ServiceError error);

    @Override
    public void handleEvent(ScanResultSource event)
    {
        onBeaconsFound(event.getBeacons(), event.getTimestamp());
    }

    @Override
    public void handleServiceError(ServiceError error)
    {
        onError(error);
    }
}
