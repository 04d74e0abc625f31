package com.nornera.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;

import com.nornera.android.core.Config;
import com.nornera.android.core.private_.EventBus;
import com.nornera.android.core.private_.JsonDataProcessor;
import com.nornera.android.core.private_.SdkServer;
import com.nornera.android.location.internal.Analytics;
import com.nornera.android.location.internal.InstanceHolder;
import com.nornera.android.location.internal.LocationConfigBounds;
import com.nornera.android.location.internal.LocationEndpoints;
import com.nornera.android.location.internal.LocationSdkConfig2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;


/**
 * The SDK as engagement or an app starts it: InLoco.init runs the seven modules, and the
 * configurable models module fetches the location config from its server; the analytics module
 * hands the device profile on with every batch.
 */
@RunWith(RobolectricTestRunner.class)
public class InLocoStartTest
{
    private SdkServer server;

    @Before
    public void setUp() throws Exception
    {
        server = new SdkServer();
        LocationEndpoints.LOCATION_CONFIG_URL.setUrl(server.url("/v4/location_config"));
    }

    @After
    public void tearDown()
    {
        server.stop();
        EventBus.release();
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
        // The analytics batches carry the device profile: the app's key, the SDK version and the
        // permissions the app requests.
        Map<String, Serializable> profile = ((JsonDataProcessor) Analytics.dependencies.analyticsLogger.controller.processor).generalData;
        assertEquals("location-key", profile.get("app_id"));
        assertEquals("4.6.1", profile.get("sdk_version"));
        assertTrue(((List<?>) profile.get("permissions")).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The configurable models module asked the config server with the app's key.
        SdkServer.Received request = server.next();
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
}
