/*
 * Checks how a push payload is turned into engagement data, and that a payload without trackers is
 * refused with a JSONException. The payload arrives as JSON under the in_loco_data key of a
 * message map. Its icon and image URLs carry {width}, {height} and {dpr} placeholders, which the
 * parser fills from the device's display metrics.
 */
package com.nornera.android.engagement.private_;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EngagementParserTest
{
    /**
     * ImageLoaderTest also uses this payload. Its icon URL contains /icon, which that test's fake
     * service answers at once, while the image URL does not.
     */
    static final String PUSH = "{\"id\":\"push-1\","
            + "\"content\":{\"title\":\"New lyrics\",\"message\":\"Listen now\","
            + "\"icon_url\":\"http://127.0.0.1/icon?w={width}&h={height}&r={dpr}\",\"image_url\":\"http://127.0.0.1/image?w={width}\"},"
            + "\"actions\":{\"main_action\":[\"https://www.example.com/artist/song/\"]},"
            + "\"trackers\":{\"received_urls\":[\"http://127.0.0.1/r\"],\"impression_urls\":[\"http://127.0.0.1/i\"],"
            + "\"engaged_urls\":[\"http://127.0.0.1/e1\",\"http://127.0.0.1/e2\"]}}";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pushDataIsParsed() throws JSONException
    {
        Map<String, String> data = Collections.singletonMap("in_loco_data", PUSH);
        // The density is read from the same resources the parser's DisplayMetricsStore uses, so
        // the expected icon URL matches whatever the test device reports.
        float density = context.getResources().getDisplayMetrics().density;

        EngagementData push = new EngagementParser(new DisplayMetricsStore(context)).parseFromMap(data);

        assertEquals("push-1", push.getId());
        assertEquals("New lyrics", push.getContent().getTitle());
        // Both icon sides become 44 whatever the density, while {dpr} takes the float density as
        // text: on a density of 2.0 the URL ends w=44&h=44&r=2.0.
        assertEquals("http://127.0.0.1/icon?w=44&h=44&r=" + density, push.getContent().getIconUrl());
        // The image URL only has a {width} placeholder, and it becomes 512.
        assertEquals("http://127.0.0.1/image?w=512", push.getContent().getImageUrl());
        assertEquals(Arrays.asList("https://www.example.com/artist/song/"), push.getActions().getMainAction());
        // Both engaged URLs are kept, in a list of two.
        assertEquals(2, push.getTrackers().getEngagedUrls().size());
    }

    @Test(expected = JSONException.class)
    public void pushWithoutTrackersIsRefused() throws JSONException
    {
        // Content and actions are present, though empty, so the missing trackers object alone has
        // to make parse throw.
        new EngagementParser(new DisplayMetricsStore(context)).parse("{\"id\":\"1\",\"content\":{},\"actions\":{}}");
    }
}
