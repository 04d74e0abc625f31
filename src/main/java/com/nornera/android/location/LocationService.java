package com.nornera.android.location;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.nornera.android.location.internal.ForegroundNotifier;
import com.nornera.android.location.internal.ServiceController;

/**
 * Keeps location tracking running in a service. Started as a foreground service (API 26+) it
 * shows the "in_loco" channel notification. Its start and stop are broadcast to the SDK.
 */
public class LocationService extends Service
{
    public static final int NOTIFICATION_ID = 823745846;
    public static final String EXTRA_FOREGROUND = "com.nornera.android.YSVTR97ZBHO72JCGQ8RQ";

    public boolean foreground;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null && intent.getBooleanExtra(EXTRA_FOREGROUND, false) && Build.VERSION.SDK_INT >= 26)
        {
            ForegroundNotifier.startForegroundNotification(this, NOTIFICATION_ID);
            foreground = true;
        }
        ServiceController.ServiceStateNotifier.notifyStarted(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        if (foreground && Build.VERSION.SDK_INT >= 26)
        {
            ForegroundNotifier.stopForegroundNotification(this);
        }
        ServiceController.ServiceStateNotifier.notifyStopped(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
