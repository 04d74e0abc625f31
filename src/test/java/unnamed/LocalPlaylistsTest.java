package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase;
import com.fennenex.ouvirmusica.LetrasApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/** Local playlists (issue 9, job 3) through the helpers that the playlist screens call. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlaylistsTest {

    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static SongLyricsItem song(String dns, String url, String name) {
        SongLyricsItem song = new SongLyricsItem();
        song.setTitle(dns);
        song.setSubtitle(url);
        song.setName(name);
        return song;
    }

    /** Lets the main thread run what the database thread posts until the answer is in. */
    static <T> T awaitAnswer(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    static Object create(String name) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        new PlaylistRepository(LetrasApp.getContext()).createPlaylist(name, new PlaylistRepository.CreateCallback() {
            @Override
            public void onSuccess(MusicPlaylist playlist) {
                answer.set(playlist);
            }

            @Override
            public void onError(PlaylistRepository.ErrorType errorTpe) {
                answer.set(errorTpe);
            }
        });
        return awaitAnswer(answer);
    }

    @After
    public void forgetDatabase() {
        LetrasDatabase.completeDeletion();
    }

    @Test
    public void aUserPlaylistIsCreatedUnderItsTrimmedNameAndOnlyOnce() throws Exception {
        MusicPlaylist rock = (MusicPlaylist) create("  Rock ");
        assertEquals("Rock", rock.getTitle());
        assertEquals(MusicPlaylist.PlaylistType.USER, rock.getType());
        assertEquals(PlaylistRepository.ErrorType.DUPLICATE_NAME_ERROR, create("rock"));
        assertFalse(offMainThread(() -> PlaylistsHelper.isNameAvailable("ROCK", MusicPlaylist.PlaylistType.USER).execute().getValue()));
    }

    @Test
    public void songsAreAddedInOrderRenamedWithThePlaylistAndGoWithIt() throws Exception {
        MusicPlaylist playlist = (MusicPlaylist) create("Road");
        long id = playlist.getLocalId();
        List<BaseSong> songs = Arrays.asList(song("artist", "first", "First"), song("artist", "second", "Second"));
        offMainThread(() -> PlaylistsSongsHelper.saveSongsToPlaylist(id, songs, null).execute());
        offMainThread(() -> PlaylistsHelper.renamePlaylist(id, "Trip").execute());

        List<String> names = new ArrayList<>();
        for (BaseSong stored : offMainThread(() -> PlaylistsSongsHelper.getPlaylistSongs(id).execute().getValue())) {
            names.add(stored.getName());
        }
        assertEquals(Arrays.asList("First", "Second"), names);
        assertEquals(2, (int) offMainThread(() -> PlaylistsHelper.countSongsInPlaylist(id).execute().getValue()));
        assertTrue(offMainThread(() -> PlaylistsHelper.isNameAvailable("Road", MusicPlaylist.PlaylistType.USER).execute().getValue()));

        offMainThread(() -> PlaylistsSongsHelper.removeFromPlaylist(id).execute());
        assertEquals(0, (int) offMainThread(() -> PlaylistsHelper.countSongsInPlaylist(id).execute().getValue()));
    }

    @Test
    public void searchHistoryKeepsTheSearchedSongsUntilCleared() throws Exception {
        offMainThread(() -> PlaylistsHelper.addSongToSearchHistory(song("artist", "found", "Found")).execute());
        List<MusicPlaylist> history = offMainThread(() -> PlaylistsHelper.loadPlaylistsWithSongs(
                MusicPlaylist.PlaylistType.SEARCH_HISTORY).execute().getValue());
        assertEquals("Found", history.get(0).songs.get(0).getName());

        offMainThread(() -> PlaylistsHelper.clearSearchHistory().execute());
        history = offMainThread(() -> PlaylistsHelper.loadPlaylistsWithSongs(
                MusicPlaylist.PlaylistType.SEARCH_HISTORY).execute().getValue());
        assertTrue(history.get(0).songs.isEmpty());
    }
}
