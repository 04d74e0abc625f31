/*
 * Drives local playlists two ways: directly through PlaylistRepository, PlaylistsHelper and
 * PlaylistsSongsHelper, and through the PLAYLISTS tab and PlaylistActivity built with Robolectric.
 * The helper execute calls run on a worker thread via offMainThread. Repository callbacks are
 * awaited by awaitAnswer, which idles the main looper until an answer lands. The database is
 * deleted after each test. The screen tests create a playlist with three songs, open it from the
 * tab, act on it through the overflow menu and its dialogs, and then check what was stored.
 */
package unnamed;

import static com.fennenex.ouvirmusica.Activities.BrowseScreensTest.clickText;
import static com.fennenex.ouvirmusica.Activities.BrowseScreensTest.texts;
import static com.fennenex.ouvirmusica.Activities.LyricsScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.MainActivity;
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity;
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase;
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav.Destination;
import com.fennenex.ouvirmusica.LetrasApp;
import com.fennenex.ouvirmusica.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/** Local playlists through the helpers that the playlist screens call. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlaylistsTest {

    /**
     * Runs the work on a new single-thread executor and blocks for its result, so database calls
     * stay off the test's main thread; a thrown exception comes back wrapped in an
     * ExecutionException.
     */
    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Builds a song with the artist dns as its title, the song url as its subtitle, and a display
     * name.
     */
    static SongLyricsItem song(String dns, String url, String name) {
        SongLyricsItem song = new SongLyricsItem();
        song.setTitle(dns);
        song.setSubtitle(url);
        song.setName(name);
        return song;
    }

    /** Lets the main thread run what the database thread posts until the answer is in. */
    static <T> T awaitAnswer(AtomicReference<T> answer) throws InterruptedException {
        // Waits at most 500 rounds of 10 ms, about five seconds, and returns null if nothing
        // arrives.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    static Object create(String name) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The answer is either the created MusicPlaylist or an ErrorType, which callers cast or
        // compare.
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
        // Wipes the database after each test, so playlists and history don't carry into the next
        // test.
        LetrasDatabase.completeDeletion();
    }

    @Test
    public void aUserPlaylistIsCreatedUnderItsTrimmedNameAndOnlyOnce() throws Exception {
        // The name is trimmed, so "  Rock " is stored as "Rock"; "rock" then fails as a duplicate
        // and "ROCK" is unavailable, so names are compared ignoring case.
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
        // Renaming right after saving keeps the songs in the order given and frees the old name,
        // as the checks below show.
        offMainThread(() -> PlaylistsHelper.renamePlaylist(id, "Trip").execute());

        List<String> names = new ArrayList<>();
        for (BaseSong stored : offMainThread(() -> PlaylistsSongsHelper.getPlaylistSongs(id).execute().getValue())) {
            names.add(stored.getName());
        }
        assertEquals(Arrays.asList("First", "Second"), names);
        assertEquals(2, (int) offMainThread(() -> PlaylistsHelper.countSongsInPlaylist(id).execute().getValue()));
        assertTrue(offMainThread(() -> PlaylistsHelper.isNameAvailable("Road", MusicPlaylist.PlaylistType.USER).execute().getValue()));

        // Removing by playlist id empties it of songs, bringing the count from 2 to 0.
        offMainThread(() -> PlaylistsSongsHelper.removeFromPlaylist(id).execute());
        assertEquals(0, (int) offMainThread(() -> PlaylistsHelper.countSongsInPlaylist(id).execute().getValue()));
    }

    @Test
    public void searchHistoryKeepsTheSearchedSongsUntilCleared() throws Exception {
        offMainThread(() -> PlaylistsHelper.addSongToSearchHistory(song("artist", "found", "Found")).execute());
        List<MusicPlaylist> history = offMainThread(() -> PlaylistsHelper.loadPlaylistsWithSongs(
                MusicPlaylist.PlaylistType.SEARCH_HISTORY).execute().getValue());
        // The song just searched is the first of the first history playlist returned.
        assertEquals("Found", history.get(0).songs.get(0).getName());

        offMainThread(() -> PlaylistsHelper.clearSearchHistory().execute());
        history = offMainThread(() -> PlaylistsHelper.loadPlaylistsWithSongs(
                MusicPlaylist.PlaylistType.SEARCH_HISTORY).execute().getValue());
        // Clearing empties the history's songs yet still loads a history playlist at index 0.
        assertTrue(history.get(0).songs.isEmpty());
    }

    private MainActivity main;

    /** The PLAYLISTS tab, as the launcher opens it. */
    private MainActivity playlistsTab() throws Exception {
        StandIns.start();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        main.showTab(Destination.PLAYLISTS, null);
        return main;
    }

    /** A user playlist of three songs, opened from the PLAYLISTS tab; its page once the songs show. */
    private PlaylistActivity openFromTab(String title) throws Exception {
        // The playlist and its songs are stored before the tab opens, so the tab lists the title
        // once it loads.
        long id = ((MusicPlaylist) create(title)).getLocalId();
        List<BaseSong> songs = Arrays.asList(song("artist", "first", "First"), song("artist", "second", "Second"),
                song("artist", "third", "Third"));
        offMainThread(() -> PlaylistsSongsHelper.saveSongsToPlaylist(id, songs, null).execute());
        playlistsTab();
        waitFor(() -> texts(main).contains(title));
        clickText(main, title);
        PlayerTestHost.startService(false);
        // Clicking the title starts PlaylistActivity from the main activity, and that started
        // intent is then built into a real page.
        return openPage(shadowOf(main).getNextStartedActivity());
    }

    private static PlaylistActivity openPage(Intent intent) {
        PlaylistActivity page = Robolectric.buildActivity(PlaylistActivity.class, intent).setup().get();
        // Returns only once the first song is shown, so callers get a loaded page.
        waitFor(() -> texts(page).contains("First"));
        return page;
    }

    /** Picks an option of the page's ⋮ menu. */
    private static void overflow(PlaylistActivity page, int option) {
        shadowOf(page).clickMenuItem(R.id.action_overflow);
        // The options appear in the latest popup window, where the option is found by its text.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), page.getString(option));
    }

    private static List<MusicPlaylist> userPlaylists() throws Exception {
        return offMainThread(() -> PlaylistsHelper.loadPlaylistsWithSongs(MusicPlaylist.PlaylistType.USER).execute().getValue());
    }

    @Test
    public void aDeletedPlaylistIsGoneFromTheTabAndTheDatabase() throws Exception {
        PlaylistActivity page = openFromTab("Bossa");
        overflow(page, R.string.menu_option_delete);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.delete));
        assertTrue(page.isFinishing());
        // Hands the page's result back to the main activity, as the system would when the page
        // finishes, so the tab reloads without Bossa.
        shadowOf(main).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), null);
        waitFor(() -> !texts(main).contains("Bossa"));
        assertTrue(userPlaylists().isEmpty());
    }

    @Test
    public void aRenamedPlaylistIsOnePlaylistUnderTheNewNameWithItsSongs() throws Exception {
        PlaylistActivity page = openFromTab("Bossa");
        overflow(page, R.string.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.playlist_name_input_view)).setText("Domingo no Parque");
        dialog.findViewById(R.id.save_button).performClick();
        waitFor(() -> !dialog.isShowing());
        List<MusicPlaylist> playlists = userPlaylists();
        assertEquals(1, playlists.size());
        assertEquals("Domingo no Parque", playlists.get(0).getTitle());
        // One playlist with the new title and all three songs shows that renaming did not create a
        // second playlist.
        assertEquals(3, playlists.get(0).songs.size());
    }

    @Test
    public void songsRemovedOrMovedInEditModeStaySoAfterReopening() throws Exception {
        PlaylistActivity page = openFromTab("Bossa");
        overflow(page, R.string.edit_songs);
        // Adapter position 3 is thus the second song, Second, whose box is ticked before deleting.
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // The first two rows are the page's header; the songs follow.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(androidx.appcompat.R.id.checkbox).performClick();
        shadowOf(page).clickMenuItem(R.id.delete_songs);
        // Runs the posted deletion so the rows settle before the drag; Third now sits at position
        // 3 and First at 2.
        shadowOf(Looper.getMainLooper()).idle();
        // A drag of "Third" onto "First", as the reorder helper hands it on.
        DragSortHelper drag = ReflectionHelpers.getField(page, "reorderHelper");
        drag.onMove(list, list.findViewHolderForAdapterPosition(3), list.findViewHolderForAdapterPosition(2));
        shadowOf(page).clickMenuItem(R.id.confirm);
        // Reopening with the same intent reloads from storage, so the page must show both the
        // deletion and the new order.
        page.finish();

        PlaylistActivity reopened = openPage(page.getIntent());
        List<String> shown = texts(reopened);
        assertFalse(shown.contains("Second"));
        assertTrue(shown.indexOf("Third") < shown.indexOf("First"));
    }

    @Test
    public void spacesAndDoneCreateNothing() throws Exception {
        playlistsTab();
        waitFor(() -> texts(main).contains(main.getString(R.string.create_playlist_entry)));
        clickText(main, main.getString(R.string.create_playlist_entry));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.playlist_name_input_view);
        // A name of only spaces submitted with done creates nothing and leaves the dialog open for
        // another name.
        name.setText("   ");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A name typed next is created after it: only that one is there.
        name.setText("Samba");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> !dialog.isShowing());
        List<MusicPlaylist> playlists = userPlaylists();
        assertEquals(1, playlists.size());
        assertEquals("Samba", playlists.get(0).getTitle());
    }
}
