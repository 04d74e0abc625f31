package com.nornera.android.ads.notification;

import android.content.Context;

/**
 * Ad notifications: a notification ad is loaded, the app is told it is ready with a
 * NOTIFICATION_READY broadcast, and the app shows it by its id.
 */
public interface NotificationCenter
{
    String ACTION_NOTIFICATION_READY = "com.nornera.android.ads.actions.NOTIFICATION_READY";
    String NOTIFICATION_EXTRA_ID = "NOTIFICATION_EXTRA_ID";

    /**
     * Loads a notification ad from the AdUnit and broadcasts NOTIFICATION_READY once it is loaded.
     */
    void requestNotification(String adUnitId);

    /**
     * @return false when no loaded notification has the id.
     */
    boolean showById(Context context, String id);
}
