package com.nornera.android.location.internal;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanResult;

import java.util.List;

/**
 * The scan callback a Bluetooth LE scan reports to: it hands each result and failure on to the
 * implementation the BleScanner sets.
 */
@TargetApi(21)
public class BleResultListener extends ScanCallbackHolder
{
    public final BluetoothScanController controller;

    public BleResultListener(BluetoothScanController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result)
    {
        if (callback != null)
        {
            callback.onScanResult(callbackType, result);
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results)
    {
        if (callback != null)
        {
            callback.onBatchScanResults(results);
        }
    }

    @Override
    public void onScanFailed(int errorCode)
    {
        if (callback != null)
        {
            callback.onScanFailed(errorCode);
        }
    }
}
