package com.nornera.android.engagement.private_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nornera.android.engagement.InLocoEngagement;

/**
 * Receives PushAlarmHelper's alarms and sends the device registration again (refresh after a
 * success, retry after a failure), starting the engagement part first in a new process.
 */
public class PushAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (!InLocoEngagement.ensureStarted(context))
        {
            return;
        }
        if (PushAlarmHelper.ACTION_RETRY.equals(intent.getAction()))
        {
            GeocoderWrapper.getPushApi().updateConfigurationNow();
        }
        else if (PushAlarmHelper.ACTION_REFRESH.equals(intent.getAction()))
        {
            GeocoderWrapper.getPushApi().refreshConfiguration();
        }
    }
}
