/*
 * Displays an artist's albums in a vertical list under a toolbar header tinted with the artist's
 * colours. onCreate reads the artist source and id from the intent extras, builds the views and
 * adapter, shows the loading state and then loads the artist either through the remote album
 * request or by a local lookup. Once data arrives, showArtist fills the header and the adapter.
 * ArtistCallback sends network results back through the static helpers and, on failure, shows an
 * error panel whose retry reloads. A tap opens AlbumActivity, while a long press stores the album
 * in pendingAlbum and opens an action sheet whose results return through onActivityResult under
 * request codes 1000 and 1001.
 */
package com.fennenex.ouvirmusica.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AlbumBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.CustomViews.InfoView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaAlbum;
import unnamed.MediaArtist;
import unnamed.AlbumActionDelegate;
import unnamed.AlbumAdapter;
import unnamed.AlbumRequest;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallback;
import unnamed.BaseSong;
import unnamed.ContentItem;
import unnamed.ErrorType;
import unnamed.HostComponent;
import unnamed.LocalArtist;
import unnamed.MediaItem;
import unnamed.MediaServiceBridge;
import unnamed.PlaylistAdder;
import unnamed.ProtoArtistWrapper;
import com.bumptech.glide.Glide;

/**
 * Shows the list of albums of an artist.
 */
public class AlbumsActivity extends LetrasBaseActivity implements HostComponent {

    /**
     * Log tag, taken from the simple class name.
     */
    public static final String TAG = AlbumsActivity.class.getSimpleName();

    // -------------------------------------------------------------------------------------------
    // Views
    // -------------------------------------------------------------------------------------------

    public TextView   artistNameText;
    public TextView   albumsSubtitleText;
    public RecyclerView listView;
    public InfoView   infoView;
    public LoadingView loadingView;
    public Toolbar toolbar;

    public AlbumAdapter adapter;

    // -------------------------------------------------------------------------------------------
    // Variables
    // -------------------------------------------------------------------------------------------
    public AnalyticsTracker.LyricsSource   source         = null;
    /**
     * Chooses the loader in onCreate and is sent back to ArtistActivity together with
     * artistSourceId when navigating up from an app-indexing launch.
     */
    public MediaItem.ArtistSource          artistSource   = null;
    public String                          artistSourceId = null;
    /**
     * Album whose action sheet was opened, set just before the sheet starts so that the results
     * under codes 1000 and 1001 know which album they concern.
     */
    public MediaAlbum                      pendingAlbum   = null;

    // -------------------------------------------------------------------------------------------
    // Overridden methods
    // -------------------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);

        // Without extras there is no artist to show, so the screen closes at once instead of
        // showing an empty list.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.w(TAG, "onCreate: intent extras is null. Finishing the activity.");
            finish();
            return;
        }

        // Get bundle data
        if (extras.containsKey("bk_source")) {
            source = (AnalyticsTracker.LyricsSource) extras.getSerializable("bk_source");
        }
        String artistName = extras.getString("bk_artist_name");
        // The unknown-artist label is used only when the caller opts in with the flag, which
        // defaults to false; otherwise the header keeps the empty or null name until showArtist
        // replaces it.
        if (TextUtils.isEmpty(artistName) && extras.getBoolean("bk_use_unknown_artist_name_if_needed", false)) {
            artistName = getString(R.string.unknown_artist);
        }
        artistSource = (MediaItem.ArtistSource) extras.getSerializable("bk_artist_source");
        artistSourceId = extras.getString("bk_artist_source_id");
        // Optional colours; when absent, applyColors falls back to grey.
        ColorHelper.CompoundColor artistImageColors = extras.getParcelable("bk_artist_image_colors");
        // Both a source and a non-empty id are required to load anything, so a missing one ends
        // the screen.
        if (artistSource == null || TextUtils.isEmpty(artistSourceId)) {
            Log.w(TAG, "onCreate: no artist dns nor artist local id has been passed. Finishing the activity.");
            finish();
            return;
        }

        // Get views
        artistNameText = (TextView) findViewById(R.id.artist_name);
        albumsSubtitleText = (TextView) findViewById(R.id.albums_subtitle);
        listView = (RecyclerView) findViewById(R.id.list_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        infoView = (InfoView) findViewById(R.id.info_view);
        loadingView = (LoadingView) findViewById(R.id.loading_view);

        // Setup toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Setup header
        artistNameText.setText(artistName);
        // The subtitle is the lowercased albums label and is set again in showArtist.
        albumsSubtitleText.setText(getString(R.string.albums).toLowerCase());

        // Setup list
        adapter = new AlbumAdapter(this, Glide.with(this), AlbumAdapter.DescriptionType.ALBUM_INFO);
        // A tap opens the album screen and a long press opens its action sheet; title and footer
        // clicks do nothing here.
        adapter.setListener(new AlbumAdapter.AlbumListener() {

            @Override
            public void onAlbumLongClick(@NonNull MediaAlbum album) {
                showAlbumActions(AlbumsActivity.this, album);
            }

            @Override
            public void onAlbumClick(@NonNull MediaAlbum album) {
                openAlbum(AlbumsActivity.this, album);
            }

            @Override
            public void onTitleClick() {}

            @Override
            public void onFooterClick() {}
        });
        // The toolbar and views must already be found, because applyColors and showLoading below
        // act on them.
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        listView.setAdapter(adapter);

        // Apply artist colors
        applyColors(artistImageColors);
        showMiniPlayerBar();

        // Show loading view
        showLoading();

        // Load artist
        switch (artistSource) {
            // LETRAS artists load asynchronously through AlbumRequest, while LOCAL artists are
            // looked up in place; any other source throws and crashes onCreate.
            case LETRAS:
                loadRemoteArtist(artistSourceId);
                break;
            case LOCAL:
                loadLocalArtist(artistSourceId);
                break;
            default:
                throw new RuntimeException("Artist source not supported.");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Records a page view each time the screen resumes, including on returning from an album.
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.ALBUMS_ACTIVITY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up button only rebuilds a parent when the screen came from app indexing; otherwise
        // it behaves like Back.
        if (id == android.R.id.home) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                super.onBackPressed();
                return true;
            }

            if (extras.getBoolean("fromAppIndexing", false)) {
                // The parent ArtistActivity gets the same artist source, id and LyricsSource this
                // screen was opened with.
                Intent upIntent = new Intent(this, ArtistActivity.class);
                upIntent.putExtra("ek_artist_source", artistSource);
                upIntent.putExtra("ek_artist_source_id", artistSourceId);
                upIntent.putExtra("ek_source", source);
                upIntent.putExtra("fromAppIndexing", true);
                // When the up intent belongs to another task, a fresh task with the parent is
                // created; otherwise CLEAR_TOP reuses an existing ArtistActivity in this task.
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack.
                    TaskStackBuilder.create(this)
                            // Add all of this activity's parents to the back stack
                            .addNextIntent(upIntent)
                                    // Navigate up to the closest parent
                            .startActivities();
                } else {
                    // This activity is part of this app's task, so simply
                    // navigate up to the logical parent activity.
                    upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(upIntent);
                }
            }

            // Runs after either branch, so this screen always closes after Up.
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Routes the results of the album action sheet (1000) and of the follow-up step it may
        // start (1001).
        switch (requestCode) {
            case 1001: {
                // Copied into a final local so the anonymous provider below can read the album
                // when it is asked for songs.
                final MediaAlbum album = pendingAlbum;
                new PlaylistAdder().handleActivityResult(this, resultCode, data, album, new PlaylistAdder.SongsProvider() {

                    @Nullable
                    @Override
                    public List<BaseSong> getSongs() {
                        // Every track of the album is offered, so the whole album is what gets
                        // added.
                        List<BaseSong> selectedSongs = new ArrayList<>(1);
                        selectedSongs.addAll(album.collectTracks());
                        return selectedSongs;
                    }
                });
                break;
            }
            case 1000: {
                // Hands the sheet result to AlbumActionDelegate with a fixed LIBRARY source and
                // 1001 as the next request code, which the case above handles with the same
                // pendingAlbum.
                new AlbumActionDelegate().handleActivityResult(this, resultCode, data, pendingAlbum,
                        AnalyticsTracker.LyricsSource.LIBRARY, 1001, new AlbumActionDelegate.ActionSheetHost() {
                            @NonNull
                            @Override
                            public HostComponent getHost() {
                                return AlbumsActivity.this;
                            }
                        });
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------------------------

    public final void applyColors(@Nullable ColorHelper.CompoundColor colors) {
        // A null colour set falls back to one built from material grey 500.
        if (colors == null) {
            colors = ColorHelper.fromColor(ContextCompat.getColor(this, R.color.md_grey_500));
        }

        toolbar.setBackgroundColor(colors.getPrimary());

        // On Lollipop and later, the translucent flag is cleared and the system-bar-background
        // flag is added so that setStatusBarColor takes effect; older versions keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Clear flag
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Add flag to be able to set status bar color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Set color of the status bar
            window.setStatusBarColor(colors.getDarker());
        }
    }

    /**
     * Loading state: the error panel is hidden, the spinner appears after its delay, and the list
     * stays laid out but invisible.
     */
    public final void showLoading() {
        infoView.hide();
        loadingView.showWithDelay();
        listView.setVisibility(View.INVISIBLE);
    }

    /**
     * Inverse of showLoading; the list becomes visible and both overlays are hidden.
     */
    public final void showList() {
        infoView.hide();
        loadingView.hide();
        listView.setVisibility(View.VISIBLE);
    }

    public final void loadLocalArtist(@NonNull String artistSourceId) {
        infoView.setVisibility(View.GONE);

        LocalArtist media = ((MediaServiceBridge.ArtistProvider) null).findArtist(artistSourceId);
        // When the lookup finds nothing, only an error is logged, so the screen stays in the
        // loading state set by onCreate.
        if (media != null) {
            showArtist(media);
        } else {
            Log.e(TAG, "loadLocalArtist: Error loading media artist");
        }
    }

    /**
     * Only hides the info panel and does not show the loader, so callers show loading first:
     * onCreate before the switch, and the retry listener through restoreLoading.
     */
    public final void loadRemoteArtist(String artistSourceId) {
        infoView.setVisibility(View.GONE);

        // The callback keeps the id so that a retry can repeat the same request.
        AlbumRequest.getInstance().forArtist(artistSourceId).enqueue(
                new ArtistCallback(this, artistSourceId)
        );
    }

    /**
     * Sets the content of the artist.
     *
     * @param artist data to be shown.
     */
    public final void showArtist(@NonNull MediaArtist artist) {
        // The list is shown first; the header colours change only when the artist's image carries
        // colours, otherwise the colours passed in the intent stay.
        showList();

        // Apply artist colors
        Photo image = artist.getImage();
        if (image != null) {
            ColorHelper.CompoundColor colors = image.getColor();
            if (colors != null) {
                applyColors(colors);
            }
        }

        // The loaded name replaces the one shown from the intent extras.
        String artistName = artist.getDisplayName(this);
        artistNameText.setText(artistName);

        // Display result
        albumsSubtitleText.setText(getString(R.string.albums).toLowerCase());
        adapter.setAlbums(artist.getAlbums());
    }

    /**
     * pendingAlbum must be set before starting the sheet under code 1000, because onActivityResult
     * reads it when the result arrives.
     */
    public final void showAlbumActionSheet(@NonNull MediaAlbum album) {
        pendingAlbum = album;
        AlbumBottomActionSheetActivity.start(this, album, 1000);
    }

    /**
     * Opens the album activity.
     *
     * @param album album object to display.
     */
    public final void openAlbumActivity(@NonNull MediaAlbum album) {
        // Passes the album's source, id, name, artist display and the LyricsSource this screen
        // received, so AlbumActivity can show a header before it loads.
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("ek_album_source", album.getSource());
        intent.putExtra("ek_album_source_id", album.getSourceId());
        intent.putExtra("ek_album_name", album.getName());
        intent.putExtra("ek_album_artist_name", album.getArtistsDisplay(this));
        // The cover colour is added only when both the cover photo and its colour exist.
        if (album.getCoverPhoto() != null) {
            Photo coverPhoto = album.getCoverPhoto();
            if (coverPhoto != null && coverPhoto.getColor() != null) {
                intent.putExtra("ek_album_color", album.getCoverPhoto().getColor());
            }
        }
        intent.putExtra("ek_source", source);
        startActivity(intent);
    }

    // -------------------------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------------------------

    public static void openAlbum(AlbumsActivity activity, MediaAlbum album) {
        activity.openAlbumActivity(album);
    }

    public static void showAlbumActions(AlbumsActivity activity, MediaAlbum album) {
        activity.showAlbumActionSheet(album);
    }

    /**
     * Passes the wrapped artist from ArtistCallback to showArtist.
     */
    public static void onArtistLoaded(AlbumsActivity activity, ContentItem artist) {
        activity.showArtist(artist);
    }

    public static void restoreList(AlbumsActivity activity) {
        activity.showList();
    }

    public static void restoreLoading(AlbumsActivity activity) {
        activity.showLoading();
    }

    public static void retryLoadArtist(AlbumsActivity activity, String artistSourceId) {
        activity.loadRemoteArtist(artistSourceId);
    }

    public static InfoView getInfoView(AlbumsActivity activity) {
        return activity.infoView;
    }

    // -------------------------------------------------------------------------------------------
    // Inner classes
    // -------------------------------------------------------------------------------------------

    public static class ArtistCallback implements ApiCallback<Artist> {

        /**
         * Activity to update and id to reload with on retry.
         */
        public final AlbumsActivity activity;
        public final String artistSourceId;

        public ArtistCallback(AlbumsActivity activity, String artistSourceId) {
            this.activity = activity;
            this.artistSourceId = artistSourceId;
        }

        /**
         * showList runs first because it hides the info view, so the error panel shown next stays
         * visible; a CANCELED error shows no panel at all.
         */
        @Override
        public void onError(ErrorType errorType, int errorCode) {
            AlbumsActivity.restoreList(activity);

            InfoView.RetryListener retryListener = new RetryListener(this);
            if (errorType == ErrorType.NO_CONNECTION) {
                getInfoView(activity).showNoInternet(retryListener);
            } else if (errorType == ErrorType.SERVER_ERROR) {
                getInfoView(activity).showServerError(retryListener);
            } else if (errorType != ErrorType.CANCELED) {
                getInfoView(activity).showGenericApiError(retryListener);
            }
        }

        @Override
        public void onSuccess(Artist response) {
            // Wraps the protobuf Artist in ProtoArtistWrapper before showing it.
            onArtistLoaded(activity, new ProtoArtistWrapper(response));
        }

        public static class RetryListener implements InfoView.RetryListener {

            public final ArtistCallback callback;

            public RetryListener(ArtistCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry() {
                // Loading is restored first because loadRemoteArtist itself only hides the info
                // panel.
                AlbumsActivity.restoreLoading(callback.activity);
                retryLoadArtist(callback.activity, callback.artistSourceId);
            }
        }
    }
}
