/*
 * Runs YouTubeAPI.searchOnYoutubeV3 against the server started by StandIns, at the base URL read
 * from RemoteConfigManager, and checks the YTv3SearchResult lists given to the callback. The
 * callback stores each answer in answers. awaitResults polls until the first answer arrives,
 * requires NO_ERROR and casts its results. The part flags passed to each call choose which extra
 * video details are fetched. The tests cover a query with statistics, a search led by given main
 * video ids, a search with no parts, and a search with an empty key.
 */
package com.fennenex.utillibrary.API.Youtube;

import static com.fennenex.utillibrary.IO.LocalServer.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennenex.ouvirmusica.LetrasApp;
import com.fennenex.utillibrary.IO.HttpRequestManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.RemoteConfigManager;
import unnamed.SearchResultCallback;
import unnamed.StandIns;

@RunWith(RobolectricTestRunner.class)
public class YouTubeSearchTest {

    private String baseUrl;
    private final List<Object[]> answers = new ArrayList<>();
    /**
     * Each answer is recorded whole as an Object array, so index 0 holds the results, 1 the search
     * term and 2 the error code.
     */
    private final SearchResultCallback callback = (results, searchTerm, errorCode) -> answers.add(new Object[]{results, searchTerm, errorCode});

    /** The stand-in serves the YouTube API; the app's settings point its base URL there. */
    @Before
    public void startStandIn() throws Exception {
        StandIns.start();
        baseUrl = RemoteConfigManager.INSTANCE.getYoutubeApiUrl(LetrasApp.getContext());
    }

    @SuppressWarnings("unchecked")
    private List<YTv3SearchResult> awaitResults() throws Exception {
        // Answers arrive asynchronously, so the first is awaited before it is read.
        awaitMain(() -> !answers.isEmpty());
        assertEquals(HttpRequestManager.ErrorCode.NO_ERROR, answers.get(0)[2]);
        return (List<YTv3SearchResult>) answers.get(0)[0];
    }

    @Test
    public void searchVideosThenFetchTheirStatistics() throws Exception {
        // Statistics and content details are combined with a bitwise OR, so one call asks for
        // both. The view count and duration checked below depend on those flags.
        YouTubeAPI.searchOnYoutubeV3("test-key", "garota ipanema", 10, "LetrasUA",
                YTv3SearchLoader.VIDEO_PART_STATISTICS | YTv3SearchLoader.VIDEO_PART_CONTENT_DETAILS, callback,
                baseUrl);
        List<YTv3SearchResult> results = awaitResults();
        // The term comes back URL-encoded, with the space as a plus sign.
        assertEquals("garota+ipanema", answers.get(0)[1]);
        assertEquals(2, results.size());
        assertEquals("vid0000001", results.get(0).getVideoId());
        assertEquals("Garota de Ipanema (Ao Vivo)", results.get(0).getTitle());
        assertEquals(1523400, results.get(0).getViewCount());
        assertEquals(312, results.get(0).getDuration());
        assertEquals("Karaoke Brasil", results.get(1).getChannelTitle());
    }

    @Test
    public void mainVideosComeFirstAndTakeTitleAndThumbFromTheVideosAnswer() throws Exception {
        // vid0000004 is passed as a main video id. It must lead the results, with its title and
        // thumb taken from the videos answer, and the query's own result must follow it.
        YouTubeAPI.searchOnYoutubeV3("test-key", new ArrayList<>(Arrays.asList("vid0000004")), "aguas", 0, "LetrasUA",
                YTv3SearchLoader.VIDEO_PART_SNIPPET | YTv3SearchLoader.VIDEO_PART_CONTENT_DETAILS, callback,
                baseUrl);
        List<YTv3SearchResult> results = awaitResults();
        assertEquals(2, results.size());
        assertEquals("Chega de Saudade", results.get(0).getTitle());
        assertTrue(results.get(0).getThumb().endsWith("/vi/vid0000004/default.jpg"));
        // The thumb URL is fetched to confirm it serves a PNG with status 200, not just that the
        // string is well formed.
        HttpURLConnection thumb = (HttpURLConnection) new URL(results.get(0).getThumb()).openConnection();
        assertEquals(200, thumb.getResponseCode());
        assertEquals("image/png", thumb.getContentType());
        assertEquals(3725, results.get(0).getDuration());
        assertEquals("vid0000003", results.get(1).getVideoId());
    }

    @Test
    public void withoutStatisticsTheSearchAnswersAlone() throws Exception {
        // With part flags of 0 no video details are requested, so the view count stays at its
        // default of 0.
        YouTubeAPI.searchOnYoutubeV3("test-key", "elis", 10, "LetrasUA", 0, callback, baseUrl);
        List<YTv3SearchResult> results = awaitResults();
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getViewCount());
    }

    @Test
    public void aRefusedSearchGivesNoVideos() throws Exception {
        // An empty key gets the search refused, yet the callback still reports NO_ERROR, with an
        // empty list, since awaitResults requires NO_ERROR.
        YouTubeAPI.searchOnYoutubeV3("", "garota", 10, "LetrasUA", YTv3SearchLoader.VIDEO_PART_STATISTICS, callback,
                baseUrl);
        assertTrue(awaitResults().isEmpty());
    }
}
