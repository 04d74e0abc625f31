/*
 * Runs the location SDK end to end under Robolectric, with one local SdkServer answering the
 * config and analytics endpoints. Each test sets a location key and calls InLoco.init. It then
 * drives the SDK with platform events: the wake-up alarm, an activity leaving the foreground,
 * connectivity and Wi-Fi broadcasts, and a Bluetooth scan result. Because that work runs off the
 * test thread, the tests poll fields of the started components until they change. The server
 * queues each request it receives and answers paths from its answers map. tearDown stops the SDK,
 * releases the event bus and resets preferences after each test.
 */
package com.nornera.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.nornera.android.core.Config;
import com.nornera.android.core.private_.EventBus;
import com.nornera.android.core.private_.DataController;
import com.nornera.android.core.private_.SdkServer;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.location.internal.Analytics;
import com.nornera.android.location.internal.CellInfoTracker;
import com.nornera.android.location.internal.ActivityRecognitionController;
import com.nornera.android.location.internal.HealthEventStore;
import com.nornera.android.location.internal.HealthMonitor;
import com.nornera.android.location.internal.LocationDependencies;
import com.nornera.android.location.internal.LocationDriver;
import com.nornera.android.location.internal.InstanceHolder;
import com.nornera.android.location.internal.LocationConfigBounds;
import com.nornera.android.location.internal.LocationEndpoints;
import com.nornera.android.location.internal.LocationComponentsTest;
import com.nornera.android.location.internal.LocationSdkConfigStore;
import com.nornera.android.location.internal.PlaceEvent;
import com.nornera.android.location.internal.VisitDetectionConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;


/**
 * The SDK as engagement or an app starts it: InLoco.init runs the seven modules, and the
 * configurable models module fetches the location config from its server; the analytics events go
 * to their endpoint with the device profile.
 */
@RunWith(RobolectricTestRunner.class)
public class InLocoStartTest
{
    /**
     * One server for the class: the SDK's requests keep the address they were first sent to.
     */
    private static SdkServer server;

    /**
     * The endpoint URLs are set before any test starts the SDK, so every request goes to the
     * class's single server.
     */
    @BeforeClass
    public static void startServer() throws Exception
    {
        server = new SdkServer();
        LocationEndpoints.LOCATION_CONFIG_URL.setUrl(server.url("/v4/location_config"));
        LocationEndpoints.ANALYTICS_URL.setUrl(server.url("/location/v2"));
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @After
    public void tearDown()
    {
        // Each test starts the SDK, so it is stopped first, then the bus and the stored
        // preferences are cleared for the next test.
        LocationComponentsTest.stopSdk();
        EventBus.release();
        SharedPreferencesManager.reset(RuntimeEnvironment.getApplication());
    }

    /**
     * Skips queued requests until one has the given path, and returns null as soon as server.next
     * gives null.
     */
    private static SdkServer.Received next(String path) throws InterruptedException
    {
        SdkServer.Received request = server.next();
        while (request != null && !path.equals(request.path))
        {
            request = server.next();
        }
        return request;
    }

    @Test
    public void initRunsTheModulesOnlyWithAnAppIdAndFetchesTheConfig() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The server asks for a user session update interval of 1000 ms, which the stored config
        // later has to show clamped.
        server.answers.put("/v4/location_config", new SdkServer.Answer()
        {
            @Override
            public Object[] answer(SdkServer.Received request)
            {
                return new Object[]{200, "{\"user_session\":{\"user_session_update_interval\":1000},"
                        + "\"privacy\":{\"opt_out\":false}}"};
            }
        });
        InLocoOptions options = InLocoOptions.getInstance(context);
        // With no location key, init must not set up analytics.
        options.setLocationKey(null);
        InLoco.init(context);
        assertFalse(Analytics.isSetup());

        options.setLocationKey("location-key");
        InLoco.init(context);
        assertTrue(Analytics.isSetup());
        // The instance id stored for the context is the location key itself.
        assertEquals("location-key", InstanceHolder.getInstanceId(context));
        // The Sdk module runs last, and only while the six it follows did not fail.
        assertTrue(Config.Modules.main.isStarted());

        // The configurable models module asked the config server with the app's key.
        SdkServer.Received request = next("/v4/location_config");
        assertNotNull(request);
        assertEquals("POST", request.method);
        // The config request is a POST whose JSON body names the location key as app_id.
        assertEquals("location-key", new JSONObject(request.text()).getString("app_id"));

        // Its answer is clamped and stored.
        LocationSdkConfigStore stored = new LocationSdkConfigStore(context);
        // The answer is fetched and saved off the test thread, so restore is retried up to 100
        // times at 100 ms, about ten seconds in all.
        for (int i = 0; i < 100 && !stored.restore(context); i++)
        {
            Thread.sleep(100);
        }
        assertTrue(stored.restore(context));
        // The 1000 ms interval sent by the server is raised to the lower bound, so the stored
        // value equals LocationConfigBounds.minUpdateIntervalMs.
        assertEquals(LocationConfigBounds.minUpdateIntervalMs,
                stored.buildConfig().getUserSessionConfig().getUserSessionUpdateInterval());
    }

    /**
     * The SDK started as an app starts it, with the permissions and the config (Bluetooth and
     * activity recognition on) that its scans need, an access point and an LTE cell around and the
     * Bluetooth adapter on.
     */
    private static LocationDependencies startTracking() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // Preferences are reset here too, since a test may call this before any tearDown has
        // cleared an earlier run.
        SharedPreferencesManager.reset(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        final String config = "{\"scan\":{\"bluetooth_enabled\":true,\"bluetooth_scan_timeout\":4000,"
                + "\"activity_recognition_enabled\":true,\"foreground_scan_enabled\":true}}";
        LocationSdkConfigStore stored = new LocationSdkConfigStore(context);
        // The same scan config is saved locally and served by the config endpoint, so it holds
        // whether the SDK reads the saved copy or the fetched one.
        stored.parseFromJSON(new JSONObject(config));
        stored.save(context);
        server.answers.put("/v4/location_config", new SdkServer.Answer()
        {
            @Override
            public Object[] answer(SdkServer.Received request)
            {
                return new Object[]{200, config};
            }
        });
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        LocationComponentsTest.seeOneAccessPoint(context);
        // A single LTE cell with cell id 1234, which the cell test reads back from the driver.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setAllCellInfo(Arrays.<CellInfo>asList(
                CellInfoLteBuilder.newBuilder()
                        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(1234).setTac(56).setMcc("724").setMnc("05").build())
                        .build()));
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is both enabled and set to STATE_ON before init, so Bluetooth reads as on
        // from the start.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        InLocoOptions.getInstance(context).setLocationKey("location-key");
        InLoco.init(context);
        // Analytics.dependencies holds the components that this init call built.
        return Analytics.dependencies;
    }

    /**
     * Returns the first tracker component that is an instance of type, or null when none is.
     */
    private static <T> T component(LocationDependencies sdk, Class<T> type)
    {
        for (Object component : sdk.locationTracker.components)
        {
            if (type.isInstance(component))
            {
                return type.cast(component);
            }
        }
        return null;
    }

    /**
     * The periodic alarm goes off, as LocationReceiver hands it on.
     */
    private static void wakeUp()
    {
        // The receiver is called directly with the alarm's action, without the platform delivering
        // any alarm.
        new LocationReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("com.nornera.android.YX7U1M9MF8KLAKRJMY7A"));
    }

    /**
     * The app's screen goes to the background, and comes back when asked.
     */
    private static ActivityController<Activity> leaveTheApp() throws InterruptedException
    {
        // setup takes the activity through create, start and resume. pause then sends the app to
        // the background, and the one-second sleep lets the SDK react off the test thread.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause();
        Thread.sleep(1000);
        return activity;
    }

    @Test
    public void aWakeUpTicksTheComponents() throws Exception
    {
        LocationDependencies sdk = startTracking();
        ActivityRecognitionController activityRecognition = component(sdk, ActivityRecognitionController.class);

        wakeUp();
        HealthEventStore health = new HealthEventStore(RuntimeEnvironment.getApplication());
        // Polls up to 50 times at 100 ms until the scan is scheduled and a health event is stored,
        // both together.
        for (int i = 0; i < 50 && !(activityRecognition.scanScheduled && health.getCurrentHealthEvent() != null); i++)
        {
            Thread.sleep(100);
        }
        // The activity recognition requester starts its periodic scan, and the health record is written.
        assertTrue(activityRecognition.scanScheduled);
        assertNotNull(health.getCurrentHealthEvent());
    }

    @Test
    public void aWakeUpScansWifiAndTheBeaconsWhoseResultsReachTheComponentsWithTheCells() throws Exception
    {
        LocationDependencies sdk = startTracking();
        LocationDriver driver = component(sdk, LocationDriver.class);
        // In the background the cell tracker reports the cells around.
        ActivityController<Activity> activity = leaveTheApp();
        // The cell tracker reports only once the app is in the background, so this wait comes
        // after the pause.
        for (int i = 0; i < 50 && driver.lastCells == null; i++)
        {
            Thread.sleep(100);
        }
        // The first cell's id is the 1234 set in startTracking.
        assertEquals(1234, driver.lastCells.getNetworks().iterator().next().getCellId());

        wakeUp();
        // In the background the Wi-Fi scan runs in ScanService.
        Intent scan = null;
        // Started services are taken one by one until one targets ScanService, since other
        // services may have been started before it.
        for (int i = 0; i < 50 && (scan == null || !ScanService.class.getName().equals(scan.getComponent().getClassName())); i++)
        {
            Thread.sleep(100);
            scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals(ScanService.class.getName(), scan.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the test creates ScanService
        // and delivers its start command.
        Robolectric.buildService(ScanService.class, scan).create().startCommand(0, 1);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // Waits until the scan service has registered a BLE scan callback to call.
        for (int i = 0; i < 50 && scanner.getScanCallbacks().isEmpty(); i++)
        {
            Thread.sleep(100);
        }
        // An iBeacon advertisement, then the scan's timeout.
        byte[] advertisement = new byte[30];
        // A 30-byte record: a flags structure, then a manufacturer-specific structure with company
        // id 0x004C and iBeacon type 0x02 0x15, its other bytes left zero.
        System.arraycopy(new byte[]{0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15}, 0, advertisement, 0, 9);
        scanner.getScanCallbacks().iterator().next().onScanResult(1,
                new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(advertisement), -70, 0));
        HealthEventStore health = new HealthEventStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 50 && (driver.lastBeacons == null || driver.matcher.lastFix == null); i++)
        {
            // The scan's results come as the platform's broadcast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            Thread.sleep(100);
        }
        assertEquals("00:11:22:33:44:55", driver.lastBeacons.getBeacons().iterator().next().getAddress());
        // The scan became the fingerprint of the place, with the cells, and the health record has it.
        assertEquals("aa:bb:cc:dd:ee:ff", driver.matcher.lastFix.getWifiScan().getAccessPointMeasures().iterator().next().getBssid());
        assertNotNull(driver.matcher.lastFix.getMobileNetworkScan());
        assertNotNull(health.getCurrentHealthEvent().getLastWifiScanTimestamp());
        // Resuming brings the app back to the foreground.
        activity.resume();
    }

    @Test
    public void aConnectivityChangeReachesTheCellTracker() throws Exception
    {
        LocationDependencies sdk = startTracking();
        CellInfoTracker cells = component(sdk, CellInfoTracker.class);
        // Back in the foreground the tracker stops listening itself; the driver hands it the changes.
        leaveTheApp().resume();
        // The sleep gives the SDK time to act on the resume before connectivity changes.
        Thread.sleep(500);

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to the receivers registered for it.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50 && (cells.currentEvent == null || cells.currentEvent.getConnectionType() != 2); i++)
        {
            Thread.sleep(100);
        }
        // From the mobile network the device had to Wi-Fi.
        assertEquals(2, cells.currentEvent.getConnectionType());
    }

    @Test
    public void aStayAtOnePlaceIsAVisitSentWithTheAnalytics() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        LocationDependencies sdk = startTracking();
        LocationDriver driver = component(sdk, LocationDriver.class);
        // Queue of place events posted on the SDK's event bus, polled below.
        BlockingQueue<PlaceEvent> places = LocationComponentsTest.listen(EventBus.getInstance(context), PlaceEvent.class);

        // The same access point now and after the visit detection config's relevant time.
        context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50 && driver.matcher.lastFix == null; i++)
        {
            Thread.sleep(100);
        }
        // Advancing the main looper by the default relevant time puts the second scan that long
        // after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VisitDetectionConfig.DEFAULT_RELEVANT_TIME));
        context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // Waits up to five seconds for a place event from the two scans.
        PlaceEvent place = places.poll(5, TimeUnit.SECONDS);
        assertNotNull(place);
        assertEquals(2, place.getType());
        DataController controller = sdk.analyticsLogger.controller;
        SdkServer.Received batch = null;
        // Each tick lets the controller send pending analytics. Requests are polled until one to
        // /location/v2 mentions visit_id, for at most 50 tries of 200 ms.
        for (int i = 0; i < 50 && batch == null; i++)
        {
            controller.onTick(SystemClock.elapsedRealtime());
            batch = server.received.poll(200, TimeUnit.MILLISECONDS);
            batch = batch != null && "/location/v2".equals(batch.path) && batch.text().contains("visit_id") ? batch : null;
        }
        assertNotNull(batch);
        // The visit is sent with the access point seen at the place.
        assertTrue(batch.text().contains("\"access_points\":[\"aa:bb:cc:dd:ee:ff\"]"));
    }

    @Test
    public void anOptOutStopsTheComponentsAndConsentBackRegistersThemAgain() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        InLocoOptions.getInstance(context).setLocationKey("location-key");
        InLoco.init(context);
        HealthMonitor health = component(Analytics.dependencies, HealthMonitor.class);

        Analytics.dependencies.consentState.setSdkOptedOut(true);
        // The opt-out takes effect off the test thread, so the state is polled until it reaches 3.
        for (int i = 0; i < 50 && health.state != 3; i++)
        {
            Thread.sleep(100);
        }
        assertEquals(3, health.state);
        Analytics.dependencies.consentState.setSdkOptedOut(false);
        // Clearing the opt-out moves the state to 1 before the setter returns, so no wait is
        // needed here.
        assertEquals(1, health.state);
    }

    @Test
    public void theDailyJobIsScheduledWhenTheSdkStarts()
    {
        Context context = RuntimeEnvironment.getApplication();
        InLocoOptions.getInstance(context).setLocationKey("location-key");
        InLoco.init(context);

        // The daily job is looked up by its fixed job id in the analytics scheduler.
        assertTrue(Analytics.getScheduler().isScheduled(823745845));
    }

    @Test
    public void afterAnOptOutNoAnalyticsAreUploaded() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        InLocoOptions.getInstance(context).setLocationKey("location-key");
        InLoco.init(context);

        // The SDK opts itself out, as after a fix in a limited-mode country.
        Analytics.dependencies.consentState.setSdkOptedOut(true);
        // A history size of 7 is tracked after the opt-out, and no batch in ten ticks of 200 ms
        // may carry it.
        Analytics.dependencies.eventManager.trackHistorySize(7);
        DataController controller = Analytics.dependencies.analyticsLogger.controller;
        for (int i = 0; i < 10; i++)
        {
            controller.onTick(SystemClock.elapsedRealtime());
            SdkServer.Received batch = server.received.poll(200, TimeUnit.MILLISECONDS);
            // A null poll, where nothing arrived within 200 ms, passes this check too.
            assertFalse(batch != null && batch.text().contains("\"history_size\":7"));
        }
    }

    @Test
    public void analyticsEventsAreSentWithTheDeviceProfile() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        InLocoOptions.getInstance(context).setLocationKey("location-key");
        InLoco.init(context);

        // A history size of 3 marks this test's own event, so its batch can be told apart from the
        // start-up batches.
        Analytics.dependencies.eventManager.trackHistorySize(3);
        DataController controller = Analytics.dependencies.analyticsLogger.controller;
        SdkServer.Received batch = null;
        for (int i = 0; i < 50 && batch == null; i++)
        {
            controller.onTick(SystemClock.elapsedRealtime());
            batch = server.received.poll(200, TimeUnit.MILLISECONDS);
            // The start-up's own events (initialization, privacy, ...) may come in an earlier batch.
            batch = batch != null && "/location/v2".equals(batch.path) && batch.text().contains("\"history_size\":3") ? batch : null;
        }
        assertNotNull(batch);
        JSONObject json = new JSONObject(batch.text());
        // The device profile: the app's key, the SDK version and the permissions the app requests.
        JSONObject profile = json.getJSONObject("general_data");
        assertEquals("location-key", profile.getString("app_id"));
        // The expected SDK version is fixed text here, so it has to change whenever the SDK's
        // version does.
        assertEquals("4.6.1", profile.getString("sdk_version"));
        assertTrue(profile.getJSONArray("permissions").toString().contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
