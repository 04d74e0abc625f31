/*
 * Displays one playlist, either fetched from the network (by remote id or by automatic genre) or
 * loaded from the local database by id. onCreate builds the views and reads the intent extras, but
 * loading waits for onServiceReady. Both load paths end in updateUi, which fills a composite
 * recycler (listen/shuffle control, songs, spacer) and sets the title and the header image or
 * artist thumbnails. loadState is guarded by stateLock so a loaded playlist is not fetched twice.
 * Edit mode turns on selection and drag reordering, and leaving it writes the new order back.
 * Changes that affect the caller set result code 10.
 */
package com.fennenex.ouvirmusica.Activities.Playlist;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PlaylistSongBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchSongPlaylistActivity;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImage;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.CustomViews.InfoView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.CustomViews.PlaylistImageView;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;
import com.fennenex.utillibrary.CustomViews.ScrollableToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ActionType;
import unnamed.ActivityRestarter;
import unnamed.MediaArtist;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.AlbumRequest;
import unnamed.AnalyticsTracker;
import unnamed.ToastHelper;
import unnamed.AsyncResult;
import unnamed.BaseSong;
import unnamed.CompositeAdapter;
import unnamed.DragSortHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ErrorType;
import unnamed.FeatureFlags;
import unnamed.HostComponent;
import com.bumptech.glide.Glide;
import unnamed.ItemDragHelper;
import unnamed.ListenShuffleControl;
import unnamed.LoadState;
import unnamed.LogBuffer;
import unnamed.MediaItem;
import unnamed.DefaultAction;
import unnamed.MenuOptions;
import unnamed.MusicPlaylist;
import unnamed.PermissionRequester;
import unnamed.PlaybackLauncher;
import unnamed.PlaylistAdder;
import unnamed.PlaylistsHelper;
import unnamed.PlaylistsSongsHelper;
import unnamed.RateOuvirMusicaPopUpPresenter;
import unnamed.RenamePlaylistDialog;
import unnamed.SongActionResultHandler;
import unnamed.SongListAdapter;
import unnamed.SongLyricsItem;
import unnamed.SpacerAdapter;
import unnamed.ThumbnailLoader;
import unnamed.TopPopupMenu;
import unnamed.YesNoDialogFragment;

public class PlaylistActivity extends LetrasBaseActivity implements PlaylistImageView.ColorListener, HostComponent {
    // region Constants
    private static final String[] storagePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Request code for the song action sheet, matched in onActivityResult. Its handler is given
     * 1001, the code the PlaylistAdder branch there also handles.
     */
    private static int songActionRequestCode = 1000;
    // endregion Constants

    // region Member Variables
    private final Object stateLock = new Object();

    /**
     * Stays null until a load succeeds; onPrepareOptionsMenu disables every menu item while it is
     * null.
     */
    private MusicPlaylist playlist;
    /**
     * Starts as USER. readIntentExtras switches it to ONLINE when a remote id or genre is given,
     * and applyPlaylist replaces it with the type stored in the database.
     */
    private MusicPlaylist.PlaylistType playlistType = MusicPlaylist.PlaylistType.USER;
    private boolean editMode = false;
    /**
     * Set to LOADED by updateUi and by the missing-permission branch of applyPlaylist. Set back to
     * NOT_LOADED on reload, on error and for a new playlist, which lets loadPlaylist run again.
     */
    private LoadState loadState = LoadState.NOT_LOADED;
    /**
     * Permission snapshot taken in onCreate and refreshed in onServiceReady, where the old and new
     * values are compared to see whether access was granted in between.
     */
    private boolean storagePermissionGranted = false;
    private boolean hasAutomaticGenre = false;
    private boolean curated = false;
    /**
     * Read from the extras and consumed once by enterEditMode, which also strips the extra from
     * the intent.
     */
    private boolean openInEditMode = false;

    /**
     * For online playlists a non-empty value overrides the highlight image, and the header color
     * then comes from customColor or defaultColor instead of the playlist.
     */
    private String imageUrl;
    private String automaticGenre;
    /**
     * Local database id; getLong falls back to -1 when the extra is absent.
     */
    private Long playlistId;
    /**
     * -1 means no remote id was passed; any other value makes the playlist ONLINE.
     */
    private int remotePlaylistId;
    /**
     * The song and position chosen for the action sheet, kept so the activity result can be
     * matched to them later.
     */
    private BaseSong pendingSong;
    private int pendingSongIndex = -1;

    private Toolbar toolbar;
    private PlaylistImageView playlistImageView;
    private View emptyPlaylistView;
    private RecyclerView songsRecycler;
    private LoadingView loadingView;
    private InfoView infoView;
    private View imageBackground;
    private TextView userTitleView;
    private SongListAdapter songsAdapter;
    private ListenShuffleControl listenShuffleControl;
    private ScrollableToolbar scrollableToolbar;
    private ConstraintLayout contentLayout;

    /**
     * The menu last built in onCreateOptionsMenu; the selection listener toggles its delete group
     * directly.
     */
    private Menu optionsMenu;

    /**
     * Set from playlist_list_default in initViews and replaced by md_grey_900 for user playlists.
     * A primary color equal to it is stored as a null customColor.
     */
    @ColorInt
    private int defaultColor;
    /**
     * Null means the default color is in use. onColorChanged applies thumbnail colors only while
     * this is null.
     */
    @Nullable
    private Integer customColor;

    /**
     * Drag-and-drop reordering, enabled only in edit mode; itemDragHelper attaches it to the
     * recycler and starts drags on request.
     */
    private DragSortHelper reorderHelper;
    private ItemDragHelper itemDragHelper;

    /**
     * Highest thumbnail index reported by the running ThumbnailLoadCallback before it finished;
     * reset to -1 whenever a new load starts.
     */
    private int thumbnailMaxIndex = -1;
    /**
     * Number of thumbnails processed when the last load finished, or -1 before any load.
     * shouldRefreshThumbnails switches to prefix comparison at 3 or more.
     */
    private int thumbnailLoadedCount = -1;
    /**
     * Deduplicated artist list of the last started thumbnail load, compared against the next one.
     */
    private ArrayList<MediaArtist> lastThumbnailSongs;
    /**
     * The in-flight network request, cancelled before a new one is started.
     */
    private ApiCall<Playlist> playlistRequest;
    private AnalyticsTracker.LyricsSource playlistSource = AnalyticsTracker.LyricsSource.PLAYLIST_PAGE;
    /**
     * True when the playlist was just created; applyPlaylist then opens the song search instead of
     * showing the list.
     */
    private boolean isNewPlaylist;

    /** Popup menu with the playlist actions; dismissed before a new one is shown. */
    @Nullable
    private TopPopupMenu overflowMenu = null;
    // endregion Member Variables

    // region Overrides
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken before the player service is ready, so onServiceReady can detect a permission
        // granted meanwhile.
        storagePermissionGranted = this.hasStoragePermission();

        setContentView(R.layout.activity_playlist);

        // Views and adapters must exist first because readIntentExtras sets the title on the
        // adapter and applies the color to the toolbar and image view.
        initViews();
        readIntentExtras();

        // The layout follows the type resolved from the extras. Any playlist without a remote id
        // or genre gets the user layout, even if the database later reports another type.
        if(playlistType == MusicPlaylist.PlaylistType.USER) {
            setupUserPlaylistLayout();
        } else {
            playlistImageView.setDefaultImageView(R.drawable.ic_placeholder_destaque);
            playlistImageView.setInitialColor(getResources().getColor(R.color.playlist_default_bg_color));
        }

        // No load starts here; onServiceReady triggers the first loadPlaylist once the player
        // service is bound.
        showMiniPlayerBar();

        // The title is shown by userTitleView or the adapter section header, so the action bar
        // title stays empty.
        setActionBarTitle("");
    }

    @Override
    public void onResume() {
        super.onResume();

        scrollableToolbar.refreshTranslations();

        // Only a finished load is tracked here. The first view is tracked by updateUi when the
        // load completes.
        if(loadState == LoadState.LOADED) {
            trackPlaylistView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1200 is the song search started by openSearchSongs; RESULT_OK reloads from the database
        // so added songs appear.
        if (requestCode == 1200) {
            if (resultCode == RESULT_OK) {
                reloadPlaylist();
            }
        } else if (requestCode == songActionRequestCode) {
            // The action sheet result is delegated to the handler together with the pending song
            // and index stored by openSongActionSheet.
            new SongActionResultHandler().handleResult(this, resultCode, data,
                    playlist, pendingSong, pendingSongIndex, playlistSource,
                    1001, new SongActionResultHandler.Callback() {
                        @Override
                        public HostComponent getHost() {
                            return PlaylistActivity.this;
                        }

                        @Override
                        public void onSongRemoved(MusicPlaylist playlist, BaseSong song, int playlistPosition) {
                            // Only the adapter row is removed here, wrapped as a one-element index
                            // list because removeItems takes a list.
                            setResult(10);
                            ArrayList<Integer> deletedSong = new ArrayList<>(1);
                            deletedSong.add(playlistPosition);
                            songsAdapter.removeItems(deletedSong);
                        }
                    });
        } else if (requestCode == 1001) {
            // pendingSong is copied into a local so the provider below returns the song captured
            // now; the provider always supplies a one-song list.
            BaseSong song = pendingSong;
            new PlaylistAdder().handleActivityResult(this, resultCode, data, song,
                    new PlaylistAdder.SongsProvider() {
                        @Override
                        @Nullable
                        public List<BaseSong> getSongs() {
                            ArrayList<BaseSong> songs = new ArrayList<>(1);
                            songs.add(song);
                            return songs;
                        }
                    });
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode back leaves edit mode, which also saves the order, instead of closing the
        // screen.
        if(editMode) {
            exitEditMode();
        } else {
            supportFinishAfterTransition();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_white_overflow, menu);

        // Only USER and FAVORITE playlists get the editable menu. The delete group needs edit mode
        // and a selection, confirm shows only in edit mode, and the user group only outside it.
        if (playlistType == MusicPlaylist.PlaylistType.USER || playlistType == MusicPlaylist.PlaylistType.FAVORITE) {
            menuInflater.inflate(R.menu.menu_playlist_editable, menu);
            menu.setGroupVisible(R.id.menu_edit, editMode && songsAdapter.getSelectedCount() > 0);
            menu.setGroupVisible(R.id.menu_edit_confirm, editMode);
            menu.setGroupVisible(R.id.menu_user, !editMode);
        }

        menu.setGroupVisible(R.id.menu_overflow, !editMode);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case falls through to the super call below, whose return value is passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_overflow:
                showOverflowMenu();
                break;
            case R.id.add_songs:
                openSearchSongs();
                break;
            case R.id.add_to_queue_playlist:
                enqueuePlaylistAtEnd(playlist);
                break;
            case R.id.confirm:
                exitEditMode();
                break;
            case R.id.delete_songs:
                deleteSelectedSongs(songsAdapter.getSelectedPositions());
                break;
            case R.id.menu_default_action_edit_songs:
                enterEditMode();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every item stays disabled until a playlist is present; refreshOptionsMenu invalidates
        // the menu after each load so this runs again.
        boolean enabled = playlist != null;
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enabled);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onServiceReady(@NonNull PlayerService service) {
        super.onServiceReady(service);

        // Example: permission was granted in settings while the screen was loaded.
        // hadPermissionBefore is false and hasPermissionNow is true, so the playlist reloads to
        // show local songs.
        final boolean hadPermissionBefore = storagePermissionGranted;
        storagePermissionGranted = this.hasStoragePermission();
        final boolean hasPermissionNow = storagePermissionGranted;

        // Without a loaded playlist this is the first load; with one and no permission now,
        // nothing happens.
        if (loadState != LoadState.LOADED) {
            loadPlaylist();
        } else if (hasPermissionNow) {
            // With permission before and after, only a LAST_LISTENED playlist reloads; a null
            // playlist or any other type stops here.
            if (hadPermissionBefore) {
                if (playlist == null || playlist.getType() != MusicPlaylist.PlaylistType.LAST_LISTENED) {
                    return;
                }
            }

            reloadPlaylist();
        }
    }
    // endregion Overrides

    // region Implementation -> Callbacks / Listeners

    private final ActivityRestarter.PermissionListener storagePermissionCallback = new ActivityRestarter.PermissionCallback() {
        // Stops permission requests once the activity is finishing.
        @Override
        public boolean shouldRequestPermissions() {
            return !isFinishing();
        }

        @Override
        public boolean onPermissionsGranted(@NonNull List<String> permissionsGranted) {
            // A grant reloads the playlist so local songs that were hidden become visible.
            reloadPlaylist();
            return true;
        }
    };

    // endregion Implementation -> Callbacks / Listeners

    // region Implementation

    private void trackPlaylistView() {
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.PLAYLIST_ACTIVITY);
    }

    /**
     * Tracks where the lyrics opened from the given playlist come from.
     *
     * @param playlist playlist whose lyrics are being opened
     */
    private void onPlayLyrics(MusicPlaylist playlist) {
        // Online playlists log one fixed event; other playlists log an event chosen by where their
        // songs come from.
        if (playlist.getType() == MusicPlaylist.PlaylistType.ONLINE) {
            AnalyticsTracker.trackLyricsFromPlaylistUser(AnalyticsTracker.LyricsPlaylistUserEvent.LYRICS_FROM_PLAYLIST_LETRAS);
        } else {
            trackLyricsSourceType(playlist);
        }
    }

    /**
     * The flags record whether any non-local and any local song exists. Both give mixed, only
     * non-local gives letras, and everything else gives library, including an empty playlist where
     * both stay false.
     */
    private void trackLyricsSourceType(MusicPlaylist playlist) {
        boolean justLetras = false;
        boolean justLibrary = false;
        BaseSong song;

        for(int i = 0; i < playlist.getSongs().size(); i++) {
            song = playlist.getSongs().get(i);

            if(song.isLocal()) {
                justLibrary = true;
            } else {
                justLetras = true;
            }
        }

        if (justLetras && justLibrary) {
            AnalyticsTracker.trackLyricsFromPlaylistUser(AnalyticsTracker.LyricsPlaylistUserEvent.LYRICS_FROM_PLAYLIST_USER_SOURCE_MIXED);
        } else if(justLetras) {
            AnalyticsTracker.trackLyricsFromPlaylistUser(AnalyticsTracker.LyricsPlaylistUserEvent.LYRICS_FROM_PLAYLIST_USER_SOURCE_LETRAS);
        } else {
            AnalyticsTracker.trackLyricsFromPlaylistUser(AnalyticsTracker.LyricsPlaylistUserEvent.LYRICS_FROM_PLAYLIST_USER_SOURCE_LIBRARY);
        }
    }

    /**
     * Reloads the playlist
     */
    private void reloadPlaylist() {
        // Clears the loaded state so the guard in loadPlaylist does not skip the load.
        synchronized (stateLock) {
            loadState = LoadState.NOT_LOADED;

            loadPlaylist();
        }
    }

    /**
     * Initiates the playlist loading process if necessary - from api
     * or from the database, depending on it being online or not.<br/>
     * For forcing a new load, please call {@link #reloadPlaylist()} instead.
     */
    private void loadPlaylist() {
        synchronized (stateLock) {
            // If there is no need to load again, do nothing and return
            if (loadState == LoadState.LOADED) { return; }

            // Loading is shown and old errors hidden before either source is read.
            resetLoadingState();

            // Online playlists come from the API; every other type comes from the local database.
            if (playlistType == MusicPlaylist.PlaylistType.ONLINE) {
                fetchOnlinePlaylist();
            } else {
                loadLocalPlaylist();
            }
        }
    }

    /**
     * Fetches the playlist from the network (online songs).
     */
    private void fetchOnlinePlaylist() {
        // Copied to finals so the callback uses the values from when the request was made.
        final boolean hasGenre = hasAutomaticGenre;
        final String genre = automaticGenre;

        // The old request is cancelled. onPlaylistError shows no info view for a CANCELED error.
        if (playlistRequest != null) {
            playlistRequest.cancel();
        }

        // A genre takes precedence over the remote id; the id is sent as a string.
        if (hasGenre) {
            playlistRequest = AlbumRequest.getInstance().fetchPlaylistByGenre(genre);
        } else {
            playlistRequest = AlbumRequest.getInstance().fetchPlaylistById(String.valueOf(remotePlaylistId));
        }

        playlistRequest.enqueue(new ApiCallback<Playlist>() {
            @Override
            public void onSuccess(Playlist value) {
                // Results arriving after the activity started finishing are dropped.
                if (isFinishing()) return;

                // The protobuf result is wrapped, forced to ONLINE and pinned when the curated
                // extra was set.
                playlist = new MusicPlaylist(value);
                playlist.setType(MusicPlaylist.PlaylistType.ONLINE);
                playlist.setPinned(curated);

                // Genre playlists are marked as syncing and get the genre as their description.
                if (hasGenre) {
                    playlist.setSyncing(true);
                    playlist.setDescription(genre);
                }

                refreshOptionsMenu();
                setPlaylistTitle(playlist.getTitle());

                updateUi(playlist);
            }

            @Override
            public void onError(ErrorType errorType, int httpStatusCode) {
                if (isFinishing()) return;

                onPlaylistError(errorType);
                refreshOptionsMenu();
            }
        });
    }

    /**
     * Handles a playlist loading error: hides the loading view and shows the
     * appropriate info view with a retry button.
     *
     * @param errorType error that occurred
     */
    private void onPlaylistError(ErrorType errorType) {
        // NOT_LOADED lets both the retry button and a later onServiceReady load again. Retry calls
        // loadPlaylist, so it still passes the LOADED guard.
        synchronized (stateLock) {
            loadingView.hide();
            loadState = LoadState.NOT_LOADED;

            InfoView.RetryListener retryListener = new InfoView.RetryListener() {
                @Override
                public void onRetry() {
                    loadPlaylist();
                }
            };

            // Each error kind gets its own view; CANCELED only hides the loading view and shows
            // nothing.
            if(errorType == ErrorType.NO_CONNECTION) {
                infoView.showNoInternet(retryListener);
            } else if(errorType == ErrorType.SERVER_ERROR) {
                infoView.showServerError(retryListener);
            } else if(errorType != ErrorType.CANCELED) {
                infoView.showGenericApiError(retryListener);
            }
        }
    }

    private void enqueuePlaylistAtEnd(MusicPlaylist playlist) {
        // A null or empty playlist only shows a toast; otherwise the songs are appended to the end
        // of the queue.
        if(playlist == null || playlist.getSongs().size() == 0) {
            ToastHelper.getInstance(PlaylistActivity.this).show(getString(R.string.playlist_empty));
        } else {
            getPlayerState().enqueuePlaylist(playlist, false);

            ToastHelper.getInstance(PlaylistActivity.this).show(
                    getString(R.string.playlist_added_to_the_queue));
        }
    }

    private void enqueuePlaylistNext(MusicPlaylist playlist) {
        // Same checks as enqueuePlaylistAtEnd, but the songs are inserted right after the current
        // one.
        if(playlist == null || playlist.getSongs().size() == 0) {
            ToastHelper.getInstance(PlaylistActivity.this).show(getString(R.string.playlist_empty));
        } else {
            getPlayerState().insertPlaylistNext(playlist, false);

            ToastHelper.getInstance(PlaylistActivity.this).show(
                    getString(R.string.playlist_added_to_the_queue));
        }
    }

    /**
     * Applies a playlist loaded from the local database to the activity state and UI.
     * <p>
     * A new playlist opens the songs search right away; a playlist with local songs
     * and no storage permission shows the permission request instead of the songs.
     * </p>
     *
     * @param playlist playlist loaded from the database
     */
    private void applyPlaylist(MusicPlaylist playlist) {
        // Writes the song count with the current time to the database before the playlist is
        // applied.
        PlaylistsHelper.updateSongCount(
                playlist.getLocalId(),
                System.currentTimeMillis()
        ).execute();

        this.playlist = playlist;
        refreshOptionsMenu();
        // The stored type replaces the one guessed from the extras; the layout chosen in onCreate
        // stays.
        playlistType = this.playlist.getType();

        // NOT_LOADED lets the search result (RESULT_OK) reload and show the added songs. The flag
        // is cleared so the next load applies normally, and updateUi is not called on this path.
        if (isNewPlaylist) {
            synchronized (stateLock) {
                loadingView.hide();
                loadState = LoadState.NOT_LOADED;
                isNewPlaylist = false;

                openSearchSongs();
            }
        } else if (
            !this.playlist.isSongsEmpty() &&
            countLocalSongs(this.playlist) != 0 &&
            !hasStoragePermission()
        ) {
            // LOADED here keeps onServiceReady from reloading until the permission is gained. The
            // song list is not filled; the permission request and info view are shown instead.
            synchronized (stateLock) {
                loadingView.hide();
                this.loadState = LoadState.LOADED;

                loadLocalSongs(true);
            }
        } else {
            this.updateUi(this.playlist);
        }

        // Applied after every branch, including the new-playlist one.
        if (openInEditMode) {
            enterEditMode();
        }
    }

    /**
     * Shows the "rename playlist" dialog and applies the new name on confirm.
     */
    private void showRenameDialog() {
        // The dialog gets the local id and the current title. Confirming updates the in-memory
        // playlist and the title views and sets result 10.
        RenamePlaylistDialog dialog = RenamePlaylistDialog.newInstance(playlist.getLocalId(), playlist.getTitle());
        dialog.setListener(new RenamePlaylistDialog.RenameListener() {
            @Override
            public void onRenameConfirmed(String newTitle) {
                playlist.setTitle(newTitle);
                setPlaylistTitle(newTitle);
                setResult(10);
            }

            @Override
            public void onRenameCancelled() {
                // NOP
            }
        });
        dialog.showRenameDialog(this);
    }

    /**
     * Stores the pending selection (song and index) and launches the song action sheet.
     *
     * @param playlist current playlist
     * @param song selected song
     * @param position selected song position
     */
    private void openSongActionSheet(@NonNull MusicPlaylist playlist, @NonNull BaseSong song, int position) {
        // Stored before launch because onActivityResult hands them to the result handler.
        pendingSong = song;
        pendingSongIndex = position;

        PlaylistSongBottomActionSheetActivity.startFromActivity(
                this,
                playlist,
                song,
                position,
                songActionRequestCode
        );
    }

    /**
     * Shows a confirmation dialog and deletes the current playlist.
     */
    private void confirmDeletePlaylist() {
        final YesNoDialogFragment dialog = YesNoDialogFragment.create(
                this.getString(R.string.delete_playlist_title),
                this.getString(R.string.confirm_delete_playlist),
                this.getString(R.string.delete),
                this.getString(R.string.cancel)
        );

        dialog.setListener(new YesNoDialogFragment.YesNoListener() {
               @Override
               public void onYesClicked() {
                   // Deletes the playlist, reports result 10 and closes the screen.
                   PlaylistsHelper.deletePlaylist(playlist).execute();
                   setResult(10);

                   dialog.dismiss();
                   finish();
               }

               @Override
               public void onNoClicked() { /* NOP */ }

               @Override
               public void onCancelled() { /* NOP */ }
           });

        dialog.showPopUp(this);
    }

    /**
     * Builds and launches lyrics playback for the current playlist using
     * the requested shuffle preference.
     *
     * @param shuffle shuffle preference for the launched player
     */
    private void startLyricsPlayback(PlaybackLauncher.PlaybackPreference shuffle) {
        // The start index is -1 with shuffle enabled and 0 otherwise.
        PlaybackLauncher launcher = PlaybackLauncher.createForPlaylist(
                PlaylistActivity.this,
                playlist,
                shuffle.isEnabled() ? -1 : 0,
                true, true, true);

        launcher.setPreference(shuffle);
        launcher.setPageSourceAndNotify(playlistSource);
    }

    /**
     * Opens lyrics view for the song selected from the current list.
     *
     * @param playlistIndex selected song index
     * @param withVideo if lyrics should open with video mode
     */
    private void openLyricsForSong(int playlistIndex, boolean withVideo) {
        // Nothing happens unless the player is running; the lyrics timing log starts before the
        // launcher is built.
        if (isPlayerRunning()) {
            LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);

            BaseSong songToPlay = playlist.getSong(playlistIndex);
            PlaybackLauncher launcher = PlaybackLauncher.createForPlaylist(
                    PlaylistActivity.this,
                    playlist,
                    playlistIndex,
                    true, withVideo, true);

            // The rating popup trigger is set only for online playlists.
            if (playlistType == MusicPlaylist.PlaylistType.ONLINE) {
                RateOuvirMusicaPopUpPresenter.setTrigger(
                        RateOuvirMusicaPopUpPresenter.PopUpTrigger.OPENED_LETRAS_SONG_FROM_LETRAS_PLAYLIST
                );
            }

            launcher.setSongName(songToPlay.getName());
            launcher.setArtistName(songToPlay.getArtistName());
            launcher.setPageSourceAndNotify(playlistSource);
        }
    }

    /**
     * Updates all data and UI parts with the values in a playlist successfully downloaded
     * or loaded from the local database
     *
     * @param playlistToShow playlist to show on screen
     */
    public void updateUi(final MusicPlaylist playlistToShow) {
        // The page view is tracked at once. The rest is posted with runOnUiThread so load
        // callbacks on any thread can call this.
        trackPlaylistView();

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (stateLock) {
                    loadingView.hide();
                    loadState = LoadState.LOADED;

                    refreshOptionsMenu();

                    // The info view is hidden only when the playlist has songs and not all of them
                    // are local. Example: 5 songs, 2 local → hidden; 5 songs, 5 local → the
                    // permission info view stays.
                    if(!playlistToShow.isSongsEmpty() && countLocalSongs(playlistToShow) != playlistToShow.getSongCount()) {
                        infoView.hide();
                    }

                    // Online playlists get a single header image and color. Other playlists build
                    // artist thumbnails, and their color returns through onColorChanged.
                    if(playlistType == MusicPlaylist.PlaylistType.ONLINE) {
                        PlaylistImage highlight = null;
                        Integer color = null;

                        // The first highlight image is preferred over the playlist image URL when
                        // no imageUrl extra was given.
                        if(playlistToShow.getHighlightImages() != null && playlistToShow.getHighlightImages().size() > 0) {
                            highlight = (PlaylistImage) playlistToShow.getHighlightImages().get(0);
                        }

                        if (!TextUtils.isEmpty(imageUrl)) {
                            playlistImageView.loadBigImage(PlaylistActivity.this, imageUrl);

                            if(customColor != null) {
                                color = customColor;
                            } else {
                                color = defaultColor;
                            }
                        } else {
                            playlistImageView.loadBigImage(PlaylistActivity.this, highlight != null ? highlight.getImage() : playlistToShow.getImageUrl());
                            color = playlistToShow.getColor();
                        }

                        // The playlist color can be null, in which case the current header color
                        // is kept.
                        if(color != null) {
                            final ColorHelper.CompoundColor compoundColor = ColorHelper.fromColor(color);
                            applyPlaylistColor(compoundColor, true);
                        }
                    } else {
                        updateThumbnails();
                    }

                    ArrayList<BaseSong> songs;

                    // Without storage permission, local songs are left out of the list.
                    if(ActivityRestarter.hasPermissions(PlaylistActivity.this, storagePermissions)) {
                        songs = playlistToShow.getSongs();
                    } else {
                        songs = filterVisibleSongs(playlistToShow);
                    }

                    // Emptiness is checked on the full playlist. Example: 3 local songs and no
                    // permission → the recycler is shown with no songs instead of the empty view.
                    if(playlistToShow.isSongsEmpty()) {
                        emptyPlaylistView.setVisibility(View.VISIBLE);
                        songsRecycler.setVisibility(View.GONE);
                    } else {
                        emptyPlaylistView.setVisibility(View.GONE);
                        songsRecycler.setVisibility(View.VISIBLE);
                        setSongs(songs);
                    }

                    String title = playlistToShow.getTitle();

                    // LAST_LISTENED and FAVORITE always show fixed localized titles instead of the
                    // stored one.
                    if (playlistType == MusicPlaylist.PlaylistType.LAST_LISTENED) {
                        title = getString(R.string.last_listened_songs);
                    } else if (playlistType == MusicPlaylist.PlaylistType.FAVORITE) {
                        title = getString(R.string.favorite_songs);
                    }

                    setPlaylistTitle(title);
                }
            }
        });
    }

    protected void setSongs(ArrayList<BaseSong> songs) {
        songsAdapter.setItems(songs);
    }

    private void openSearchSongs() {
        // Result 10 is set before the search opens; the search gets the database id and returns
        // with request code 1200.
        setResult(10);

        Intent intent = new Intent(PlaylistActivity.this, SearchSongPlaylistActivity.class);
        intent.putExtra("param_playlist_db_id", playlist.getLocalId());

        startActivityForResult(intent, 1200);
    }

    /**
     * Updates playlist title views according to playlist type.
     *
     * @param title title text to show on screen
     */
    private void setPlaylistTitle(String title) {
        // Online playlists show the title in the adapter section header. Others show it in
        // userTitleView and remove the section header.
        if (playlistType == MusicPlaylist.PlaylistType.ONLINE) {
            songsAdapter.setSectionHeader(true, title);
        } else {
            userTitleView.setText(title);
            songsAdapter.setSectionHeader(false, null);
        }
    }

    /**
     * Updates the activity action bar title on the UI thread.
     *
     * @param title new action bar title
     */
    private void setActionBarTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setTitle(title);
                }
            }
        });
    }

    private void setupPlaybackControls() {
        // The same control is the first adapter of the composite built in initViews.
        listenShuffleControl = new ListenShuffleControl();

        listenShuffleControl.setListener(new ListenShuffleControl.ListenShuffleListener() {
            @Override
            public void onListenClicked() {
                AnalyticsTracker.trackLyricsFromPlaylist(AnalyticsTracker.LyricsPlaylistEvent.LYRICS_FROM_PLAYLIST_LISTEN_BUTTON, playlist.getTitle());
                startPlayback(PlaybackLauncher.PlaybackPreference.FORCIBLY_DISABLED);
            }

            @Override
            public void onShuffleClicked() {
                AnalyticsTracker.trackLyricsFromPlaylist(AnalyticsTracker.LyricsPlaylistEvent.LYRICS_FROM_PLAYLIST_SHUFFLE_BUTTON, playlist.getTitle());
                startPlayback(PlaybackLauncher.PlaybackPreference.FORCIBLY_ENABLED);
            }

            private void startPlayback(PlaybackLauncher.PlaybackPreference shuffle) {
                // Playback is ignored with no playlist, an empty playlist or in edit mode.
                // onPlayLyrics is tracked even when the player is not running.
                if (playlist != null && !playlist.isSongsEmpty() && !editMode) {
                    LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);

                    if (isPlayerRunning()) {
                        startLyricsPlayback(shuffle);
                    }

                    onPlayLyrics(playlist);
                }
            }
        });
    }

    private void setupSongsAdapter() {
        songsAdapter = new SongListAdapter();

        songsAdapter.setListener(new SongListAdapter.SongListListener() {
            @Override
            public void onItemClick(@NonNull BaseSong song, int playlistPosition) {
                boolean willOpen = true;
                MediaItem.ArtistSource dataSource = song.getSource();
                // A LETRAS song with an empty subtitle counts as unavailable: a toast appears and
                // nothing opens, but the analytics below still run.
                if (dataSource == MediaItem.ArtistSource.LETRAS && TextUtils.isEmpty(((SongLyricsItem) song).getSubtitle())) {
                    willOpen = false;
                    ToastHelper.getInstance(PlaylistActivity.this).show(getString(R.string.unavailable_song));
                }

                if (willOpen) {
                    // Video opens when the feature flag is on or the song is local.
                    final boolean withVideo = FeatureFlags.isEnabled(PlaylistActivity.this, FeatureFlags.ManagedSetting.PLAYLIST_VIDEO_AUTO_PLAY) || song.isLocal();

                    // The index is looked up in the playlist, because the adapter may hold a list
                    // with local songs filtered out.
                    openLyricsForSong(playlist.indexOfSong(song), withVideo);
                }

                AnalyticsTracker.trackLyricsFromPlaylist(AnalyticsTracker.LyricsPlaylistEvent.LYRICS_FROM_PLAYLIST_SONG, playlist.getTitle());
                onPlayLyrics(playlist);
            }

            @Override
            public void onItemLongClick(@NonNull BaseSong song, int playlistPosition) {
                openSongActionSheet(playlist, song, playlistPosition);
            }

            @Override
            public void onOverflowClick(@NonNull View anchor, @NonNull BaseSong song, int playlistPosition) {
                openSongActionSheet(playlist, song, playlistPosition);
            }

            @Override
            public void onDragStart(RecyclerView.ViewHolder holder) {
                RecyclerView.ItemAnimator itemAnimator = songsRecycler.getItemAnimator();
                // A drag starts only when the recycler has no item animator or its animator is
                // idle.
                if (itemAnimator == null || !itemAnimator.isRunning()) {
                    itemDragHelper.startDrag(holder);
                }
            }

            @Override
            public void onSelectionCountChanged(int selectionSize) {
                String actionBarTitle;

                // No selection restores the edit title and hides the delete group. Otherwise the
                // title becomes the plural count, e.g. 3 → the "selected_songs" form for 3.
                // optionsMenu must already be set by onCreateOptionsMenu.
                if (selectionSize == 0) {
                    actionBarTitle = getString(R.string.edit_mode);
                    optionsMenu.setGroupVisible(R.id.menu_edit, false);
                } else {
                    actionBarTitle = getResources().getQuantityString(R.plurals.selected_songs, selectionSize, selectionSize);
                    optionsMenu.setGroupVisible(R.id.menu_edit, true);
                }

                setActionBarTitle(actionBarTitle);
            }
        });
    }

    /**
     * Makes the image smaller, shows the separate title view and chains title and image side by
     * side from the parent.
     */
    private void setupUserPlaylistLayout() {
        Resources resources = getResources();

        playlistImageView.setDefaultImageView(R.drawable.thumb_playlists_placeholder_empty);

        playlistImageView.getLayoutParams().height = resources.getDimensionPixelSize(R.dimen.playlist_image_view_user_height);
        playlistImageView.getLayoutParams().width = resources.getDimensionPixelSize(R.dimen.playlist_image_view_user_width);
        playlistImageView.setFixedCardBackgroundColorTo(resources.getColor(R.color.white_alpha12));

        // Runs after readIntentExtras in onCreate. The initial color was compared against
        // playlist_list_default, while later comparisons use this grey.
        defaultColor = resources.getColor(R.color.md_grey_900);

        userTitleView.setVisibility(View.VISIBLE);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);

        // The title is pinned to the image's top and bottom and to its left edge, and the image to
        // the title's right edge, before the two form a horizontal chain.
        constraintSet.connect(R.id.playlist_title, ConstraintSet.TOP, R.id.playlist_image, ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.playlist_title, ConstraintSet.BOTTOM, R.id.playlist_image, ConstraintSet.BOTTOM, 0);
        constraintSet.connect(R.id.playlist_title, ConstraintSet.RIGHT, R.id.playlist_image, ConstraintSet.LEFT);
        constraintSet.connect(R.id.playlist_image, ConstraintSet.LEFT, R.id.playlist_title, ConstraintSet.RIGHT);

        constraintSet.addToHorizontalChain(R.id.playlist_title, ConstraintSet.PARENT_ID, R.id.playlist_image);

        constraintSet.applyTo(contentLayout);
    }

    private void clearPlaylist() {
        // An empty playlist only gets a toast. Otherwise the adapter and the model are cleared
        // first, and updateUi runs once the database removal completes, unless the activity is
        // finishing.
        if(playlist.isSongsEmpty()) {
            ToastHelper.getInstance(PlaylistActivity.this).show(getString(R.string.playlist_empty));
        } else {
            songsAdapter.setItems(new ArrayList<>());
            playlist.clearSongs();

            PlaylistsSongsHelper.removeFromPlaylist(playlist.getLocalId()).onComplete(new Function1<AsyncResult.ResultValue<Unit>, Unit>() {
                @Override
                public Unit invoke(AsyncResult.ResultValue<Unit> ignored) {
                    if (isFinishing()) { return null; }

                    updateUi(playlist);

                    return null;
                }
            });
        }
    }

    private void deleteSelectedSongs(@NonNull ArrayList<Integer> selectedPositions) {
        // Works on a copy so the caller's list is not reordered.
        ArrayList<Integer> deletedSongs = new ArrayList<>(selectedPositions);

        // Descending order keeps earlier indices valid while removing. Example: positions [1, 3]
        // remove 3 then 1; in ascending order, removing 1 would shift the old 3 to 2.
        Collections.sort(deletedSongs, Collections.reverseOrder());

        for (Integer position : deletedSongs) {
            playlist.removeSongAt(position);
        }

        songsAdapter.removeItems(deletedSongs);

        // The whole remaining song list replaces the stored one.
        PlaylistsHelper.replacePlaylistSongs(playlist.getLocalId(), playlist.getSongs()).execute();
    }

    private void enterEditMode() {
        // Both the field and the intent extra are cleared so a later load or recreation does not
        // reopen edit mode.
        openInEditMode = false;

        Intent automaticActivityIntent = getIntent();
        if (automaticActivityIntent != null) {
            automaticActivityIntent.removeExtra("extra_open_in_edit_mode");
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_letras_close);
        }

        // Edit mode swaps the back icon for a close icon, turns on selection and dragging, sets
        // result 10 and rebuilds the menu to swap its groups.
        setActionBarTitle(getString(R.string.edit_songs));
        editMode = true;

        songsAdapter.setSelectionMode(true);
        reorderHelper.setEnabled(true);

        setResult(10);
        invalidateOptionsMenu();
    }

    private void exitEditMode() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Restores the back icon and the playlist title, then turns off selection and
            // dragging.
            supportActionBar.setHomeAsUpIndicator(R.drawable.voltar_white);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        setActionBarTitle("");
        setPlaylistTitle(playlist.getTitle());
        editMode = false;

        songsAdapter.setSelectionMode(false);
        reorderHelper.setEnabled(false);

        // The playlist and its current song order, including drag reordering, are written to the
        // database before the screen is refreshed.
        PlaylistsHelper.savePlaylist(playlist).execute();
        PlaylistsHelper.replacePlaylistSongs(playlist.getLocalId(), playlist.getSongs()).execute();
        updateUi(playlist);
        invalidateOptionsMenu();
    }

    /**
     * Shows a popup menu with options for the current playlist
     */
    private void showOverflowMenu() {
        // Only one popup is kept; the previous one is dismissed first.
        if (overflowMenu != null) {
            overflowMenu.dismiss();
        }

        boolean isPlaylistEmpty = playlist.isSongsEmpty();
        // A non-null player state counts as a running player; otherwise the enqueue items are
        // disabled below.
        boolean isPlayerRunning = getPlayerState() != null;

        ArrayList<DefaultAction> options = new ArrayList<>();

        // Each playlist type gets its own set of actions.
        switch (playlistType) {
            case ONLINE:
                options.add(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
                options.add(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
                options.add(DefaultAction.SHARE);
                break;
            case LAST_LISTENED:
            case TEMPORARY:
            case SEARCH_HISTORY:
                options.add(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
                options.add(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
                options.add(DefaultAction.CLEAR_PLAYLIST);
                break;
            case FAVORITE:
                options.add(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
                options.add(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
                options.add(DefaultAction.EDIT_SONGS);
                options.add(DefaultAction.CLEAR_PLAYLIST);
                break;
            case USER:
                options.add(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
                options.add(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
                options.add(DefaultAction.RENAME_PLAYLIST);
                options.add(DefaultAction.EDIT_SONGS);
                options.add(DefaultAction.DELETE);
                options.add(DefaultAction.CLEAR_PLAYLIST);
                break;
        }

        // An empty playlist loses the song-based actions. Example: an empty USER playlist offers
        // only rename and delete.
        if (isPlaylistEmpty) {
            options.remove(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
            options.remove(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
            options.remove(DefaultAction.EDIT_SONGS);
            options.remove(DefaultAction.CLEAR_PLAYLIST);
        }

        TopPopupMenu.Builder builder = new TopPopupMenu.Builder();
        for (DefaultAction option : options) {
            builder.addDefaultItem(option);
        }
        builder.setListener(new TopPopupMenu.Listener() {
            @Override
            public void onItemClick(DefaultAction menuOption) {
                switch (menuOption) {
                    case ADD_TO_THE_END_OF_THE_QUEUE:
                        enqueuePlaylistAtEnd(playlist);
                        break;
                    case ADD_AS_THE_NEXT_OF_THE_QUEUE:
                        enqueuePlaylistNext(playlist);
                        break;
                    case EDIT_SONGS:
                        enterEditMode();
                        break;
                    case SHARE:
                        showShareDialog(playlist);
                        break;
                    case DELETE:
                        confirmDeletePlaylist();
                        break;
                    case CLEAR_PLAYLIST:
                        clearPlaylist();
                        break;
                    case RENAME_PLAYLIST:
                        showRenameDialog();
                        break;
                    default:
                        // Any action not handled above throws.
                        throw new RuntimeException("This option (" + menuOption.name() + ") should not be here");
                }
            }

            @Override
            public void onDismiss() {
                // Cleared on dismiss so the next call does not dismiss an old popup.
                overflowMenu = null;
            }
        });

        overflowMenu = builder.build(this);

        // Disables playlist enqueue options if no player is running
        overflowMenu.setItemEnabled(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE, isPlayerRunning);
        overflowMenu.setItemEnabled(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE, isPlayerRunning);

        overflowMenu.showBelow(findViewById(R.id.action_overflow));
    }

    private void showShareDialog(MusicPlaylist playlist) {
        MenuOptions.getInstance().share(this, playlist);
    }

    @Override
    public void onColorChanged(ColorHelper.CompoundColor compoundColor) {
        // Colors from the thumbnail view apply only while no custom color is set and the playlist
        // is not online. Once a non-default color is stored, later reports are ignored.
        if(customColor == null && playlistType != MusicPlaylist.PlaylistType.ONLINE) {
            applyPlaylistColor(compoundColor, true);
        }
    }

    // endregion Implementation

    // region Implementation -> Helpers

    public void animateColor(Integer colorFrom, Integer colorTo, ValueAnimator.AnimatorUpdateListener updateListener) {
        // Interpolates the two ARGB colors over 600 ms, calling the listener on every frame.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(updateListener);
        colorAnimation.setDuration(600);
        colorAnimation.start();
    }
    // endregion Implementation -> Helpers

    // region Implementation -> Util Methods

    /**
     * Shows the missing storage permission info view.
     *
     * @param flagAskStoragePermission if the storage permission should be asked to the user
     */
    private void loadLocalSongs(boolean flagAskStoragePermission) {
        // Asks for permission when requested, then always shows the no-permission info view with a
        // button that asks again.
        if(flagAskStoragePermission) {
            askStoragePermissions(storagePermissions);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.hide();

                infoView.showNoLibPermission(PlaylistActivity.this, new PermissionRequester() {
                    @Override
                    public void requestPermissionsWithCallback(String[] permissions) {
                        askStoragePermissions(permissions);
                    }
                });
            }
        });
    }

    /**
     * Set the loading view to the beginning state. This method should be called before
     * starting a loading operation, to ensure the view is in the correct state
     */
    private void resetLoadingState() {
        // The loading view appears only after a delay, so fast loads may never show it.
        loadingView.showWithDelay();
        infoView.hide();
    }

    /**
     * Load the local playlist into memory
     */
    private void loadLocalPlaylist() {
        // Results arriving while finishing are ignored. A failed load or a null playlist closes
        // the screen; otherwise the playlist is applied.
        PlaylistsHelper.loadPlaylist(playlistId).onComplete(new Function1<AsyncResult.ResultValue<MusicPlaylist>, Unit>() {
            @Override
            public Unit invoke(AsyncResult.ResultValue<MusicPlaylist> result) {
                if (isFinishing()) { return null; }

                if (!result.isSuccess()) {
                    finish();
                } else {
                    MusicPlaylist playlist = result.getValue();
                    if (playlist == null) {
                        finish();
                    } else {
                        applyPlaylist(playlist);
                    }
                }

                return null;
            }
        });
    }

    /**
     * Decides whether the thumbnails must be loaded again for the deduplicated list. A missing
     * previous list always refreshes. Once three or more were processed, only the prefix up to the
     * highest loaded index is compared. A longer list always refreshes, and an equal-sized list
     * compares its prefix. A shorter list refreshes when the highest loaded index lies before its
     * last element, and otherwise compares its prefix. Because sublistsEqual returns false for an
     * out-of-range index, such cases also refresh. Example: old size 5, new size 3, maxIdx 1: 1 +
     * 1 < 3, so the thumbnails are refreshed.
     */
    private boolean shouldRefreshThumbnails(ArrayList<MediaArtist> newSongs, ArrayList<MediaArtist> oldSongs, int maxIdx) {
        if (oldSongs == null) {
            return true;
        }

        if (thumbnailLoadedCount >= 3) {
            return !sublistsEqual(newSongs, oldSongs, maxIdx);
        }

        if (newSongs.size() > oldSongs.size()) {
            return true;
        }

        if (newSongs.size() == oldSongs.size()) {
            return !sublistsEqual(newSongs, oldSongs, oldSongs.size() - 1);
        }

        if (maxIdx + 1 < newSongs.size()) {
            return true;
        }

        return !sublistsEqual(newSongs, oldSongs, newSongs.size() - 1);
    }

    /**
     * Compares elements 0 to maxIdx of both lists with equals, since subList's end is
     * exclusive. Returns false for a null list, a negative maxIdx, or a maxIdx that is not below
     * both sizes. Example: maxIdx 2 compares the first three elements.
     */
    private boolean sublistsEqual(ArrayList<MediaArtist> newSubset, ArrayList<MediaArtist> oldSubset, int maxIdx) {
        boolean result = false;

        if (newSubset != null && oldSubset != null && maxIdx >= 0 && maxIdx < newSubset.size() && maxIdx < oldSubset.size()) {
            List<MediaArtist> newSubsetOfThumbnails = new ArrayList<MediaArtist>(newSubset.subList(0, maxIdx + 1));
            List<MediaArtist> oldSubsetOfThumbnails = new ArrayList<MediaArtist>(oldSubset.subList(0, maxIdx + 1));
            result = newSubsetOfThumbnails.equals(oldSubsetOfThumbnails);
        }

        return result;
    }

    /**
     * Synchronized on the activity, not on stateLock. Builds a distinct MediaArtist list from the
     * visible songs and starts a load only when shouldRefreshThumbnails asks for it.
     */
    private synchronized void updateThumbnails() {
        // Returns without a playlist. Songs hidden by the missing permission are excluded before
        // thumbnails are picked.
        if (playlist == null) {
            return;
        }

        ArrayList<BaseSong> allSongs = new ArrayList<>();

        if(ActivityRestarter.hasPermissions(PlaylistActivity.this, storagePermissions)) {
            allSongs.addAll(playlist.getSongs());
        } else {
            allSongs.addAll(filterVisibleSongs(playlist));
        }

        ArrayList<MediaArtist> songsToLoad = new ArrayList<>();

        for (BaseSong song : allSongs) {
            MediaArtist thumbSong = MediaArtist.fromSong(song);
            // Duplicates are dropped by equals, so songs that map to equal MediaArtist values yield
            // one entry.
            if (thumbSong != null && !songsToLoad.contains(thumbSong)) {
                songsToLoad.add(thumbSong);
            }
        }

        // Avoids reloading the thumbnails if there are no relevant changes
        if (!shouldRefreshThumbnails(songsToLoad, lastThumbnailSongs, thumbnailMaxIndex)) {
            return;
        }

        // An empty playlist clears the artists without starting a load or updating
        // lastThumbnailSongs.
        if (allSongs.isEmpty()) {
            playlistImageView.setArtists(new ArrayList<MediaArtist>(), null);
            return;
        }

        // The max index is reset and the new list stored before loading; the callback then updates
        // thumbnailMaxIndex and thumbnailLoadedCount.
        playlistImageView.animateOut();
        thumbnailMaxIndex = -1;
        lastThumbnailSongs = songsToLoad;

        ThumbnailLoader loader = new ThumbnailLoader();
        loader.loadThumbnails(this, songsToLoad, Photo.ImageVariant.THUMB,
                Glide.with(this), new ThumbnailLoadCallback(this, songsToLoad));
    }

    /**
     * Applies the playlist color to the status bar, the toolbar and the image background,
     * and stores it in the playlist when it differs from the default color.
     *
     * @param newColor compound color resolved for the current playlist theme.
     * @param flagAnim if UI color update should be animated.
     */
    private void applyPlaylistColor(ColorHelper.CompoundColor newColor, boolean flagAnim) {
        final Integer oldPrimaryColor = customColor;
        final Integer newPrimaryColor = newColor.getPrimary();

        // Returns when the color is already applied. A null customColor never equals the new
        // value, so the default color is applied again each time.
        if (newPrimaryColor.equals(oldPrimaryColor)) { return; }

        // The default color is stored as null. Example: applying defaultColor when customColor is
        // null passes the check above and leaves customColor null.
        customColor = newPrimaryColor.equals(defaultColor) ? null : newPrimaryColor;

        // The color is written to the model, and to the database only when the playlist has a
        // local id.
        if (playlist != null) {
            playlist.setColor(customColor);
            if(playlist.getLocalId() != null) {
                PlaylistsHelper.setPlaylistPosition(playlist.getLocalId(), playlist.getColor()).execute();
            }
        }

        toolbar.setTitleTextColor(Color.WHITE);
        playlistImageView.setFixedCardBackgroundColorTo(newColor.getLighter());

        if (!flagAnim) {
            // Status bar color needs Lollipop or later. The non-animated path is used for the
            // first color in readIntentExtras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(newColor.getPrimary());
            }
            toolbar.setBackgroundColor(newColor.getPrimary());
            imageBackground.setBackgroundColor(newColor.getPrimary());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                animateColor(getWindow().getStatusBarColor(), newColor.getPrimary(), new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                    }
                });
            }

            // The status bar animates from its current color, but the toolbar and background
            // always start from defaultColor.
            animateColor(defaultColor, newColor.getPrimary(), new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    toolbar.setBackgroundColor((Integer) animation.getAnimatedValue());
                    imageBackground.setBackgroundColor((Integer) animation.getAnimatedValue());
                }
            });
        }
    }

    private void initViews() {
        // noinspection ResourceType
        defaultColor = ContextCompat.getColor(this, R.color.playlist_list_default);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        scrollableToolbar = (ScrollableToolbar)findViewById(R.id.scrollable_toolbar);
        contentLayout = (ConstraintLayout) findViewById(R.id.scrollable_toolbar_content_layout);
        playlistImageView = (PlaylistImageView) findViewById(R.id.playlist_image);
        emptyPlaylistView = findViewById(R.id.empty_playlist_imageView);
        songsRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        infoView = (InfoView) findViewById(R.id.info_view);
        imageBackground = findViewById(R.id.image_bg);
        userTitleView = (TextView)findViewById(R.id.playlist_user_title);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.voltar_white);
        }

        playlistImageView.setColorListener(this);

        songsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters must exist before the composite is built from them, in this order:
        // controls, songs, spacer.
        setupPlaybackControls();
        setupSongsAdapter();

        ArrayList<RecyclerView.Adapter<?>> adapters = new ArrayList<>();
        adapters.add(listenShuffleControl);
        adapters.add(songsAdapter);
        adapters.add(new SpacerAdapter(getResources().getDimensionPixelSize(R.dimen.default_margin)));

        CompositeAdapter adapter = new CompositeAdapter(adapters);

        songsRecycler.setAdapter(adapter);

        scrollableToolbar.setDependentRecyclerView(songsRecycler);

        reorderHelper = new DragSortHelper(new DragSortHelper.DragSortCallback() {
            private Drawable background = null;

            @Override
            public boolean onMove(int from, int to) {
                // The first two adapter positions are not songs
                from -= 2;
                to -= 2;
                if(from < to) {
                    // Moves one step at a time, keeping the adapter and the playlist aligned.
                    // Example: adapter 5 → 2 gives 3 → 0 with swaps 3↔2, 2↔1, 1↔0. The order is
                    // saved only in exitEditMode.
                    for(; from < to; from++) {
                        songsAdapter.moveItem(from, from + 1);
                        playlist.swapSongs(from, from + 1);
                    }
                } else {
                    for(; from > to; from--) {
                        songsAdapter.moveItem(from, from - 1);
                        playlist.swapSongs(from, from - 1);
                    }
                }
                return true;
            }

            @Override
            public boolean canDrag(RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public void onSelectedChanged(int actionState) {
            }

            @Override
            public void onDragStarted(RecyclerView.ViewHolder selected) {
                // Keeps the row's background to restore it after the drag, and highlights the
                // dragged row in light grey meanwhile.
                background = selected.itemView.getBackground();
                selected.itemView.setBackgroundColor(Color.LTGRAY);
            }

            @Override
            public void onDragEnded(RecyclerView.ViewHolder selected) {
                if (background != null) {
                    selected.itemView.setBackground(background);
                }
                // Rebinds all rows once a drag ends.
                songsAdapter.notifyDataSetChanged();
            }
        });
        // Only song rows can be dragged, and dragging stays off until enterEditMode.
        reorderHelper.setDraggableClass(SongListAdapter.SongViewHolder.class);
        reorderHelper.setEnabled(false);
        reorderHelper.setScrollThreshold((int)getResources().getDimension(R.dimen.drag_and_drop_scroll_threshold));
        itemDragHelper = new ItemDragHelper(reorderHelper);
        itemDragHelper.attachToRecyclerView(songsRecycler);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        String title = "";
        Integer color = null;

        if(extras != null) {
            automaticGenre = extras.getString("extra_playlist_automatic_genre", null);
            // Defaults of -1 mark missing ids.
            playlistId = extras.getLong("extra_playlist_id", -1);
            remotePlaylistId = extras.getInt("extra_playlist_remote_id", -1);
            extras.getBoolean("extra_playlist_editable", true);
            imageUrl = extras.getString("extra_image_url");
            title = extras.getString("extra_playlist_title");

            if (!TextUtils.isEmpty(automaticGenre)) {
                hasAutomaticGenre = true;
            }

            // A remote id or a non-empty genre makes the playlist ONLINE; otherwise it stays USER.
            if (remotePlaylistId != -1 || hasAutomaticGenre) {
                playlistType = MusicPlaylist.PlaylistType.ONLINE;
            }

            // containsKey tells an absent color apart from one whose int value matches getInt's
            // default.
            if(extras.containsKey("extra_playlist_color")) {
                //noinspection ResourceType
                color = extras.getInt("extra_playlist_color");
            }

            if(extras.containsKey("extra_playlist_source")) {
                playlistSource = (AnalyticsTracker.LyricsSource) extras.getSerializable("extra_playlist_source");
            }

            isNewPlaylist = extras.getBoolean("extra_new_playlist", false);
            curated = extras.getBoolean("extra_playlist_curated", false);
            openInEditMode = extras.getBoolean("extra_open_in_edit_mode", false);
        }

        ColorHelper.CompoundColor compoundColor;

        // Without a color extra, playlist_list_default is used.
        if(color == null) {
            compoundColor = ColorHelper.fromColor(ContextCompat.getColor(this, R.color.playlist_list_default));
        } else {
            //noinspection ResourceType
            compoundColor = ColorHelper.fromColor(color);
        }

        // The title from the extras shows before the load finishes, then is replaced when the
        // playlist arrives.
        setPlaylistTitle(title);
        applyPlaylistColor(compoundColor, false);

        // Loading shows immediately here; later loads use the delayed variant.
        loadingView.show();
        infoView.hide();
    }

    /**
     * @return true if we have the storage permission, false otherwise
     * */
    private boolean hasStoragePermission() {
        return ActivityRestarter.hasPermissions(this, storagePermissions);
    }

    /**
     * Starts a dialog to ask for the given permissions. When the user finishes this dialog,
     * the appropriate callbacks from {@link PlaylistActivity#storagePermissionCallback} will run.
     *
     * @param permissions permissions to ask
     * */
    private void askStoragePermissions(String[] permissions) {
        // 1100 is the permission request code; results go to storagePermissionCallback.
        ActivityRestarter.requestPermissions(this, permissions, 1100, storagePermissionCallback);
    }

    private void refreshOptionsMenu() {
        this.invalidateOptionsMenu();
    }

    /**
     * Counts the number of songs in the given playlist that are stored locally in the device, in
     * order to check if it matches the size of the playlist itself
     *
     * @param playlist playlist to verify
     * */
    private int countLocalSongs(MusicPlaylist playlist) {
        int matches = 0;

        // A null playlist counts as zero local songs.
        if (playlist == null) { return 0; }

        for (BaseSong song : playlist.getSongs()) {
            if (song.isLocal()) {
                matches++;
            }
        }

        return matches;
    }

    /**
     * Keeps only songs that are not local; a null playlist yields an empty list.
     */
    private ArrayList<BaseSong> filterVisibleSongs(MusicPlaylist musicPlaylist) {
        ArrayList<BaseSong> songs = new ArrayList<>();

        if (musicPlaylist != null) {
            for (BaseSong song : musicPlaylist.getSongs()) {
                if (!song.isLocal()) {
                    songs.add(song);
                }
            }
        }

        return songs;
    }
    // endregion Implementation -> Util Methods

    // region Sub-Classes
    private static class ThumbnailLoadCallback implements ThumbnailLoader.Callback {
        /**
         * Collects results for one thumbnail load and decides when there is enough to show.
         * Results are kept as (index, artist) pairs and guarded by the results list.
         */
        private final PlaylistActivity activity;
        private final ArrayList<MediaArtist> songs;
        private final ArrayList<Pair<Integer, MediaArtist>> results;
        private int processedCount;
        private int reorderThreshold;
        private int pendingCount;
        private boolean finished;

        public ThumbnailLoadCallback(PlaylistActivity activity, ArrayList<MediaArtist> songs) {
            this.activity = activity;
            this.songs = songs;
            this.results = new ArrayList<>();
            this.processedCount = 0;
            // Finishes after three successes among the leading indices. Each failure within the
            // threshold moves the threshold one index further.
            this.reorderThreshold = 2;
            this.pendingCount = 3;
            this.finished = false;
        }

        @Override
        public void onThumbnailLoaded(boolean success, int index, MediaArtist song,
                                      String dominantColor, Photo photo) {
            // Serializes callbacks, which may arrive concurrently and in any order.
            synchronized (results) {
                processedCount++;

                if (photo != null) {
                    song.setThumbnail(photo);
                }

                // Example: index 0 fails → threshold 3; indices 1, 2 and 3 succeed → pendingCount
                // 0. A success for index 3 that arrives before index 0 fails does not count, since
                // the threshold was still 2.
                if (success) {
                    results.add(new Pair<>(index, song));
                    if (index <= reorderThreshold) {
                        pendingCount--;
                    }
                } else if (index <= reorderThreshold) {
                    reorderThreshold++;
                }

                // After finishing, results are still recorded, but the activity state is no longer
                // touched and nothing is posted again.
                if (finished) {
                    return;
                }

                if (activity.thumbnailMaxIndex < index) {
                    activity.thumbnailMaxIndex = index;
                }

                if (isFinished()) {
                    // Read by shouldRefreshThumbnails on the next update.
                    activity.thumbnailLoadedCount = processedCount;
                    finished = true;

                    // Results are sorted by index because they can arrive out of order.
                    sortResults();

                    // The view update is posted to the UI thread.
                    activity.runOnUiThread(new ApplyHeaderColorTask(this));
                }
            }
        }

        private ArrayList<MediaArtist> getSongs() {
            // Returns a new list of the artists in the current order of results.
            synchronized (results) {
                final ArrayList<MediaArtist> songs = new ArrayList<>();

                for (Pair<Integer, MediaArtist> entry : results) {
                    songs.add(entry.second);
                }

                return songs;
            }
        }

        private boolean isFinished() {
            // Done when every artist was processed or the three leading successes arrived.
            return processedCount == songs.size() || pendingCount == 0;
        }

        private void sortResults() {
            synchronized (results) {
                Collections.sort(results, new Comparator<Pair<Integer, MediaArtist>>() {
                    @Override
                    public int compare(Pair<Integer, MediaArtist> lhs, Pair<Integer, MediaArtist> rhs) {
                        // Ascending by original index.
                        return lhs.first - rhs.first;
                    }
                });
            }
        }

        /**
         * Passes the loaded thumbnails and the primary color of the first one to the
         * playlist image view. Should be run on the UI thread after the thumbnails have been loaded.
         *
         * @see PlaylistImageView#setThumbnails(ArrayList, Integer)
         */
        private static class ApplyHeaderColorTask implements Runnable {
            private final ThumbnailLoadCallback callback;

            public ApplyHeaderColorTask(ThumbnailLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                // The dominant color comes from the first result's image and stays null when there
                // is no result, image or color.
                final List<MediaArtist> songs = callback.getSongs();
                Integer dominant = null;

                if (songs.size() > 0) {
                    final Photo image = songs.get(0).getImage();
                    if (image != null) {
                        final ColorHelper.CompoundColor color = image.getColor();
                        if (color != null) {
                            dominant = color.getPrimary();
                        }
                    }
                }

                callback.activity.playlistImageView.setArtists(callback.getSongs(), dominant);
            }
        }
    }
    // endregion Sub-Classes
}
