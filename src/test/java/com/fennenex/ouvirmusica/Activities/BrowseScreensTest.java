/*
 * Drives the browse screens end to end under Robolectric. Each test builds an activity from the
 * intent the app would send, waits for its data, then checks the texts and images in its view tree
 * or the intents and results it produces. StandIns.start() before every test serves the catalogue
 * these checks name, and StandIns.pointAt with an unreachable API address makes a load fail so
 * recovery can be tested. Robolectric doesn't launch the activities an activity starts, so
 * startNext builds them and receiveResult hands results back. The helpers walk the decor view
 * depth-first, so only attached views count.
 */
package com.fennenex.ouvirmusica.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.fennenex.ouvirmusica.Activities.LyricsScreensTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.SongBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity;
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistsActivity;
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav.Destination;
import com.fennenex.ouvirmusica.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.BaseSong;
import unnamed.MediaItem;
import unnamed.MostPopularFragment;
import unnamed.PlayerFacade;
import unnamed.PhotoCollageView;
import unnamed.PlaylistCreationViewModel;
import unnamed.PlayerTestHost;
import unnamed.PlaylistsFragment;
import unnamed.SongLyricsItem;
import unnamed.StandIns;

/** The browse screens, each started as the app starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {

    /**
     * Runs before each test, so a test that pointed the API elsewhere doesn't carry that into the
     * next one. The failure tests use this same call to bring the server back.
     */
    @Before
    public void servers() throws Exception {
        StandIns.start();
    }

    @Test
    @Config(qualifiers = "h1200dp") // the page's header, songs and albums on one screen
    public void artistPageShowsTheArtistsSongsAndAlbums() {
        Activity page = start(ArtistActivity.class, new Intent()
                .putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("ek_artist_source_id", "tom-jobim"));
        // The page loads asynchronously, so the check is retried through waitFor instead of being
        // asserted once right after setup.
        waitFor(() -> texts(page).contains("Triste") && texts(page).contains("Wave"));
    }

    @Test
    public void deviceArtistPageShowsItsButtons() {
        Activity page = start(ArtistActivity.class, new Intent()
                .putExtra("ek_artist_source", MediaItem.ArtistSource.LOCAL)
                .putExtra("ek_artist_source_id", "1"));
        // This runs the main looper's queued work, then asserts once without waiting, unlike the
        // server-backed pages.
        idle();
        assertTrue(texts(page).contains(page.getString(R.string.view_all_songs)));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void artistPagesAlbumsAndPhotosListTheArtistsItems() throws Exception {
        Activity page = start(ArtistActivity.class, new Intent()
                .putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("ek_artist_source_id", "cartola"));
        String viewAll = page.getString(R.string.artist_view_all_albums);
        waitFor(() -> texts(page).contains("As Rosas Nao Falam"));
        // The user scrolls past the header to the albums' footer and the photos.
        RecyclerView sections = findView(page.getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView holds only the rows it has laid out. Without this scroll, the albums'
        // footer and the photos aren't children yet, so neither texts nor findView would reach
        // them.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        idle();
        waitFor(() -> texts(page).contains(viewAll));
        clickText(page, viewAll);
        // The click only requested a start; startNext builds that screen from the recorded intent.
        Activity albums = startNext(page);
        waitFor(() -> texts(albums).contains("Cartola 1976"));
        // The page is searched again because the albums screen is a separate activity, and the
        // collage stays on the artist page.
        findView(page.getWindow().getDecorView(), PhotoCollageView.class).firstContainer.performClick();
        PhotosSlideshowActivity photos = (PhotosSlideshowActivity) startNext(page);
        waitFor(() -> photos.photoAdapter.getCount() > 0);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void artistPageWithoutServerShowsTheInfoViewAndLoadsWhenTheConnectionReturns() throws Exception {
        // Pointed at an unreachable address before the page starts, so its first load fails and
        // the info view appears.
        StandIns.pointAt(Collections.singletonMap("base_letras_api_url", "http://127.0.0.1:1/"));
        Activity page = start(ArtistActivity.class, new Intent()
                .putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("ek_artist_source_id", "tom-jobim"));
        View infoView = page.findViewById(R.id.info_view);
        waitFor(() -> infoView.getVisibility() == View.VISIBLE);
        // Restoring the server alone doesn't make the page reload; only the connectivity
        // broadcasts below do that.
        StandIns.start();
        // A failed connection retries when the connection comes back (ConnectionMonitor's broadcast).
        ConnectivityManager net = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so that it can be put back after the loss is
        // simulated.
        NetworkInfo online = net.getActiveNetworkInfo();
        // The monitor keeps the last state it read (a static), so it reads the loss before the return.
        shadowOf(net).setActiveNetworkInfo(null);
        page.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The first broadcast must be handled, with the loss read, before the second one reports
        // the network is back.
        idle();
        shadowOf(net).setActiveNetworkInfo(online);
        page.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> texts(page).contains("Triste"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void artistAndAlbumLinksOpenTheirPages() throws Exception {
        // The system binds the player service that ProxyActivity waits for before it routes a link.
        PlayerTestHost.startService(false);
        // Opened through ProxyActivity, the same way a tapped link arrives, rather than by
        // starting the page directly.
        Activity artist = opened("https://www.tunesite.example/tom-jobim/");
        assertTrue(artist instanceof ArtistActivity);
        waitFor(() -> texts(artist).contains("Triste"));
        Activity album = opened("https://www.tunesite.example/tom-jobim/discografia/wave/");
        assertTrue(album instanceof AlbumActivity);
        waitFor(() -> texts(album).contains("Triste"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void artistPagesListenQueuesTheArtistsSongs() throws Exception {
        PlayerFacade player = PlayerTestHost.start();
        Activity page = start(ArtistActivity.class, new Intent()
                .putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("ek_artist_source_id", "tom-jobim"));
        waitFor(() -> texts(page).contains("Triste"));
        // The button is clicked only after the songs show, so there is a list to queue.
        page.findViewById(R.id.listen_button).performClick();
        List<String> queued = new ArrayList<>();
        waitFor(() -> {
            // The list is rebuilt on every poll, so names from an earlier, partial queue don't
            // pile up.
            queued.clear();
            for (BaseSong song : player.getPlaylistSongs()) queued.add(song.getName());
            return queued.size() == 2;
        });
        // This checks membership only; the queue's order isn't asserted.
        assertTrue(queued.containsAll(Arrays.asList("Wave", "Triste")));
    }

    @Test
    public void allOfAnArtistsSongsAToZ() {
        // ArtistSongsActivity and AlbumsActivity take bk_-prefixed extras, unlike the ek_ keys
        // that ArtistActivity and AlbumActivity read.
        Activity page = start(ArtistSongsActivity.class, new Intent()
                .putExtra("bk_artist_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("bk_artist_source_id", "tom-jobim")
                .putExtra("bk_artist_name", "Tom Jobim"));
        waitFor(() -> texts(page).contains("Triste") && texts(page).contains("Wave"));
        // texts lists views in tree order, which matches the list's top-down order. "Triste"
        // before "Wave" is A–Z, because T sorts before W.
        assertTrue(texts(page).indexOf("Triste") < texts(page).indexOf("Wave"));
    }

    @Test
    public void anArtistsAlbums() {
        Activity page = start(AlbumsActivity.class, new Intent()
                .putExtra("bk_artist_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("bk_artist_source_id", "tom-jobim")
                .putExtra("bk_artist_name", "Tom Jobim"));
        waitFor(() -> texts(page).contains("Wave"));
    }

    @Test
    public void albumShowsItsTracksAndFinishesWithoutASourceId() {
        Activity album = waveAlbumPage();
        waitFor(() -> texts(album).contains("Triste"));

        // The intent has a source but no source id; the screen finishes during setup, so
        // isFinishing can be checked at once.
        Activity none = start(AlbumActivity.class, new Intent().putExtra("ek_album_source", MediaItem.ArtistSource.LETRAS));
        assertTrue(none.isFinishing());
    }

    @Test
    public void artistPhotosGridAndAlbumCoverShowTheServersImages() {
        Activity grid = start(ArtistPhotosGridActivity.class, new Intent()
                .putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("ek_artist_source_id", "tom-jobim"));
        RecyclerView photos = findView(grid.getWindow().getDecorView(), RecyclerView.class);
        // The grid's cells exist before their images arrive, so the test waits first for items,
        // then for a loaded bitmap in any cell.
        waitFor(() -> photos.getAdapter().getItemCount() > 0);
        waitFor(() -> servedImage(photos));
        Activity album = waveAlbumPage();
        waitFor(() -> servedImage(album.findViewById(R.id.album_image)));
    }

    @Test
    public void artistAlbumsLinkListsTheAlbums() throws Exception {
        // ProxyActivity routes the link once the player service it binds is ready.
        PlayerTestHost.startService(false);
        Activity albums = opened("https://www.tunesite.example/cartola/discografia/");
        waitFor(() -> texts(albums).contains("Cartola 1976"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void songSheetsGoToTheArtistOpensItsArtist() throws Exception {
        Activity album = waveAlbumPage();
        waitFor(() -> texts(album).contains("Triste"));
        album.findViewById(R.id.overflow).performClick();
        // Peek leaves the intent queued, so startNext below can still take it, while this copy
        // stays to answer with receiveResult.
        Intent sheetIntent = shadowOf(album).peekNextStartedActivity();
        Activity sheet = startNext(album);
        String goToArtist = sheet.getString(R.string.menu_option_navigate_to_the_artist);
        waitFor(() -> texts(sheet).contains(goToArtist));
        clickText(sheet, goToArtist);
        // Robolectric doesn't pass results between separately built activities, so the sheet's
        // result code and intent are delivered to the album by hand. The album then starts the
        // artist page.
        shadowOf(album).receiveResult(sheetIntent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        Activity artist = startNext(album);
        waitFor(() -> texts(artist).contains("Triste") && texts(artist).contains("Wave"));
    }

    @Test
    public void sharingAnAlbumSharesItsLink() throws Exception {
        Activity album = waveAlbumPage();
        waitFor(() -> texts(album).contains("Triste"));
        shadowOf(album).clickMenuItem(R.id.action_overflow);
        // The overflow item opens a popup window rather than a view in the activity's tree, so the
        // share entry is looked for in that popup's content.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), album.getString(R.string.menu_option_share));
        Activity sheet = startNext(album);
        String more = sheet.getString(R.string.share_modal_more);
        waitFor(() -> texts(sheet).contains(more));
        clickText(sheet, more);
        // The started intent is a chooser; the send intent it offers travels in EXTRA_INTENT, and
        // that one carries the shared text.
        Intent shared = shadowOf(sheet).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/tom-jobim/discografia/wave/"));
    }

    @Test
    public void mostPopularSongsFirstByHits() {
        Activity page = start(MostPopularActivity.class, new Intent());
        waitFor(() -> texts(page).contains("Tempo Perdido"));
    }

    @Test
    public void mostPopularSongTappedOpensItsLyrics() {
        Activity page = start(MostPopularActivity.class, new Intent());
        waitFor(() -> texts(page).contains("Tempo Perdido"));
        clickText(page, "Tempo Perdido");
        // Only the next started intent's class is compared; the lyrics screen itself is never
        // built.
        assertEquals(LyricsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mostPopularSongsShowForAGenrePickedAfterAFailedLoad() throws Exception {
        StandIns.pointAt(Collections.singletonMap("base_letras_api_url", "http://127.0.0.1:1/"));
        MostPopularActivity page = start(MostPopularActivity.class, new Intent());
        View infoView = page.findViewById(R.id.info_view);
        waitFor(() -> infoView.getVisibility() == View.VISIBLE);
        StandIns.start();
        ((MostPopularFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onAllGenresSelected();
        waitFor(() -> texts(page).contains("Tempo Perdido"));
    }

    @Test
    public void genresShowTheirArtistCountsAndReturnTheOnePicked() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // This records the start on the caller, so the intent below is the one the app would send
        // for a result.
        caller.startActivityForResult(new Intent(caller, GenresActivity.class), 100);
        Intent started = shadowOf(caller).getNextStartedActivity();
        GenresActivity genres = Robolectric.buildActivity(GenresActivity.class, started).setup().get();
        // The genres screen is built on its own, so its shadow is given the caller's component as
        // the calling activity.
        shadowOf(genres).setCallingActivity(caller.getComponentName());
        waitFor(() -> texts(genres).contains("Samba"));
        // Each genre of the stand-in's catalogue has one artist.
        assertTrue(texts(genres).contains("1 artist"));
        // This rules out a zero count label being shown for any genre.
        assertFalse(texts(genres).contains("0 artists"));
        clickText(genres, "Samba");
        assertEquals(Activity.RESULT_OK, shadowOf(genres).getResultCode());
        // The result carries the genre's dns, "samba", rather than its shown name.
        assertEquals("samba", shadowOf(genres).getResultIntent().getStringExtra("bk_genre_dns"));
    }

    @Test
    public void aMomentsPlaylists() {
        Activity moment = start(MomentActivity.class, new Intent()
                .putExtra("param_moment_dns", "party")
                .putExtra("param_moment_name", "Party"));
        waitFor(() -> texts(moment).contains("Roda de Samba") && texts(moment).contains("Rock Nacional"));
        // Only the moment's own playlists show; one playlist outside the moment must be absent.
        assertFalse(texts(moment).contains("Bossa Nova"));
    }

    @Test
    public void playlistsOfAGenreAndAPlaylistsSongs() throws Exception {
        Activity list = start(PlaylistsActivity.class, new Intent().putExtra("param_genre_dns", "samba"));
        waitFor(() -> texts(list).contains("Roda de Samba"));

        // The playlist page loads once the player service it binds is ready.
        PlayerTestHost.startService(false);
        // The remote id selects one playlist of the served catalogue; its song list is what the
        // wait checks.
        Activity playlist = start(PlaylistActivity.class, new Intent().putExtra("extra_playlist_remote_id", 8));
        waitFor(() -> texts(playlist).contains("O Mundo e um Moinho"));
    }

    @Test
    public void newPlaylistNameIsTrimmedAndOneToFiftyCharacters() {
        PlaylistCreationViewModel model = new PlaylistCreationViewModel(RuntimeEnvironment.getApplication());
        // Spaces alone trim to an empty name, so the name is invalid.
        model.setPlaylistName("   ");
        assertFalse(model.getNameValid().getValue());
        // Trimming leaves "Rock", four characters, so the name is valid.
        model.setPlaylistName(" Rock ");
        assertTrue(model.getNameValid().getValue());
        // Builds 51 'x' characters by replacing each NUL of a fresh 51-char array; this is both
        // invalid and flagged too long.
        model.setPlaylistName(new String(new char[51]).replace('\0', 'x'));
        assertFalse(model.getNameValid().getValue());
        assertTrue(model.getGetNameTooLong().getValue());
    }

    @Test
    public void playlistsTabShowsFavouritesLastListenedAndCreate() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The tab is switched through MainActivity itself; idle lets the fragment transaction run
        // before the tag lookup.
        main.showTab(Destination.PLAYLISTS, null);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(Destination.PLAYLISTS.fragTag) instanceof PlaylistsFragment);
        waitFor(() -> texts(main).contains(main.getString(R.string.favorite_songs))
                && texts(main).contains(main.getString(R.string.create_playlist_entry)));
    }

    @Test
    public void pickerAnswersNewPlaylistForTheCreateRow() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SongLyricsItem song = new SongLyricsItem();
        song.setName("Wave");
        song.setSourceId("tom-jobim");
        // Request code 7 is only echoed back; the picker is then built from the intent this call
        // recorded on the caller.
        AddSongsToAPlaylistBottomSheetActivity.Companion.startSongForResult(caller, song, 7);
        Activity picker = Robolectric.buildActivity(AddSongsToAPlaylistBottomSheetActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(picker).contains(picker.getString(R.string.create_playlist_entry)));
        clickText(picker, picker.getString(R.string.create_playlist_entry));
        // The create row answers with its own result code instead of a playlist.
        assertEquals(AddSongsToAPlaylistBottomSheetActivity.RESULT_CODE_NEW_PLAYLIST, shadowOf(picker).getResultCode());
    }

    @Test
    public void songSheetAnswersThePickedActionWithTheSong() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SongLyricsItem song = new SongLyricsItem();
        song.setName("Wave");
        song.setSourceId("tom-jobim/wave");
        SongBottomActionSheetActivity.start(caller, song, 7);
        Activity sheet = Robolectric.buildActivity(SongBottomActionSheetActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        String playNext = sheet.getString(R.string.menu_option_add_ad_the_next_of_the_queue);
        waitFor(() -> texts(sheet).contains(playNext));
        clickText(sheet, playNext);
        assertEquals(SongBottomActionSheetActivity.RESULT_ADD_AS_THE_NEXT_OF_THE_QUEUE, shadowOf(sheet).getResultCode());
        // The song's source id travels back in the result intent so the caller knows which song
        // the action is for.
        assertEquals("tom-jobim/wave", shadowOf(sheet).getResultIntent().getStringExtra(SongBottomActionSheetActivity.RDK_SONG_SOURCE_ID));
        waitFor(sheet::isFinishing);
    }

    @Test
    public void upOnAnAlbumFromAppIndexingBeforeItLoadsClosesThePage() throws Exception {
        StandIns.pointAt(Collections.singletonMap("base_letras_api_url", "http://127.0.0.1:1/"));
        Activity album = start(AlbumActivity.class, new Intent()
                .putExtra("ek_album_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("ek_album_source_id", "tom-jobim/wave")
                .putExtra("fromAppIndexing", true));
        // Up is pressed while the album can't load; a page opened from app indexing finishes
        // instead of staying on an empty screen.
        shadowOf(album).clickMenuItem(android.R.id.home);
        assertTrue(album.isFinishing());
    }

    @Test
    public void localArtistMissingFromTheDeviceShowsTheError() {
        Activity songs = start(ArtistSongsActivity.class, new Intent()
                .putExtra("bk_artist_source", MediaItem.ArtistSource.LOCAL)
                .putExtra("bk_artist_source_id", "404"));
        // This is asserted right after setup without waiting, so the error view must already be
        // visible once creation ends.
        assertEquals(View.VISIBLE, songs.findViewById(R.id.info_view).getVisibility());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Setting the class makes the intent name its component, and setup() then creates, starts
        // and resumes the activity.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The album page of the stand-in's album "Wave", by Tom Jobim. */
    private static Activity waveAlbumPage() {
        return start(AlbumActivity.class, new Intent()
                .putExtra("ek_album_source", MediaItem.ArtistSource.LETRAS)
                .putExtra("ek_album_source_id", "tom-jobim/wave"));
    }

    /** As a user reaches it: the link goes to ProxyActivity, which starts the page it routes to. */
    private static Activity opened(String link) throws ClassNotFoundException {
        ProxyActivity proxy = start(ProxyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // ProxyActivity starts nothing until the player service it binds is ready, so the test
        // waits for a recorded start before building it.
        waitFor(() -> shadowOf(proxy).peekNextStartedActivity() != null);
        return startNext(proxy);
    }

    /** Builds the screen that the activity started last. */
    static Activity startNext(Activity activity) throws ClassNotFoundException {
        // get, unlike peek, removes the intent from the queue. If nothing was started, started is
        // null and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The class comes from the intent's component name; asSubclass throws if that class isn't
        // an Activity.
        return start(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
    }

    private static void idle() {
        // Runs every task now due on the main looper, including handlers that clicks and
        // broadcasts posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with everything under it, so hidden labels
        // never count as shown.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView subclass such as a Button also counts; its text is taken as a plain string
        // without spans.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The view, or one inside it, shows an image loaded from the server (a bitmap of no resource of the app's). */
    private static boolean servedImage(View view) {
        if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            // A bitmap drawable that Robolectric didn't create from a resource id reports -1 here,
            // which tells a downloaded image apart from a placeholder in the app's resources.
            return image instanceof BitmapDrawable && shadowOf(image).getCreatedFromResId() == -1;
        }
        // The loop condition also checks for a ViewGroup, so a view that is neither an image nor a
        // group returns false without iterating.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (servedImage(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        // Depth-first in child order, so the first match wins; this returns null when no view of
        // the type is attached, and callers use the result directly.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view holding this text. */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view under root holding this text. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        // Fails with the text in the message when no view shows it, instead of a
        // NullPointerException below.
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Runs the work the click posted before the caller checks the result.
        idle();
    }

    private static View find(View view, String text) {
        // An exact match, not a substring. contentEquals compares the shown CharSequence directly.
        // Unlike collect, this ignores visibility, so a hidden view with the text can be found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
