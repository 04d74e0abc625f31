/*
 * Covers several small device helpers under Robolectric: notification channel creation, network
 * checks through ConnectivityManager, server time sync kept across instances, compact and ISO date
 * formats, and the user agent sent in HTML headers. Each test sets the shared context and resets
 * preferences first, so state saved by TimeSync in one test does not reach the next.
 */
package com.nornera.android.core.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.nornera.android.core.Preconditions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest
{
    private Context context;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        Preconditions.setContext(context);
        SharedPreferencesManager.reset(context);
    }

    @Test
    public void aNotificationChannelIsCreatedOnceAndThenReused()
    {
        // Name and description are string resource ids; the channel's name is checked against the
        // resolved string.
        NotificationChannelConfig config = new NotificationChannelConfig.Builder()
                .setChannelId("in_loco")
                .setNameRes(android.R.string.ok)
                .setDescriptionRes(android.R.string.cancel)
                .setImportance(NotificationManager.IMPORTANCE_LOW)
                .build();

        // createChannel returns the id of the channel it created.
        assertEquals("in_loco", NotificationChannelHelper.createChannel(context, config));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel("in_loco");
        assertNotNull(channel);
        assertEquals(context.getString(android.R.string.ok), channel.getName().toString());
        // A second call for an existing id returns that id again.
        assertEquals("in_loco", NotificationChannelHelper.createChannel(context, "in_loco", config));
    }

    @Test
    public void connectivityFollowsTheActiveNetwork() throws Exception
    {
        // Robolectric starts with an active network, so the device counts as online.
        assertTrue(new NetworkConnectivity(context).isOnline());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the checks below report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertFalse(NetworkConnectivity.isNetworkAvailable(context));
        try
        {
            // ensureConnected must throw NoNetworkException; reaching the next line fails the
            // test.
            NetworkConnectivity.ensureConnected(context);
            throw new AssertionError("no network must throw");
        }
        catch (NoNetworkException expected)
        {
            // expected
        }
    }

    @Test
    public void serverTimeFollowsTheLastSyncAndSurvivesARestart()
    {
        TimeSync timeSync = new TimeSync(context);
        // Two hours ahead, so the synced time clearly differs from the device clock.
        long serverTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2);

        timeSync.sync(serverTime);

        // A 1 s tolerance covers the time between sync and read. A new TimeSync must read the same
        // server time, so the sync persists.
        assertTrue(Math.abs(timeSync.getServerTime() - serverTime) < 1000);
        assertTrue(Math.abs(new TimeSync(context).getServerTime() - serverTime) < 1000);
        // After resetSync, the server time falls back to the device clock.
        timeSync.resetSync();
        assertTrue(Math.abs(new TimeSync(context).getServerTime() - System.currentTimeMillis()) < 1000);
    }

    @Test
    public void datesAreWrittenAndReadInTheirFormats()
    {
        // Sets the default zone to UTC so the formatted strings carry a fixed +0000 offset.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Date date = new Date(1700000000000L);

        // The compact format has no separators, with T between date and time and the offset
        // appended.
        assertEquals("20231114T221320+0000", CompactDates.formatDateTime(date));
        assertEquals(date, CompactDates.parseDate("20231114T221320+0000"));
        assertTrue(IsoDates.formatDateTime(date).startsWith("2023-11-14T22:13:20"));
        assertEquals(date, IsoDates.parseDate(IsoDates.formatDateTime(date)));
        // A date-only ISO string parses to midnight UTC of that day: 1700000000000 − 80000000 ms,
        // the 22:13:20 part, gives 1699920000000.
        assertEquals(new Date(1699920000000L), IsoDates.parseDate("2023-11-14"));
        // A day/month/year layout with slashes is rejected and gives null.
        assertNull(IsoDates.parseDate("14/11/2023"));
    }

    @Test
    public void theUserAgentIsTheWebViewDefault()
    {
        // Clearing the cached value makes getUserAgent compute it again.
        UserAgent.userAgent = null;

        String userAgent = UserAgent.getUserAgent(context);

        assertNotNull(userAgent);
        // htmlHeaders sends the same user agent string.
        assertEquals(userAgent, HttpHeaders.htmlHeaders(context).get(HttpHeaders.USER_AGENT));
    }
}
