/*
 * Shows an artist's photos as a swipeable full-screen slideshow with a toolbar that hides itself.
 * onCreate reads the artist id and start index from the intent, restoring a saved index if
 * present, then loadArtist fetches the artist and bindArtist fills PhotoPagerAdapter and moves to
 * the start page. In loop mode the adapter holds a copy of the last photo in front of the list and
 * a copy of the first at the end, so every pager position is offset by one; bindArtist,
 * onSaveInstanceState, the title counter and the page listener all account for it. Tapping a photo
 * toggles between hideControlsNow and showControls, and showControls starts a 5-second countdown
 * back to hidden. The overflow menu shares or downloads the photo on the adapter's current page
 * and asks for storage permission first, retrying from onRequestPermissionsResult once it is
 * granted.
 */
package com.fennenex.ouvirmusica.Activities;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRestarter;
import unnamed.AlbumRequest;
import unnamed.AnalyticsTracker;
import unnamed.ToastHelper;
import unnamed.ApiCallback;
import unnamed.ContentItem;
import unnamed.DefaultAction;
import unnamed.ErrorType;
import unnamed.ImagesManager;
import unnamed.MediaItem;
import unnamed.MenuOptions;
import unnamed.PhotoPageView;
import unnamed.ProtoArtistWrapper;
import unnamed.TopPopupMenu;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Activity to show artist photos in a {@literal ViewPager}
 *
 * To specify which image will be shown first add to the intent the int extra "ek_open_at_index"
 */
public class PhotosSlideshowActivity extends AppCompatActivity {

    public static final String TAG = PhotosSlideshowActivity.class.getSimpleName();

    // the photos list will come wrapped in a ProtoArtistWrapper
    public ContentItem artist;
    // the artist source identification
    public String artistSourceId = null;
    // the index of the photo that will open first
    public int startIndex;
    // shows if the interface is in fullscreen
    public boolean fullscreen= false;
    // the options menu on top
    @Nullable
    public TopPopupMenu overflowMenu = null;

    // the object responsible to display the photos with by swiping
    public PhotoPagerAdapter photoAdapter;
    // responsible to load images to the views
    public RequestManager imageLoader;

    // the view of the images
    public ViewPager viewPager;
    public Toolbar toolbar;

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper, where the
     * toolbar and window calls in hideUiRunnable must run.
     */
    public final Handler handler = new Handler();

    /**
     * Hides the actionbar and the status bar or android nav bar.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @Override
        public void run() {
            hideControlsNow();
        }
    };

    /**
     * Removes any pending hide before posting a new one, so at most one hide is queued and each
     * call restarts the full 5000 ms countdown.
     */
    public final void scheduleHide() {
        cancelHide();
        handler.postDelayed(hideUiRunnable, 5000);
    }
    public final void cancelHide() {
        handler.removeCallbacks(hideUiRunnable);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_slideshow);

        imageLoader = Glide.with(this);

        // Both the artist id and the start index come from extras, so without them there is
        // nothing to load.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Activity created without any information about the artist whose photos
            // should be showed or where the user has to start.
            finish();
            return;
        }
        final MediaItem.ArtistSource artistSource = (MediaItem.ArtistSource) extras.getSerializable("ek_artist_source");
        artistSourceId = extras.getString("ek_artist_source_id");
        // -1 means no photo was chosen; bindArtist opens any index outside the photo list at the first photo.
        startIndex = getIntent().getIntExtra("ek_open_at_index", -1);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setShowHideAnimationEnabled(true);
            actionBar.setTitle("");
        }

        viewPager = findViewById(R.id.photos_slider);
        // carrega as fotos adjacentes para garantir que não ficaremos sem imagens
        viewPager.setOffscreenPageLimit(1);
        // Views on the pages just off screen are kept, so a swipe shows an image that has already
        // been requested.
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.default_margin));

        // obtemos um listener para avisar
        // a activity da interacao do usuario com as fotos
        PhotoPagerAdapter.PhotoClickListener clickListener = new PhotoPagerAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(PhotoPageView photoView, Photo photo, int index) {
                // A tap on any photo toggles the controls: in fullscreen it brings them back (and
                // restarts the auto-hide), otherwise it hides them at once.
                if (isFullscreen(PhotosSlideshowActivity.this)) {
                    showControlsFor(PhotosSlideshowActivity.this);
                } else {
                    hideControls(PhotosSlideshowActivity.this);
                }
            }
        };

        // conseguimos o adapter e informamos para a activity mudancas de paginas
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Starts with an empty list; the photos arrive later through bindArtist once the network
        // request succeeds.
        photoAdapter = new PhotoPagerAdapter(Glide.with(this), new ArrayList<Photo>(), clickListener);
        viewPager.setAdapter(photoAdapter);

        if (savedInstanceState != null) {
            // After recreation the saved index wins over the intent extra, so rotation keeps the
            // photo the user was looking at.
            startIndex = savedInstanceState.getInt("sisk_current_photo_index", startIndex);
        }

        loadArtist(artistSourceId);
    }

    /**
     * A null id finishes the activity without a request. Otherwise the artist is fetched
     * asynchronously and the activity ends on any error, with a toast that tells apart no
     * connection from other API errors.
     */
    public final void loadArtist(String artistbLinkParam) {
        if (null == artistbLinkParam) {
            Log.e(TAG, "loadArtist failed because the artist dns is null.");
            finish();
            return;
        }

        AlbumRequest.getInstance().getArtist(artistbLinkParam).enqueue(new ApiCallback<Artist>() {
            @Override
            public void onError(ErrorType erro, int responseCode) {
                Context context = PhotosSlideshowActivity.this;
                if (erro == ErrorType.NO_CONNECTION) {
                    ToastHelper.getInstance(context).show(context.getString(R.string.no_net_message));
                } else {
                    ToastHelper.getInstance(context).show(context.getString(R.string.api_error_message));
                }
                finish();
            }

            @Override
            public void onSuccess(Artist artist) {
                // The protobuf Artist is wrapped so bindArtist works on a ContentItem and reads
                // its photos and dns through that type.
                onArtistLoaded(PhotosSlideshowActivity.this, new ProtoArtistWrapper(artist));
            }
        });
    }

    /**
     * Must run after onCreate has built photoAdapter and viewPager. Finishes when there are no
     * photos; otherwise loads them into the adapter and moves to startIndex, shifted by one in
     * loop mode. For example, with 4 photos and startIndex 2 the pager opens at position 3, which
     * is the real third photo in [4, 1, 2, 3, 4, 1].
     */
    public final void bindArtist(@NonNull final ContentItem artist) {
        this.artist = artist;

        List<Photo> photos = artist.getPhotos();
        if (photos.isEmpty()) {
            Log.w(TAG, "The artist has no photos");
            finish();
            return;
        } else {
            photoAdapter.setPhotos(photos);
        }

        if (startIndex >= 0 && startIndex < photos.size()) {
            // User have selected a photo and chose to display it.
            // So we open the Activity at the selected photo.
            viewPager.setCurrentItem(startIndex + (photoAdapter.isLoopEnabled() ? 1 : 0), false);
            // With one photo, loop mode is off and position 0 is already current, so the listener
            // is called by hand to set the "1 of 1" title: count 1 skips the early return, and
            // countItems 1 with currentPosition 0 + 1 gives 1.
            if (startIndex == 0 && photos.size() == 1) {
                // ViewPager won't trigger onPageSelected if we pass the current
                // index as argument to setCurrentItem (which doesn't update anything)
                pageChangeListener.onPageSelected(0);
            }
        } else if (photoAdapter.isLoopEnabled()) {
            // No valid photo was chosen, so open at the first real photo instead of the loop copy.
            viewPager.setCurrentItem(1, false);
        }

        // Controls start visible and hide after 5 seconds unless the user interacts.
        scheduleHide();
    }

    /**
     * Static pass-throughs like this one let anonymous callbacks reach activity members through an
     * explicit activity argument.
     */
    public static void onArtistLoaded(@NonNull PhotosSlideshowActivity activity, @NonNull ContentItem artist) {
        activity.bindArtist(artist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_white_overflow, menu);
        return true;
    }

    public static void scheduleHideFor(@NonNull PhotosSlideshowActivity activity) {
        activity.scheduleHide();
    }

    public static void sharePhotoFor(@NonNull PhotosSlideshowActivity activity) {
        activity.sharePhoto();
    }

    public static void downloadPhotoFor(@NonNull PhotosSlideshowActivity activity) {
        activity.downloadPhoto();
    }

    public static TopPopupMenu setOverflowMenu(@NonNull PhotosSlideshowActivity activity,
                                                TopPopupMenu menu) {
        // Stores the menu, or null once it is dismissed, so the next overflow tap knows whether an
        // old menu is still open.
        activity.overflowMenu = menu;
        return menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar up arrow acts like the system back button.
            super.onBackPressed();
            return true;
        } else if (id == R.id.action_overflow) {
            if (overflowMenu != null) {
                // Dismisses any menu still open before building a new one, so only one is shown at
                // a time.
                overflowMenu.dismiss();
            }
            // Controls stay visible while the menu is open; onDismiss and onItemClick restart the
            // hide countdown.
            cancelHide();
            TopPopupMenu.Builder builder = new TopPopupMenu.Builder();
            builder.addDefaultItem(DefaultAction.SHARE);
            builder.addDefaultItem(DefaultAction.DOWNLOAD);

            builder.setListener(new TopPopupMenu.Listener() {
                @Override
                public void onDismiss() {
                    // Clears the stored reference and restarts the auto-hide countdown that was
                    // paused while the menu was open.
                    setOverflowMenu(PhotosSlideshowActivity.this, null);
                    scheduleHideFor(PhotosSlideshowActivity.this);
                }

                @Override
                public void onItemClick(DefaultAction id) {
                    scheduleHideFor(PhotosSlideshowActivity.this);
                    switch (id) {
                        case SHARE: {
                            sharePhotoFor(PhotosSlideshowActivity.this);
                            break;
                        }
                        case DOWNLOAD: {
                            downloadPhotoFor(PhotosSlideshowActivity.this);
                            break;
                        }
                        default: {
                            // Only SHARE and DOWNLOAD are added by the builder above, so any other
                            // action reaching here throws.
                            throw new RuntimeException("This option (" + id.name() + ") should not be here");
                        }
                    }
                }
            });

            overflowMenu = builder.build(PhotosSlideshowActivity.this);
            overflowMenu.showBelow(findViewById(R.id.action_overflow));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Pager positions include the leading loop copy, so one is subtracted to save a real photo
        // index; position 3 of [4, 1, 2, 3, 4, 1] is saved as 2, and bindArtist adds the 1 back.
        int pos = viewPager.getCurrentItem();
        // salvamos o index da foto exibida
        outState.putInt("sisk_current_photo_index", photoAdapter.isLoopEnabled()? pos - 1 : pos);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE: {
                // Each request code retries the action that asked for permission, once the grant
                // is confirmed; if it is denied, nothing happens.
                if (ActivityRestarter.arePermissionsGranted(requestCode, permissions, grantResults)) {
                    sharePhoto();
                }
                break;
            }
            case DOWNLOAD_PERMISSION_REQUEST_CODE: {
                if (ActivityRestarter.arePermissionsGranted(requestCode, permissions, grantResults)) {
                    downloadPhoto();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /*
	 * ========================================
	 * 					Lifecycle
	 * ========================================
	 */

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.trackPageView(this, AnalyticsTracker.ScreenName.PHOTOS_SLIDESHOW_ACTIVITY);
    }

    /*
	 * ========================================
	 * 		Main methods (share and download)
	 * ========================================
	 */

    private static final int STORAGE_PERMISSION_REQUEST_CODE = 5000;
    private static final int DOWNLOAD_PERMISSION_REQUEST_CODE = 5001;

    /**
     * Needs a current photo with an image URL and a loaded artist with a dns value; if either is
     * missing it returns silently.
     */
    public final void sharePhoto() {
        Photo currentPhoto = photoAdapter.getCurrentPhoto();
        if (currentPhoto == null || TextUtils.isEmpty(currentPhoto.getImageUrl())) {
            return;
        }

        if (artist == null || TextUtils.isEmpty(artist.getDns())) {
            return;
        }

        // If write access is missing and a permission request is launched, sharing stops here and
        // resumes from onRequestPermissionsResult with STORAGE_PERMISSION_REQUEST_CODE.
        if (!ActivityRestarter.hasPermission(PhotosSlideshowActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityRestarter.requestPermissions(this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE, null)) {
                return;
            }
        }

        // The shared text combines the artist name with a web address built by appending the
        // artist's dns to a fixed base, and MenuOptions.share receives the image URL so it can
        // attach the image.
        final String artistUrl = "https://www.music-portal.example/" + artist.getDns();
        String text = getString(R.string.share_artist_photo_text, artist.getName(), artistUrl);
        MenuOptions.share(PhotosSlideshowActivity.this, imageLoader, currentPhoto.getImageUrl(), text);
    }

    /**
     * Downloads the photo on the current pager page. It returns early when there is no photo or
     * URL, or when a permission request is launched; after a grant, onRequestPermissionsResult
     * calls it again.
     */
    public final void downloadPhoto() {
        final Photo currentPhoto = photoAdapter.getCurrentPhoto();

        if (currentPhoto == null || TextUtils.isEmpty(currentPhoto.getImageUrl())) {
            return;
        }

        if (ActivityRestarter.requestPermissions(this,
                new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }
                , DOWNLOAD_PERMISSION_REQUEST_CODE
                , null)) {
            return;
        }

        // Names the saved file by joining the artist name and the photo's getLetrasId with an
        // underscore; a name "Band" and id 42 give "Band_42".
        final String fileName = artist.getName() + "_" + currentPhoto.getLetrasId();
        final String url = currentPhoto.getImageUrl();
        ImagesManager.ImageCallback callback = new ImagesManager.ImageCallback() {
            @Override
            public void onImageResult(ImagesManager.SaveResult result, Bitmap bitmap, File savedFile) {
                // Only a SUCCESS result shows the confirmation toast; every other result is
                // silent.
                if (result == ImagesManager.SaveResult.SUCCESS) {
                    ToastHelper
                            .getInstance(PhotosSlideshowActivity.this)
                            .show(getString(R.string.image_downloaded_message));
                }
            }
        };
        ImagesManager.downloadImage(this, imageLoader, url, fileName, callback, -1, -1);
    }

	/*
	 * ========================================
	 *               Page changes
	 * ========================================
	 */

    public static boolean isFullscreen(@NonNull PhotosSlideshowActivity activity) {
        return activity.fullscreen;
    }

    public static void hideControls(@NonNull PhotosSlideshowActivity activity) {
        activity.hideControlsNow();
    }

    public static void showControlsFor(@NonNull PhotosSlideshowActivity activity) {
        activity.showControls();
    }

    public static PhotoPagerAdapter getPhotoAdapter(@NonNull PhotosSlideshowActivity activity) {
        return activity.photoAdapter;
    }

    public static ViewPager getViewPager(@NonNull PhotosSlideshowActivity activity) {
        return activity.viewPager;
    }

    /**
     * Builds one PhotoPageView per list entry and loads its image with Glide; the page view object
     * itself is the key ViewPager uses to find the page.
     */
    public static class PhotoPagerAdapter extends PagerAdapter {
        public interface PhotoClickListener {
            void onPhotoClick(@NonNull PhotoPageView photoView, @NonNull Photo photo, int index);
        }

        /**
         * The page ViewPager last reported as primary, set together with currentPosition.
         */
        public PhotoPageView primaryItem;
        /**
         * When true and there are two or more photos, setPhotos pads the list with wrap-around
         * copies so the pager can loop.
         */
        public boolean loopEnabled = true;

        public PhotoClickListener clickListener = null;
        public final List<Photo> photos = new ArrayList<>();
        /**
         * Position in the padded list, not a real photo index; -1 until ViewPager first calls
         * setPrimaryItem.
         */
        public int currentPosition = -1;

        public final RequestManager imageLoader;

        /**
         * The incoming list is copied into the adapter's own list through setPhotos, so later
         * changes to the caller's list do not reach the pager.
         */
        public PhotoPagerAdapter(RequestManager imageLoader, @NonNull List<Photo> photos, @NonNull PhotoClickListener clickListener) {
            setPhotos(photos);
            this.clickListener = clickListener;
            this.imageLoader = imageLoader;
        }

        @Nullable
        public static PhotoClickListener getClickListener(@NonNull PhotoPagerAdapter adapter) {
            return adapter.clickListener;
        }

        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * In loop mode this includes the two padding copies: 4 photos give a count of 6.
         */
        public int getCount() {
            return photos.size();
        }

        /**
         * Returns the entry at the pager's current position, which in loop mode may be a padding
         * copy; each copy holds the same Photo as the real page it mirrors, so share and download
         * still get the photo shown.
         */
        @Nullable
        public Photo getCurrentPhoto() {
            if (currentPosition >= 0 && currentPosition < photos.size()) {
                return photos.get(currentPosition);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final Photo photo = photos.get(position);
            final PhotoPageView photoView = new PhotoPageView(container.getContext());
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getClickListener(PhotoPagerAdapter.this) != null) {
                        // The position passed is in the padded list, not a real photo index.
                        getClickListener(PhotoPagerAdapter.this).onPhotoClick(photoView, photo, position);
                    }
                }
            });

            // The view must be added to the container before it is returned, because destroyItem
            // removes the same object later.
            container.addView(photoView);
            // The image is decoded as a Bitmap and scaled with fitCenter, so the whole photo fits
            // the page without cropping.
            RequestBuilder<Bitmap> wrapper = imageLoader.asBitmap().load(photo.getImageUrl());
            wrapper.fitCenter();
            wrapper.into(photoView.getmImageView());
            return photoView;
        }

        /**
         * Checks the padded count: one photo gives count 1 and no loop, while two photos are
         * padded to 4 and loop.
         */
        public boolean isLoopEnabled() {
            return loopEnabled && getCount() > 1;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);

            // ViewPager calls this whenever the centred page changes, and getCurrentPhoto relies
            // on this value.
            currentPosition = position;
            primaryItem = (PhotoPageView) object;
        }

        /**
         * Shows the photos list wrapping the list here if {@link #loopEnabled}
         * is {@literal true}
         */
        public void setPhotos(@Nullable List<Photo> photos) {
            // Null keeps the current list; otherwise the list is fully replaced.
            if (photos == null) {
                return;
            }

            this.photos.clear();
            this.photos.addAll(photos);
            if (loopEnabled) {
                // A single photo gets no padding, since looping one item would only duplicate it;
                // [A, B, C] becomes [C, A, B, C, A].
                if (photos.size() > 1) {
                    Photo firstPhoto = this.photos.get(0);
                    Photo lastPhoto = this.photos.get(this.photos.size() - 1);
                    this.photos.add(0, lastPhoto);
                    this.photos.add(firstPhoto);
                }
            }

            // Tells ViewPager the count changed so it rebuilds its pages.
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Keeps the loop seamless and the title counter in sync; it works on the padded positions of
     * photoAdapter.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // The last selected position, read when scrolling settles to decide whether a padding copy
        // is showing.
        private int lastPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // SCROLL_STATE_IDLE state means UI is idle and page has been settled
            if (getPhotoAdapter(PhotosSlideshowActivity.this).isLoopEnabled() && state == ViewPager.SCROLL_STATE_IDLE) {
                // Jumps from a padding copy to the real page it mirrors once the swipe has fully
                // stopped, without animation, so the user does not see the jump. With count 6,
                // position 0 (copy of photo 4) jumps to 4 and position 5 (copy of photo 1) jumps
                // to 1.
                int count = getPhotoAdapter(PhotosSlideshowActivity.this).getCount();
                if (lastPosition == 0) {
                    getViewPager(PhotosSlideshowActivity.this).setCurrentItem(count - 2, false);
                } else if (lastPosition == count - 1) {
                    getViewPager(PhotosSlideshowActivity.this).setCurrentItem(1, false);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            /*
             * Adapter has a loop mode.
             * For instance, if the list contains 4 photos
             * [4, 1, 2, 3, 4, 1]... present at positions [0, 1, 2, 3, 4, 5]
             */
            lastPosition = position;
            // For the padding positions the title is left alone, because onPageScrollStateChanged
            // is about to move to the real page, whose selection sets the right title.
            int count = getPhotoAdapter(PhotosSlideshowActivity.this).getCount();
            boolean isLooping = getPhotoAdapter(PhotosSlideshowActivity.this).isLoopEnabled();
            if (count > 1 && ((isLooping && position == 0) || position == count - 1)) {
                // First or last view from this "photos group" is being selected,
                // avoid changing title temporarily to the View be visually updated
                return;
            }

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // updates the actionbar title
                int countItems = count - (isLooping ? 2 : 0);
                // Converts to a 1-based real index and real total: position 3 of 6 in loop mode
                // gives 3 + 1 - 1 = 3 and 6 - 2 = 4, so the counter reads 3 of 4.
                int currentPosition = position + 1 - (isLooping ? 1 : 0);

                actionBar.setTitle(getString(R.string.counter_with_of_word, currentPosition, countItems));
            }
        }
    };

	/*
	 * ========================================
	 * 			UI VISIBILITY METHODS
	 * ========================================
	 */
    public final void hideSystemUi() {

        // Immersive flags need API 19; older devices can only dim the system bars with
        // LOW_PROFILE.
        if (Build.VERSION.SDK_INT >= 19) {
              /* Na API 19+ entra no modo imersivo, escondendo a status bar e a barra de navegacao.
               * Abaixo disso apenas deixa as barras do sistema discretas.
               */
            getWindow().getDecorView().setSystemUiVisibility(
                    // mantem o modo imersivo enquanto o usuario interage com a tela
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            // Esconde os software buttons
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                            // ajusta o conteudo para não mudar o tamanho quando a nav bar estiver escondida
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                            // esconde a status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // ajusta o conteudo da tela para não mudar o tamanho quando a
                            // status bar estiver escondida
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                            // mantem o layout estavel
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        } else {

            // Flags are cleared on the content view so that only the LOW_PROFILE set on the decor
            // view applies.
            findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(

                    // deixa as barras do sistema discretas
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
            );
        }
    }

    /**
     * Cancels the pending auto-hide first, so a tap that hides the controls early does not leave a
     * later hide queued.
     */
    public final void hideControlsNow() {
        cancelHide();

        ViewPropertyAnimatorCompat animator = ViewCompat.animate(toolbar);
        // The toolbar slides up by its own height, and the action bar is hidden only after the
        // animation ends, so the slide stays visible.
        animator.translationY(-toolbar.getHeight());
        animator.setInterpolator(new AccelerateInterpolator());
        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                ActionBar actionBar = PhotosSlideshowActivity.this.getSupportActionBar();
                // The end action can run after the activity has started finishing, and then the
                // action bar is left alone.
                if (isFinishing()) {
                    return;
                }
                if (actionBar != null) {
                    actionBar.hide();
                }
            }
        });
        animator.start();

        // The flag is set at once rather than at the end of the animation, so a tap during the
        // slide already brings the controls back.
        fullscreen= true;
        hideSystemUi();
    }

    public final void showSystemUi() {
        // Keeps the layout flags while dropping the hide flags, so the bars come back without the
        // content being resized under them.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public final void showControls() {

        // The action bar is shown before the toolbar slides back from its hidden offset, so the
        // slide is visible.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        ViewPropertyAnimatorCompat animator = ViewCompat.animate(toolbar);
        animator.translationY(0);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();

        // Each reveal restarts the 5-second countdown to fullscreen.
        scheduleHide();

        fullscreen = false;
        showSystemUi();
    }
}
