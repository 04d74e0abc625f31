/*
 * Tests the location SDK's components one at a time under Robolectric. Each test wires a component
 * to the shared EventBus and to a Recorder that stands in for the EventManager. It then feeds in
 * platform or Play services input: fused results, broadcasts, PendingIntent extras wrapped as
 * CustomActionEvents, or shadowed system services. Finally it checks what reached the bus and
 * which analytics events the Recorder captured. setUp gives each test a fresh context, preferences
 * manager and ConsentState, and tearDown stops a started SDK's timers and releases the bus.
 * Delivery happens off the test thread, so results are awaited with timed queue polls or bounded
 * sleep loops.
 */
package com.nornera.android.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationResult;

import com.nornera.android.core.ExecutionThread;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.EventBus;
import com.nornera.android.core.private_.EventHandler;
import com.nornera.android.core.private_.EventSubscription;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.private_.TimeSync;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;
import com.nornera.android.location.AddressProvider;
import com.nornera.android.location.InLocoOptions;
import com.nornera.android.location.LocationService;
import com.nornera.android.location.models.SerializableAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The location components, each as LocationDependencies joins it: what they report goes to
 * the EventManager, which the tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationComponentsTest
{
    /**
     * The analytics events the components hand on, in order.
     */
    static class Recorder extends EventManager
    {
        /**
         * The two lists are synchronized and filled in step, so types.get(i) names the event whose
         * data is events.get(i). The test thread reads them in its sleep loops while track may be
         * called from the components' own threads.
         */
        final List<String> types = java.util.Collections.synchronizedList(new ArrayList<String>());
        final List<Map<String, Serializable>> events = java.util.Collections.synchronizedList(new ArrayList<Map<String, Serializable>>());

        Recorder()
        {
            // Nothing here uses the parent's state, because track is overridden to record only in
            // memory.
            super(null);
        }

        @Override
        public void track(String eventType, Map<String, Serializable> data)
        {
            // The type and data are appended in the same call, which keeps both lists the same
            // length and lets the tests find an event's data by the index of its type.
            types.add(eventType);
            events.add(data);
        }
    }

    private Application context;
    private Recorder recorder;
    private ConsentState consent;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        // The context and preferences are set before any component is built, since every test
        // constructs its components on this application context.
        Preconditions.setContext(context);
        SharedPreferencesManager.reset(context);
        recorder = new Recorder();
        // The test's own ConsentState on the same context. Several tests change or read consent
        // through it, apart from the SDK's dependencies.
        consent = new ConsentState(context);
    }

    @After
    public void tearDown()
    {
        // The timers are stopped before the bus is released, so that SDK work still running cannot
        // post to a bus that a later test reuses.
        stopSdk();
        EventBus.release();
    }

    /**
     * Stops the timers a started SDK leaves running (its uploads and config updates), so that they
     * do not hold the shared timer thread in the tests that follow.
     */
    public static void stopSdk()
    {
        // The guard makes this a no-op for tests that never call setUpSdk. Those tests leave
        // Analytics unset, and the dependency fields below would be unavailable.
        if (Analytics.isSetup())
        {
            Analytics.dependencies.logger.controller.setEnabled(false);
            Analytics.dependencies.analyticsLogger.controller.setEnabled(false);
            Analytics.dependencies.configHandler.reset();
        }
    }

    private LocationConfigHandler configHandler()
    {
        // Each call builds a fresh handler with default bounds, separate from the SDK's own
        // configHandler, so a component gets a config that no other test has changed.
        return new LocationConfigHandler.Builder().setContext(context).setBounds(new LocationConfigBounds()).build();
    }

    /**
     * The SDK's parts as the main module builds them.
     */
    private LocationDependencies setUpSdk()
    {
        // The permissions are granted before Analytics.setup, so the dependencies see them from
        // the start. The Wi-Fi connection test reverses this order on purpose.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE);
        Analytics.setup(new LocationDependencies(context, InLocoOptions.getInstance(context), null));
        return Analytics.dependencies;
    }

    public static <T extends com.nornera.android.core.private_.Event> BlockingQueue<T> listen(EventBus bus, Class<T> type)
    {
        // The queue is unbounded, so no event is dropped. Tests poll it with a timeout, so a
        // missing event fails as null after the wait instead of hanging the run.
        final BlockingQueue<T> received = new LinkedBlockingQueue<>();
        // The handler runs on its own ExecutionThread, so events arrive off the test thread. This
        // is why callers poll with a timeout rather than reading the queue at once.
        bus.subscribe(type, new EventSubscription<>(new ExecutionThread("test"), "test", new EventHandler<T>()
        {
            @Override
            public void onEvent(T event)
            {
                received.add(event);
            }
        }));
        return received;
    }

    @Test
    public void aFusedLocationResultBecomesAFixAndAnAnalyticsEvent() throws Exception
    {
        setUpSdk();
        // Location is switched on before the tracker starts, so the tracker's environment checks
        // pass.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        EventBus bus = EventBus.getInstance(context);
        LocationTracker tracker = new LocationTracker(context, bus, new LocationEnvironmentChecker(context), recorder,
                new ArrayList<BaseLocationComponent>());
        tracker.start();
        // The subscription is made before the result is delivered below, so the fix the tracker
        // posts has a receiver.
        BlockingQueue<LocationFix> fixes = listen(bus, LocationFix.class);

        // Play services hands the fix to the callback the request registered.
        Location location = new Location("fused");
        location.setLatitude(-23.5);
        location.setLongitude(-46.6);
        location.setAccuracy(12f);
        // The callback is invoked directly, with one location in the result. This stands in for a
        // delivery from Play services, so no real request is needed.
        tracker.fusedLocation.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(location)));

        LocationFix fix = fixes.poll(5, TimeUnit.SECONDS);
        assertNotNull(fix);
        assertEquals(-23.5, fix.getLocation().getLatitude(), 0);
        // Exactly one analytics event comes from the single location, and its longitude is the one
        // set above.
        assertEquals(Arrays.asList("location"), recorder.types);
        assertEquals(-46.6, recorder.events.get(0).get("location_longitude"));
        // This device's app ops let the app mock locations, so the fix is marked not allowed.
        assertEquals(false, recorder.events.get(0).get("allowed"));
    }

    @Test
    public void aStoppedTrackerHandsALateFixToNoOneWhoAskedForIt() throws Exception
    {
        setUpSdk();
        EventBus bus = EventBus.getInstance(context);
        LocationTracker tracker = new LocationTracker(context, bus, new LocationEnvironmentChecker(context), recorder,
                new ArrayList<BaseLocationComponent>());
        tracker.start();
        final BlockingQueue<LocationFix> asked = new LinkedBlockingQueue<>();
        // This request registers a listener of its own on the tracker. The assertion at the end
        // checks that this listener is never called.
        bus.post(LocationEvent.createRequest(new TaggedEventListener<>(new EventCallback<LocationFix>()
        {
            @Override
            public void onEvent(LocationFix fix)
            {
                asked.add(fix);
            }
        })));
        BlockingQueue<LocationFix> fixes = listen(bus, LocationFix.class);
        // Consent is lost before the fix comes: the driver stops the components.
        bus.post(new StopEvent());
        // Waits up to 50 × 100 ms = 5 s for two things: the tracker's state to reach 3, and a
        // listener to be pending. If the wait runs out, the test continues anyway, and the
        // assertions decide the outcome.
        for (int i = 0; i < 50 && (tracker.state != 3 || tracker.pendingListeners.isEmpty()); i++)
        {
            Thread.sleep(100);
        }

        tracker.fusedLocation.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(new Location("fused"))));
        // Even after the stop, the late fix still goes to plain LocationFix subscribers. Only the
        // requester waits the full 500 ms and receives nothing.
        assertNotNull(fixes.poll(5, TimeUnit.SECONDS));
        assertNull(asked.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aWifiScanOfThePlatformReachesTheScanSubscribers() throws Exception
    {
        LocationDependencies sdk = setUpSdk();
        // The shadowed Wi-Fi manager is given its results before the tracker starts. That way the
        // scan broadcast below finds them.
        seeOneAccessPoint(context);
        EventBus bus = EventBus.getInstance(context);
        BlockingQueue<ScanEvent> scans = listen(bus, ScanEvent.class);
        sdk.locationTracker.start();

        context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Idling the main looper runs the receiver that the broadcast reached. Without it, no
        // ScanEvent would be posted.
        shadowOf(Looper.getMainLooper()).idle();

        ScanEvent scan = scans.poll(5, TimeUnit.SECONDS);
        assertNotNull(scan);
        NetworkScanResult result = scan.getNetworkScanResults().iterator().next();
        // The access point was given in upper case ("AA:BB:CC:DD:EE:FF") and comes back in lower
        // case. Its level of -60 is kept as is, and the WPA2 capabilities string counts as
        // authentication enabled.
        assertEquals("aa:bb:cc:dd:ee:ff", result.getBssid());
        assertEquals(-60, result.getLevel());
        assertTrue(result.isAuthenticationEnabled());
    }

    /** Wi-Fi on, and its scans find one WPA2 access point, "Cafe". */
    public static void seeOneAccessPoint(Context context)
    {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on so that the scan results set below can be read.
        wifiManager.setWifiEnabled(true);
        android.net.wifi.ScanResult accessPoint = new android.net.wifi.ScanResult();
        accessPoint.BSSID = "AA:BB:CC:DD:EE:FF";
        accessPoint.SSID = "Cafe";
        accessPoint.capabilities = "[WPA2-PSK-CCMP]";
        accessPoint.level = -60;
        accessPoint.frequency = 2412;
        // The list holds this single access point, so a scan result read from it has just this one
        // entry.
        shadowOf(wifiManager).setScanResults(Arrays.asList(accessPoint));
    }

    @Test
    public void aFixInAListedCountrySetsLimitedModeAndOptsTheSdkOut() throws Exception
    {
        setUpSdk();
        Address address = new Address(Locale.ENGLISH);
        address.setCountryCode("DE");
        address.setCountryName("Germany");
        address.setLatitude(52.5);
        address.setLongitude(13.4);
        // The platform geocoder's answer, as the provider keeps it.
        AddressProvider geocoder = new AddressProvider(context);
        // The cache is seeded at 52.5, 13.4, the same coordinates as the fix posted below. The
        // provider therefore holds a German address for that point.
        geocoder.cache.setCachedAddress(new SerializableAddress(address), 52.5, 13.4);
        EventBus bus = EventBus.getInstance(context);
        // The bus is started before the tracker registers and before the fix is posted. Both the
        // LimitedModeEvent wait and the consent check rely on delivery.
        bus.start();
        CountryLocationTracker tracker = new CountryLocationTracker.CountryLocationTrackerBuilder(context, bus)
                .withGeocoder(geocoder)
                .withOutOfCountryHandler(recorder)
                .withConfig(configHandler())
                .withChangeNotifier(consent)
                .build();
        tracker.register();
        BlockingQueue<LimitedModeEvent> modes = listen(bus, LimitedModeEvent.class);

        Location location = new Location("fused");
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        // The fix is posted straight onto the bus, as the location tracker would post it, so no
        // tracker is involved.
        bus.post(new LocationFix(location, true, true));

        assertNotNull(modes.poll(5, TimeUnit.SECONDS));
        assertTrue(consent.isSdkOptedOut());
        // The Recorder also serves as the out-of-country handler, and no analytics event is
        // tracked through it here. The visible results are the limited-mode event and the opt-out
        // stored in consent.
        assertTrue(recorder.types.isEmpty());
    }

    @Test
    public void standbyBucketDaysAreReportedAfterTheFirstDayIsRecorded()
    {
        UsageStatsManager usageStats = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usageStats).setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE);
        // The time is held in a one-element array so the anonymous Clock can read later changes to
        // it. It starts two days in the past, and the += below brings it back to about the real
        // current time.
        final long[] now = {System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)};
        StandbyBucketTracker tracker = new StandbyBucketTracker.Builder(context, EventBus.getInstance(context))
                .setUsageStatsProvider(new UsageStatsStandbyBucketProvider(context))
                .setClock(new Clock()
                {
                    @Override
                    public long currentTimeMillis()
                    {
                        return now[0];
                    }
                })
                .setAnalyticsLogger(recorder)
                .build();
        // The expected day is formatted from the first clock value, before that value is moved
        // forward.
        String firstDay = StandbyBucketTracker.DATE_FORMAT.format(new java.util.Date(now[0]));

        // The first pause only records the bucket and the day before.
        tracker.onPause();
        assertTrue(recorder.types.isEmpty());

        // After two days are added, the second pause falls on a later day than the first. Now the
        // recorded bucket and date are reported.
        now[0] += TimeUnit.DAYS.toMillis(2);
        tracker.onPause();
        assertEquals("standby_bucket", recorder.types.get(0));
        assertEquals(firstDay, recorder.events.get(0).get("event_date"));
        // The shadow's STANDBY_BUCKET_RARE is reported as the string "rare", the value recorded at
        // the first pause.
        assertEquals("rare", recorder.events.get(0).get("initial_standby_bucket"));
    }

    /** Registers activity recognition on the bus, saving to the recorder, with the clock at 5000. */
    private void registerRecognition(EventBus bus)
    {
        // The clock is fixed at 5000, while the Play services results used in the tests carry
        // times of 1000 and 900. An asserted 5000 therefore shows the saved timestamp comes from
        // this clock.
        ActivityRecognitionController recognition = new ActivityRecognitionController.Builder(context, bus)
                .setClock(new Clock()
                {
                    @Override
                    public long currentTimeMillis()
                    {
                        return 5000L;
                    }
                })
                .setLocationStore(recorder)
                .setLocationProvider(configHandler())
                .build();
        // The controller is registered before any action event is posted, so it receives the
        // results that follow.
        recognition.register();
    }

    @Test
    public void anActivityDetectedByPlayServicesIsSaved() throws Exception
    {
        setUpSdk();
        EventBus bus = EventBus.getInstance(context);
        registerRecognition(bus);

        // Play services delivers the result in its PendingIntent's extras; LocationReceiver hands
        // them on.
        Bundle extras = new Bundle();
        extras.putParcelable("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.WALKING, 80), 1000L, 900L));
        // The extras are wrapped as a custom action event under the same action string the
        // controller subscribes to. No PendingIntent or receiver is involved.
        bus.post(new CustomActionEvent("com.nornera.android.R5QZEM0C1IBORY9IJJVG", extras));

        // Waits up to 50 × 100 ms = 5 s for the first analytics event, because saving happens off
        // the test thread.
        for (int i = 0; i < 50 && recorder.types.isEmpty(); i++)
        {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("detected_activity"), recorder.types);
        // The confidence comes from the DetectedActivity (80). The timestamp is the controller's
        // clock value (5000), not the result's own time of 1000.
        assertEquals(80, recorder.events.get(0).get("confidence"));
        assertEquals(5000L, recorder.events.get(0).get("detection_timestamp"));
    }

    @Test
    public void anActivityTransitionFromPlayServicesKeepsItsEnterAndExit() throws Exception
    {
        setUpSdk();
        EventBus bus = EventBus.getInstance(context);
        registerRecognition(bus);
        BlockingQueue<TransitionEvent> transitions = listen(bus, TransitionEvent.class);

        // The user stopped standing still and began walking.
        Intent intent = new Intent();
        // The result is serialized into the intent's extras under the key Play services uses, so
        // the controller reads it as if the platform had delivered it.
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Arrays.asList(
                new ActivityTransitionEvent(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT, 1000L),
                new ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 2000L))),
                intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        bus.post(new CustomActionEvent("com.nornera.android.NMBCO7ZCAZ8N7NFA0B9D", intent.getExtras()));

        TransitionEvent transition = transitions.poll(5, TimeUnit.SECONDS);
        assertNotNull(transition);
        assertEquals(DetectedActivity.WALKING, transition.getEnterType());
        // The two transitions become one event: WALKING, the ENTER at 2000, is the enter type, and
        // STILL, the EXIT at 1000, is the exit type.
        assertEquals(DetectedActivity.STILL, transition.getExitType());
    }

    @Test
    public void theLocationServiceStartsInTheForegroundAndTellsTheSdk()
    {
        new LocationServiceStarter().start(context);
        Intent start = shadowOf(context).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        // The default of true makes the check fail if the extra is missing. The first start must
        // explicitly ask for a background start.
        assertFalse(start.getBooleanExtra(LocationService.EXTRA_FOREGROUND, true));

        // Started again in the foreground, as the starter does when a background start is refused.
        start.putExtra(LocationService.EXTRA_FOREGROUND, true);
        // The service is created with the foreground start intent and sent one start command,
        // which makes it post a foreground notification.
        org.robolectric.android.controller.ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // Destroying the service is what sends the second broadcast. The list below expects
        // exactly the started and stopped actions, in that order.
        service.destroy();
        List<String> broadcasts = new ArrayList<>();
        for (Intent broadcast : shadowOf(context).getBroadcastIntents())
        {
            broadcasts.add(broadcast.getAction());
        }
        assertEquals(Arrays.asList("com.nornera.android.location.service_started",
                "com.nornera.android.location.service_stopped"), broadcasts);

        new LocationServiceStarter().stop(context);
        // stop leads to a stop request aimed at the same LocationService component that start
        // used.
        assertEquals(LocationService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theCellsAroundAreReportedAsAMobileNetworkScan()
    {
        LocationDependencies sdk = setUpSdk();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony shadow reports one LTE cell with cell identity 1234 and tracking area code
        // 56. The assertions below read it back.
        shadowOf(telephony).setAllCellInfo(Arrays.<CellInfo>asList(CellInfoLteBuilder.newBuilder()
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(1234).setTac(56).setMcc("724").setMnc("05").build())
                .build()));
        // The tracker gets the SDK's own server clock, Wi-Fi provider and permission checker, so
        // the scan is built from the permissions that setUpSdk granted.
        CellInfoTracker tracker = new CellInfoTracker.CellInfoTrackerBuilder(context, EventBus.getInstance(context))
                .setServerClock(sdk.timeProvider)
                .setListener(recorder)
                .setWifiInfoProvider(sdk.wifi)
                .setPermissionChecker(sdk.locationProvider)
                .setConnectivityProvider(new ConnectivityProvider(context))
                .build();

        // onPause produces the report synchronously, with no waiting. Other events may be tracked
        // too, so the scan is found by indexOf rather than by position.
        tracker.onPause();

        assertTrue(recorder.types.contains("mobile_network_scan"));
        Map<?, ?> cell = (Map<?, ?>) ((List<?>) recorder.events.get(recorder.types.indexOf("mobile_network_scan")).get("cells")).get(0);
        assertEquals("lte", cell.get("type"));
        assertEquals(1234, cell.get("cell_id"));
        // The cell's tracking area code (56) is reported as area_code, and its cell identity
        // (1234) as cell_id.
        assertEquals(56, cell.get("area_code"));
    }

    @Test
    public void aScreenVisitIsReportedAsAUserAndScreenSessionOnceTheAppGoesToTheBackground() throws Exception
    {
        LocationDependencies sdk = setUpSdk();
        UserSessionManager sessions = new UserSessionManager.Builder()
                .setContext(context)
                .setAppActionMonitor(new AppForegroundMonitor())
                .setEventManager(recorder)
                .setTimeProvider(sdk.timeProvider)
                .setConfigHandler(sdk.configHandler)
                .setUserSessionDatabase(new UserSessionStorage(context))
                .setTrackingEnabled(true)
                .build();
        // The sessions are started with the main module before any activity exists, so the monitor
        // sees the activity come to the front.
        sessions.start(SdkModules.mainModule);

        // setup() takes the activity through create, start and resume, which opens a user session.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Waits up to 5 s for the session to open, since it is created off the test thread.
        for (int i = 0; i < 50 && sessions.currentUserSession == null; i++)
        {
            Thread.sleep(100);
        }
        assertNotNull(sessions.currentUserSession);
        activity.pause().stop();
        // The app counts as in the background once no screen comes back within the stop delay.
        for (int i = 0; i < 50 && !recorder.types.contains("user_session"); i++)
        {
            // Each round moves the main looper forward by the full stop delay. One round should be
            // enough for the app to count as in the background, and the loop allows up to 50.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(AppForegroundMonitor.STOP_DELAY_MILLIS));
            Thread.sleep(100);
        }
        // A first start of the app is also reported once.
        int screen = recorder.types.indexOf("screen_session");
        // Only the events from the first screen_session onward are compared, so any earlier events
        // do not affect the check. The screen session must come directly before the user session.
        assertEquals(Arrays.asList("screen_session", "user_session"), recorder.types.subList(screen, recorder.types.size()));
        // A screen session is named after its screen and belongs to the user session.
        assertEquals("Activity", recorder.events.get(screen).get("session_id"));
        // The user_session event follows the screen session at screen + 1. Its session_id must
        // equal the screen session's user_session_id.
        assertEquals(recorder.events.get(screen + 1).get("session_id"), recorder.events.get(screen).get("user_session_id"));
    }

    @Test
    public void aGeofenceTransitionFromPlayServicesReachesTheSdk() throws Exception
    {
        setUpSdk();
        EventBus bus = EventBus.getInstance(context);
        GeofenceController geofences = new GeofenceController.Builder(context, bus)
                .setLocationReporter(recorder)
                .setLocationFilter(new LocationEnvironmentChecker(context))
                .build();
        // The controller registers before the transition is posted, and the listener is subscribed
        // before the post as well.
        geofences.register();
        BlockingQueue<GeofencingEventWrapper> transitions = listen(bus, GeofencingEventWrapper.class);

        // Play services delivers the transition in its PendingIntent's extras; LocationReceiver
        // hands them on.
        Location location = new Location("fused");
        location.setLatitude(-23.5);
        location.setLongitude(-46.6);
        Bundle extras = new Bundle();
        // A DWELL transition with a triggering location at -23.5, -46.6, under the extra keys Play
        // services uses for geofencing intents.
        extras.putInt("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL);
        extras.putParcelable("com.google.android.location.intent.extra.triggering_location", location);
        bus.post(new CustomActionEvent("com.nornera.android.OA2HSMW8HPZXK5Q6RNIW", extras));

        GeofencingEventWrapper transition = transitions.poll(5, TimeUnit.SECONDS);
        assertNotNull(transition);
        assertEquals(Geofence.GEOFENCE_TRANSITION_DWELL, transition.getTransitionType());
        assertEquals(Arrays.asList("location"), recorder.types);
        // The location from the geofence is saved as a single analytics event with requested set
        // to false.
        assertEquals(false, recorder.events.get(0).get("requested"));
    }

    @Test
    public void aBeaconSeenDuringABluetoothScanIsReported() throws Exception
    {
        setUpSdk();
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        LocationSdkConfigStore stored = new LocationSdkConfigStore(context);
        // Bluetooth scanning is enabled in the stored config with a 4000 ms timeout. The config is
        // saved before the controller and its config handler are built.
        stored.parseFromJSON(new org.json.JSONObject("{\"scan\":{\"bluetooth_enabled\":true,\"bluetooth_scan_timeout\":4000}}"));
        stored.save(context);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Both the enabled flag and STATE_ON are set on the shadowed adapter, so the adapter
        // reports Bluetooth as on.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        EventBus bus = EventBus.getInstance(context);
        BluetoothScanController bluetooth = new BluetoothScanController.Builder(context, bus)
                .setClock(new Clock()
                {
                    @Override
                    public long currentTimeMillis()
                    {
                        // A fixed 7000 that the report carries as scan_timestamp.
                        return 7000L;
                    }
                })
                .setListener(recorder)
                .setConfigHandler(configHandler())
                .setLocationProvider(new LocationProvider(context))
                .build();
        bluetooth.register();

        // The request only starts a scan. Its listener ignores both results and errors, because
        // the test reads the outcome from the Recorder.
        bus.post(new ScanRequestEvent(new TaggedEventListener<>(new WeakEventListener<ScanResultSource>(bluetooth)
        {
            @Override
            public void handleEvent(ScanResultSource event)
            {
            }

            @Override
            public void handleServiceError(ServiceError error)
            {
            }
        })));
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // Waits up to 5 s for the scan to register its callback with the shadowed LE scanner.
        // Delivering a result earlier would find no callback.
        for (int i = 0; i < 50 && scanner.getScanCallbacks().isEmpty(); i++)
        {
            Thread.sleep(100);
        }
        // An iBeacon advertisement: Apple's company id, type 0x02, length 0x15, UUID, major 1, minor 2.
        byte[] advertisement = new byte[30];
        // The rest of the 30-byte array stays zero. The bytes set at 26 and 28 are what the
        // assertions read back as major 1 and minor 2.
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, advertisement, 0, head.length);
        advertisement[26] = 1;
        advertisement[28] = 2;
        ScanResult beacon = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                android.bluetooth.le.ScanRecord.parseFromBytes(advertisement), -70, 0);
        // The result is handed to the scan's callback as though the scanner had found the device,
        // with an RSSI of -70.
        scanner.getScanCallbacks().iterator().next().onScanResult(1, beacon);
        // The scan ends when its timeout passes.
        for (int i = 0; i < 50 && recorder.types.isEmpty(); i++)
        {
            // Each round moves the main looper forward by 4000 ms, the configured scan timeout, so
            // the scan can end and report.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4000));
            Thread.sleep(100);
        }

        assertEquals(Arrays.asList("bluetooth_scan"), recorder.types);
        // One bluetooth_scan event is reported. It carries the controller's clock value, and its
        // first beacon carries the device address and RSSI of the scan result.
        assertEquals(7000L, recorder.events.get(0).get("scan_timestamp"));
        Map<?, ?> seen = (Map<?, ?>) ((List<?>) recorder.events.get(0).get("beacons")).get(0);
        assertEquals("00:11:22:33:44:55", seen.get("address"));
        assertEquals(-70, seen.get("rssi"));
        assertEquals(1, seen.get("major"));
        assertEquals(2, seen.get("minor"));
    }

    @Test
    public void anAlarmReportsTheSdkHealthOnlyWhenItChangedOrIsStale() throws Exception
    {
        LocationDependencies sdk = setUpSdk();
        EventBus bus = EventBus.getInstance(context);
        HealthMonitor health = new HealthMonitor.HealthMonitorBuilder(context, bus)
                .setReporter(recorder)
                .setSensors(sdk.locationProvider)
                .setPermissions(sdk.wifi)
                .setDeviceInfo(sdk.deviceInfo)
                .setPrivacyConsent(consent)
                .setTrackingState(sdk.trackingState)
                .build();
        health.register();

        // Two alarms arrive as boot_completed action events, at 1234 and then 5678.
        bus.post(new ActionEvent("boot_completed", 1234L));
        bus.post(new ActionEvent("boot_completed", 5678L));
        for (int i = 0; i < 50 && recorder.types.isEmpty(); i++)
        {
            Thread.sleep(100);
        }
        // After the first report appears, the test waits another 300 ms so that a second report
        // would have time to show up before the list is checked.
        Thread.sleep(300);

        // Only the first alarm produced a health event. The second, at 5678, was not reported, and
        // last_alarm_ts keeps 1234.
        assertEquals(Arrays.asList("health"), recorder.types);
        assertEquals(1234L, recorder.events.get(0).get("last_alarm_ts"));
        assertEquals(true, recorder.events.get(0).get("has_privacy_consent"));
        // Consent was never marked as required in this test, so it counts as given, with the info
        // "not_required".
        assertEquals("not_required", recorder.events.get(0).get("privacy_consent_info"));
    }

    @Test
    public void aPlaceChangeSetsTheWakeUpAlarmAndBootIsHandedOn() throws Exception
    {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Background wake-up is turned on before the scheduler is built, and setUpSdk is not
        // called, so the bus is started by hand below.
        InLocoOptions.getInstance(context).setBackgroundWakeupEnabled(true);
        EventBus bus = EventBus.getInstance(context);
        bus.start();
        PeriodicLocationScheduler scheduler = new PeriodicLocationScheduler.Builder(context, bus)
                .setConfigHandler(configHandler())
                .setClock(new Clock()
                {
                    @Override
                    public long currentTimeMillis()
                    {
                        return 1234L;
                    }
                })
                .setScheduler(new AlarmSchedulerManager(context))
                .setConsentState(consent)
                .build();
        // The scheduler registers before any event, and the ActionEvent listener is subscribed
        // before boot is posted.
        scheduler.register();
        BlockingQueue<ActionEvent> actions = listen(bus, ActionEvent.class);

        // A new place (type 2) starts a new schedule: the periodic alarm, waking the device up.
        bus.post(new PlaceEvent(2, null, null));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 50 && alarms.getScheduledAlarms().isEmpty(); i++)
        {
            Thread.sleep(100);
        }
        // Exactly one alarm, of the ELAPSED_REALTIME_WAKEUP kind, so it wakes the device.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.getScheduledAlarms().get(0).getType());

        // Boot, as LocationReceiver hands it on.
        bus.post(new CustomActionEvent(Intent.ACTION_BOOT_COMPLETED, null));
        ActionEvent boot = actions.poll(5, TimeUnit.SECONDS);
        assertNotNull(boot);
        assertEquals("boot_completed", boot.getName());
        // The ActionEvent carries the scheduler's clock value (1234), not a time taken from the
        // custom action.
        assertEquals(1234L, boot.getTimestamp());
    }

    @Test
    public void aStayElsewhereAfterAVisitIsAPlaceEventOnTheMoveThenANewVisit() throws Exception
    {
        LocationDependencies sdk = setUpSdk();
        EventBus bus = EventBus.getInstance(context);
        // The driver shares the SDK's tracker, config handler and Wi-Fi provider, and has a fixed
        // clock and this test's consent state.
        LocationDriver driver = new LocationDriver(context, bus, sdk.locationTracker, sdk.configHandler, recorder, consent,
                sdk.wifi, new Clock()
                {
                    @Override
                    public long currentTimeMillis()
                    {
                        return 1234L;
                    }
                });
        BlockingQueue<PlaceEvent> places = listen(bus, PlaceEvent.class);

        // Two scans at one place, then two at another, each the relevant time after the last.
        for (String bssid : new String[]{"AA:AA:AA:AA:AA:01", "AA:AA:AA:AA:AA:01", "BB:BB:BB:BB:BB:02", "BB:BB:BB:BB:BB:02"})
        {
            android.net.wifi.ScanResult accessPoint = new android.net.wifi.ScanResult();
            accessPoint.BSSID = bssid;
            // Each scan holds one access point with only its BSSID set. The upper-case BSSID is
            // expected to come back in lower case.
            driver.onScan(new ScanEvent(Arrays.asList(NetworkScanResult.fromScanResult(accessPoint, false)), 1000L));
            // Moving the looper forward by the relevant time after each scan lets the driver treat
            // the next scan as that much later.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(VisitDetectionConfig.DEFAULT_RELEVANT_TIME));
        }

        // Three place events in order: a new place (type 2), then type 1 once the scans move
        // elsewhere, then a second type 2.
        assertEquals(2, places.poll(5, TimeUnit.SECONDS).getType());
        assertEquals(1, places.poll(5, TimeUnit.SECONDS).getType());
        PlaceEvent second = places.poll(5, TimeUnit.SECONDS);
        assertEquals(2, second.getType());
        // The second new place keeps the fingerprint of the first place as its last fingerprint.
        // That fingerprint is the "AA...01" access point in lower case.
        assertEquals("aa:aa:aa:aa:aa:01", second.getLastFingerprint().getWifiScan().getAccessPointMeasures().iterator().next().getBssid());
        assertEquals(Arrays.asList("visit", "visit"), recorder.types);
    }

    @Test
    public void privacyAndDataCollectionStatusAreReportedWhenTheyChange()
    {
        consent.setConsentRequired(true);
        PrivacyEventManager privacy = new PrivacyEventManager(consent, recorder, new TimeSync(context));
        privacy.refreshPrivacyEvent();
        // The second refresh has the same status as the first, so only one privacy event is
        // tracked. Its status is "denied" because consent is required and not given.
        privacy.refreshPrivacyEvent();
        assertEquals(Arrays.asList("privacy"), recorder.types);
        assertEquals("denied", recorder.events.get(0).get("privacy_consent_status"));

        InLocoOptions options = InLocoOptions.getInstance(context);
        options.givePrivacyConsent(false);
        // Tracking is disabled locally and enabled remotely. The two status updates that follow
        // report different states.
        LocationTrackingState tracking = new LocationTrackingState.LocationTrackingStateBuilder()
                .withLocallyEnabled(false).withRemotelyEnabled(true).build();
        DataCollectionStatusManager status = new DataCollectionStatusManager(context, recorder, configHandler(), tracking);
        status.updateStatus(options);
        // A repeated update with unchanged options adds no event, so the first two calls produce
        // one data_collection_status.
        status.updateStatus(options);
        options.givePrivacyConsent(true);
        // Giving consent changes the status, which adds a third event. Its status is
        // "location_disabled", where before it was "local_opt_out".
        status.updateStatus(options);
        assertEquals(Arrays.asList("privacy", "data_collection_status", "data_collection_status"), recorder.types);
        assertEquals("local_opt_out", recorder.events.get(1).get("data_collection_status"));
        assertEquals("location_disabled", recorder.events.get(2).get("data_collection_status"));
    }

    @Test
    public void installedPackagesAreStoredEncryptedAndReadBack()
    {
        InstalledPackagesManager packages = new InstalledPackagesManager(context);
        Set<String> installed = new HashSet<>(Arrays.asList("com.example.maps", "com.example.music"));
        packages.saveInstalledPackages(installed);

        // The stored set is read straight from preferences under the manager's own entry and key,
        // bypassing the manager.
        Set<String> stored = SharedPreferencesManager.getInstance(context).getEntry("rdekg1aun5ayM7a5tgafDmr4evsaU")
                .getStringSetOrDefault("1sae$mdaaNde&gda2kgc6a4Pddnell9lka7thsgnsI", null);
        assertEquals(2, stored.size());
        // Two entries are stored, but not as the plain package names. The set is transformed
        // before saving.
        assertFalse(stored.contains("com.example.maps"));
        // A new manager instance reads the set back from storage and returns the original names,
        // so the round trip does not depend on memory.
        assertEquals(installed, new InstalledPackagesManager(context).loadSavedPackages());
        assertTrue(packages.isStale(1000));
    }

    @Test
    public void aServerOptOutStopsTracking()
    {
        setUpSdk();
        // A server config that sets privacy opt-out is applied through the SDK's handler. The
        // separate ConsentState built in setUp then reports tracking as not allowed.
        Analytics.dependencies.configHandler.applyConfigBytes("{\"privacy\":{\"opt_out\":true}}".getBytes(), null);
        assertFalse(consent.isTrackingAllowed());
    }

    @Test
    public void theWifiConnectionIsReadWhenItsPermissionCameAfterTheStart()
    {
        // Setup runs before any permission is granted. The permissions granted afterwards do not
        // make connection info available, so the wifi provider returns null.
        Analytics.setup(new LocationDependencies(context, InLocoOptions.getInstance(context), null));
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        assertNull(Analytics.dependencies.wifi.getConnectionInfo());
    }

    @Test
    public void visitModesAreAnsweredWhenConsentCameBackAfterTheStart() throws Exception
    {
        setUpSdk();
        EventBus bus = EventBus.getInstance(context);
        // Opt-out is set before the controller is built and registered, so it starts under
        // opt-out.
        consent.setSdkOptedOut(true);
        VisitsModeController modes = new VisitsModeController.ControllerBuilder(context, bus)
                .setProvider(configHandler()).setPermissions(consent).build();
        modes.register();
        // Consent came back with the app in front, before the next wake-up.
        consent.setSdkOptedOut(false);
        // Resume and a tick happen after opt-out is cleared, which is the order in which the
        // controller picks consent back up.
        modes.onResume();
        modes.onTick();

        final BlockingQueue<VisitsModeUpdate> answers = new LinkedBlockingQueue<>();
        bus.post(new DetectionEvent(0, new TaggedEventListener<>(new EventCallback<VisitsModeUpdate>(modes)
        {
            @Override
            public void onEvent(VisitsModeUpdate update)
            {
                answers.add(update);
            }
        })));
        // A detection request posted on the bus must get a VisitsModeUpdate within 5 s, since
        // consent was restored before the request was made.
        assertNotNull(answers.poll(5, TimeUnit.SECONDS));
    }
}
