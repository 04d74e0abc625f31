/*
 * Round-trips a served native ad through NativeAd's constructor and parseToJSON, and parses the
 * output again. It then checks that parseFromJSON applies a partial update over the stored values.
 * A separate test checks that a null rating fails with SdkParseException.
 */
package com.nornera.android.ads.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

/**
 * The native ad the ad server sends, as the native ad request and ad notifications read it.
 */
public class NativeAdParsingTest {

    private static final String SERVED = "{\"id\":\"ad-7\",\"title\":\"Concert tickets\",\"description\":\"Tonight only\","
            + "\"icon_url\":\"http://127.0.0.1/icon.png\",\"image_url\":\"http://127.0.0.1/main.png\","
            + "\"call_to_action\":\"Buy\",\"rating\":4.5,\"click_url\":\"http://127.0.0.1/click\","
            + "\"register_page_view_urls\":[\"http://127.0.0.1/pv1\",\"http://127.0.0.1/pv2\"]}";

    @Test
    public void servedNativeAdSurvivesItsOwnJsonAndLaterPartialUpdatesMerge() throws Exception {
        // Parse, write back, parse again: every field checked below must survive the ad's own
        // serialised form.
        NativeAd stored = new NativeAd(new NativeAd(new JSONObject(SERVED)).parseToJSON());

        assertEquals("native", stored.getAdUnitType());
        assertEquals("ad-7", stored.getAdId());
        assertEquals("Concert tickets", stored.getTitle());
        assertEquals("http://127.0.0.1/main.png", stored.getImageUrl());
        // The rating arrives as a JSON number and must read back as the Double 4.5.
        assertEquals(Double.valueOf(4.5), stored.getRating());
        assertEquals("http://127.0.0.1/click", stored.getClickUrl());
        assertEquals(Arrays.asList("http://127.0.0.1/pv1", "http://127.0.0.1/pv2"), stored.getRegisterPageViewUrls());

        // Absent and null keys leave the stored values as they were.
        stored.parseFromJSON(new JSONObject("{\"title\":\"Sold out\",\"description\":null}"));
        assertEquals("Sold out", stored.getTitle());
        assertEquals("Tonight only", stored.getDescription());
        assertEquals("Buy", stored.getCallToAction());
    }

    @Test
    public void nullRatingIsAParseError() throws Exception {
        try {
            // Any exception is caught, so a wrong exception type is reported by the assertion
            // instead of erroring the test.
            new NativeAd(new JSONObject("{\"title\":\"x\",\"rating\":null}"));
            fail("a null rating must not parse");
        } catch (Exception e) {
            assertTrue(e instanceof SdkParseException);
        }
    }
}
