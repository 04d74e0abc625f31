/*
 * Fetches a song's lyrics with LyricsLoadingCenter.INSTANCE.loadLyrics and checks that they land
 * both on the song and in the lyrics database. load wraps the callback API into a blocking call:
 * it polls while pumping the main looper and returns either the LyricsRequest or the ErrorType.
 * StandIns.start is called before each test and the database is deleted after it. An unknown song,
 * or one with no title and subtitle, ends in an error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase;
import com.fennenex.ouvirmusica.LetrasApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/** A song's lyrics from the API, kept in the lyrics database, through LyricsLoadingCenter. */
@RunWith(RobolectricTestRunner.class)
public class LyricsLoadingCenterTest {

    @Before
    public void pointAtStandIns() throws Exception {
        // Called before every load in this class.
        StandIns.start();
    }

    @After
    public void forgetDatabase() {
        LetrasDatabase.completeDeletion();
    }

    /**
     * Builds a song whose title and subtitle are the two path parts the lookup uses, for example
     * "tom-jobim" and "wave".
     */
    static SongLyricsItem song(String dns, String url) {
        SongLyricsItem song = new SongLyricsItem();
        song.setTitle(dns);
        song.setSubtitle(url);
        return song;
    }

    /** The listener's answer: the request on success, the error type otherwise. */
    static Object load(SongLyricsItem song) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        LyricsLoadingCenter.INSTANCE.loadLyrics(LetrasApp.getContext(), song, new LyricsLoadingCenter.LyricsListener() {
            @Override
            public void onSuccess(LyricsLoadingCenter.LyricsRequest lyricRequest) {
                answer.set(lyricRequest);
            }

            @Override
            public void onError(ErrorType e) {
                answer.set(e);
            }
        }, true, LyricsLoadingCenter.Priority.NORMAL);
        // Waits at most 1000 rounds of 10 ms, about 10 s. The main looper is idled each round so
        // callbacks posted to it run. If neither callback has fired by then, the result is null
        // and the caller's check fails.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer.get();
    }

    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void lyricsAreFetchedAndKeptForTheNextLoad() throws Exception {
        SongLyricsItem wave = song("tom-jobim", "wave");
        // On success the request comes back and the song object itself now holds the fetched
        // lyrics.
        assertTrue(load(wave) instanceof LyricsLoadingCenter.LyricsRequest);
        assertTrue(wave.getLyrics().getOriginal().getLyrics().startsWith("Vou te contar"));
        // The same lyrics are now in the database, so a later load can find them there.
        assertNotNull(offMainThread(() -> LyricsRepository.findLyrics("tom-jobim", "wave").execute().getValue()));
    }

    @Test
    public void anUnknownSongOrOneWithoutKeysIsAnError() throws Exception {
        assertTrue(load(song("tom-jobim", "no-such-song")) instanceof ErrorType);
        // A song with neither key set ends in EMPTY_RESPONSE in particular, not just in any error.
        assertEquals(ErrorType.EMPTY_RESPONSE, load(new SongLyricsItem()));
    }
}
