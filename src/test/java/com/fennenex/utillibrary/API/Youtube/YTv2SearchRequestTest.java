/*
 * Checks the old v2 feed search in two halves. The first is the request URL that
 * YTv2SearchLoader's hashMapQuery yields through a Retrofit service built on G_DATA_SEARCH_BASE.
 * The second is how Gson maps a feed JSON into YTv2SearchInfo and its entries. Calling request()
 * on the Retrofit call only builds the request, so nothing is sent.
 */
package com.fennenex.utillibrary.API.Youtube;

import static org.junit.Assert.assertEquals;

import com.fennenex.utillibrary.IO.RetrofitProvider;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YTv2SearchRequestTest {

    @Test
    public void theOldFeedSearchIsBuiltOnTheFeedUrlWithItsQuery() {
        YTv2SearchLoader loader = new YTv2SearchLoader("garota de ipanema", -1, "LetrasUA", null);
        RetrofitProvider<YTServices> provider = new RetrofitProvider<>(loader.G_DATA_SEARCH_BASE, YTServices.class, new OkHttpClient.Builder());
        // Spaces in the query are encoded as plus signs, and the fixed parameters must come before
        // q in exactly this order for the string comparison to pass.
        assertEquals(loader.G_DATA_SEARCH_BASE + "?category=Music&alt=json&orderby=relevance&max-results=10&q=garota+de+ipanema",
                provider.createService().getYTv2SearchInfoResult(loader.hashMapQuery).request().url().toString());
    }

    @Test
    public void aFeedEntryGivesItsIdThumbDurationAndViews() {
        YTv2SearchInfo info = new Gson().fromJson("{\"feed\":{\"entry\":[{\"id\":{\"$t\":\"tag:videos/abc123\"},"
                + "\"title\":{\"$t\":\"Garota\"},\"yt$statistics\":{\"viewCount\":5},"
                + "\"media$group\":{\"yt$duration\":{\"seconds\":61}}},{\"id\":{\"$t\":\"tag:videos/\"}}]}}", YTv2SearchInfo.class);
        // The id abc123 is taken from the end of the tag in id.$t, and the thumb URL is built from
        // that id.
        YTv2SearchResult entry = info.getResult().get(0);
        assertEquals("abc123", entry.getVideoId());
        assertEquals("http://i1.ytimg.com/vi/abc123/default.jpg", entry.getThumb());
        assertEquals(61, entry.getDuration());
        assertEquals(5, entry.getViewCount());
        // An entry whose tag has nothing after videos/ gives a null id. With no statistics, it has
        // a view count of 0.
        assertEquals(null, info.getResult().get(1).getVideoId());
        assertEquals(0, info.getResult().get(1).getViewCount());
    }

    @Test
    public void aFeedEntryWithoutMediaGroupHasNoDuration() {
        YTv2SearchInfo info = new Gson().fromJson("{\"feed\":{\"entry\":[{\"id\":{\"$t\":\"tag:videos/abc123\"}}]}}", YTv2SearchInfo.class);
        // Without media$group the duration defaults to 0 rather than the parse failing.
        assertEquals(0, info.getResult().get(0).getDuration());
    }
}
