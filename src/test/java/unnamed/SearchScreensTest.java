package unnamed;

import static com.fennenex.ouvirmusica.Activities.BrowseScreensTest.texts;
import static com.fennenex.ouvirmusica.Activities.LyricsScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.AlbumActivity;
import com.fennenex.ouvirmusica.Activities.ArtistActivity;
import com.fennenex.ouvirmusica.Activities.LyricsActivity;

import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchMoreResultsActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchMoreResultsActivity.ResultType;
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase;
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.MediaService;
import com.fennenex.utillibrary.CustomViews.SearchToolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Searching by text (online, history, debounce) and the song-identification screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Kept so a test can drive the activity's lifecycle, as the no-match test pauses and stops it.
     */
    private ActivityController<SearchActivity> screen;
    private SearchActivity activity;
    private SearchFragment fragment;

    @Before
    public void openSearch() throws Exception {
        StandIns.start();
        // The view-model factory keeps the first Application it is given in a static; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = screen.get();
        // The search tab's fragment is looked up by the tag its bottom-nav destination uses.
        fragment = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MainBottomNav.Destination.SEARCH.fragTag);
    }

    @After
    public void forgetHistory() {
        // Clearing the database after each test keeps one test's search history out of the next.
        LetrasDatabase.completeDeletion();
    }

    @Test
    public void onlyTheLastQueryTypedWithin300MsIsSearched() {
        // Built against the fragment, this provider returns the same view model instance the
        // screen uses.
        SearchViewModel model = new ViewModelProvider(fragment).get(SearchViewModel.class);
        model.search("wa", false);
        // Worked timing: wa, then cartola 100 ms later; the 100 ms gap is under 300, so wa is
        // never searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        model.search("cartola", false);
        assertEquals("cartola", model.getLastQuery());
        // 299 ms after cartola no result has arrived yet: only nothing or the empty-query state
        // may be there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(model.getAdapterData().getValue() == null || model.getAdapterData().getValue().getQuery().isEmpty());
        waitFor(() -> model.getAdapterData().getValue() != null
                && "cartola".equals(model.getAdapterData().getValue().getQuery()));
    }

    @Test
    public void theSameQueryTypedAgainReloadsItsFailedOnlineResults() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, String> gone = new HashMap<>();
        // Port 1 on the loopback address refuses connections, so both online searches fail.
        gone.put("base_letras_api_url", "http://127.0.0.1:1/");
        gone.put("base_solr_url", "http://127.0.0.1:1/");
        StandIns.pointAt(gone);
        SearchViewModel model = model();
        model.search("tom", false);
        waitFor(() -> model.getAdapterData().getValue() != null && "tom".equals(model.getAdapterData().getValue().getQuery()));
        StandIns.start();
        model.search("tom", false);
        waitFor(() -> !model.getAdapterData().getValue().getLetrasData().isEmpty());
    }

    @Test
    public void typedTextFindsSongsArtistsAndAlbumsOnline() {
        ((SearchToolbar) activity.findViewById(R.id.toolbar)).getSearchEditTextView().setText("tom");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Typing into the toolbar's field starts the search; waiting for a song row shows the
        // results have rendered.
        waitFor(() -> findText(list, "Triste") != null);
        // Each kind of site result opens its own screen, with the keys that screen loads by.
        assertEquals("Triste", open(list, "Triste", LyricsActivity.class).getStringExtra("bk_song_name"));
        // The artists and albums follow the songs, below the fold.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling lets the RecyclerView bind the rows scrolled into view before they are searched
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        // Artist and album screens get their ids in the extras checked here, e.g. tom-jobim/wave
        // for the album.
        assertEquals("tom-jobim", open(list, "Tom Jobim", ArtistActivity.class).getStringExtra("ek_artist_source_id"));
        assertEquals("tom-jobim/wave", open(list, "Wave", AlbumActivity.class).getStringExtra("ek_album_source_id"));

        // "See more" of a section opens every result of its kind for the query.
        fragment.onSiteSeeAllSongs();
        // Each earlier open consumed its started activity, so the next one is the see-more screen.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchMoreResultsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("tom", more.getStringExtra("ek_query"));
    }

    @Test
    public void aSongOpenedFromTheResultsShowsInTheHistory() {
        SearchToolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getSearchEditTextView().setText("tom");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> findText(list, "Triste") != null);
        open(list, "Triste", LyricsActivity.class);
        toolbar.getSearchEditTextView().setText("");
        // Cleared text returns to the empty query, whose list must now hold the song just opened.
        waitFor(() -> findText(list, "Triste") != null
                && model().getAdapterData().getValue().getQuery().isEmpty());
    }

    @Test
    public void seeMoreListsTheArtistsAlbumsAndPlaylistsForTheQuery() {
        // Each case is the result type's enum name, the query and a text its list must show.
        String[][] cases = {{"ARTISTS", "tom", "Tom Jobim"}, {"ALBUMS", "tom", "Wave"}, {"PLAYLISTS", "samba", "Roda de Samba"}};
        for (String[] c : cases) {
            // Each case gets its own activity, built from an intent carrying the query and the
            // result type.
            SearchMoreResultsActivity more = Robolectric.buildActivity(SearchMoreResultsActivity.class,
                    new Intent(activity, SearchMoreResultsActivity.class)
                            .putExtra(SearchMoreResultsActivity.EXTRA_QUERY, c[1])
                            .putExtra(SearchMoreResultsActivity.EXTRA_TYPE, ResultType.valueOf(c[0]))).setup().get();
            waitFor(() -> texts(more).contains(c[2]));
        }
    }

    @Test
    public void aResultTitleWithAngleBracketsIsShownWhole() {
        PlaylistSongSearchAdapter adapter = new PlaylistSongSearchAdapter(activity);
        adapter.query = "rock";
        // The highlighted text must read the same as the title, so the angle brackets are not
        // taken as markup and dropped.
        assertEquals("Rock <Live> & Roll", adapter.highlightMatches("Rock <Live> & Roll").toString());
    }

    @Test
    public void aLocalSongClickedPlaysFirstWithTheRestOfItsArtistsAlbums() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's music, as MediaStore gives it: artist 7 has album 1 (one song), then album 2 (two songs).
        MatrixCursor rows = new MatrixCursor(new String[]{Media.DURATION, Media.TRACK, Media.ALBUM_ID, Media._ID,
                Media.ARTIST_ID, Media.DATA, Media.TITLE, Media.ALBUM, Media.ARTIST});
        // Rows: Zebra One is track 1 of album 1; Zebra Two and Zebra Three are tracks 2 and 3 of
        // album 2, all by artist 7.
        String[] titles = {"Zebra One", "Zebra Two", "Zebra Three"};
        for (int i = 0; i < 3; i++) {
            int album = i == 0 ? 1 : 2;
            rows.addRow(new Object[]{10000, i + 1, album, i + 1, 7,
                    PlayerTestHost.deviceSong("z" + i + ".mp3").getPath(), titles[i], "Album " + album, "Zed"});
        }
        // Any MediaStore query gets these same rows, whatever its projection, selection or order.
        ShadowContentResolver.registerProviderInternal(Media.EXTERNAL_CONTENT_URI.getAuthority(), new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        // Binding to MediaService now hands back this service's binder, so the bridge talks to a
        // real service instance.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, MediaService.class), service.onBind(null));
        // A fresh bridge keeps state from other tests out; it is replaced again at the end.
        MediaServiceBridge.instance = new MediaServiceBridge();
        MediaServiceBridge.getInstance().initialize(activity, null, null, null);
        PlayerFacade player = PlayerTestHost.start();
        // The search cannot find device songs until the bridge reports the library loaded.
        PlayerTestHost.idleUntil(() -> MediaServiceBridge.getInstance().isLibraryLoaded());

        ((SearchToolbar) activity.findViewById(R.id.toolbar)).getSearchEditTextView().setText("zebra");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> findText(list, "Zebra Three") != null);
        open(list, "Zebra Three", LyricsActivity.class);
        List<String> played = new ArrayList<>();
        for (BaseSong song : player.getPlaylistSongs()) played.add(song.getName());
        // Expected queue: the clicked song first, then the other songs of its artist's albums,
        // Zebra Two before Zebra One.
        assertEquals(Arrays.asList("Zebra Three", "Zebra Two", "Zebra One"), played);
        MediaServiceBridge.instance = new MediaServiceBridge();
        // Dropping the player and the bridge keeps this test's queue out of later tests.
        PlayerMediaBridge.get().forgetPlayer();
    }

    private SearchViewModel model() {
        return new ViewModelProvider(fragment).get(SearchViewModel.class);
    }

    /** Clicks the row of the first result showing the text and gives the screen it started. */
    private Intent open(View list, String text, Class<?> screen) {
        // The matched text is usually not itself clickable, so the walk climbs to the first
        // ancestor with a click listener.
        View row = findText(list, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Idling runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static View findText(View view, String text) {
        // contentEquals compares against any CharSequence, so spanned or highlighted text still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth first in child order, so the first match from the top of the tree wins; a leaf
        // ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void emptyQueryWithNoHistoryShowsTheEmptyView() {
        View empty = activity.findViewById(R.id.empty_results_view);
        // With an empty query and a cleared history, the empty view must become visible.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theIdentificationHintShowsOnTheSearchScreen() {
        waitFor(() -> activity.findViewById(R.id.acr_hint_box).getVisibility() == View.VISIBLE);
    }

    @Test
    public void identificationAsksForTheMicrophoneFirst() {
        AcrLetrasFragment acr = new AcrLetrasFragment();
        // commitNow attaches the fragment synchronously, so its view exists before listening
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.acr_letras_container, acr).commitNow();
        acr.startListening();
        shadowOf(Looper.getMainLooper()).idle();
        // No RECORD_AUDIO grant in this test, so starting must show the authorization prompt.
        assertEquals(View.VISIBLE, acr.requireView().findViewById(R.id.mic_authorization_container).getVisibility());
    }

    @Test
    public void spentFreeIdentificationsShowTheSubscriptionBox() throws InterruptedException {
        // Fifty used identifications in a window that starts now are taken as spent.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("free_identifications_start_date", System.currentTimeMillis())
                .putInt("free_identification_count_key", 50).apply();
        // Past the first launch's 750 ms guard against stray taps; it reads System.currentTimeMillis,
        // which is the real clock here, not Robolectric's.
        Thread.sleep(800);
        ((SearchToolbar) activity.findViewById(R.id.toolbar)).performAcrClick();
        waitFor(() -> activity.findViewById(R.id.acr_subscription_box).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingTheIdentificationScreenAfterNoMatchDoesNotCrash() throws InterruptedException {
        // With the microphone granted, the attempt runs until the no-match view shows.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Thread.sleep(800);
        ((SearchToolbar) activity.findViewById(R.id.toolbar)).performAcrClick();
        waitFor(() -> activity.findViewById(R.id.no_song_found_container).getVisibility() == View.VISIBLE);
        // leaving reports the attempt's outcome to the Facebook logger
        screen.pause().stop();
    }
}
