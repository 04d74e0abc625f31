package com.nornera.android.ads.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.webkit.WebViewClient;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.AdView;
import com.nornera.android.ads.AdsTestSupport;
import com.nornera.android.ads.models.AdContent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.AdServer;

/**
 * An ad's actions: the page's MRAID createCalendarEvent and storePicture run as the ubee:// actions
 * of the same name; the calendar action opens the calendar only with its permission, and the
 * storePicture action downloads the picture once storage is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class AdClicksTest
{
    private AdServer server;
    private Application app;

    @Before
    public void setUp() throws Exception
    {
        // Consent is given, and each test gets a new AdServer with its own hits.
        server = AdsTestSupport.startSdk(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void pageMraidCommandsRunTheirUbeeActions() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(activity);
        activity.setContentView(adView);
        BannerAdController controller = new BannerAdController(adView);
        // The banner is bound but its page is never finished, since only its web view client is
        // needed.
        controller.bind(new AdContent(new JSONObject("{\"id\":\"c2\",\"html\":\"<p>ad</p>\"}"), "banner"));
        WebViewClient page = shadowOf(controller.webView).getWebViewClient();
        // Both the calendar permission and mounted storage are set first, so each mraid command
        // can reach its action.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // A fresh down event comes before each command, as a user tap would before each page
        // action.
        controller.webView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The calendar command must start an insert intent from the activity, with the description
        // copied into the event extra.
        page.shouldOverrideUrlLoading(controller.webView, "mraid://createCalendarEvent?description=Concert&start=2027-01-05T20:00:00-0300");
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Concert", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));

        controller.webView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The picture url is encoded so that it travels as a single query parameter value.
        page.shouldOverrideUrlLoading(controller.webView, "mraid://storePicture?url=" + Uri.encode(server.url("/pic.png")));
        // Even with storage mounted, the store command starts AdActivity to ask for the storage
        // permission.
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        PermissionsFragment fragment = (PermissionsFragment) adActivity.getFragmentManager().findFragmentByTag("com.nornera.android.ads.AdActivity.FRAGMENT");
        // The first array marks the storage permission as granted; the download from the AdServer
        // must follow this result.
        fragment.onPermissionsResult(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new boolean[]{true}, new boolean[]{false});
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/pic.png"));
    }

    @Test
    public void calendarActionNeedsThePermissionAndItsRequiredFields() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String action = "ubee://createCalendarEvent?description=Concert&start=2027-01-05T20:00:00-0300";
        // Without WRITE_CALENDAR the action is refused and returns false.
        assertFalse(CustomActionHandler.handleAction(activity, action));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // Even with the permission, a missing start leaves no event to create.
        assertFalse("no start, no event", CustomActionHandler.handleAction(activity, "ubee://createCalendarEvent?description=Concert"));
        assertTrue(CustomActionHandler.handleAction(activity, action));
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Concert", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
    }

    @Test
    public void storePictureAsksForStorageThenDownloadsThePicture() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Unmounted storage makes the action fail before any permission request.
        assertFalse("no storage, no picture", CustomActionHandler.handleAction(activity, "ubee://storePicture?url=" + Uri.encode(server.url("/pic.png"))));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Once storage is mounted the action is accepted and starts AdActivity for the permission
        // prompt.
        assertTrue(CustomActionHandler.handleAction(activity, "ubee://storePicture?url=" + Uri.encode(server.url("/pic.png"))));
        Intent started = shadowOf(activity).getNextStartedActivity();
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        PermissionsFragment fragment = (PermissionsFragment) adActivity.getFragmentManager().findFragmentByTag("com.nornera.android.ads.AdActivity.FRAGMENT");
        fragment.onPermissionsResult(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new boolean[]{true}, new boolean[]{false});
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/pic.png"));
    }
}
