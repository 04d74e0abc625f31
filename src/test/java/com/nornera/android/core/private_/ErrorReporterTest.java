/*
 * Checks that an error passed to ErrorReporter travels through a Logger to an HTTP endpoint served
 * by SdkServer. The test points the shared error request at the local server, builds a logger on
 * that request, and reports one exception. It then drives the logger's controller by hand until
 * the server records a request, and checks the JSON record that request carried.
 */
package com.nornera.android.core.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogConfig;
import com.nornera.android.core.log.Logger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest
{
    /**
     * A fresh local server is made for each test, and tearDown stops it so its port and thread do
     * not outlive the test.
     */
    private SdkServer server;

    @Before
    public void setUp() throws Exception
    {
        server = new SdkServer();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void aReportedErrorReachesTheErrorEndpoint() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the shared context and resetting stored preferences come first, so the logger
        // starts from an empty store rather than one left by an earlier test.
        Preconditions.setContext(context);
        SharedPreferencesManager.reset(context);
        Request request = ErrorEndpoints.getErrorRequest();
        // The request object returned by ErrorEndpoints is changed in place, so reports go to this
        // test's server instead of its configured address.
        request.setUrl(server.url("/v1"));
        Logger logger = new Logger(context, new LogConfig.Builder()
                .setName("TestCriticalErrorLogs")
                .setTag("TestCriticalError")
                .setRequest(request)
                .build(), new AnalyticsConfig());

        new ErrorReporter(logger).report("Module", new IllegalStateException("boom"));

        // Reports wait in the store for the controller's next tick.
        SdkServer.Received sent = null;
        // Each pass ticks the controller with the elapsed-realtime clock and then waits up to 200
        // ms for a request, for at most 10 seconds in all; on timeout sent stays null, which
        // assertNotNull then reports.
        long end = System.currentTimeMillis() + 10000;
        while (sent == null && System.currentTimeMillis() < end)
        {
            logger.controller.onTick(SystemClock.elapsedRealtime());
            sent = server.received.poll(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        // The body is expected to be a JSON object whose records array holds this report first;
        // the stack trace names this test class because the exception was created here.
        JSONObject record = new JSONObject(sent.text()).getJSONArray("records").getJSONObject(0);
        assertEquals("Module", record.getString("tag"));
        assertEquals("ERROR", record.getString("source"));
        assertEquals("java.lang.IllegalStateException", record.getString("error"));
        assertEquals("boom", record.getString("message"));
        assertTrue(record.getString("stacktrace").contains("ErrorReporterTest"));
    }
}
