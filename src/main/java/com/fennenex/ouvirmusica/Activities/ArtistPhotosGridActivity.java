/*
 * Shows an artist's photos in a three-column grid whose cell size is computed from the screen
 * width. onCreate reads the artist name, source id, colours and an optional photo to open from the
 * intent extras, sets up the toolbar, measures the grid, builds the adapter and starts a remote
 * artist request. ArtistCallback passes the result to showArtist or shows an error panel with a
 * retry. When photos arrive, showArtist fills the adapter and may jump straight into
 * PhotosSlideshowActivity at a requested index or photo id. A tap opens the slideshow, and a long
 * press stores the photo in selectedPhoto and opens a sheet whose result under request code 1001
 * goes to PhotoShareHelper.
 */
package com.fennenex.ouvirmusica.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PhotoBottomSheetActivity;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.CustomViews.InfoView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumRequest;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallback;
import unnamed.ContentItem;
import unnamed.ErrorType;
import unnamed.MediaItem;
import unnamed.PhotoAdapter;
import unnamed.PhotoShareHelper;
import unnamed.ProtoArtistWrapper;
import unnamed.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Shows the grid of photos of an artist.
 */
public class ArtistPhotosGridActivity extends LetrasBaseActivity {

    /**
     * Log tag, taken from the simple class name.
     */
    public static final String TAG = ArtistPhotosGridActivity.class.getSimpleName();

    // -------------------------------------------------------------------------------------------
    // Views
    // -------------------------------------------------------------------------------------------

    public Toolbar     toolbar;
    public RecyclerView gridView;
    public LoadingView loadingView;
    public InfoView    infoView;

    public GridLayoutManager layoutManager;
    public PhotoAdapter adapter;

    // -------------------------------------------------------------------------------------------
    // Variables
    // -------------------------------------------------------------------------------------------

    public RequestManager sessionManager;
    /**
     * Last loaded artist, null until a load succeeds; showPhotoActionSheet reads its name and
     * source id.
     */
    public ContentItem artist;
    /**
     * Pixel sizes, -1 until measureGridSize runs.
     */
    public int spacing      = -1;
    public int itemSize     = -1;
    /**
     * -1 means no slideshow was requested; otherwise showArtist opens the slideshow at this index
     * or at the photo with this id.
     */
    public int openAtIndex  = -1;
    public int openWithId   = -1;
    public String artistSourceId = null;
    public Photo  selectedPhoto  = null;

    // -------------------------------------------------------------------------------------------
    // Overridden methods
    // -------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_photos_grid);

        // Without extras there is no artist to load, so the screen closes.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        // Requests manager
        sessionManager = Glide.with(this);

        // Get bundle data
        String artistName = extras.getString("ek_artist_name");
        // Here the unknown-artist flag defaults to true, so an empty name is replaced unless the
        // caller turns the fallback off.
        if (TextUtils.isEmpty(artistName) && extras.getBoolean("ek_use_unknown_artist_name_if_needed", true)) {
            artistName = getString(R.string.unknown_artist);
        }
        MediaItem.ArtistSource source  = (MediaItem.ArtistSource) extras.getSerializable("ek_artist_source");
        artistSourceId = extras.getString("ek_artist_source_id");
        ColorHelper.CompoundColor colors = extras.getParcelable("ek_artist_color");
        // Read only on a fresh start, so a recreated screen keeps -1 and does not open the
        // slideshow again.
        if (savedInstanceState == null) {
            openAtIndex = extras.getInt("ek_open_at_index", -1);
            openWithId  = extras.getInt("ek_open_with_id", -1);
        }

        // Get views
        gridView = (RecyclerView) findViewById(R.id.grid_view);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        infoView = (InfoView) findViewById(R.id.info_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Setup toolbar
        setupToolbar(toolbar, artistName);

        // Apply artist colors
        applyColors(colors);

        // Measure grid
        measureGridSize();

        showMiniPlayerBar();

        // Setup adapter
        adapter = new PhotoAdapter(this,
                Glide.with(this),
                new ArrayList<Photo>(),
                itemSize);
        // A tap opens the slideshow at the tapped index; a long press opens the photo's action
        // sheet.
        adapter.setListener(new PhotoAdapter.PhotoListener() {

            @Override
            public void onPhotoClick(Photo photo, int index) {
                openSlideshowAt(ArtistPhotosGridActivity.this, getArtistSourceId(ArtistPhotosGridActivity.this), index);
            }

            @Override
            public void onPhotoLongClick(Photo photo, int index) {
                showPhotoActions(ArtistPhotosGridActivity.this, photo);
            }
        });
        // Three columns, matching the divisor in measureGridSize and the column count given to the
        // decoration.
        layoutManager = new GridLayoutManager(this, 3);

        // Setup grid view
        gridView.setLayoutManager(layoutManager);
        // measureGridSize has already run, so spacing and the adapter's itemSize hold real sizes
        // instead of -1.
        gridView.addItemDecoration(new SpacingItemDecoration(spacing, 3));
        gridView.setHasFixedSize(true);
        gridView.setAdapter(adapter);

        // Load artist
        loadArtist(artistSourceId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 1001: {
                // Share result for the photo stored by showPhotoActionSheet, using the kept Glide
                // manager.
                new PhotoShareHelper().handleActivityResult(this, resultCode, data, selectedPhoto, sessionManager);
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.ARTIST_PHOTO_GRID_ACTIVITY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up button rebuilds an ArtistActivity parent only for app-indexing launches;
        // otherwise it behaves like Back.
        if (id == android.R.id.home) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                super.onBackPressed();
                return true;
            }

            if (extras.getBoolean("fromAppIndexing", false)) {
                Intent upIntent = new Intent(this, ArtistActivity.class);
                // The parent is built from the ek_artist_dns extra with a fixed LETRAS source and
                // APP_INDEXING origin, not from this screen's fields.
                upIntent.putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS);
                upIntent.putExtra("ek_artist_source_id", extras.getString("ek_artist_dns"));
                upIntent.putExtra("ek_source", AnalyticsTracker.LyricsSource.APP_INDEXING);
                upIntent.putExtra("fromAppIndexing", true);
                // When the up intent belongs to another task, a fresh task with the parent is
                // created; otherwise CLEAR_TOP reuses an existing ArtistActivity.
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

    // -------------------------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------------------------

    public final void applyColors(@Nullable ColorHelper.CompoundColor colors) {
        // A null colour set falls back to one built from ColorHelper's default colour.
        if (colors == null) {
            colors = new ColorHelper.CompoundColor(ColorHelper.getDefaultColor());
        }

        toolbar.setBackgroundColor(colors.getPrimary());
        // Only the status bar colour is set here, on Lollipop and later; no window flags are
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colors.getDarker());
        }
    }

    /**
     * The title is set only for a non-null name, and the subtitle is the lowercased photos label.
     */
    public final void setupToolbar(Toolbar toolbar, String artistName) {

        // Setup toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (artistName != null) {
                actionBar.setTitle(artistName);
            }
            actionBar.setSubtitle(getString(R.string.photos).toLowerCase());
        }
    }

    public final void showLoading() {
        infoView.hide();
        loadingView.showWithDelay();
        gridView.setVisibility(View.INVISIBLE);
    }

    /**
     * Cell width leaves four spacings across the screen, one at each edge and one between each
     * pair of the three columns. For example, a width of 1080 px with a spacing of 16 gives (1080
     * - 64) / 3 = 338 after integer division.
     */
    public final void measureGridSize() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        spacing = getResources().getDimensionPixelSize(R.dimen.default_margin);
        itemSize = (outMetrics.widthPixels - (4 * spacing)) / 3;
    }

    public final void showGrid() {
        infoView.hide();
        loadingView.hide();
        gridView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows loading itself, so the retry listener can call it directly.
     */
    public final void loadArtist(@NonNull String artistSourceId) {
        showLoading();

        AlbumRequest.getInstance().forArtist(artistSourceId).enqueue(
                new ArtistCallback(this, artistSourceId)
        );
    }

    /**
     * The artist is stored first so that later long presses can read it; the grid is shown and the
     * title is replaced by the loaded name.
     */
    public final void showArtist(ContentItem artist) {
        this.artist = artist;

        // Show grid
        showGrid();

        // Change title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(artist.getDisplayName(this));
        }

        // Show photos
        List<Photo> photos = artist.getPhotos();
        // With no photos, the adapter keeps its initial empty list and no slideshow is opened.
        if (photos.isEmpty()) {
            return;
        }
        adapter.setPhotos(photos);
        // A requested index wins over a requested photo id.
        if (openAtIndex != -1) {
            openSlideshow(artist.getDns(), openAtIndex);
        } else if (openWithId != -1) {
            // Linear search for the first photo whose id equals openWithId; the null check avoids
            // unboxing a missing id, and no match opens nothing.
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).getLetrasId() != null &&
                        photos.get(i).getLetrasId() == openWithId) {
                    openSlideshow(artist.getDns(), i);
                    return;
                }
            }
        }
    }

    /**
     * Long presses only come from photos that showArtist put into the adapter, so artist is
     * already set here.
     */
    public final void showPhotoActionSheet(Photo photo) {
        selectedPhoto = photo;
        PhotoBottomSheetActivity.start(this, photo, artist.getName(), artist.getSourceId(), 1001);
    }

    public final void openSlideshow(String artistDns, int index) {

        // Some verification
        int adapterItemCount = adapter.getItemCount();
        // An index past the end, for example 5 with 3 photos, is logged and ignored instead of
        // launching an empty slideshow.
        if (index >= adapterItemCount) {
            Log.w(TAG, "openPhotosSlideshowAtIndex: tried to open a photo at a index that does not exists. Index="
                    + index + ", adapterItemCount=" + adapterItemCount);
            return;
        }

        // Get artist
        ContentItem artist = new ContentItem();
        artist.setName(artistDns);

        // Launch photo activity
        Intent intent = new Intent(this, PhotosSlideshowActivity.class);
        intent.putExtra("ek_artist_source", artist.getSource());
        intent.putExtra("ek_artist_source_id", artist.getSlug());
        intent.putExtra("ek_open_at_index", index);
        startActivity(intent);
    }

    /**
     * Static helpers let the adapter listener and nested callbacks reach the activity's members.
     */
    public static String getArtistSourceId(ArtistPhotosGridActivity activity) {
        return activity.artistSourceId;
    }

    public static void openSlideshowAt(ArtistPhotosGridActivity activity, String artistDns, int index) {
        activity.openSlideshow(artistDns, index);
    }

    public static void showPhotoActions(ArtistPhotosGridActivity activity, Photo photo) {
        activity.showPhotoActionSheet(photo);
    }

    public static void onArtistLoaded(ArtistPhotosGridActivity activity, ContentItem artist) {
        activity.showArtist(artist);
    }

    public static void showGridFromCallback(ArtistPhotosGridActivity activity) {
        activity.showGrid();
    }

    public static void retryLoadArtist(ArtistPhotosGridActivity activity, String artistSourceId) {
        activity.loadArtist(artistSourceId);
    }

    public static InfoView getInfoView(ArtistPhotosGridActivity activity) {
        return activity.infoView;
    }

    // -------------------------------------------------------------------------------------------
    // Inner classes
    // -------------------------------------------------------------------------------------------

    public static class ArtistCallback implements ApiCallback<Artist> {

        /**
         * Activity to update and id to reload with on retry.
         */
        public final ArtistPhotosGridActivity activity;
        public final String artistSourceId;

        public ArtistCallback(ArtistPhotosGridActivity activity, String artistSourceId) {
            this.activity = activity;
            this.artistSourceId = artistSourceId;
        }

        @Override
        public void onError(ErrorType errorType, int errorCode) {
            // showGrid runs first because it hides the info view, so the error panel shown next
            // stays visible; a CANCELED error shows no panel.
            ArtistPhotosGridActivity.showGridFromCallback(activity);

            InfoView.RetryListener retryListener = new RetryListener(this);
            if (errorType == ErrorType.NO_CONNECTION) {
                ArtistPhotosGridActivity.getInfoView(activity).showNoInternet(retryListener);
            } else if (errorType == ErrorType.SERVER_ERROR) {
                ArtistPhotosGridActivity.getInfoView(activity).showServerError(retryListener);
            } else if (errorType != ErrorType.CANCELED) {
                ArtistPhotosGridActivity.getInfoView(activity).showGenericApiError(retryListener);
            }
        }

        @Override
        public void onSuccess(Artist response) {
            // Wraps the protobuf Artist in ProtoArtistWrapper before showing it.
            ArtistPhotosGridActivity.onArtistLoaded(activity, new ProtoArtistWrapper(response));
        }

        public static class RetryListener implements InfoView.RetryListener {

            public final ArtistCallback callback;

            public RetryListener(ArtistCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry() {
                // The reload shows the loading state itself, so no separate restore step is needed
                // here.
                ArtistPhotosGridActivity.retryLoadArtist(callback.activity, callback.artistSourceId);
            }
        }
    }
}
