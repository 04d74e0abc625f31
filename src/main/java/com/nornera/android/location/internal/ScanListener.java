package com.nornera.android.location.internal;

/**
 * Receives Wi-Fi scans, or the error when a scan failed, while its component is active.
 */
public abstract class ScanListener extends WeakEventListener<ScanEvent>
{
    public ScanListener(BaseLocationComponent component)
    {
        super(component);
    }

    public abstract void onScanEvent(ScanEvent scan);

    public abstract void onError(ServiceError error);

    @Override
    public void handleEvent(ScanEvent event)
    {
        onScanEvent(event);
    }

    @Override
    public void handleServiceError(ServiceError error)
    {
        onError(error);
    }
}
