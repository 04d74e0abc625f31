package com.nornera.android.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.private_.AdsComponents;
import com.nornera.android.ads.private_.AdsLogs;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.CoreComponents;
import com.nornera.android.core.util.Validator;

/**
 * The ads SDK's entry point: the app initialises it once with its ads key, and shows the ad
 * notifications the SDK tells it are ready.
 */
public final class NorneRa
{
    public static final String TAG = LogTags.getTag(NorneRa.class);

    private NorneRa()
    {
    }

    /**
     * Builds the ads services and starts the config updates and analytics. Without an ads key, or
     * on an unsupported Android version, nothing starts and no ad loads.
     */
    public static synchronized void init(Context context, NorneRaOptions options)
    {
        long start = SystemClock.elapsedRealtime();
        if (!Validator.isValidSDKVersion())
        {
            Log.w(TAG, "Ads not initialised: unsupported Android version");
            return;
        }
        if (options == null || Validator.isNullOrEmpty(options.getAdsKey()))
        {
            Log.w(TAG, "Ads not initialised: the ads key is missing");
            return;
        }
        Context appContext = context.getApplicationContext();
        AdsComponents components = new AdsComponents(appContext, options,
                new CoreComponents(appContext, AdsLogs.createCriticalErrorLogConfig()));
        AdsServices.setSdkInstance(components);
        LogCategory.ADS.setEnabled(appContext, true);

        components.getAdsManager().startUpdates(null);
        components.getEventTracker().start();
        components.getEventTracker().trackSdkInitialization(SystemClock.elapsedRealtime() - start, Validator.isMainThread());
    }

    public static final class Notification
    {
        private Notification()
        {
        }

        /**
         * Shows the notification that a NOTIFICATION_READY broadcast named.
         */
        public static void showById(Context context, String notificationId)
        {
            AdsServices.getNotifications().showById(context, notificationId);
        }
    }
}
