package com.nornera.android.location.internal;

import android.bluetooth.le.ScanCallback;

/**
 * ScanCallback holder for the implementation that is set at initialization time
 */
public class ScanCallbackHolder extends ScanCallback
{

    /** Implementation */
    public ScanCallback callback;

    /**
     * Sets a implementation of ScanCallback
     */
    public void setCallback(ScanCallback callback)
    {
        // Replaces any implementation set earlier; a null argument is stored as given.
        this.callback = callback;
    }

}
