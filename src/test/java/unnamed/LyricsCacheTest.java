/*
 * Round-trips songs and lyrics through the local database. LyricsRepository saves a LyricsInfo
 * with its original text, translations and video list and finds it again by artist and song.
 * SongsHelper saves a SongLyricsItem twice and finds the single updated row by source and path.
 * Every database call is run off the main thread through offMainThread, and the database is
 * deleted after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennenex.ouvirmusica.Backend.API.Objs.Composer;
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The song and lyrics cache through SongsHelper and LyricsRepository. */
@RunWith(RobolectricTestRunner.class)
public class LyricsCacheTest {

    /**
     * Runs the work on a new single-thread executor and blocks for its result. Any exception the
     * work throws comes back from get wrapped in ExecutionException, which fails the test.
     */
    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @After
    public void forgetDatabase() {
        // Deleting the whole database keeps rows saved by one test from being found by the next.
        LetrasDatabase.completeDeletion();
    }

    @Test
    public void lyricsAreCachedWithTheirTranslationsAndVideos() throws Exception {
        LyricTranslation original = new LyricTranslation("pt", "Canção", "La la", LyricTranslation.Source.USER, 5, "Ana", false, true);
        LyricTranslation english = new LyricTranslation("en", "Song", "Lah lah", LyricTranslation.Source.GOOGLE, null, null, false, false);
        HashMap<String, LyricTranslation> translations = new HashMap<>();
        translations.put("en", english);
        // The constructor takes the song's path before the artist's, but findLyrics below takes
        // the artist first.
        LyricsInfo song = new LyricsInfo(42, "cancao", "artista", 7, "Artista", 3, "rock", new ArrayList<Composer>(), original,
                translations, false, "pt", 1000L, new ArrayList<>(Collections.singletonList("video1")));

        offMainThread(() -> LyricsRepository.saveLyrics(song).execute());
        LyricsInfo cached = offMainThread(() -> LyricsRepository.findLyrics("artista", "cancao").execute().getValue());

        assertEquals("La la", cached.getOriginal().getLyrics());
        assertEquals("Lah lah", cached.getTranslations().get("en").getLyrics());
        assertEquals(Collections.singletonList("video1"), cached.getSubtitledVideos());
        assertEquals(1000L, cached.getAddedTime());
        // Asking for another song by the same artist finds nothing, so the lookup matches on both
        // keys.
        assertNull(offMainThread(() -> LyricsRepository.findLyrics("artista", "other").execute().getValue()));
    }

    @Test
    public void aSavedSongIsFoundBySourceAndUpdatedInPlace() throws Exception {
        SongLyricsItem song = new SongLyricsItem();
        song.setTitle("artista");
        // The title holds the artist and the subtitle holds the song. The lookup below joins them
        // as "artista/cancao", while getSourceId returns only the artist part.
        song.setSubtitle("cancao");
        song.setName("Canção");
        offMainThread(() -> SongsHelper.saveSong(song).execute());
        song.setName("Canção nova");
        // The second save must update the same row, because the lookup returns the renamed song.
        offMainThread(() -> SongsHelper.saveSong(song).execute());

        BaseSong found = offMainThread(() -> SongsHelper.findSongBySourceId(MediaItem.ArtistSource.LETRAS, "artista/cancao").execute().getValue());
        assertEquals("Canção nova", found.getName());
        assertEquals("artista", found.getSourceId());
    }
}
