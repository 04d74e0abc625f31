/*
 * Implements NotificationCenter in two steps that meet only through AdvertisementRegistry.
 * requestNotification loads an ad through the injected AdCore, registers it by id and broadcasts
 * ACTION_NOTIFICATION_READY carrying that id. showById later looks the id up, builds a
 * notification from the ad's title, description and click url, and posts it. Load failures are
 * only logged, so the app receives no broadcast for them.
 */
package com.nornera.android.ads.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.AdBase;
import com.nornera.android.ads.core.AdCore;
import com.nornera.android.ads.core.AdLoader;
import com.nornera.android.ads.core.LoaderCallback;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.AdRequestConfig;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.models.NativeAd;
import com.nornera.android.ads.private_.AdvertisementRegistry;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.NotificationChannelConfig;
import com.nornera.android.core.private_.NotificationChannelHelper;

import org.json.JSONObject;

/**
 * Loads notification ads (native ads: a title, a text and a click url) through the AdCore and
 * shows them in the notification shade.
 */
public class DefaultNotificationCenter implements NotificationCenter
{
    public static final String TAG = LogTags.getTag(DefaultNotificationCenter.class);

    private final Context context;
    private final AdCore adCore;
    private final Logger logger;

    public DefaultNotificationCenter(Context context, AdCore adCore, Logger logger)
    {
        // Only the application context is kept, so the loader and the broadcast do not hold on to
        // the caller's Activity.
        this.context = context.getApplicationContext();
        this.adCore = adCore;
        this.logger = logger;
    }

    @Override
    public void requestNotification(String adUnitId)
    {
        LoaderCallback notificationFactory = new LoaderCallback()
        {
            @Override
            public AdBase create(Context context, JSONObject response) throws AdvertisementException
            {
                // Unlike NativeAdManager, the content type is not checked, so any "ad" object is
                // parsed as a NativeAd.
                JSONObject adJson = response.optJSONObject("ad");
                if (adJson == null)
                {
                    return null;
                }
                NativeAd ad = new NativeAd(adJson);
                AdvertisementRegistry.register(context, ad);
                return new AdBase(ad, response);
            }
        };
        // With a null request, AdRequestConfig keeps adUnitId exactly as passed.
        adCore.requestAd(new AdLoader<AdBase>(context, new AdRequestConfig(adUnitId, null, 0), notificationFactory)
        {
            @Override
            public void onSuccess(AdBase response)
            {
                Intent ready = new Intent(ACTION_NOTIFICATION_READY);
                // setPackage limits delivery to receivers inside this app.
                ready.setPackage(context.getPackageName());
                // The extra carries the same id that showById looks up. An ad without an id was
                // never registered, so showById returns false for it.
                ready.putExtra(NOTIFICATION_EXTRA_ID, response.getAdvertisement().getAdId());
                context.sendBroadcast(ready);
            }

            @Override
            public void onFailure(AdError error)
            {
                // The failure is only logged; no broadcast follows.
                logger.logError(TAG, new AdvertisementException("Notification ad failed: " + error), error);
            }
        });
    }

    @Override
    public boolean showById(Context context, String id)
    {
        Advertisement ad = AdvertisementRegistry.get(id);
        // instanceof is also false for null, so an unknown id and an ad that is not native both
        // return false.
        if (!(ad instanceof NativeAd))
        {
            return false;
        }
        NativeAd notificationAd = (NativeAd) ad;

        NotificationChannelConfig channelConfig = new NotificationChannelConfig.Builder()
                .setNameRes(R.string.ilm_notification_ads)
                .setChannelId("In Loco Ads")
                .setDescriptionRes(R.string.ilm_notification_ads_description)
                .setVibrationEnabled(Boolean.FALSE)
                .setImportance(NotificationManager.IMPORTANCE_DEFAULT)
                .build();
        // The channel is created before the builder because NotificationCompat takes its id, and
        // Android 8 and later drop notifications that have no valid channel.
        String channelId = NotificationChannelHelper.createChannel(context, channelConfig);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(notificationAd.getTitle())
                .setContentText(notificationAd.getDescription());
        // Without a click url there is no content intent, so a tap only dismisses the notification
        // through auto cancel.
        if (notificationAd.getClickUrl() != null)
        {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationAd.getClickUrl()));
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
        {
            return false;
        }
        // The tag plus id.hashCode() is the notification's key, so showing the same id again
        // replaces the earlier notification. Two different ids with equal hashes would also
        // replace each other.
        notificationManager.notify(TAG, id.hashCode(), notification);
        return true;
    }
}
