/*
 * Shows one album screen. onCreate reads the source, id, names, color and analytics source from
 * the intent extras, and finishes when the source or id is missing. For LETRAS albums, loadAlbum
 * enqueues a request whose AlbumRequestCallback either calls showAlbum or shows an error view with
 * a retry. showAlbum fills the header and the SongsAdapter, then fetchAlbumPhoto, loadCoverArt and
 * applyCoverArt load the cover, fade it in and tint the bars through applyAlbumColor. The lock
 * field guards loadState and view changes shared with the callback, and three request codes route
 * sheet and picker results back to onActivityResult.
 */
package com.fennenex.ouvirmusica.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.SongBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.CustomViews.InfoView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaAlbum;
import unnamed.AlbumImageSearcher;
import unnamed.AlbumRequest;
import unnamed.AnalyticsTracker;
import unnamed.LocalSong;
import unnamed.BaseSong;
import unnamed.CoverArt;
import unnamed.CoverTransformation;
import unnamed.FeatureFlags;
import unnamed.HostComponent;
import unnamed.ImageColorHelper;
import unnamed.LoadState;
import unnamed.LogBuffer;
import unnamed.MediaItem;
import unnamed.DefaultAction;
import unnamed.MenuOptions;
import unnamed.MusicPlaylist;
import unnamed.PlaybackLauncher;
import unnamed.PlayerActions;
import unnamed.PlayerFacade;
import unnamed.PlaylistAdder;
import unnamed.ToastHelper;
import unnamed.SongsAdapter;
import unnamed.DrawableUtils;
import unnamed.ActionType;
import unnamed.TopPopupMenu;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;

/**
 * Implements HostComponent so the PlayerActions result handling in onActivityResult can get this
 * activity back through getHost.
 */
public class AlbumActivity extends LetrasBaseActivity implements HostComponent {
    public final String logTag = AlbumActivity.class.getSimpleName();

    /**
     * Request code for the song action sheet; its result is handled with pendingSong in
     * onActivityResult.
     */
    private static final int SONG_ACTION_REQUEST_CODE = 1000;
    /**
     * Passed on to PlayerActions, so a playlist picker opened from a song's action sheet returns
     * here and is handled as a one-song list.
     */
    private static final int PLAYLIST_FROM_SONG_REQUEST_CODE = 1001;
    /**
     * Request code for the playlist picker opened for the whole album from the overflow menu.
     */
    private static final int PLAYLIST_FROM_ALBUM_REQUEST_CODE = 1002;

    // views
    public Toolbar toolbar;
    /**
     * Kept as a plain View because its color is changed through the generic "backgroundColor"
     * property in applyAlbumColor.
     */
    public View appBarLayout;
    public TextView albumNameView;
    public TextView artistNameView;
    public TextView durationView;
    public ImageView albumImage;
    public ImageView albumImagePlaceholder;
    public RecyclerView songsList;
    public LoadingView loadingView;
    public InfoView infoView;
    /**
     * Non-null only while the popup is shown; the popup's onDismiss sets it back to null.
     */
    @Nullable
    public TopPopupMenu overflowMenu;

    /**
     * Null until showAlbum runs; the queue and playlist actions check it and log when it is
     * missing.
     */
    public MediaAlbum album;
    @Nullable
    public AnalyticsTracker.LyricsSource source = null;
    public RequestManager requestManager;

    // intent params
    public MediaItem.ArtistSource albumSource;
    /**
     * For LETRAS albums this is the key that loadAlbum splits on "/" into user name and album
     * slug.
     */
    public String albumSourceId;
    /**
     * Set from the extras in onCreate, then replaced by the album's display name in showAlbum.
     */
    public String albumName;
    public String artistName;
    public String durationText;   // cached string for displaying the total duration
    public boolean fromArtistPage;   // true if the user is coming from the artist page

    // current view states
    public int currentColor;
    /**
     * Moves NOT_LOADED to LOADING in loadAlbum, then to LOADED in showAlbum or back to NOT_LOADED
     * in AlbumRequestCallback.onError.
     */
    public LoadState loadState = LoadState.NOT_LOADED;
    /**
     * Shared with AlbumRequestCallback so loading, success and error updates of loadState and the
     * views do not interleave.
     */
    public final Object lock = new Object();

    // song whose action sheet was opened, used when its result comes back
    public BaseSong pendingSong = null;

    // recycler view things
    public SongsAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Switches from the loading or error state to the song list; showAlbum calls it while holding
     * lock.
     */
    public final void showContent() {
        // let's make sure the menu is properly updated according to what is displayed
        invalidateOptionsMenu();

        infoView.hide();
        loadingView.hide();
        songsList.setVisibility(View.VISIBLE);
    }

    /**
     * Tints the app bar with the primary color and the status bar with the darker variant. It
     * returns early when the primary equals currentColor, so a repeat call with the same color
     * also leaves the status bar alone. For example, onCreate may apply the color from the extras
     * without animation, and the cover color later animates from that one.
     */
    public final void applyAlbumColor(ColorHelper.CompoundColor compoundColor, boolean animated) {
        if (currentColor == compoundColor.getPrimary()) return;   // no color change

        // Saved before currentColor is overwritten, because the app bar animation starts from it.
        int previousColor = currentColor;
        currentColor = compoundColor.getPrimary();

        if (animated) {
            // This animates from the color applied before, or from md_grey_500 when none was
            // applied yet.
            ObjectAnimator backgroundColorAnimation = ObjectAnimator.ofObject(
                    appBarLayout,
                    "backgroundColor",
                    new ArgbEvaluator(),
                    previousColor != 0 ? previousColor : ContextCompat.getColor(this, R.color.md_grey_500),
                    currentColor);
            // Both animations run for 500 ms, matching the cover fade in applyCoverArt.
            backgroundColorAnimation.setDuration(500).start();

            // animating the status bar color was added in L only
            if (Build.VERSION.SDK_INT >= 21) {
                // Starts from the window's current status bar color rather than from
                // previousColor, so it also covers the dark grey set in onCreate.
                ValueAnimator statusBarAnimation = ValueAnimator.ofObject(
                        new ArgbEvaluator(),
                        getWindow().getStatusBarColor(),
                        compoundColor.getDarker());
                statusBarAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // ArgbEvaluator yields boxed Integer colors, so the cast is needed before
                        // setStatusBarColor.
                        int value = (Integer) animator.getAnimatedValue();
                        getWindow().setStatusBarColor(value);
                    }
                });
                statusBarAnimation.setDuration(500).start();
            }
        } else {
            // The non-animated path sets both colors at once, as onCreate does with the color
            // passed in the extras.
            appBarLayout.setBackgroundColor(currentColor);

            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(compoundColor.getDarker());
            }
        }
    }

    /**
     * With data, fades the bitmap in over 500 ms while the placeholder fades out, and uses the
     * cover's color. With null, which is what the failed-load path passes, the placeholder stays
     * and custom_purple is used. Either way the color change is animated.
     */
    public final void applyCoverArt(@Nullable CoverArt data, ImageView view) {
        ColorHelper.CompoundColor compoundColor;
        if (data != null) {
            // Alpha is reset to 0 first so the fade always starts from invisible.
            view.setAlpha(0f);
            view.setImageBitmap(data.bitmap);
            view.animate().alpha(1f).setDuration(500);

            albumImagePlaceholder.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden only after its fade ends, so the placeholder does not vanish
                    // abruptly.
                    albumImagePlaceholder.setVisibility(View.GONE);
                }
            });

            compoundColor = data.color;
        } else {
            compoundColor = ColorHelper.fromResource(this, R.color.custom_purple);
        }

        applyAlbumColor(compoundColor, true);
    }

    /**
     * Builds a Glide bitmap request from the cover photo's path or URL, or from an empty string
     * model when the album has no photo. It ends in applyCoverArt with either a transcoded cover
     * or null.
     */
    public final void loadCoverArt(@NonNull final MediaAlbum album) {

        Photo photo = album.getCoverPhoto();
        Integer color = null;

        RequestBuilder<Bitmap> load;
        if (photo != null) {
            load = requestManager.asBitmap().load(photo.getPathOrImageUrl());
            // The photo's own primary color, if any, is handed to CoverTransformation; it stays
            // null otherwise.
            if (photo.getColor() != null) color = photo.getColor().getPrimary();
        } else {
            load = requestManager.asBitmap().load("");
        }

        // Used in onResourceReady to turn the loaded bitmap into the CoverArt, with bitmap and
        // color, that applyCoverArt consumes.
        final CoverTransformation transformation = new CoverTransformation(this, color);
        RequestBuilder<Bitmap> builder = load;
        builder.transform(new ImageColorHelper(this));
        builder.dontAnimate();
        // Targets albumImage; inside the callbacks, view is the target's view, which is
        // albumImage.
        builder.into(new CustomViewTarget<ImageView, Bitmap>(albumImage) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Skips the fallback once the activity is finishing, so the views of a closing
                // screen are not recolored.
                if (isFinishing()) return;
                applyCoverArt(null, view);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap value, @Nullable Transition<? super Bitmap> transition) {
                applyCoverArt(transformation.transcode(value), view);
            }

            // Nothing is done when Glide clears the request, so the image already set by
            // applyCoverArt is left as is.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Fetch the album photo and then load the cover art.
     *
     * @param album Album to fetch the photos
     */
    public final void fetchAlbumPhoto(final MediaAlbum album) {
        // Both outcomes end in loadCoverArt. A found photo is stored on the album first, because
        // loadCoverArt reads it back through getCoverPhoto.
        AlbumImageSearcher.INSTANCE.searchAlbumImage(album, this, requestManager,
                new AlbumImageSearcher.PhotoCallback() {
                    @Override
                    public void onPhotoFound(Photo coverPhoto) {
                        if (isFinishing()) return;
                        album.setCoverPhoto(coverPhoto);
                        loadCoverArt(album);
                    }

                    @Override
                    public void onNotFound() {
                        if (isFinishing()) return;
                        loadCoverArt(album);
                    }
                });
    }

    /**
     * The argument is the source id key, not a display name. It must contain a "/", and only the
     * first two segments are used: "user/slug/extra" gives user "user" and slug "slug".
     */
    public final void loadAlbum(@NonNull String albumName) {
        synchronized (lock) {
            // The state and loading view are set before the request is enqueued;
            // AlbumRequestCallback later moves them to loaded or error.
            loadState = LoadState.LOADING;
            showLoading();

            String[] parts = albumName.split("/");
            String username = parts[0];
            String albumSlug = parts[1];

            // The callback keeps the full key so a retry from the error view can call loadAlbum
            // with the same value.
            AlbumRequest.get().fetch(username, albumSlug).enqueue(new AlbumRequestCallback(this, albumName));
        }
    }

    /**
     * Wraps the album in a MusicPlaylist and hands it to appendPlaylist, the method used for the
     * "add as next" menu item. It does nothing when no player state exists, and only logs when the
     * album has not loaded.
     */
    public final void addAlbumToQueueNext() {
        PlayerFacade facade = getPlayerState();
        if (facade == null) return;

        if (album == null) {
            Log.w(logTag, "onAddToQueue: Album object is null");
            return;
        }

        MusicPlaylist playlist = new MusicPlaylist(album, this);
        facade.appendPlaylist(playlist, false);
        ToastHelper.getInstance(this).show(getString(R.string.album_added_to_the_queue));
    }

    /**
     * Opens the playlist picker for the whole album; the result comes back to onActivityResult
     * under PLAYLIST_FROM_ALBUM_REQUEST_CODE.
     */
    public final void addAlbumToPlaylist() {
        if (album == null) {
            Log.w(logTag, "onAddToPlaylist: Album object is null");
            return;
        }
        AddSongsToAPlaylistBottomSheetActivity.startAlbumForResult(this, album, PLAYLIST_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * Same as addAlbumToQueueNext but calls enqueuePlaylist, the method used for the "add to the
     * end" menu item; both show the same toast.
     */
    public final void addAlbumToQueueEnd() {
        PlayerFacade facade = getPlayerState();
        if (facade == null) return;

        if (album == null) {
            Log.w(logTag, "onAddToQueue: Album object is null");
            return;
        }

        MusicPlaylist playlist = new MusicPlaylist(album, this);
        facade.enqueuePlaylist(playlist, false);
        ToastHelper.getInstance(this).show(getString(R.string.album_added_to_the_queue));
    }

    /**
     * Display the given album in the UI
     *
     * @param album Album
     */
    public final void showAlbum(MediaAlbum album) {
        // Holds lock so this cannot interleave with the error handling in AlbumRequestCallback.
        // The content is shown before the fields and views are filled.
        synchronized (lock) {
            loadState = LoadState.LOADED;
            showContent();

            this.album = album;

            albumName = this.album.getDisplayName(this);
            // Albums with several artists show the generic selection label instead of a joined
            // artist list.
            artistName = this.album.hasMultipleArtists() ?
                    getResources().getString(R.string.selection_album) : this.album.getArtistsDisplay(this);

            albumNameView.setText(albumName);
            artistNameView.setText(artistName);

            // The adapter was created with no album in setupSongsList; its rows come from here.
            adapter.setAlbum(album);

            // The total is divided by 1000 before formatting, so 245000 becomes 245. When the
            // total is not positive, INVISIBLE hides the text but keeps its layout space.
            if (this.album.getTotalDuration() > 0) {
                durationText = DrawableUtils.formatDuration(this.album.getTotalDuration() / 1000);
                durationView.setText(durationText);
                durationView.setVisibility(View.VISIBLE);
            } else {
                durationView.setVisibility(View.INVISIBLE);
            }

            // The cover is only looked up once the album is known, so the header keeps the color
            // from the extras until then.
            fetchAlbumPhoto(this.album);

            // When every song is flagged, the info view offers a button that opens the artist
            // page.
            if (this.album.allSongsFlagged()) {
                infoView.showAlbumWithoutLyrics(new InfoView.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        navigateToArtist();
                    }
                });
            }
        }
    }

    /**
     * Opens the album's first artist. It needs a loaded album with at least one artist, and uses
     * the album's source as the artist source.
     */
    public final void navigateToArtist() {
        Intent intent = new Intent(this, ArtistActivity.class);
        // navigates to the first artist of the album
        MediaItem artist = album.getArtists().get(0);
        intent.putExtra("ek_artist_source", album.getSource());
        intent.putExtra("ek_artist_source_id", artist.getSourceId());
        // Lets ArtistActivity fall back to an unknown-artist name when it needs one.
        intent.putExtra("ek_use_unknown_artist_name_if_needed", true);
        intent.putExtra("ek_source", source);
        startActivity(intent);
    }

    public final void shareAlbum() {
        MenuOptions
                .getInstance()
                .share(this, album);
    }

    /**
     * Remembers the song so onActivityResult can pass it on when the sheet's result arrives.
     */
    public final void showSongActionSheet(BaseSong song) {
        pendingSong = song;
        SongBottomActionSheetActivity.start(this, song, SONG_ACTION_REQUEST_CODE);
    }

    /**
     * Returns without doing anything when there is no player state. With no song, the start index
     * is -1 when the preference is enabled and 0 otherwise; with a song, it is that song's index
     * in the album playlist. autoPlay is false only for a chosen song of a multi-artist album
     * while the ALBUM_VIDEO_AUTO_PLAY flag is off.
     */
    public final void showLyricsSheet(@Nullable BaseSong song, PlaybackLauncher.PlaybackPreference preference) {
        if (getPlayerState() == null) return;

        LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
        MusicPlaylist musicPlaylist = new MusicPlaylist(album, this);
        boolean autoPlay = FeatureFlags.isEnabled(this, FeatureFlags.ManagedSetting.ALBUM_VIDEO_AUTO_PLAY) ||
                song == null || !album.hasMultipleArtists();
        PlaybackLauncher launcher = PlaybackLauncher.createForPlaylist(this,
                musicPlaylist, song == null ? (preference.isEnabled() ? -1 : 0) : musicPlaylist.indexOfSong(song),
                true, autoPlay, true);
        // Only a specific song sets the song and artist names on the launcher; the listen and
        // shuffle buttons leave them unset.
        if (song != null) {
            launcher.setSongName(song.getName());
            launcher.setArtistName(song.getArtistName());
        }
        launcher.setPreference(preference);
        launcher.setPageSourceAndNotify(source);

        // The extra artist-page event is tracked only when the extras said the user came from the
        // artist page.
        if (fromArtistPage) {
            AnalyticsTracker.trackLyricsFromArtist(AnalyticsTracker.LyricsArtistEvent.LYRICS_FROM_ARTIST_ALBUM);
        }
    }

    public final void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * The adapter starts with no album; showAlbum later supplies it through setAlbum.
     */
    public final void setupSongsList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The list's size is declared fixed; only its rows change when setAlbum or refresh runs.
        songsList.setHasFixedSize(true);
        songsList.setLayoutManager(layoutManager);

        adapter = new SongsAdapter(this, null);
        adapter.setListener(new SongsAdapter.Listener() {
            @Override
            public void onListenClick() {
                AnalyticsTracker.trackLyricsFromAlbum(AnalyticsTracker.LyricsAlbumEvent.LYRICS_FROM_ALBUM_LISTEN_BUTTON);
                // Listen and shuffle both start from the album rather than a song and differ only
                // in the playback preference passed.
                showLyricsSheet(null, PlaybackLauncher.PlaybackPreference.FORCIBLY_DISABLED);
            }

            @Override
            public void onShuffleClick() {
                AnalyticsTracker.trackLyricsFromAlbum(AnalyticsTracker.LyricsAlbumEvent.LYRICS_FROM_ALBUM_SHUFFLE_BUTTON);
                showLyricsSheet(null, PlaybackLauncher.PlaybackPreference.FORCIBLY_ENABLED);
            }

            @Override
            public void onSongOverflowClick(BaseSong song, int pos) {
                // The overflow button and the menu click on a row both open the same action sheet.
                showSongActionSheet(song);
            }

            @Override
            public void onSongMenuClick(BaseSong song, int pos) {
                showSongActionSheet(song);
            }

            @Override
            public void onSongLyricsClick(BaseSong song, int pos) {
                AnalyticsTracker.trackLyricsFromAlbum(AnalyticsTracker.LyricsAlbumEvent.LYRICS_FROM_ALBUM_SONG);
                showLyricsSheet(song, PlaybackLauncher.PlaybackPreference.PREFERABLY_DISABLED);
            }
        });
        songsList.setAdapter(adapter);
    }

    /**
     * The loading view appears only after its delay, and INVISIBLE keeps the list's layout space
     * while it loads.
     */
    public final void showLoading() {
        infoView.hide();
        loadingView.showWithDelay();
        songsList.setVisibility(View.INVISIBLE);
    }

    public final void logScreenView() {
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.ALBUM_ACTIVITY);
    }

    /**
     * Enables the album actions only while the song list is visible, that is after showAlbum.
     * During loading the list is INVISIBLE and after an error it is GONE, so the actions are
     * disabled then.
     */
    public final void updateOverflowMenuItems() {
        boolean contentVisible = songsList.getVisibility() == View.VISIBLE;
        if (overflowMenu != null) {
            overflowMenu.setItemEnabled(DefaultAction.SHARE, contentVisible);
            overflowMenu.setItemEnabled(DefaultAction.NAVIGATE_TO_THE_ARTIST, contentVisible);
            overflowMenu.setItemEnabled(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE, contentVisible);
            overflowMenu.setItemEnabled(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE, contentVisible);
            overflowMenu.setItemEnabled(DefaultAction.ADD_TO_A_PLAYLIST, contentVisible);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // PlayerActions handles the sheet's result for pendingSong and may open a playlist picker
        // under PLAYLIST_FROM_SONG_REQUEST_CODE. A deleted local song refreshes the adapter.
        if (requestCode == SONG_ACTION_REQUEST_CODE) {
            PlayerActions playerActions = new PlayerActions();
            playerActions.handleActivityResult(this, resultCode, data, pendingSong, source, PLAYLIST_FROM_SONG_REQUEST_CODE, new PlayerActions.ResultListener() {
                @Override
                public HostComponent getHost() {
                    return AlbumActivity.this;
                }

                @Override
                public void onSongDeleted(LocalSong song) {
                    adapter.refresh();
                }
            });
        } else if (requestCode == PLAYLIST_FROM_SONG_REQUEST_CODE) {
            // Copies pendingSong into a final local so the anonymous provider can use it.
            final BaseSong song = pendingSong;
            PlaylistAdder playlistAdder = new PlaylistAdder();
            playlistAdder.handleActivityResult(this, resultCode, data, pendingSong, new PlaylistAdder.SongsProvider() {
                @Nullable
                @Override
                public List<BaseSong> getSongs() {
                    List<BaseSong> songs = new ArrayList<>(1);
                    songs.add(song);
                    return songs;
                }
            });
        } else if (requestCode == PLAYLIST_FROM_ALBUM_REQUEST_CODE) {
            // Captures the current album in a final local. The provider returns null instead of an
            // empty list when the album has no tracks.
            final MediaAlbum album = this.album;
            PlaylistAdder playlistAdder = new PlaylistAdder();
            playlistAdder.handleActivityResult(this, resultCode, data, album, new PlaylistAdder.SongsProvider() {
                @Nullable
                @Override
                public List<BaseSong> getSongs() {
                    List<? extends BaseSong> tracks = album.collectTracks();
                    if (tracks.isEmpty()) return null;
                    return new ArrayList<BaseSong>(tracks);
                }
            });
        } else {
            // Any other request code is left to the base activity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views first, then the toolbar and status bar, then the extras,
        // because the extras handling writes into the views and may apply a color.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        // =====================================
        // get view references
        // =====================================
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbar_layout);
        albumNameView = findViewById(R.id.album_name);
        artistNameView = findViewById(R.id.album_artist_name);
        durationView = findViewById(R.id.album_duration);
        albumImage = findViewById(R.id.album_image);
        albumImagePlaceholder = findViewById(R.id.album_image_placeholder);
        songsList = findViewById(R.id.songs_list_view);
        loadingView = findViewById(R.id.loading_view);
        infoView = findViewById(R.id.info_view);

        // =====================================
        // setup the action bar (toolbar)
        // =====================================
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Starts the status bar at the darker grey, matching the grey that applyAlbumColor
        // animates from when no color was applied yet.
        if (Build.VERSION.SDK_INT >= 21) {
            ColorHelper.CompoundColor color = ColorHelper.fromColor(
                    ContextCompat.getColor(this, R.color.md_grey_500));
            getWindow().setStatusBarColor(color.getDarker());
        }
        // =====================================

        Bundle extras = getIntent().getExtras();

        // Without extras there is nothing to load, so the screen closes at once.
        if (extras == null) {
            finish();
            return;
        }

        albumSource = (MediaItem.ArtistSource) extras.getSerializable("ek_album_source");
        albumSourceId = extras.getString("ek_album_source_id");

        if (albumSource == null || TextUtils.isEmpty(albumSourceId)) {
            Log.w(logTag, "onCreate: the source or the source id was not passed");
            finish();
            return;
        }

        // Uses the passed name, or the unknown-album text only when the flag asks for it;
        // otherwise the name stays null.
        if (extras.containsKey("ek_album_name")) {
            albumName = extras.getString("ek_album_name");
        } else if (extras.getBoolean("ek_use_unknown_album_name_if_needed", false)) {
            albumName = getString(R.string.unknown_album);
        }
        albumNameView.setText(albumName);

        if (extras.containsKey("ek_album_artist_name")) {
            artistName = extras.getString("ek_album_artist_name");
        } else if (extras.getBoolean("ek_use_unknown_album_artist_name_if_needed", false)) {
            artistName = getString(R.string.unknown_artist);
        }
        artistNameView.setText(artistName);

        if (extras.containsKey("ek_from_artist_page")) {
            fromArtistPage = extras.getBoolean("ek_from_artist_page");
        }

        // Applied immediately without animation; this also sets currentColor, so the later cover
        // color animates from it.
        ColorHelper.CompoundColor color = extras.getParcelable("ek_album_color");
        if (color != null) {
            applyAlbumColor(color, false);
        }

        if (extras.containsKey("ek_source")) {
            source = (AnalyticsTracker.LyricsSource) extras.getSerializable("ek_source");
        }

        // Must exist before any album loads, because fetchAlbumPhoto and loadCoverArt use it.
        requestManager = Glide.with(this);

        setupSongsList();
        showMiniPlayerBar();

        // if the album is hosted at Letras, lets load it
        if (albumSource == MediaItem.ArtistSource.LETRAS) {
            loadAlbum(albumSourceId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menus inflate into the same toolbar menu, giving the search and overflow actions.
        getMenuInflater().inflate(R.menu.menu_search_white, menu);
        getMenuInflater().inflate(R.menu.menu_white_overflow, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            // Without extras this just goes back. From app indexing with a loaded album, it first
            // opens the artist page and then still goes back.
            case android.R.id.home: {
                Bundle extras = getIntent().getExtras();

                if (extras == null) {
                    super.onBackPressed();
                    return true;
                }

                // From app indexing with a loaded album, the artist page is opened by album label
                // before backing out. It may open in a newly built task when this one is foreign.
                if (extras.getBoolean("fromAppIndexing", false) && album != null) {
                    // Navigates to the artist page
                    Intent intent = new Intent(this, ArtistActivity.class);
                    // Unlike navigateToArtist, the source is fixed to LETRAS and the id is the
                    // album's label.
                    intent.putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS);
                    intent.putExtra("ek_artist_source_id", album.getLabel());
                    intent.putExtra("fromAppIndexing", true);
                    intent.putExtra("ek_source", source);
                    if (NavUtils.shouldUpRecreateTask(this, intent)) {
                        // This activity is not part of this app's task, so create a new task
                        // when navigating up, with a synthesized back stack.
                        TaskStackBuilder.create(this).addNextIntent(intent).startActivities();
                    } else {
                        // This activity is part of this app's task, so simply
                        // navigate up to the logical parent activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }

                // Runs in every case, so this screen closes after the artist page is opened.
                super.onBackPressed();
                return true;
            }

            case R.id.action_search: {
                openSearch();
                return true;
            }

            case R.id.action_overflow:
                // Any open menu is dismissed first so only one exists. onDismiss then resets the
                // field to null.
                if (overflowMenu != null) {
                    overflowMenu.dismiss();
                }

                // The order of these calls sets the order of the items in the popup.
                TopPopupMenu.Builder builder = new TopPopupMenu.Builder();
                builder.addDefaultItem(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE);
                builder.addDefaultItem(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE);
                builder.addDefaultItem(DefaultAction.ADD_TO_A_PLAYLIST);
                builder.addDefaultItem(DefaultAction.NAVIGATE_TO_THE_ARTIST);
                builder.addDefaultItem(DefaultAction.SHARE);
                builder.setListener(new TopPopupMenu.Listener() {
                    @Override
                    public void onItemClick(DefaultAction action) {
                        switch (action) {
                            case ADD_AS_THE_NEXT_OF_THE_QUEUE:
                                addAlbumToQueueNext();
                                break;
                            case ADD_TO_THE_END_OF_THE_QUEUE:
                                addAlbumToQueueEnd();
                                break;
                            case ADD_TO_A_PLAYLIST:
                                addAlbumToPlaylist();
                                break;
                            case NAVIGATE_TO_THE_ARTIST:
                                navigateToArtist();
                                break;
                            case SHARE:
                                shareAlbum();
                                break;
                            default:
                                // Reached only by an action outside the five added above.
                                throw new RuntimeException("This option (" + action.name() + ") should not be here");
                        }
                    }

                    @Override
                    public void onDismiss() {
                        overflowMenu = null;
                    }
                });
                overflowMenu = builder.build(this);
                overflowMenu.showBelow(findViewById(R.id.action_overflow));

                // Called after the popup is shown, so the items match whether the song list is
                // visible right now.
                updateOverflowMenuItems();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // nothing to do for now
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen counts as another view.
        logScreenView();
    }
}
