/*
 * Drives AcrManager directly by passing recognizer JSON strings to onResult. The parsed result
 * arrives at the listener set in setUp, which writes it into single-element arrays that the lambda
 * can modify. A match is expected to come back with the song name and the artist slug from the
 * catalog the StandIns servers serve. A non-zero status makes the listener receive null, and
 * parseAcrJson returns null for a music entry that lacks acrid and artists. The free-use counter
 * is checked after 49 and after 50 identifications.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Song identification: the recognizer's answer is parsed and the song searched in the catalog. */
@RunWith(RobolectricTestRunner.class)
public class SongIdentificationTest {

    private AcrManager acr;
    /**
     * answered is kept apart from answer because null is a valid answer, so only the flag shows
     * that the listener ran.
     */
    private final Object[] answer = {null};
    private final boolean[] answered = {false};

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        acr = new AcrManager(activity, Glide.with(activity));
        acr.setResultListener(data -> {
            answer[0] = data;
            answered[0] = true;
        });
    }

    @Test
    public void recognizedSongIsFoundInTheCatalog() throws Exception {
        acr.onResult("{\"status\":{\"code\":0},\"metadata\":{\"music\":[{\"acrid\":\"a1\",\"title\":\"Wave\","
                + "\"artists\":[{\"name\":\"Tom Jobim\"}]}]}}");
        waitForAnswer();
        AcrManager.AcrData data = (AcrManager.AcrData) answer[0];
        assertEquals("Wave", data.getSongName());
        assertEquals("tom-jobim", data.getArtistDns());
    }

    @Test
    public void noMatchAndMalformedAnswersReportNothing() throws Exception {
        // Status code 1001 is not a match; the listener is still called, with null.
        acr.onResult("{\"status\":{\"code\":1001}}");
        waitForAnswer();
        assertNull(answer[0]);
        assertNull(acr.parseAcrJson("{\"status\":{\"code\":0},\"metadata\":{\"music\":[{\"title\":\"Wave\"}]}}"));
    }

    @Test
    public void freeUseEndsAfterFiftyIdentifications() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // After 49 counted identifications the limit is not reached but the next one is the last
        // free one; the 50th reaches the limit.
        for (int i = 0; i < 49; i++) acr.countIdentification();
        assertFalse(acr.isFreeLimitReached(activity));
        assertTrue(acr.isLastFreeIdentification());
        acr.countIdentification();
        assertTrue(acr.isFreeLimitReached(activity));
    }

    private void waitForAnswer() throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds, draining the main looper each round so the
        // listener can be called.
        for (int i = 0; i < 200 && !answered[0]; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(answered[0]);
    }
}
