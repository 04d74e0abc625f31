package com.nornera.android.ads.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.AdsTestSupport;
import com.nornera.android.ads.core.ClickUrls;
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
 * An ad click: the url opens in the browser, the click, page view and return to the app are
 * registered at the ad's urls, MRAID's calendar action opens the calendar only with its
 * permission, and its storePicture action downloads the picture once storage is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class AdClicksTest
{
    private AdServer server;
    private Application app;

    @Before
    public void setUp() throws Exception
    {
        server = AdsTestSupport.startSdk(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void clickOpensTheUrlAndRegistersClickPageViewAndReturn() throws Exception
    {
        String landing = server.url("/land");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(landing)), browser);
        AdContent ad = new AdContent(new JSONObject("{\"id\":\"c1\",\"html\":\"<p>ad</p>\",\"click_url\":\"" + landing + "\","
                + "\"register_click_url\":\"" + server.url("/click") + "\",\"back_to_application_url\":\"" + server.url("/back") + "\","
                + "\"register_page_view_urls\":[\"" + server.url("/pv") + "\"]}"), "banner");
        ClickUrls urls = ClickUrls.build(ad, ad.getClickUrl());

        assertTrue(AdClickHandler.getFactory().create(ad, urls).handleClick(app));
        assertEquals(Uri.parse(landing), shadowOf(app).getNextStartedActivity().getData());

        AdClickTracker tracker = new AdClickTracker(ad, urls);
        tracker.registerClick(app);
        new PageViewTracker(ad).registerPageView(System.currentTimeMillis());
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/click", "/pv"));
        tracker.registerBackToApplication(app);
        for (int i = 0; i < 500 && !server.hits.toString().contains("/back?elapsed_time="); i++)
        {
            Thread.sleep(10);
        }
        assertTrue(server.hits.toString(), server.hits.toString().contains("/back?elapsed_time="));
    }

    @Test
    public void calendarActionNeedsThePermissionAndItsRequiredFields() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String action = "ubee://createCalendarEvent?description=Concert&start=2027-01-05T20:00:00-0300";
        assertFalse(CustomActionHandler.handleAction(activity, action));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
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
        assertFalse("no storage, no picture", CustomActionHandler.handleAction(activity, "ubee://storePicture?url=" + Uri.encode(server.url("/pic.png"))));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(CustomActionHandler.handleAction(activity, "ubee://storePicture?url=" + Uri.encode(server.url("/pic.png"))));
        Intent started = shadowOf(activity).getNextStartedActivity();
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        PermissionsFragment fragment = (PermissionsFragment) adActivity.getFragmentManager().findFragmentByTag("com.nornera.android.ads.AdActivity.FRAGMENT");
        fragment.onPermissionsResult(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new boolean[]{true}, new boolean[]{false});
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/pic.png"));
    }
}
