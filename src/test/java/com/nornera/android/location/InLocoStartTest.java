package com.nornera.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.os.SystemClock;

import com.nornera.android.core.Config;
import com.nornera.android.core.private_.EventBus;
import com.nornera.android.core.private_.DataController;
import com.nornera.android.core.private_.SdkServer;
import com.nornera.android.location.internal.Analytics;
import com.nornera.android.location.internal.InstanceHolder;
import com.nornera.android.location.internal.LocationConfigBounds;
import com.nornera.android.location.internal.LocationEndpoints;
import com.nornera.android.location.internal.LocationJobsTest;
import com.nornera.android.location.internal.LocationSdkConfig2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        LocationJobsTest.stopSdk();
        EventBus.release();
    }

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
        options.setLocationKey(null);
        InLoco.init(context);
        assertFalse(Analytics.isSetup());

        options.setLocationKey("location-key");
        InLoco.init(context);
        assertTrue(Analytics.isSetup());
        assertEquals("location-key", InstanceHolder.getInstanceId(context));
        // The Sdk module runs last, and only while the six it follows did not fail.
        assertTrue(Config.Modules.main.isStarted());

        // The configurable models module asked the config server with the app's key.
        SdkServer.Received request = next("/v4/location_config");
        assertNotNull(request);
        assertEquals("POST", request.method);
        assertEquals("location-key", new JSONObject(request.text()).getString("app_id"));

        // Its answer is clamped and stored.
        LocationSdkConfig2 stored = new LocationSdkConfig2(context);
        for (int i = 0; i < 100 && !stored.restore(context); i++)
        {
            Thread.sleep(100);
        }
        assertTrue(stored.restore(context));
        assertEquals(LocationConfigBounds.minUpdateIntervalMs,
                stored.buildConfig().getUserSessionConfig().getUserSessionUpdateInterval());
    }

    @Test
    public void analyticsEventsAreSentWithTheDeviceProfile() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        InLocoOptions.getInstance(context).setLocationKey("location-key");
        InLoco.init(context);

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
        assertEquals("4.6.1", profile.getString("sdk_version"));
        assertTrue(profile.getJSONArray("permissions").toString().contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
