package com.nornera.android.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.nornera.android.location.internal.WifiManagerWrapper;

/**
 * Runs a Wi-Fi scan from a service, for when the SDK may not scan from the background (Android
 * 8.0 and later throttle background scans). Its results arrive as the platform's scan-results
 * broadcast.
 */
public class ScanService extends Service
{
    public static final String ACTION_SCAN = "com.nornera.android.6T201287QG4NYM8489DO";
    public static final String ACTION_SCAN_WITH_VALUE = "com.nornera.android.GVAWFFKB1OKC96ERUP83";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_SCAN.equals(action) || ACTION_SCAN_WITH_VALUE.equals(action))
        {
            new WifiManagerWrapper(this).startScan();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
