/*
 * Runs the engagement module end to end under Robolectric against the EngageServer. startServer
 * points the config, analytics, base and error URLs at that server once for the class. setUp
 * clears stored preferences, the options singleton and the recorded registrations; tearDown resets
 * and disables the dependencies held in GeocoderWrapper and stops the SDK, so each test starts
 * uninitialized. Work runs on background threads and the main looper, so checks go through await,
 * which idles the looper while it polls a condition.
 */
package com.nornera.android.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.nornera.android.core.private_.ErrorEndpoints;
import com.nornera.android.engagement.private_.EngageEndpoints;
import com.nornera.android.engagement.private_.GeocoderWrapper;
import com.nornera.android.engagement.private_.PushAlarmHelper;
import com.nornera.android.engagement.private_.RegistrationStoreImpl;
import com.nornera.android.engagement.private_.RequirementsDiagnostics;
import com.nornera.android.engagement.private_.EngageConfigHandler;
import com.nornera.android.engagement.private_.EngageEventTracker;
import com.nornera.android.core.private_.ConfigHandlerConfig;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.EventEntry;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.engagement.request.PushProvider;
import com.nornera.android.location.InLocoOptions;
import com.nornera.android.location.internal.Analytics;
import com.nornera.android.location.internal.LocationComponentsTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.EngageServer;

/**
 * Engagement as an app starts it (InLocoEngagement.init with options, then EngageModules) and as
 * Android delivers its pushes, against the engagement stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EngagementTest
{
    /**
     * Static because one server serves the whole class; it is created in BeforeClass and stopped
     * in AfterClass.
     */
    private static EngageServer server;
    private final Application context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = new EngageServer();
        EngageEndpoints.getConfigUrl().setUrl(server.url("/v4/engage_config"));
        EngageEndpoints.getAnalyticsUrl().setUrl(server.url("/engage/v2"));
        EngageEndpoints.baseUrl = server.url("/v4/");
        ErrorEndpoints.getErrorRequest().setUrl(server.url("/v1/errors"));
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Before
    public void setUp()
    {
        // Tests switch failing on, so it is put back to false before each test.
        server.failing = false;
        SharedPreferencesManager.reset(context);
        InLocoEngagementOptions.instance = null;
        server.registrations.clear();
    }

    @After
    public void tearDown()
    {
        // Only reset when init got far enough to build the dependencies; init without an app id
        // leaves them unset.
        if (GeocoderWrapper.isInitialized())
        {
            GeocoderWrapper.dependencies.configHandler.reset();
            GeocoderWrapper.dependencies.logger.controller.setEnabled(false);
            // Clearing the field makes isInitialized false again for the next test.
            GeocoderWrapper.dependencies = null;
        }
        LocationComponentsTest.stopSdk();
    }

    /**
     * Waits for a background result, letting the main looper run meanwhile.
     */
    static <T> T await(Callable<T> value) throws Exception
    {
        // Makes up to 300 tries 50 ms apart, about 15 seconds in all. A null or Boolean.FALSE
        // result counts as not ready, so a condition may return either a value or a boolean, and
        // null after the last try makes the caller's assertNotNull fail.
        for (int i = 0; i < 300; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result))
            {
                return result;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void start() throws Exception
    {
        InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(context);
        options.setApplicationId("engage-app");
        InLocoEngagement.init(context, options);
        // The first device registration is the sign that init finished its asynchronous start.
        assertNotNull(await(() -> server.registrations.size() > 0));
    }

    @Test
    public void initNeedsAnAppIdStartsLocationAndRegistersTheDevice() throws Exception
    {
        InLocoEngagementOptions options = InLocoEngagementOptions.getInstance(context);
        // Without an app id init is expected to stop early and leave GeocoderWrapper
        // uninitialized.
        options.setApplicationId(null);
        InLocoEngagement.init(context, options);
        assertFalse(GeocoderWrapper.isInitialized());

        options.setLocationTrackingEnabled(true);
        options.setLogEnabled(true);
        // The timeout is a static field, so the zero set here stays in place for later tests in
        // the same JVM.
        RequirementsDiagnostics.TIMEOUT_MS = 0;
        start();
        // With logs on, the integration diagnostics log their table.
        assertNotNull(await(() -> ShadowLog.getLogsForTag("NorneRa").stream()
                .anyMatch(item -> item.msg.startsWith("In Loco Engage integration requirements")) ? true : null));
        // The location part runs with the engagement options.
        assertEquals("engage-app", InLocoOptions.getInstance(context).getLocationKey());
        assertTrue(InLocoOptions.getInstance(context).isLocationTrackingEnabled());
        assertTrue(Analytics.isSetup());

        // The device is registered, the registration kept and its refresh alarm set.
        JSONObject registration = server.registrations.get(0);
        assertEquals("engage-app", registration.getString("app_id"));
        assertTrue(registration.has("ilm_id"));
        assertEquals("engage-app", new RegistrationStoreImpl(context).getRegisteredConfig().getApplicationId());
        assertTrue(GeocoderWrapper.getAlarmScheduler().isScheduled(PushAlarmHelper.REFRESH_REQUEST_CODE));

        // Unchanged, it is not sent again; a new push token is; then again once 7 days passed.
        GeocoderWrapper.getPushApi().refreshConfiguration();
        InLocoEngagement.setPushProvider(context, new PushProvider.Builder().setName("firebase").setToken("token-1").build());
        // Because the unchanged refresh sent nothing, the second registration, index 1, is the one
        // carrying token-1.
        assertNotNull(await(() -> server.registrations.size() > 1));
        assertEquals("token-1", server.registrations.get(1).getString("provider_token"));
        // Moving the shadow clock forward 8 days and sending the refresh broadcast straight to
        // PushAlarmReceiver triggers the re-registration that the alarm would cause.
        ShadowSystemClock.advanceBy(Duration.ofDays(8));
        context.sendBroadcast(new Intent(PushAlarmHelper.ACTION_REFRESH).setClass(context,
                com.nornera.android.engagement.private_.PushAlarmReceiver.class));
        assertNotNull(await(() -> server.registrations.size() > 2));
        // Exactly three confirms the broadcast produced one registration and that nothing else was
        // sent in the meantime.
        assertEquals(3, server.registrations.size());
    }

    @Test
    public void theRegistrationSendsThePushChoiceAndTheAdTrackingSetting() throws Exception
    {
        // Notifications are allowed; without Play services the ad tracking setting is not known.
        start();
        InLocoEngagement.setPushNotificationsEnabled(context, false);
        // optBoolean defaults to true, so a registration without the field is not mistaken for the
        // disabled one.
        assertNotNull(await(() -> server.registrations.stream().anyMatch(item -> !item.optBoolean("push_notifications_enabled", true))));
        for (JSONObject registration : server.registrations)
        {
            // Every registration, including those sent before the change, must report ad tracking
            // as off.
            assertFalse(registration.getBoolean("ad_tracking_enabled"));
        }
    }

    /**
     * Encodes an empty square bitmap with the given side as PNG bytes, which the server then
     * serves as the icon and the image.
     */
    private static byte[] png(int size)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void aPushIsShownTrackedAndOpensItsActionOnClick() throws Exception
    {
        start();
        server.putImage("/icon", png(8));
        server.putImage("/image", png(16));
        // The payload carries a title and message with icon and image URLs, one main action URL,
        // and tracker URLs for received, shown and clicked; all URLs except the action point at
        // the test server.
        String push = "{\"id\":\"push-1\",\"content\":{\"title\":\"New lyrics\",\"message\":\"Listen now\","
                + "\"icon_url\":\"" + server.url("/icon") + "\",\"image_url\":\"" + server.url("/image") + "\"},"
                + "\"actions\":{\"main_action\":[\"https://www.tunesite.example/artist/song/\"]},"
                + "\"trackers\":{\"received_urls\":[\"" + server.url("/t/received") + "\"],"
                + "\"impression_urls\":[\"" + server.url("/t/shown") + "\"],"
                + "\"engaged_urls\":[\"" + server.url("/t/clicked") + "\"]}}";
        // As Firebase delivers it to the app's messaging service.
        unnamed.FcmMessagingService service = org.robolectric.Robolectric.setupService(unnamed.FcmMessagingService.class);
        // The message goes through the app's messaging service with the payload under the data key
        // the service reads, as a real delivery would.
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("sender@fcm.example")
                .addData("in_loco_data", push).build());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null while nothing is shown, so await keeps polling.
        List<Notification> shown = await(() -> shadowOf(manager).getAllNotifications().isEmpty() ? null
                : shadowOf(manager).getAllNotifications());
        assertNotNull(shown);
        Notification notification = shown.get(0);
        assertEquals("New lyrics", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Listen now", notification.extras.getString(Notification.EXTRA_TEXT));
        // A picture in the extras shows that the image URL was downloaded and used as the big
        // picture.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertNotNull(await(() -> server.hits.contains("/t/received") && server.hits.contains("/t/shown")));

        // Sending the content intent and idling the main looper runs the click handling, which is
        // expected to start an activity for the main action URL and to hit the clicked tracker.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals("https://www.tunesite.example/artist/song/", opened.getDataString());
        assertNotNull(await(() -> server.hits.contains("/t/clicked")));
    }

    @Test
    public void theConfigIsFetchedAppliedAndRetriedAfterTheBackoff() throws Exception
    {
        // With the server failing, the first config fetch fails and the handler is expected to
        // switch to the default backoff interval.
        server.failing = true;
        start();
        EngageConfigHandler handler = GeocoderWrapper.dependencies.configHandler;
        assertNotNull(await(() -> handler.getPreferences().getBooleanOrDefault("EngagementConfigHandlerLAST_UPDATE_FAILED", false)));
        // The flag is saved before the interval is set, on the fetch's thread.
        assertNotNull(await(() -> handler.updateTask.getInterval() == ConfigHandlerConfig.DEFAULT_BACKOFF_TIME));
        // The first config request is expected to carry the app id in its JSON body.
        assertEquals("engage-app", server.configRequests.get(0).getString("app_id"));

        server.failing = false;
        // su_time and bo_time are in milliseconds: 10800000 is three hours and 600000 is ten
        // minutes; ts becomes the stored config timestamp.
        server.setConfig(new JSONObject("{\"ts\":100,\"ch\":{\"su_time\":10800000,\"bo_time\":600000},"
                + "\"privacy\":{\"opt_out\":false}}"));
        // Running the tick runnable directly fetches at once instead of waiting for the backoff to
        // elapse.
        handler.updateTask.tickRunnable.run();
        assertNotNull(await(() -> handler.updateTask.getInterval() == 10800000));
        assertEquals(100, handler.currentConfig.getTimestamp());
        assertFalse(handler.getPreferences().getBooleanOrDefault("EngagementConfigHandlerLAST_UPDATE_FAILED", true));
        // The next fetch sends the stored config's timestamp back.
        handler.updateTask.tickRunnable.run();
        assertNotNull(await(() -> server.configRequests.size() > 1 && server.configRequests.get(server.configRequests.size() - 1).optLong("config_timestamp") == 100));
    }

    @Test
    public void aFailedFetchIsRetriedAfterTheConfiguredBackoff() throws Exception
    {
        // Here the backoff is 1800000 ms, half an hour, so a later failure must use this value
        // rather than the default.
        server.setConfig(new JSONObject("{\"ts\":100,\"ch\":{\"su_time\":10800000,\"bo_time\":1800000},"
                + "\"privacy\":{\"opt_out\":false}}"));
        start();
        EngageConfigHandler handler = GeocoderWrapper.dependencies.configHandler;
        assertNotNull(await(() -> handler.updateTask.getInterval() == 10800000));

        server.failing = true;
        handler.updateTask.tickRunnable.run();
        assertNotNull(await(() -> handler.updateTask.getInterval() == 1800000));
    }

    /**
     * The types of the events the tracker keeps, read off the main thread as the store requires.
     */
    private List<String> storedEvents(EngageEventTracker tracker) throws Exception
    {
        // Runs on the background pool and blocks on get, so an exception from the read surfaces in
        // the test.
        return ThreadPools.background().submit(() -> {
            List<String> types = new ArrayList<>();
            for (EventEntry event : tracker.eventManager.eventStorage.getEvents(true))
            {
                types.add(event.getEventType());
            }
            return types;
        }).get();
    }

    @Test
    public void optInAndOutAreSentAsAnalyticsAndOnlyForcedEventsStayWithoutConsent() throws Exception
    {
        server.setConfig(new JSONObject("{\"ts\":200,\"privacy\":{\"opt_out\":false},"
                + "\"analytics\":{\"events\":{\"device_opt_in_event\":{\"forced\":true}}}}"));
        start();
        // Marking device_opt_in_event as forced means it is kept in the store even without
        // consent.
        EngageEventTracker tracker = (EngageEventTracker) GeocoderWrapper.getAnalytics();
        assertNotNull(await(() -> Long.valueOf(200).equals(GeocoderWrapper.dependencies.configHandler.currentConfig.getTimestamp())));

        // The user's opt-in and opt-out go to the analytics endpoint through core's DataController.
        InLocoEngagement.setPushNotificationsEnabled(context, true);
        InLocoEngagement.setPushNotificationsEnabled(context, false);
        assertNotNull(await(() -> {
            // Each pass ticks the event manager by hand, which flushes stored events to the
            // analytics endpoint.
            tracker.eventManager.onTick(System.currentTimeMillis());
            String sent = server.analytics.toString();
            return sent.contains("device_opt_in_event") && sent.contains("device_opt_out_event");
        }));

        // While the server is down they stay stored; without consent only the forced one stays.
        server.failing = true;
        InLocoEngagement.setPushNotificationsEnabled(context, true);
        InLocoEngagement.setPushNotificationsEnabled(context, false);
        assertNotNull(await(() -> storedEvents(tracker).contains("device_opt_out_event") && storedEvents(tracker).contains("device_opt_in_event")));
        ConsentState consent = GeocoderWrapper.dependencies.consentState;
        // Requiring consent while withholding it is expected to drop unforced events from the
        // store and leave only the forced opt-in event.
        consent.setConsentRequired(true);
        consent.setConsentGiven(false);
        assertNotNull(await(() -> !storedEvents(tracker).contains("device_opt_out_event")));
        assertTrue(storedEvents(tracker).contains("device_opt_in_event"));
    }
}
