/*
 * Shows one artist's page: a tall header image with a colour tint, a collapsing toolbar, and a
 * list of the artist's content. It reads the artist's source, id, name, colour and song count from
 * the intent extras. For LETRAS artists it fetches the artist through ApiClient.
 * ArtistLoadCallback hands the result back into handleArtistLoaded, which binds the name, starts
 * the image loads and fills the adapter. Other sources use a MusicListAdapter of local albums and
 * songs instead of a LettrasAdapter. Bottom sheets are started with request codes 1000 to 1007,
 * and onActivityResult uses the matching selected* field to finish the chosen action.
 */
package com.fennenex.ouvirmusica.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AlbumBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ArtistBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PhotoBottomSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PlaylistBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.SongBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity;
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistsActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.Backend.Models.Genre;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.CustomViews.DefaultFooterView;
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView;
import com.fennenex.ouvirmusica.CustomViews.InfoView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.Frontend.ImageParallaxAnimator;
import com.fennenex.ouvirmusica.R;
import com.fennenex.utillibrary.CustomViews.ScrollableToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ActionType;
import unnamed.MediaAlbum;
import unnamed.AlbumActionDelegate;
import unnamed.AnalyticsTracker;
import unnamed.ApiClient;
import unnamed.AppIndexingRouter;
import unnamed.MediaArtist;
import unnamed.ArtistImageLoader;
import unnamed.ErrorType;
import unnamed.ArtworkSize;
import unnamed.LocalSong;
import unnamed.BaseSong;
import unnamed.CompositeAdapter;
import unnamed.ContentItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.RateOuvirMusicaPopUpPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.HeaderFooterAdapter;
import unnamed.HostComponent;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import unnamed.LettrasAdapter;
import unnamed.LoadState;
import unnamed.LocalAlbum;
import unnamed.LocalArtist;
import unnamed.LogBuffer;
import unnamed.MediaItem;
import unnamed.MediaNavigator;
import unnamed.DefaultAction;
import unnamed.MenuOptions;
import unnamed.MusicListAdapter;
import unnamed.MusicPlaylist;
import unnamed.PhotoShareHelper;
import unnamed.PlaybackLauncher;
import unnamed.PlayerActions;
import unnamed.PlayerFacade;
import unnamed.PlaylistActions;
import unnamed.PlaylistAdder;
import unnamed.FeatureFlags;
import com.bumptech.glide.RequestManager;
import unnamed.ScreenUtils;
import unnamed.ToolbarLayoutParams;
import unnamed.SongLyricsItem;
import unnamed.ToastHelper;
import unnamed.TopPopupMenu;

/**
 * Implements HostComponent so the player, playlist and album helpers called from onActivityResult
 * can reach this activity through their getHost callbacks.
 */
public class ArtistActivity extends LetrasBaseActivity implements HostComponent {

    /**
     * Log tag, taken from the class name at runtime.
     */
    public static final String TAG = ArtistActivity.class.getSimpleName();

    // attributes - views
    public ScrollableToolbar scrollToolbar;
    /**
     * Shows the empty-artist prompt and the server, connection and generic error screens, each
     * with a retry action.
     */
    public InfoView infoView;
    public LoadingView loadingView;
    public RecyclerView recyclerView;
    public ImageView headerImage;
    public TextView nameView;
    public DefaultListTitleView headerTitleView;
    /**
     * Full-header overlay whose alpha follows the toolbar scroll, drawn in headerColor by the
     * animator set up in setupParallax.
     */
    public View headerOverlay;
    public View descriptionContainer;
    /**
     * A DefaultFooterView created in code rather than found in the layout; adjustHeaderPadding
     * changes its top padding.
     */
    public View footerView;
    /**
     * Wraps whichever content adapter setupRecyclerView picked and appends footerView after it;
     * this is the adapter the RecyclerView actually holds.
     */
    public HeaderFooterAdapter sectionAdapter;
    /**
     * Used only when source is LETRAS, and albumsAdapter otherwise, so code that touches one of
     * them checks source first.
     */
    public LettrasAdapter lettrasAdapter;
    public MusicListAdapter albumsAdapter;
    public RequestManager imageRequests;
    /**
     * Non-null only while the popup is shown: it is set when the overflow item is tapped and
     * cleared by the listener's onDismiss.
     */
    @Nullable public TopPopupMenu overflowMenu = null;

    // attributes - Letras entities
    public ContentItem artist;
    /**
     * Chosen from the intent in onCreate; it picks the adapter type and whether a network load
     * starts.
     */
    public MediaItem.ArtistSource source;
    /**
     * The id passed to ApiClient for LETRAS artists; onCreate finishes the activity if it is
     * empty.
     */
    public String sourceId;

    // attributes - dimensional and color
    public int fadeDuration;
    /**
     * The tint used by the header overlay animator and, in multi-window mode, by the status bar.
     * It starts as grey 900 and is replaced whenever a header colour is applied.
     */
    public int headerColor;
    /**
     * Primary colour last applied to the header, or null if none has been applied yet.
     * setHeaderColor and animateHeaderColor compare against it to skip repeating the same colour.
     */
    public Integer imageColor;
    /**
     * Supplies statusBarHeight and screenHeight to the toolbar margin, parallax offsets, header
     * height and footer padding, so onCreate creates it before any of those setup calls.
     */
    public ArtworkSize paddingHolder;

    // attributes - others
    public String artistName;
    /**
     * The selected* fields record the item a bottom sheet was opened for. onActivityResult reads
     * the matching field when the sheet returns, so each must be set before its sheet is started.
     */
    public BaseSong selectedSong = null;
    public ContentItem selectedArtist = null;
    public MediaAlbum selectedAlbum = null;
    public Photo selectedPhoto = null;
    public MusicPlaylist selectedPlaylist = null;
    /**
     * Page the user came from, read from "ek_source". It is forwarded to playback, sheets and the
     * screens this page opens.
     */
    public AnalyticsTracker.LyricsSource sourcePage = null;
    /**
     * Gates the overflow actions: updateMenuItems enables them only in LOADED.
     */
    public LoadState loadState = LoadState.NOT_LOADED;
    /**
     * Shared with ArtistLoadCallback, so a load start, success or failure changes loadState and
     * the visible view together under one monitor.
     */
    public final Object loadLock = new Object();

    /*
    Accessors used by the artist load callback
     */

    public static Object getLoadLock(ArtistActivity activity) {
        return activity.loadLock;
    }

    /**
     * Returns the state it was given, so a caller can assign and use it in one expression.
     */
    public static LoadState setLoadState(ArtistActivity activity, LoadState state) {
        activity.loadState = state;
        return state;
    }

    public static void showContentState(ArtistActivity activity) {
        activity.showContent();
    }

    public static InfoView getInfoView(ArtistActivity activity) {
        return activity.infoView;
    }

    public static void onArtistLoaded(ArtistActivity activity, ContentItem artist) {
        activity.handleArtistLoaded(artist);
    }

    public static void loadArtistByName(ArtistActivity activity, String artistName) {
        activity.loadArtist(artistName);
    }

    /*
    Activity's methods
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Modify status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode())) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_artist);

        // reading arguments
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras there is no source or id to show, so the activity closes before any view
        // setup.
        if (extras == null) {
            Log.w(TAG, "onCreate: intent extras is null. Finishing the activity.");
            finish();
            return;
        }
        if (extras.containsKey("ek_source")) {
            sourcePage = (AnalyticsTracker.LyricsSource) extras.getSerializable("ek_source");
        }

        ColorHelper.CompoundColor color = extras.getParcelable("ek_artist_color");
        // Defaults to -1 when absent; it is passed through to setupHeader.
        int songsCount = extras.getInt("ek_artist_songs_count", -1);
        source = (MediaItem.ArtistSource) extras.getSerializable("ek_artist_source");
        sourceId = extras.getString("ek_artist_source_id");
        artistName = extras.getString("ek_artist_name");

        // A missing name becomes the "unknown artist" string only when the caller opted in with
        // "ek_use_unknown_artist_name_if_needed"; otherwise it stays empty here and setArtistName
        // falls back at display time.
        if (TextUtils.isEmpty(artistName) && extras.getBoolean("ek_use_unknown_artist_name_if_needed", false)) {
            artistName = getString(R.string.unknown_artist);
        }

        // we must know what is the source (local or letras)
        if (source == null || TextUtils.isEmpty(sourceId)) {
            Log.w(TAG, "The artist source or source id was passed.");
            finish();
            return;
        }

        // initializing utils
        paddingHolder = new ArtworkSize(this);

        // initializing request manager
        imageRequests = Glide.with(this);

        // view finding
        recyclerView = findViewById(R.id.list);
        scrollToolbar = findViewById(R.id.scrollable_toolbar);
        infoView = findViewById(R.id.info_view);
        loadingView = findViewById(R.id.loading_view);
        footerView = new DefaultFooterView(this);
        headerImage = findViewById(R.id.image);
        descriptionContainer = findViewById(R.id.artist_description_container);
        nameView = findViewById(R.id.name);
        headerTitleView = findViewById(R.id.header_name);
        headerOverlay = findViewById(R.id.header_color_overlay);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // bootstrapping
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerColor = ContextCompat.getColor(this, R.color.md_grey_900);
        fadeDuration = getResources().getInteger(R.integer.cross_fade_transition_duration);
        setupRecyclerView();
        setupToolbar(toolbar);
        setupParallax();
        setupHeader(color, artistName, songsCount);
        showMiniPlayerBar();

        // Only LETRAS artists start a network load here; for any other source this method starts
        // no load.
        if (source == MediaItem.ArtistSource.LETRAS) {
            loadArtist(sourceId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search_white, menu);
        inflater.inflate(R.menu.menu_white_overflow, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation. When opened from app indexing, MainActivity is started first, in a new
        // task or on top of the cleared stack. super.onBackPressed then closes this page in every
        // case.
        if (id == android.R.id.home) {
            Bundle bundle = getIntent().getExtras();
            // checking if this activity was called from the app indexing.
            if (bundle.getBoolean("fromAppIndexing", false)) {
                Intent upIntent = new Intent(this, MainActivity.class);
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up.
                    TaskStackBuilder.create(this)
                            // Add the main activity to the back stack
                            .addNextIntent(upIntent)
                            // Navigate up to the main activity
                            .startActivities();
                } else {
                    // This activity is part of this app's task, so simply
                    // navigate up to the main activity.
                    upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(upIntent);
                }
            }
            super.onBackPressed();
        } else if (id == R.id.action_search) {
            openSearch();
        } else if (id == R.id.action_overflow) {
            // Any popup already showing is dismissed first, so at most one overflow menu is on
            // screen.
            if (overflowMenu != null) {
                overflowMenu.dismiss();
            }
            TopPopupMenu.Builder builder = new TopPopupMenu.Builder();
            builder.addDefaultItem(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
            builder.addDefaultItem(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
            builder.addDefaultItem(DefaultAction.ADD_TO_A_PLAYLIST);
            builder.addDefaultItem(DefaultAction.SHARE);
            builder.setListener(new TopPopupMenu.Listener() {
                @Override
                public void onDismiss() {
                    overflowMenu = null;
                }

                @Override
                public void onItemClick(@NonNull DefaultAction action) {
                    switch (action) {
                        case ADD_AS_THE_NEXT_OF_THE_QUEUE: {
                            addAsNextOfTheQueue();
                            break;
                        }

                        case ADD_TO_THE_END_OF_THE_QUEUE: {
                            addToEndOfQueue();
                            break;
                        }

                        case ADD_TO_A_PLAYLIST: {
                            addToPlaylist();
                            break;
                        }

                        case SHARE: {
                            shareArtist();
                            break;
                        }

                        // This option should never be here
                        default:
                            // Only the four actions added above are expected; anything else throws
                            // so it surfaces immediately.
                            throw new RuntimeException("This option (" + action.name() + ") should not be here");
                    }
                }
            });
            overflowMenu = builder.build(this);
            overflowMenu.showBelow(findViewById(R.id.action_overflow));
            // Runs after the popup is built, so the four actions appear disabled until loadState
            // is LOADED.
            updateMenuItems();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes come in pairs. The song sheet (1000) can chain to adding the song to a
        // playlist (1001), and the album sheet (1003) can chain to 1004. The artist's
        // add-to-playlist sheet is 1002, the artist, playlist and photo sheets are 1005, 1006 and
        // 1007, and unknown codes go to super.
        switch (requestCode) {
            case 1000:
                new PlayerActions().handleActivityResult(this,
                        resultCode,
                        data,
                        selectedSong,
                        sourcePage,
                        1001,
                        new PlayerActions.ResultListener() {
                            @NonNull @Override
                            public HostComponent getHost() {
                                return ArtistActivity.this;
                            }

                            @Override
                            public void onSongDeleted(@NonNull LocalSong song) {}
                        });
                break;
            case 1001: {
                // The current selectedSong is captured into a final local, and the provider
                // returns a one-element list holding it.
                final BaseSong song = selectedSong;
                new PlaylistAdder().handleActivityResult(this, resultCode, data, song, new PlaylistAdder.SongsProvider() {
                    @Override
                    @Nullable
                    public List<BaseSong> getSongs() {
                        List<BaseSong> songs = new ArrayList<>(1);
                        songs.add(song);
                        return songs;
                    }
                });
                break;
            }
            case 1002: {
                // The provider returns null when the artist has no songs. Otherwise it returns a
                // sorted copy, so currentArtist's own list is never reordered.
                final ContentItem currentArtist = artist;
                new PlaylistAdder().handleActivityResult(this, resultCode, data, currentArtist, new PlaylistAdder.SongsProvider() {
                    @Nullable
                    @Override
                    public List<BaseSong> getSongs() {
                        List<BaseSong> songs = currentArtist.getSongs();
                        if (songs.isEmpty()) {
                            return null;
                        }
                        songs = new ArrayList<>(songs);
                        // newest songs first
                        Collections.sort(songs, new Comparator<BaseSong>() {
                            @Override
                            public int compare(BaseSong lhs, BaseSong rhs) {
                                long lhDateAdded = lhs.getLastModified();
                                long rhDateAdded = rhs.getLastModified();
                                // Descending by getLastModified. For example, songs modified at
                                // 100 and 300 come out as 300 then 100, and equal values keep a 0
                                // result.
                                return lhDateAdded < rhDateAdded ? 1 : (lhDateAdded == rhDateAdded ? 0 : -1);
                            }
                        });
                        return songs;
                    }
                });
                break;
            }
            case 1003:
                new AlbumActionDelegate().handleActivityResult(this,
                        resultCode,
                        data,
                        selectedAlbum,
                        AnalyticsTracker.LyricsSource.LIBRARY,
                        1004,
                        new AlbumActionDelegate.ActionSheetHost() {
                            @NonNull
                            @Override
                            public HostComponent getHost() {
                                return ArtistActivity.this;
                            }
                        });
                break;
            case 1004: {
                final MediaAlbum album = selectedAlbum;
                new PlaylistAdder().handleActivityResult(this, resultCode, data, album, new PlaylistAdder.SongsProvider() {
                    @Override
                    @Nullable
                    public List<BaseSong> getSongs() {
                        List<BaseSong> songs = new ArrayList<>(1);
                        // Builds the list from every track collectTracks returns for the album
                        // captured when the sheet was opened.
                        songs.addAll(album.collectTracks());
                        return songs;
                    }
                });
                break;
            }
            case 1005:
                new MediaNavigator().onActivityResult(this, resultCode, data, selectedArtist, sourcePage);
                break;
            case 1006:
                new PlaylistActions().onActivityResult(this, resultCode, data, selectedPlaylist, sourcePage);
                break;
            case 1007:
                new PhotoShareHelper().handleActivityResult(this, resultCode, data, selectedPhoto, imageRequests);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter and the adapter listener, so neither keeps references to this
        // activity after it is destroyed.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        if (lettrasAdapter != null) {
            lettrasAdapter.setListener(null);
        }
        super.onDestroy();
    }

    /*
    Helpers
     */

    public final void updateMenuItems() {
        // All four overflow actions share one switch: each needs a loaded artist, so they are
        // enabled together only in LOADED and otherwise disabled.
        boolean enabled = loadState == LoadState.LOADED;
        if (overflowMenu != null) {
            overflowMenu.setItemEnabled(DefaultAction.SHARE, enabled);
            overflowMenu.setItemEnabled(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE, enabled);
            overflowMenu.setItemEnabled(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE, enabled);
            overflowMenu.setItemEnabled(DefaultAction.ADD_TO_A_PLAYLIST, enabled);
        }
    }

    public final void addAsNextOfTheQueue() {
        if (artist == null) {
            Log.w(TAG, "addAsNextOfTheQueue: Artist object is null");
            return;
        }
        PlayerFacade playerState = getPlayerState();
        if (playerState == null) {
            Log.w(TAG, "The player facade is null");
            return;
        }
        // appendPlaylist here and enqueuePlaylist in addToEndOfQueue are the only difference
        // between "next" and "end of queue"; both wrap the whole artist in a MusicPlaylist and
        // show the same toast.
        MusicPlaylist playlist = new MusicPlaylist(artist, this);
        playerState.appendPlaylist(playlist, false);
        ToastHelper.getInstance(this).show(getString(R.string.artist_added_to_the_queue));
    }

    public final void addToPlaylist() {
        if (artist == null) {
            return;
        }
        // Result code 1002 sends the sheet's result to the sorted-songs provider in
        // onActivityResult.
        AddSongsToAPlaylistBottomSheetActivity.startArtistForResult(this, artist, 1002);
    }

    public final void addToEndOfQueue() {
        if (artist == null) {
            Log.w(TAG, "addToTheEndOfTheQueue: Artist object is null");
            return;
        }
        PlayerFacade playerState = getPlayerState();
        if (playerState == null) {
            Log.w(TAG, "The player facade is null");
            return;
        }
        MusicPlaylist playlist = new MusicPlaylist(artist, this);
        playerState.enqueuePlaylist(playlist, false);
        ToastHelper.getInstance(this).show(getString(R.string.artist_added_to_the_queue));
    }

    public final void trackScreen() {
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.ARTIST_ACTIVITY);
    }

    /**
     * Also refreshes the overflow items, because callers change loadState just before calling it.
     */
    public final void showContent() {
        updateMenuItems();
        infoView.hide();
        loadingView.hide();
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        updateMenuItems();
        infoView.hide();
        loadingView.show();
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Marks LOADING and shows the spinner before enqueueing. The callback is given the same id, so
     * ArtistRetryAction can repeat this exact request. ArtistLoadCallback later takes loadLock
     * again for its own state change.
     */
    public final void loadArtist(String artistSourceId) {
        synchronized (loadLock) {
            loadState = LoadState.LOADING;
            showLoading();
            ApiClient.getInstance().getArtist(artistSourceId).enqueue(new ArtistLoadCallback(this, artistSourceId));
        }
    }

    /**
     * Reached from ArtistLoadCallback.onSuccess through onArtistLoaded. The artist is stored
     * before binding, so the menu and play actions, and the adapter listener callbacks that read
     * this.artist, see it. With no songs, only the send-lyrics prompt for the artist's slug is
     * shown. Otherwise the adapter is filled and the footer padding is recomputed after the next
     * layout.
     */
    public final void handleArtistLoaded(ContentItem loadedArtist) {
        synchronized (loadLock) {
            loadState = LoadState.LOADED;
            showContent();
            this.artist = loadedArtist;
            bindArtist(loadedArtist);
            if (loadedArtist.getSongs().isEmpty()) {
                infoView.showArtistWithoutLyrics(createSendLyricsListener(loadedArtist.getSlug()));
            } else {
                lettrasAdapter.setArtist(this.artist, 15);
                adjustHeaderPadding();
            }
        }
    }

    public final void playArtist(PlaybackLauncher.PlaybackPreference preference) {
        if (artist == null) {
            Log.w(TAG, "play: the artist is null");
            return;
        }
        // An artist with no songs is never handed to the player.
        if (artist.getSongCount() == 0) {
            Log.w(TAG, "this artist has no songs to be played");
            return;
        }
        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
        String artistName = this.artist.getDisplayName(this);
        MusicPlaylist playlist = new MusicPlaylist(artist.getSortedSongs());
        playlist.setTitle(artistName);
        PlaybackLauncher launcher;
        // An enabled preference starts at position -1 and a disabled one at position 0. The
        // shuffle-button or listen-button analytics event is chosen the same way below.
        launcher = PlaybackLauncher.createForPlaylist(this, playlist, preference.isEnabled() ? -1 : 0, true, true, true);
        launcher.setPreference(preference);
        launcher.setArtistName(artistName);
        launcher.setPageSourceAndNotify(sourcePage);

        if (preference.isEnabled()) {
            AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_SHUFFLE_BUTTON);
        } else {
            AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_LISTEN_BUTTON);
        }
    }

    public final void playSong(SongLyricsItem song) {
        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
        // Whether video starts on its own comes from the ARTIST_VIDEO_AUTO_PLAY setting in
        // FeatureFlags.
        boolean autoPlayVideo = FeatureFlags.isEnabled(this, FeatureFlags.ManagedSetting.ARTIST_VIDEO_AUTO_PLAY);
        PlaybackLauncher.createForArtistSong(this, artist, song, true, true, autoPlayVideo)
                .setPageSourceAndNotify(sourcePage);
        AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_SONG);
    }

    public final void showLyricsFromLocalSong(LocalSong song, ArrayList<LocalAlbum> albums, LocalAlbum album) {
        if (song != null && albums != null) {
            LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
            // the tapped album goes first
            albums.remove(album);
            albums.add(0, album);
            MusicPlaylist playlist = new MusicPlaylist(albums, artist, getString(R.string.unknown_artist));
            PlaybackLauncher launcher = PlaybackLauncher.createForPlaylist(this, playlist, playlist.indexOfSong(song), true, true, true);
            RateOuvirMusicaPopUpPresenter.setTrigger(RateOuvirMusicaPopUpPresenter.PopUpTrigger.OPENED_LOCAL_SONG_FROM_LIBRARY);
            String name = artist.getName();
            // An empty artist name falls back to the "unknown artist" string for the player's
            // title.
            launcher.setArtistName(TextUtils.isEmpty(name) ? getString(R.string.unknown_artist) : name);
            launcher.setPageSourceAndNotify(sourcePage);
            AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_SONG);
        }
    }

    public final void showLyricsFromSongList(List<LocalAlbum> albums, List<LocalSong> songs, LocalSong song) {
        if (albums != null && songs != null && song != null) {
            LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
            ArrayList<BaseSong> artistSongs = artist.getSongs();
            MusicPlaylist playlist = new MusicPlaylist(albums, artist, getString(R.string.unknown_artist));
            // move the artist songs to the start of the playlist
            for (BaseSong artistSong : artistSongs) {
                playlist.getSongs().remove(artistSong);
            }
            playlist.getSongs().addAll(0, artistSongs);
            PlaybackLauncher launcher = PlaybackLauncher.createForPlaylist(this, playlist, playlist.indexOfSong(song), true, true, true);
            launcher.setArtistName(artist.getDisplayName(this));
            launcher.setPageSourceAndNotify(sourcePage);
            AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_SONG);
        }
    }

    public final void showAlbumActionSheet(@NonNull MediaAlbum album) {
        selectedAlbum = album;
        ArrayList<DefaultAction> options = new ArrayList<>();
        // The album sheet offers NAVIGATE_TO_THE_ARTIST on top of its own actions; the song sheet
        // below adds DELETE as well.
        options.add(DefaultAction.NAVIGATE_TO_THE_ARTIST);
        AlbumBottomActionSheetActivity.start(this, album, 1003, options);
    }

    public final void openArtistSheet(@NonNull ContentItem sheetArtist) {
        selectedArtist = sheetArtist;
        ArtistBottomActionSheetActivity.startForResult(this, sheetArtist, 1005);
    }

    public final void openPhotoSheet(@NonNull Photo photo) {
        selectedPhoto = photo;
        // Passes this page's artist name and dns rather than values taken from the photo, so it
        // needs artist to be loaded.
        PhotoBottomSheetActivity.start(this, photo, artist.getName(), artist.getDns(), 1007);
    }

    public final void openPlaylistSheet(@NonNull MusicPlaylist playlist) {
        selectedPlaylist = playlist;
        PlaylistBottomActionSheetActivity.startFromActivity(this, playlist, playlist.getSongCount(), 1006);
    }

    public final void showSongActionSheet(@NonNull BaseSong song) {
        selectedSong = song;
        ArrayList<DefaultAction> options = new ArrayList<>();
        options.add(DefaultAction.DELETE);
        options.add(DefaultAction.NAVIGATE_TO_THE_ARTIST);
        SongBottomActionSheetActivity.start(this, song, 1000, options);
    }

    public final void shareArtist() {
        MenuOptions.getInstance().show(this, artist);
    }

    public final void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    public final void animateHeaderColor(ColorHelper.CompoundColor color) {
        // Checking if the color is different.
        if (imageColor != null && imageColor == color.getPrimary()) {
            return;
        }

        // Cross-fades from whatever background the header has now to the new colour over
        // fadeDuration. Both imageColor and headerColor are updated, so the overlay animator and
        // later comparisons use the new value.
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{
                headerImage.getBackground(),
                new ColorDrawable(color.getPrimary())
        });
        ViewCompat.setBackground(headerImage, transition);
        transition.setCrossFadeEnabled(true);
        transition.startTransition(fadeDuration);
        imageColor = headerColor = color.getPrimary();
        applyColorToAdapters(headerColor);

        // Only in multi-window mode does the status bar take the header colour, because onCreate
        // left it opaque there instead of transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            Window window = getWindow();
            window.setStatusBarColor(headerColor);
        }
    }

    public final void adjustHeaderPadding() {
        // The padding is measured in a one-shot pre-draw listener, because item positions and
        // heights are only known after layout. Removing the listener first keeps it from running
        // on every frame.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);

                        // Lets calculate the padding that we need on the footerView
                        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItem = llm.findFirstCompletelyVisibleItemPosition();
                        int lastVisibleItem = llm.findLastVisibleItemPosition();

                        // Positions are -1 when nothing is laid out yet; the listener then returns
                        // without changing padding.
                        if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                            return true;
                        }

                        int newPadding = 0;

                        View firstView = recyclerView.getChildAt(firstVisibleItem);
                        View lastView = recyclerView.getChildAt(lastVisibleItem);

                        // Extra padding is added only when the first child is fully visible and
                        // the footer is among the visible views, meaning the whole content fits on
                        // screen. The padding then makes the list tall enough to scroll the header
                        // fully. For example, with a list height of 2000, last bottom of 1500,
                        // current footer padding of 100, description height of 300 and status bar
                        // of 60, the padding is 2000 − (1500 − 100 + 300 + 60) = 240. A negative
                        // result is clamped to 0.
                        if (firstView == recyclerView.getChildAt(0) && lastView == footerView.getParent()) {
                            // The status bar height is counted only from Lollipop on, where the
                            // window draws under a translucent status bar.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                newPadding = Math.max(0, recyclerView.getHeight()
                                        - (lastView.getBottom() - footerView.getPaddingTop() + descriptionContainer.getHeight()
                                        + paddingHolder.statusBarHeight));
                            } else {
                                newPadding = Math.max(0, recyclerView.getHeight()
                                        - (lastView.getBottom() - footerView.getPaddingTop() + descriptionContainer.getHeight()));
                            }
                        }

                        footerView.setPadding(0, newPadding, 0, 0);

                        // The toolbar is linked to the list only after the padding is set, so its
                        // scroll range uses the final content height.
                        scrollToolbar.setDependentRecyclerView(recyclerView);

                        // Refresh the adapter
                        sectionAdapter.notifyDataSetChanged();

                        return true;
                    }
                }
        );
    }

    /**
     * Either fades to the colour or sets it at once; both paths update imageColor and headerColor,
     * push the colour to the adapters and set the status bar in multi-window mode. setupHeader
     * uses the instant path for the colour passed in the intent.
     */
    public final void setHeaderColor(ColorHelper.CompoundColor color, boolean animateIfPossible) {
        // Checking if the color is different.
        if (imageColor != null && imageColor == color.getPrimary()) {
            return;
        }

        // Setting the animation if necessary
        if (animateIfPossible) {
            animateHeaderColor(color);
        } else {
            headerImage.setBackgroundColor(color.getPrimary());
            imageColor = headerColor = color.getPrimary();
            applyColorToAdapters(headerColor);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
                Window window = getWindow();
                window.setStatusBarColor(headerColor);
            }
        }
    }

    public final void applyColorToAdapters(Integer color) {
        // Only the adapter created for the current source is non-null, so the branch follows the
        // same source test as setupRecyclerView.
        if (source == MediaItem.ArtistSource.LETRAS) {
            lettrasAdapter.setSpacing(color);
        } else {
            albumsAdapter.setSpacing(color);
        }
    }

    /**
     * An empty or null name shows the "unknown artist" string in both the large name view and the
     * collapsed title.
     */
    public final void setArtistName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
            headerTitleView.setTitleText(name);
        } else {
            nameView.setText(getString(R.string.unknown_artist));
            headerTitleView.setTitleText(getString(R.string.unknown_artist));
        }
    }

    public final InfoView.ButtonClickListener createSendLyricsListener(final String lyricsUrl) {
        return new InfoView.ButtonClickListener() {
            @Override
            public void onClick() {
                // Builds the send-lyrics link from a format string with the artist's slug, then
                // opens it through AppIndexingRouter with a chooser.
                String link = getString(R.string.send_lyrics_url, lyricsUrl);
                AppIndexingRouter appIndexingRouter = new AppIndexingRouter(ArtistActivity.this);
                appIndexingRouter.openUrlWithChooser(link);
            }
        };
    }

    public final void loadArtistPhotos(ContentItem photoArtist) {
        ArtistImageLoader.ArtistLoadListener callback = new ArtistImageLoader.ArtistLoadListener() {
            @Override
            public void onArtistLoaded(@NonNull final MediaArtist loadedArtist) {
                // The UI update is posted with runOnUiThread, because loadHeaderImage starts a
                // Glide request and changes views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadHeaderImage(loadedArtist);
                    }
                });
            }

            // Load errors are ignored; the header keeps its placeholder and colour.
            @Override
            public void onError(@NonNull ErrorType error) {
            }
        };
        ArtistImageLoader.INSTANCE.loadArtistImage(photoArtist, Photo.ImageVariant.NORMAL, callback);
    }

    public final void loadArtistThumb(ContentItem thumbArtist) {
        ArtistImageLoader.ArtistLoadListener callback = new ArtistImageLoader.ArtistLoadListener() {
            @Override
            public void onArtistLoaded(@NonNull MediaArtist loadedArtist) {
                // Stores the thumbnail as the loaded artist's image; no view is updated here.
                loadedArtist.setImage(loadedArtist.getThumbnail());
            }

            @Override
            public void onError(@NonNull ErrorType error) {
            }
        };
        ArtistImageLoader.INSTANCE.loadArtistImage(thumbArtist, Photo.ImageVariant.THUMB, callback);
    }

    public final void loadHeaderImage(@NonNull final MediaArtist imageArtist) {
        Photo photo = imageArtist.getImage();
        if (photo == null) {
            return;
        }
        // No request is made for an empty path. A colour already known for the photo is faded in
        // right away, before the bitmap arrives.
        if (!TextUtils.isEmpty(photo.getPathOrImageUrl())) {
            if (photo.getColor() != null) {
                setHeaderColor(photo.getColor(), true);
            }
            RequestBuilder<Bitmap> request = imageRequests.asBitmap().load(photo.getPathOrImageUrl());
            // RESOURCE caches the transformed image on disk rather than the source file.
            request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            request.placeholder(R.drawable.pattern_placeholder_topo_artista);
            request.transition(BitmapTransitionOptions.withCrossFade(fadeDuration));
            request.centerCrop();
            request.into(new BitmapImageViewTarget(headerImage) {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    super.onResourceReady(bitmap, transition);
                    // use the photo color, or extract one from the loaded bitmap
                    Photo image = imageArtist.getImage();
                    // When the photo has no stored colour, one is extracted from the loaded bitmap
                    // with Palette, so the header tint always follows the image.
                    ColorHelper.CompoundColor color = image.getColor() != null ? image.getColor()
                            : ColorHelper.fromPalette(new Palette.Builder(bitmap).generate());
                    animateHeaderColor(color);
                }
            });
        }
    }

    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Pushing the toolbar below the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !ScreenUtils.usesStatusBarInset()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            layoutParams.topMargin = paddingHolder.statusBarHeight;
            toolbar.invalidate(); // forcing to refresh the layout
        }
    }

    public final void bindArtist(ContentItem boundArtist) {
        String displayName = boundArtist.getDisplayName(this);
        // An empty display name marks an unnamed artist. For a LOCAL artist with no name, no photo
        // lookup is made.
        boolean localUnknownArtist = TextUtils.isEmpty(displayName);
        setArtistName(displayName);

        // loading artist image
        if (boundArtist.getImage() != null) {
            // An image already on the artist is shown directly; otherwise both the full photo and
            // the thumbnail are requested from ArtistImageLoader.
            loadHeaderImage(boundArtist);
        } else {
            if (boundArtist.getSource() != MediaItem.ArtistSource.LOCAL || !localUnknownArtist) {
                loadArtistPhotos(boundArtist);
                loadArtistThumb(boundArtist);
            }
        }
    }

    public final void setupParallax() {
        // adding animators to the toolbar children
        scrollToolbar.setChildAnimator(headerImage, new ImageParallaxAnimator());

        // The offset is the toolbar height plus, when the status bar is drawn over, its height.
        // For example, 168 px + 72 px = 240 px. The same value becomes minToolbarHeight below.
        int topOffset = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        if (!ScreenUtils.usesStatusBarInset() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            topOffset += paddingHolder.statusBarHeight;
        }

        ((ToolbarLayoutParams) headerImage.getLayoutParams()).offset = topOffset;
        ((ToolbarLayoutParams) headerOverlay.getLayoutParams()).offset = topOffset;
        ((ToolbarLayoutParams) descriptionContainer.getLayoutParams()).offset = topOffset;
        ((ToolbarLayoutParams) headerTitleView.getLayoutParams()).offset = topOffset;

        // toolbar animator
        int minToolbarHeight = topOffset;
        scrollToolbar.setChildAnimator(descriptionContainer, new ScrollableToolbar.ScrollableToolbarAnimator() {
            public float lastStep = 0;

            @Override
            public void animate(View child, float step) {
                // Repeated steps are skipped. When the step drops below 0, the overlay is cleared
                // once, on the crossing, not on every frame.
                if (lastStep == step) {
                    return;
                }
                if (step < 0) {
                    if (lastStep >= 0) {
                        headerOverlay.setBackgroundColor(ContextCompat.getColor(ArtistActivity.this, R.color.transparent));
                    }
                } else {
                    // Overlay alpha grows with the step and is capped at 90%. For example, step
                    // 0.5 gives 127 and step 1 gives 229, so a little of the image still shows
                    // when fully collapsed.
                    int transitionCompletion = (int) (255 * (Math.min(0.9f, (step - 0) / 1)));
                    int color = Color.argb(transitionCompletion, Color.red(headerColor), Color.green(headerColor), Color.blue(headerColor));
                    headerOverlay.setBackgroundColor(color);
                }
                lastStep = step;
            }
        });
        scrollToolbar.setChildAnimator(headerTitleView, new ScrollableToolbar.ScrollableToolbarAnimator() {
            @Override
            public void animate(View child, float step) {
                // The name view stays hidden until the step passes the point where the toolbar is
                // at its minimum height, then fades in over the rest. For example, 200/1000 gives
                // visibleStep 0.8, and step 0.9 gives alpha 0.5.
                final float visibleStep = 1 - (float) minToolbarHeight / scrollToolbar.getHeight();
                if (step < visibleStep) {
                    nameView.setVisibility(View.GONE);
                } else {
                    nameView.setVisibility(View.VISIBLE);
                    nameView.setAlpha((step - visibleStep) / (1 - visibleStep));
                }
            }
        });
    }

    public final void setupHeader(ColorHelper.CompoundColor color, String artistName, int songsCount) {
        // Resizing the header image
        headerImage.getLayoutParams().height = (int) (paddingHolder.screenHeight * 0.7777f);

        // setting the placeholder
        headerImage.setDrawingCacheEnabled(true);
        headerImage.setImageResource(R.drawable.pattern_placeholder_topo_artista);

        // setting the color provided
        if (color != null) {
            // Applied without animation, because this is the first colour shown.
            setHeaderColor(color, false);
        }

        setArtistName(artistName);
    }

    public final void setupRecyclerView() {
        CompositeAdapter adapter;
        // The source chosen in onCreate decides the content adapter. Both kinds are wrapped in
        // sectionAdapter with the footer, so adjustHeaderPadding can find the footer as the last
        // child.
        if (source == MediaItem.ArtistSource.LETRAS) {
            setupLettrasAdapter();
            adapter = lettrasAdapter;
        } else {
            setupAlbumsAdapter();
            adapter = albumsAdapter;
        }

        sectionAdapter = new HeaderFooterAdapter(adapter);
        sectionAdapter.addFooter(footerView);

        // Fixed size lets the list skip re-measuring itself when adapter contents change; the
        // footer padding is what changes the scroll height.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sectionAdapter);
    }

    public final void setupLettrasAdapter() {
        lettrasAdapter = new LettrasAdapter(this, imageRequests);
        // Spacing starts grey unless a header colour is already known; applyColorToAdapters
        // replaces it when a colour is set.
        final Integer defaultColor = imageColor == null ?
                ContextCompat.getColor(this, R.color.md_grey_500) : ColorHelper.fromColor(imageColor).getPrimary();
        lettrasAdapter.setSpacing(defaultColor);
        lettrasAdapter.setListener(new LettrasAdapter.Listener() {

            @Override
            public void onForceDisable() {
                // Both play buttons call playArtist; only the preference differs.
                playArtist(PlaybackLauncher.PlaybackPreference.FORCIBLY_DISABLED);
            }

            @Override
            public void onForceEnable() {
                playArtist(PlaybackLauncher.PlaybackPreference.FORCIBLY_ENABLED);
            }

            @Override
            public void onArtistOptionsClicked(final ContentItem artist) {
                openArtistSheet(artist);
            }

            @Override
            public void onRecommendedArtistClicked(final ContentItem artist) {
                Log.d(TAG, "onRecommendedArtistClicked() called with: artist = [" + artist + "]");
                // Opens a new artist page using the same ek_ extras that onCreate reads, including
                // the unknown-name fallback, and the photo colour when there is one.
                Intent intent = new Intent(ArtistActivity.this, ArtistActivity.class);
                intent.putExtra("ek_artist_source", artist.getSource());
                intent.putExtra("ek_artist_source_id", artist.getSlug());
                intent.putExtra("ek_artist_name", artist.getName());
                intent.putExtra("ek_use_unknown_artist_name_if_needed", true);
                intent.putExtra("ek_artist_songs_count", artist.getSongCount());
                Photo photo = artist.getImage();
                if (photo != null) {
                    intent.putExtra("ek_artist_color", photo.getColor());
                }
                intent.putExtra("ek_source", sourcePage);
                startActivity(intent);
            }

            @Override
            public void onTopSongClicked(final ContentItem artist, final BaseSong song, int index) {
                Log.d(TAG, "onTopSongClicked() called with: song = [" + song + "]");
                // The tapped song is given its artist before the cast to SongLyricsItem, which
                // playSong needs for the artist-song launch.
                song.setArtist(artist);
                playSong((SongLyricsItem) song);
            }

            @Override
            public void onViewAllPhotosClicked(final ContentItem artist) {
                Log.d(TAG, "onViewAllPhotosClicked() called");
                ColorHelper.CompoundColor compoundColor = ColorHelper.fromColor(imageColor);
                Intent intent = new Intent(ArtistActivity.this, ArtistPhotosGridActivity.class);
                intent.putExtra("ek_artist_name", artist.getName());
                intent.putExtra("ek_use_unknown_artist_name_if_needed", true);
                intent.putExtra("ek_artist_source", artist.getSource());
                intent.putExtra("ek_artist_source_id", artist.getSourceId());
                intent.putExtra("ek_artist_color", compoundColor);
                startActivity(intent);
            }

            @Override
            public void onSongOptionsClicked(final ContentItem artist, View view, BaseSong song) {
                showSongActionSheet(song);
            }

            @Override
            public void onAlbumOptionsClicked(final ContentItem artist, final MediaAlbum album) {
                showAlbumActionSheet(album);
            }

            @Override
            public void onViewAllSongsClicked(final ContentItem artist) {
                Intent intent = new Intent(ArtistActivity.this, ArtistSongsActivity.class);
                // Uses the bk_ key set rather than the ek_ keys used elsewhere. Colours are added
                // only when the header already has one.
                intent.putExtra("bk_artist_name", ArtistActivity.this.artist.getName());
                intent.putExtra("bk_use_unknown_artist_name_if_needed", true);
                intent.putExtra("bk_source", sourcePage);
                intent.putExtra("bk_artist_source", artist.getSource());
                intent.putExtra("bk_artist_source_id", artist.getSourceId());
                intent.putExtra("bk_artist_song_count", artist.getSongCount());
                if (imageColor != null) {
                    intent.putExtra("bk_artist_image_colors", ColorHelper.fromColor(imageColor));
                }
                startActivity(intent);
            }

            @Override
            public void onAlbumClicked(final ContentItem artist, final MediaAlbum album) {
                Intent intent = new Intent(ArtistActivity.this, AlbumActivity.class);
                intent.putExtra("ek_album_source", album.getSource());
                intent.putExtra("ek_album_source_id", album.getSourceId());
                intent.putExtra("ek_album_name", album.getName());
                intent.putExtra("ek_use_unknown_album_name_if_needed", true);
                intent.putExtra("ek_album_artist_name", artist.getName());
                intent.putExtra("ek_use_unknown_album_artist_name_if_needed", true);
                if (album.getCoverPhoto() != null) {
                    intent.putExtra("ek_album_color", album.getCoverPhoto().getColor());
                }
                intent.putExtra("ek_from_artist_page", true);
                intent.putExtra("ek_source", sourcePage);
                startActivity(intent);
            }

            @Override
            public void onViewMoreRelatedPlaylistsClicked(final ContentItem artist) {
                Log.d(TAG, "onViewMoreRelatedPlaylistsClicked() called");
                Genre genre = artist.getGenre();
                // With no genre there is nothing to filter playlists by, so no screen opens.
                if (genre == null) {
                    Log.w(TAG, "the artist has no genre");
                    return;
                }
                Intent intent = new Intent(ArtistActivity.this, PlaylistsActivity.class);
                intent.putExtra("param_genre_name", genre.getLabel());
                intent.putExtra("param_genre_dns", genre.getSlug());
                startActivity(intent);
            }

            @Override
            public void onPhotoOptionsClicked(ContentItem artist, ImageView photoItemAvatarView, Photo photo, int position) {
                openPhotoSheet(photo);
            }

            @Override
            public void onSongMoreClicked(ContentItem artist, BaseSong song, int position) {
                showSongActionSheet(song);
            }

            @Override
            public void onViewAllAlbumsClicked(ContentItem artist) {
                // Only a LETRAS artist opens the full albums list; for other sources it only
                // resets the adapter's spacing.
                if (artist.getSource() == MediaItem.ArtistSource.LETRAS) {
                    ColorHelper.CompoundColor compoundColor = ColorHelper.fromColor(imageColor);
                    Intent intent = new Intent(ArtistActivity.this, AlbumsActivity.class);
                    intent.putExtra("bk_source", sourcePage);
                    intent.putExtra("bk_artist_name", artist.getName());
                    intent.putExtra("bk_use_unknown_artist_name_if_needed", true);
                    intent.putExtra("bk_artist_source", artist.getSource());
                    intent.putExtra("bk_artist_source_id", artist.getSourceId());
                    intent.putExtra("bk_artist_image_colors", compoundColor);
                    startActivity(intent);
                } else {
                    lettrasAdapter.resetSpacing(-1);
                }
            }

            @Override
            public void onPhotoClicked(final ContentItem artist, final ImageView photoItemAvatarView, final Photo photo, int imagePosition) {
                Log.d(TAG, "onPhotoClicked() called with: photo = [" + photo + "]");
                Intent intent = new Intent(ArtistActivity.this, PhotosSlideshowActivity.class);
                intent.putExtra("ek_artist_source", artist.getSource());
                intent.putExtra("ek_artist_source_id", artist.getSourceId());
                // The slideshow opens at the tapped photo's position.
                intent.putExtra("ek_open_at_index", imagePosition);

                startActivity(intent);
            }

            @Override
            public void onPlaylistOptionsClicked(MusicPlaylist playlist) {
                openPlaylistSheet(playlist);
            }

            @Override
            public void onRelatedPlaylistClicked(final MusicPlaylist playlist) {
                Log.d(TAG, "onRelatedPlaylistClicked() called with: playlist = [" + playlist + "]");
                Intent intent = new Intent(ArtistActivity.this, PlaylistActivity.class);
                intent.putExtra("extra_playlist_remote_id", playlist.getServerId());
                intent.putExtra("extra_playlist_title", playlist.getTitle());
                intent.putExtra("extra_playlist_source", sourcePage);
                if (playlist.getColor() != null) {
                    // The boxed colour is unwrapped with intValue only when present; otherwise no
                    // colour extra is sent.
                    intent.putExtra("extra_playlist_color", playlist.getColor().intValue());
                }
                intent.putExtra("extra_image_url", playlist.getCoverImage());
                startActivity(intent);
            }
        });
    }

    public final void setupAlbumsAdapter() {
        albumsAdapter = new MusicListAdapter(this, imageRequests);
        // Same default spacing rule as the LETRAS adapter, used for local-library artists.
        final Integer defaultColor = imageColor == null?
                ContextCompat.getColor(this, R.color.md_grey_500) : ColorHelper.fromColor(imageColor).getPrimary();
        albumsAdapter.setSpacing(defaultColor);
        albumsAdapter.setListener(new MusicListAdapter.Listener() {
            @Override
            public void onViewAllSongsClick() {
                playArtist(PlaybackLauncher.PlaybackPreference.FORCIBLY_DISABLED);
            }

            @Override
            public void onMostPopularClick() {
                playArtist(PlaybackLauncher.PlaybackPreference.FORCIBLY_ENABLED);
            }

            @Override
            public void onAlbumClick(@NonNull LocalAlbum album) {
                Intent intent = new Intent(ArtistActivity.this, AlbumActivity.class);
                intent.putExtra("ek_album_source", album.getSource());
                intent.putExtra("ek_album_source_id", album.getSourceId());
                intent.putExtra("ek_album_name", album.getName());
                intent.putExtra("ek_use_unknown_album_name_if_needed", true);
                intent.putExtra("ek_source", sourcePage);
                intent.putExtra("ek_from_artist_page", true);
                startActivity(intent);
            }

            @Override
            public void onAlbumMoreClick(@NonNull LocalAlbum album) {
                showAlbumActionSheet(album);
            }

            @Override
            public void onSongClick(@NonNull LocalSong song, @NonNull LocalAlbum album,
                                    @NonNull List<LocalAlbum> albumsList) {
                // Copies of the album list are passed, because showLyricsFromLocalSong reorders
                // the list it is given.
                showLyricsFromLocalSong(song, new ArrayList<>(albumsList), album);
            }

            // A long press, the options button and the overflow button all open the same song
            // sheet.
            @Override
            public void onSongLongClick(@NonNull LocalSong audioSource, @NonNull LocalAlbum album,
                                        @NonNull List<LocalAlbum> albumsList) {
                showSongActionSheet(audioSource);
            }

            @Override
            public void onSongOptions(@NonNull List<LocalAlbum> albumsList,
                                      @NonNull List<? extends LocalSong> songsList, @NonNull LocalSong song) {
                showSongActionSheet(song);
            }

            @Override
            public void onOverflowClick(@NonNull LocalArtist localArtist, @NonNull View anchor,
                                        @NonNull final LocalSong song) {
                showSongActionSheet(song);
            }

            @Override
            public void onSongPlay(@NonNull List<LocalAlbum> albumsList,
                                   @NonNull List<? extends LocalSong> allSongs,
                                   @NonNull LocalSong selectedSong) {
                // Copies are passed, so the playlist built from them cannot change the adapter's
                // lists.
                showLyricsFromSongList(new ArrayList<>(albumsList), new ArrayList<>(allSongs), selectedSong);
            }

            @Override
            public void onSongsAllClick() {
                // Nothing opens until an artist object exists.
                if (artist == null) {
                    return;
                }
                Intent intent = new Intent(ArtistActivity.this, ArtistSongsActivity.class);
                intent.putExtra("bk_artist_name", artist.getName());
                intent.putExtra("bk_use_unknown_artist_name_if_needed", true);
                intent.putExtra("bk_source", sourcePage);
                intent.putExtra("bk_artist_source", artist.getSource());
                intent.putExtra("bk_artist_source_id", artist.getSourceId());
                intent.putExtra("bk_artist_song_count", artist.getSongCount());
                if (imageColor != null) {
                    intent.putExtra("bk_artist_image_colors", ColorHelper.fromColor(imageColor));
                }
                startActivity(intent);
            }
        });
    }
}
