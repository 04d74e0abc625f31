/*
 * Shows all songs of one artist in a sectioned list with a pinned header. The artist is loaded
 * either from the remote lyrics API or from device storage, chosen by the source in the intent
 * extras. onCreate checks the extras, wires the views and starts the load, and setArtist is where
 * the loaded artist is stored and handed to the adapter. Playing, shuffling, queueing and playlist
 * actions read that shared artist field and return early while it is null or has no songs. Song
 * sheets report back through onActivityResult, which relies on currentSong being set before the
 * sheet opens, and load failures show an InfoView whose retry restarts the same load.
 */
package com.fennenex.ouvirmusica.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.foound.widget.AmazingListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.SongBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.CustomViews.InfoView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallback;
import unnamed.MediaArtist;
import unnamed.LocalArtist;
import unnamed.LocalSong;
import unnamed.BaseSong;
import unnamed.DefaultAction;
import unnamed.ErrorType;
import unnamed.FeatureFlags;
import unnamed.HostComponent;
import unnamed.PlaybackLauncher;
import unnamed.LetrasApi;
import unnamed.LogBuffer;
import unnamed.MediaItem;
import unnamed.MediaServiceBridge;
import unnamed.MenuOptions;
import unnamed.MusicPlaylist;
import unnamed.PlayerActions;
import unnamed.PlayerMediaBridge;
import unnamed.PlaylistAdder;
import unnamed.ProtoArtistWrapper;
import unnamed.ContentItem;
import unnamed.SongLyricsItem;
import unnamed.SectionedSongAdapter;
import unnamed.ToastHelper;
import unnamed.TopPopupMenu;

/**
 * Implements HostComponent so this activity can be handed to PlayerActions as the host when a song
 * sheet result is processed in onActivityResult.
 */
public class ArtistSongsActivity extends LetrasBaseActivity implements HostComponent {

    // CONSTANTS
    private static final int LYRICS_REQUEST_CODE = 1000;
    /**
     * Passed to PlayerActions when handling a song sheet result, so a single-song playlist pick
     * comes back under this code and is answered with currentSong.
     */
    private static final int ADD_TO_PLAYLIST_SINGLE_SONG_REQUEST_CODE = 1001;
    /**
     * Used by addToPlaylist for the whole artist; its result is answered with a copy of every
     * loaded artist song.
     */
    private static final int ADD_TO_PLAYLIST_MULTIPLE_SONGS_REQUEST_CODE = 1002;

    // log
    private static final String TAG = ArtistSongsActivity.class.getSimpleName();

    /**
     * Together with artistSourceId this decides which loader onCreate runs; if either is missing
     * the activity finishes before any view is set up.
     */
    private MediaItem.ArtistSource artistSource = null;
    private String artistSourceId = null;
    /**
     * Only used for the toolbar title; when it stays empty setupActionBar leaves the title
     * untouched.
     */
    private String artistName = null;

    // UI
    private Toolbar toolbar;
    /**
     * Read from the extras, not from the loaded artist, so the subtitle shows the caller's count;
     * it is assigned before setupActionBar runs, otherwise the subtitle would always fall back to
     * the generic label.
     */
    private int songCount;
    private LoadingView loadingView;
    private InfoView infoView;
    private AmazingListView songsList;

    // floating action button
    private FloatingActionButton shuffleButton;

    // song list adapter
    private SectionedSongAdapter songsAdapter;

    // objects
    private BaseSong currentSong = null;
    /**
     * Re-shown by onConfigurationChanged while it is attached to the fragment manager.
     */
    private DialogFragment shareDialog = null;

    /**
     * Null until setArtist runs after a successful local lookup or API response; every artist
     * action checks it first.
     */
    private MediaArtist artist;

    /**
     * Optional analytics source taken from the extras and forwarded to each PlaybackLauncher, the
     * up intent and PlayerActions; it stays null when the extra is absent.
     */
    private AnalyticsTracker.LyricsSource playSource = null;

    @Nullable private TopPopupMenu overflowMenu = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // sets layout
        setContentView(R.layout.activity_artist_songs);

        // restore params
        final Bundle bundle = getIntent().getExtras();
        // Returning right after finish() matters: the rest of onCreate reads values from this
        // bundle and would fail on null.
        if (bundle == null) {
            Log.w(TAG, "onCreate: intent extras is null. Finishing the activity.");
            finish();
            return;
        }
        if (bundle.containsKey("bk_source")) {
            playSource = (AnalyticsTracker.LyricsSource) bundle.getSerializable("bk_source");
        }

        artistName = bundle.getString("bk_artist_name");
        // The fallback applies only when the caller opts in with the flag; otherwise a null or
        // empty name is kept and no title is set.
        if (TextUtils.isEmpty(artistName) &&
                bundle.getBoolean("bk_use_unknown_artist_name_if_needed", false)) {
            artistName = getString(R.string.unknown_artist);
        }
        artistSource = (MediaItem.ArtistSource) bundle.getSerializable("bk_artist_source");
        artistSourceId = bundle.getString("bk_artist_source_id");

        // For example, a LOCAL source with an empty id string fails this check and the activity
        // closes instead of attempting a lookup.
        if (artistSource == null || TextUtils.isEmpty(artistSourceId)) {
            Log.w(TAG, "onCreate: no artist dns nor artist local id has been passed. Finishing the activity.");
            finish();
            return;
        }

        // May be null when the caller passes no colors; applyToolbarColor then falls back to grey.
        ColorHelper.CompoundColor artistColors = bundle.getParcelable("bk_artist_image_colors");

        // get ui elements
        songsList = findViewById(R.id.songs_list);
        shuffleButton = findViewById(R.id.shuffle_fab);
        toolbar = findViewById(R.id.toolbar);
        loadingView = findViewById(R.id.loading_view);
        infoView = findViewById(R.id.info_view);

        // get song count
        songCount = bundle.getInt("bk_artist_song_count", 0);

        // setup action bar
        setupActionBar(artistName);

        // setup list pinned header
        View pinnedHeaderView =
                LayoutInflater.from(this).inflate(R.layout.single_line_az_header, songsList, false);
        // The header view is inflated against the list with attachToRoot false, so the list itself
        // positions it as the pinned section header.
        songsList.setPinnedHeaderView(pinnedHeaderView);

        // setup songs adapter, list item click listeners, etc
        songsAdapter = new SectionedSongAdapter(this, null, null, 5);
        // A plain tap plays through playSongFromStart, a favorite tap through playSong; long
        // presses and the overflow button all open the song action sheet.
        songsAdapter.setListener(new SectionedSongAdapter.SongActionListener() {

            @Override
            public void onSongClick(BaseSong song, List<BaseSong> songList) {
                playSongFromStart(song);
            }

            @Override
            public void onFavoriteClick(BaseSong song, List<BaseSong> songList) {
                playSong(song);
            }

            @Override
            public void onSongLongPress(BaseSong song, List<BaseSong> songList) {
                showSongActionSheet(song);
            }

            @Override
            public void onFavoriteLongPress(BaseSong song, List<BaseSong> songList) {
                showSongActionSheet(song);
            }

            @Override
            public void onOverflowClick(BaseSong song, View v) {
                showSongActionSheet(song);
            }
        });

        // setup shuffle button and song list view logic
        shuffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shuffleArtistSongs();
            }
        });
        // The adapter starts with no songs; setArtist fills it once the artist is loaded.
        songsList.setAdapter(songsAdapter);

        // setup toolbar color
        applyToolbarColor(artistColors);

        // show mini player bar
        showMiniPlayerBar();

        // hide list while loading and attempt to load items
        hideLoading();

        // load items
        switch (artistSource) {
            // The list is switched to the loading state just above, before this runs, because the
            // LOCAL path calls setArtist synchronously and must be able to reveal the list right
            // away; LETRAS loads asynchronously, and any other source throws.
            case LETRAS:
                loadRemoteArtist(artistSourceId);
                break;
            case LOCAL:
                loadLocalArtist(artistSourceId);
                break;
            default:
                throw new RuntimeException("Artist source not supported");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates two menu resources into the same menu, giving a search action and an overflow
        // action that are handled in onOptionsItemSelected.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search_white, menu);
        inflater.inflate(R.menu.menu_white_overflow, menu);

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                Intent upIntent;

                // gets the bundle
                final Bundle bundle = getIntent().getExtras();

                // Without extras there is no way to build an up intent, so up behaves exactly like
                // back.
                if (bundle == null) {
                    super.onBackPressed();

                    return true;
                }

                // when opened from app indexing, navigates up to the artist page
                if (bundle.getBoolean("fromAppIndexing", false)) {
                    // creates the intent to the artist activity
                    upIntent = new Intent(this, ArtistActivity.class);

                    // sets the necessary data to the new intent
                    upIntent.putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS);
                    // Reads the bk_artist_dns extra, which is separate from bk_artist_source_id;
                    // if the caller did not set it the artist page receives a null id.
                    upIntent.putExtra("ek_artist_source_id", bundle.getString("bk_artist_dns"));
                    upIntent.putExtra("ek_source", playSource);

                    // marks the up intent as coming from app indexing
                    upIntent.putExtra("fromAppIndexing", true);

                    // check if we really should create a new activity or if we already have an instance
                    if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                        // creates a new task with the artist activity
                        TaskStackBuilder.create(this)
                                .addNextIntent(upIntent)
                                .startActivities();
                    }
                    else {
                        // we already have an instance, just makes it re-launch with flag changes
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(upIntent);
                    }
                }

                // Runs in both branches, so after starting the artist page this activity still
                // closes itself.
                super.onBackPressed(); // back button
                return true;
            case R.id.action_search:
                openSearch();
                return true;
            case R.id.action_overflow:
                // This keeps at most one overflow popup on screen. onDismiss clears the field, so
                // overflowMenu is non-null only while a popup is showing.
                if (overflowMenu != null) overflowMenu.dismiss();

                // Five default actions are offered; the two queue actions are explicitly enabled
                // by updateOverflowMenu once the popup is shown.
                final TopPopupMenu.Builder menuBuilder = new TopPopupMenu.Builder();
                menuBuilder.addDefaultItem(DefaultAction.LISTEN);
                menuBuilder.addDefaultItem(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
                menuBuilder.addDefaultItem(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
                menuBuilder.addDefaultItem(DefaultAction.ADD_TO_A_PLAYLIST);
                menuBuilder.addDefaultItem(DefaultAction.SHARE);

                menuBuilder.setListener(new TopPopupMenu.Listener() {
                    @Override public void onDismiss() {
                        overflowMenu = null;
                    }
                    @Override public void onItemClick(DefaultAction action) {
                        switch (action) {
                            case LISTEN:
                                // LISTEN asks for PREFERABLY_DISABLED while the shuffle button
                                // asks for FORCIBLY_ENABLED; both end up in playArtistSongs.
                                listenArtistSongs(PlaybackLauncher.PlaybackPreference.PREFERABLY_DISABLED);
                                break;
                            case ADD_AS_THE_NEXT_OF_THE_QUEUE:
                                addNextToQueue();
                                break;
                            case ADD_TO_THE_END_OF_THE_QUEUE:
                                addToEndOfQueue();
                                break;
                            case ADD_TO_A_PLAYLIST:
                                addToPlaylist();
                                break;
                            case SHARE:
                                shareArtist();
                                break;
                            // Only reachable if an action is added to the builder above without a
                            // matching case here.
                            default: throw new RuntimeException("This option (" + action.name()
                                    + ") should not be here");
                        }
                    }
                });
                overflowMenu = menuBuilder.build(this);
                overflowMenu.showBelow(findViewById(R.id.action_overflow));
                // Called after build and show because it changes the items of the popup now held
                // in overflowMenu.
                updateOverflowMenu();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismissing and showing again under the same tag makes the dialog lay itself out for the new
     * configuration; super runs afterwards in either case.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        // checks if the share dialog is being shown to re-show it after the configuration has changed
        if (shareDialog != null && shareDialog.isAdded()) {
            // gets the fragment manager
            FragmentManager fragmentManager = getSupportFragmentManager();

            // closes the dialog
            shareDialog.dismiss();

            // re-opens it
            shareDialog.show(fragmentManager, getString(R.string.share));
        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs on every resume, so returning from a bottom sheet or the player also records a page
     * view.
     */
    @Override public void onResume() {
        super.onResume();

        // analytics
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.ARTIST_SONG_ACTIVITY);
    }

    // MENU - RELATED METHODS: ================================================================================= :

    private void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    private void shareArtist() {
        MenuOptions.getInstance().share(this, artist);
    }

    // OTHER - RELATED METHODS: ================================================================================= :

    private void updateOverflowMenu() {
        // Both queue items are enabled unconditionally; with no popup open this does nothing.
        if (overflowMenu != null) {
            overflowMenu.setItemEnabled(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE, true);
            overflowMenu.setItemEnabled(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE, true);
        }
    }

    private void listenArtistSongs(PlaybackLauncher.PlaybackPreference preference) {
        playArtistSongs(preference);
    }

    private void addToPlaylist() {
        // Returns silently, without logging, when there is nothing to add, so the bottom sheet is
        // never opened for an empty artist.
        if (artist == null || artist.getSongs().isEmpty()) {
            return;
        }

        AddSongsToAPlaylistBottomSheetActivity.startArtistForResult(this, artist,
                ADD_TO_PLAYLIST_MULTIPLE_SONGS_REQUEST_CODE);
    }

    private void addNextToQueue() {
        if (artist == null || artist.getSongs().isEmpty()) {
            Log.w(TAG, "addToTheEndOfTheQueue: Artist object is null, or artists songs object is null,  or artists songs object is empty");
            return;
        }

        // The playlist is built from the artist and then its songs are replaced with the sorted
        // list, so the queue order matches the sorted order.
        final MusicPlaylist queue = new MusicPlaylist(artist, this);
        queue.replaceSongs(artist.getSortedSongs());

        // Inserts the playlist right after the current item; addToEndOfQueue differs only in
        // calling enqueuePlaylist, and both show the same toast.
        PlayerMediaBridge.getInstance().getPlayerFacade().insertPlaylistNext(queue, false);

        ToastHelper.getInstance(this).show(getString(R.string.artist_added_to_the_queue));
    }

    private void addToEndOfQueue() {
        if (artist == null || artist.getSongs().isEmpty()) {
            Log.w(TAG, "addToTheEndOfTheQueue: Artist object is null, or artists songs object is null,  or artists songs object is empty");
            return;
        }

        final MusicPlaylist queue = new MusicPlaylist(artist, this);
        queue.replaceSongs(artist.getSortedSongs());

        // Appends after everything already queued, using the same false flag as addNextToQueue.
        PlayerMediaBridge.getInstance().getPlayerFacade().enqueuePlaylist(queue, false);

        ToastHelper.getInstance(this).show(getString(R.string.artist_added_to_the_queue));
    }

    private void shuffleArtistSongs() {
        playArtistSongs(PlaybackLauncher.PlaybackPreference.FORCIBLY_ENABLED);
    }

    /**Shows the bottom action sheet for a specific song.**/
    private void showSongActionSheet(@NonNull BaseSong song) {
        // store song to handle the result of the bottom action sheet
        currentSong = song;
        // currentSong must be set before the sheet starts, because onActivityResult reads it when
        // the sheet returns.
        SongBottomActionSheetActivity.start(this, song, LYRICS_REQUEST_CODE);
    }

    /**Start playing the songs of the artist shuffled or not, depending on the desired preference.**/
    private void playArtistSongs(PlaybackLauncher.PlaybackPreference preference) {
        if (artist == null || artist.getSongs().isEmpty()) {
            Log.w(TAG, "play: this artist has no songs");
            return;
        }

        // adds log buffer
        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);

        // Copies the name-sorted songs into a new list so the playlist holds its own list rather
        // than the artist's.
        List<BaseSong> sortedSongs = new ArrayList<>(artist.getSongsSortedByName(this));
        String artistName = artist.getDisplayName(this);

        // creates a new music list
        final MusicPlaylist playlist = new MusicPlaylist(sortedSongs);
        playlist.setTitle(artistName);

        // The third argument is -1 when the preference reports enabled, as FORCIBLY_ENABLED from
        // the shuffle button does, and 0 otherwise.
        final PlaybackLauncher dialog = PlaybackLauncher.createForPlaylist(this, playlist,
            preference.isEnabled() ? -1 : 0, true, true, true
        );
        dialog.setArtistName(artistName);
        dialog.setPreference(preference);
        dialog.setPageSourceAndNotify(this.playSource);

        AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_ALL_SONGS);
    }

    /**Plays a specific song.**/
    private void playSong(@NonNull BaseSong song) {
        // adds log buffer (this is a new lyrics view)
        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
        // Video is requested when either the auto-play flag is on or the song itself has a video.
        boolean showVideoIfAvailable = FeatureFlags.isEnabled(this, FeatureFlags.ManagedSetting.ARTIST_VIDEO_AUTO_PLAY) || song.hasVideo();
        // The casts rely on the song kind matching the artist kind: remote artists hold RemoteSong
        // items and local ones hold LocalSong items.
        if (!artist.isLocal()) {
            // artist is non-null here because the adapter only gets songs inside setArtist, after
            // the field is assigned, so no song can be tapped earlier.
            PlaybackLauncher.createForArtistSong(this, (ContentItem) artist, (SongLyricsItem) song, false, true, showVideoIfAvailable)
                    .setPageSourceAndNotify(this.playSource);
        } else {
            PlaybackLauncher.createForArtistTrack(this, (LocalArtist) artist,
                (LocalSong) song, false, true, showVideoIfAvailable
            ).setPageSourceAndNotify(this.playSource);
        }

        AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_ALL_SONGS);
    }

    /**
     * Same as playSong except that true is passed as the fourth launcher argument instead of
     * false.
     */
    private void playSongFromStart(@NonNull BaseSong song) {
        // adds log buffer (this is a new lyrics view)
        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
        boolean showVideoIfAvailable = FeatureFlags.isEnabled(this, FeatureFlags.ManagedSetting.ARTIST_VIDEO_AUTO_PLAY) || song.hasVideo();
        if (!artist.isLocal()) {
            PlaybackLauncher.createForArtistSong(this, (ContentItem) artist, (SongLyricsItem) song, true, true, showVideoIfAvailable)
                    .setPageSourceAndNotify(this.playSource);
        } else {
            PlaybackLauncher.createForArtistTrack(this, (LocalArtist) artist,
                    (LocalSong) song, true, true, showVideoIfAvailable
            ).setPageSourceAndNotify(this.playSource);
        }

        AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_ALL_SONGS);
    }

    /**Loads an artist stored on the device.**/
    private void loadLocalArtist(@NonNull String localArtistId) {
        // A synchronous lookup on the device; a null result means the artist could not be found
        // and the error view is shown.
        final LocalArtist album = MediaServiceBridge.ArtistProvider.findArtist(localArtistId);
        if (album != null) {
            setArtist(album);
        } else {
            Log.e(TAG, "loadLocalArtist: Error loading media artist");
            // showLoading hides the InfoView, so it must run before the error is shown or it would
            // hide the message it is meant to sit behind.
            showLoading();
            infoView.showGenericApiError(new InfoView.RetryListener() {
                @Override
                public void onRetry() {
                    // Retry puts the screen back into the loading state and runs the same lookup
                    // again with the same id.
                    hideLoading();
                    loadLocalArtist(localArtistId);
                }
            });
        }
    }

    private void loadRemoteArtist(@NonNull String artistDns) {
        // The callback keeps the dns so a retry from the error view can repeat this exact request.
        LetrasApi.getInstance().getArtist(artistDns)
                .enqueue(new ArtistLoadCallback(this, artistDns));
    }

    private void setArtist(MediaArtist artist) {
        this.artist = artist;
        List<BaseSong> displaySongs = artist.getSongs();
        List<BaseSong> sortedSongs = artist.getSortedSongs();
        // subList is a view of the sorted list holding up to five songs: for 12 songs it holds the
        // first 5, for 2 songs it holds both.
        List<BaseSong> highlightedSongs = sortedSongs.subList(0, Math.min(5, sortedSongs.size()));

        // Highlights are shown only when at least three exist; with 2 songs the adapter gets an
        // empty highlight list and shows only the full list.
        if (highlightedSongs.size() >= 3) {
            songsAdapter.setSongs(displaySongs, highlightedSongs);
        } else {
            songsAdapter.setSongs(displaySongs, new ArrayList<>());
        }

        // Reveals the list and shows the shuffle button only if the artist has songs.
        showLoading();
    }

    // START SHOWING DATA, ETC:
    // ===============================================================================================================

    private void setupActionBar(String title) {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // An empty title leaves whatever title the action bar already has.
            if (!TextUtils.isEmpty(title)) actionBar.setTitle(title);

            if (songCount > 0) {
                // For example a count of 12 gives the plural string for 12, lower-cased; a count
                // of 0 or below uses the plain songs label instead.
                actionBar.setSubtitle(getResources().getQuantityString(
                        R.plurals.songs_number, songCount, songCount).toLowerCase());
            } else {
                actionBar.setSubtitle(getResources().getString(R.string.songs));
            }
        }
    }

    // STOP SHOWING DATA, ETC:
    // ===============================================================================================================

    private void showLoading() {
        // The shuffle button stays hidden for an artist without songs, since playArtistSongs would
        // only log and return.
        if (artist != null && !artist.getSongs().isEmpty()) {
            shuffleButton.setVisibility(View.VISIBLE);
        }

        // shows list
        infoView.hide();
        loadingView.hide();
        songsList.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // The list is made INVISIBLE rather than GONE, so it keeps its layout space while the
        // loading view is shown.
        shuffleButton.setVisibility(View.GONE);

        // hides list
        infoView.hide();
        loadingView.show();
        songsList.setVisibility(View.INVISIBLE);
    }

    // ===============================================================================================================
    // OTHERS:
    // ===============================================================================================================

    private void applyToolbarColor(ColorHelper.CompoundColor compoundColor) {
        // A null color, as when the extra is absent, falls back to medium grey so the toolbar
        // always gets a background.
        if (compoundColor == null)
            compoundColor = ColorHelper.fromColor(
                    ContextCompat.getColor(this, R.color.md_grey_500));

        // define toolbar background color
        //noinspection deprecation
        toolbar.setBackgroundColor(compoundColor.getPrimary());

        // The status bar color can only be set from API 21; clearing the translucent flag and
        // drawing the system bar backgrounds are both needed for setStatusBarColor to have any
        // effect.
        if(Build.VERSION.SDK_INT >= 21) {
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //noinspection deprecation
            window.setStatusBarColor(compoundColor.getDarker());
        }
    }

    // RETURN HANDLING; ================================================================================================================================================================= // //
    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result of the song action sheet; PlayerActions gets currentSong, stored when the sheet
        // was opened, and the single-song request code for any playlist pick it starts.
        if (requestCode == LYRICS_REQUEST_CODE) {
            new PlayerActions().handleActivityResult(this, resultCode, data, this.currentSong,
                    this.playSource, ADD_TO_PLAYLIST_SINGLE_SONG_REQUEST_CODE,
                    new PlayerActions.ResultListener() {
                        @Override public HostComponent getHost() {
                            return ArtistSongsActivity.this;
                        }
                        // Deletion of a local song needs no handling on this screen.
                        @Override public void onSongDeleted(LocalSong song) { }
                    });
        } else if (requestCode == ADD_TO_PLAYLIST_SINGLE_SONG_REQUEST_CODE) {
            // The song is captured in a final local so the provider returns the song from this
            // result even if currentSong changes later.
            final BaseSong song = this.currentSong;
            new PlaylistAdder().handleActivityResult(this, resultCode, data, this.currentSong,
                    new PlaylistAdder.SongsProvider() {
                        @Nullable @Override public List<BaseSong> getSongs() {
                            List<BaseSong> songs = new ArrayList<>(1);
                            songs.add(song);
                            return songs;
                        }
                    });
        } else if (requestCode == ADD_TO_PLAYLIST_MULTIPLE_SONGS_REQUEST_CODE) {
            // The artist is captured for the provider; addToPlaylist only starts this request
            // after checking that the artist is non-null and has songs.
            final MediaArtist artist = this.artist;
            new PlaylistAdder().handleActivityResult(this, resultCode, data, this.artist,
                    new PlaylistAdder.SongsProvider() {
                        @Nullable @Override public List<BaseSong> getSongs() {
                            final List<BaseSong> songs = artist.getSongs();
                            // Returns null instead of an empty list when the artist has no songs;
                            // otherwise returns a copy so the adder does not hold the artist's own
                            // list.
                            if (songs.isEmpty()) {
                                return null;
                            }

                            return new ArrayList<>(songs);
                        }
                    });
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /*** Call backs**/
    private static class ArtistLoadCallback implements ApiCallback<Artist> {

        /**
         * Holds a strong reference to the activity, so each callback checks isFinishing before
         * touching the views.
         */
        private final ArtistSongsActivity activity;
        private final String artistSourceId;

        public ArtistLoadCallback(ArtistSongsActivity activity, String artistSourceId) {
            this.activity = activity;
            this.artistSourceId = artistSourceId;
        }

        @Override
        public void onError(ErrorType errorCode, int statusCode) {
            // A response that arrives after the activity started finishing is dropped.
            if (this.activity.isFinishing())
                return;

            // showLoading runs first because it hides the InfoView; then one of three error views
            // is shown, and a CANCELED error shows none, leaving the empty list visible.
            activity.showLoading();

            // create retry listener
            InfoView.RetryListener retryListener = new RetryCallback(this);

            // show error info view
            if (errorCode == ErrorType.NO_CONNECTION)
                activity.infoView.showNoInternet(retryListener);
            else if (errorCode == ErrorType.SERVER_ERROR)
                activity.infoView.showServerError(retryListener);
            else if (errorCode != ErrorType.CANCELED)
                activity.infoView.showGenericApiError(retryListener);
        }

        @Override
        public void onSuccess(Artist artist) {
            if (this.activity.isFinishing())
                return;

            // The protobuf artist is wrapped so setArtist can treat it like any other MediaArtist.
            activity.setArtist(new ProtoArtistWrapper(artist));
        }

    }

    /**
     * Reaches the activity and artist id through the load callback it was created from, so a retry
     * repeats the same remote request.
     */
    private static class RetryCallback implements InfoView.RetryListener {

        private final ArtistLoadCallback loadCallback;

        public RetryCallback(ArtistLoadCallback loadCallback) {
            this.loadCallback = loadCallback;
        }

        @Override
        public void onRetry() {
            // Loading state first, then the request; the same callback type handles the new
            // response.
            loadCallback.activity.hideLoading();
            loadCallback.activity.loadRemoteArtist(loadCallback.artistSourceId);
        }

    }

}
