/*
 * Drives two ad paths against the AdServer started in setUp: NativeAdManager.requestAd with a
 * listener, and a notification request through AdsServices. Ads are placed on the server by unit
 * id before each request. Results arrive asynchronously, so the tests poll with
 * AdsTestSupport.await while the main looper runs. The notification test then checks the last
 * broadcast the SDK sent and the notification posted once the looper delivers it.
 */
package com.nornera.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.nornera.android.ads.nativeads.NativeAdManager;
import com.nornera.android.ads.nativeads.NativeAdResponse;
import com.nornera.android.ads.notification.NotificationCenter;
import com.nornera.android.ads.private_.AdsServices;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.AdServer;

/**
 * Native ads as the MoPub adapter requests them, and notification ads: the SDK broadcasts
 * NOTIFICATION_READY and the app's receiver shows the notification by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAndNotificationAdsTest
{
    private AdServer server;

    @Before
    public void setUp() throws Exception
    {
        server = AdsTestSupport.startSdk(true);
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void nativeAdRequestDeliversTheAdOrNoFill() throws Exception
    {
        // Only unit native-1 gets an ad; the second request uses a unit with nothing placed, to
        // reach the no-fill path.
        server.placeAd("native-1", new JSONObject("{\"ad_content_type\":\"native\",\"ad\":{\"id\":\"n1\",\"title\":\"Shoes\",\"call_to_action\":\"Buy\"}}"));
        // A copy-on-write list keeps the size read by the polling loop consistent with the
        // listener's adds, whichever thread calls back.
        final List<Object> results = new CopyOnWriteArrayList<>();
        NativeAdManager.RequestListener listener = new NativeAdManager.RequestListener()
        {
            @Override
            public void onAdReceived(NativeAdResponse nativeAd)
            {
                results.add(nativeAd);
            }

            @Override
            public void onAdError(AdError error)
            {
                results.add(error);
            }
        };
        AdRequest request = new AdRequest();
        request.setAdUnitId("native-1");
        NativeAdManager.requestAd(RuntimeEnvironment.getApplication(), request, listener);
        // await gives false after about five seconds without a result, so a missing callback fails
        // here rather than on the index below.
        assertTrue(AdsTestSupport.await(results, 1));
        assertEquals("Shoes", ((NativeAdResponse) results.get(0)).getTitle);

        AdRequest empty = new AdRequest();
        empty.setAdUnitId("unit-without-ads");
        NativeAdManager.requestAd(RuntimeEnvironment.getApplication(), empty, listener);
        // Both requests share the list, so the count is now two and the second result sits at
        // index 1.
        assertTrue(AdsTestSupport.await(results, 2));
        assertEquals(AdError.NO_FILL, results.get(1));
    }

    @Test
    public void readyNotificationIsShownById() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        server.placeAd("notify-1", new JSONObject("{\"ad_content_type\":\"native\",\"ad\":{\"id\":\"note-1\",\"title\":\"New album\","
                + "\"description\":\"Listen now\",\"click_url\":\"" + server.url("/land") + "\"}}"));
        // The request returns nothing; its outcome is seen only as a broadcast on the application.
        AdsServices.getNotifications().requestNotification("notify-1");
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        AdsTestSupport.await(broadcasts, 1);
        // The last broadcast is taken as the ready one, in case others were sent before it.
        Intent ready = broadcasts.get(broadcasts.size() - 1);
        assertEquals(NotificationCenter.ACTION_NOTIFICATION_READY, ready.getAction());

        // the app's NotificationBroadcastReceiver takes the broadcast and shows the notification by its id
        ShadowLooper.idleMainLooper();
        // Exactly one notification must be posted, with the placed ad's title as its content
        // title.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New album", shadowOf(shown.get(0)).getContentTitle().toString());
    }
}
