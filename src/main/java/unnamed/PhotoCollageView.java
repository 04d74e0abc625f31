/*
 * Shows up to three photos of a ContentItem as a collage, loaded with Glide. The three tiles are
 * FrameLayouts built once in the constructor, and each bindPhotos call detaches them and re-adds
 * them in a layout chosen by the photo count. One photo gets a landscape tile. Two photos get
 * side-by-side portrait tiles. Three photos get a portrait tile beside a vertical column of two
 * squares, and more than three reuse that layout with a dimming overlay and a "+N" label on the
 * third tile. Clicks are forwarded to an optional PhotoClickListener, and the third tile reports a
 * "more" click when photos are hidden.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.R;

import java.util.List;

/**
 * Custom view used for photo collage.
 */

public class PhotoCollageView extends LinearLayout{

    public static final String LOG_TAG = PhotoCollageView.class.getSimpleName();

    /**
     * Its width is the base for every tile size computed in applyLayoutSize.
     */
    public ArtworkSize screenMetrics;

    public int defaultPadding;
    /**
     * Half of defaultPadding, applied on all four sides of each tile container, so neighbouring
     * tiles are separated by a full defaultPadding.
     */
    public int innerPadding;
    /**
     * Radius handed to CornerRadiusTransformation for every loaded image.
     */
    public int cornerRadius;

    /**
     * Sizes are set in applyLayoutSize, where LANDSCAPE is twice as wide as tall, PORTRAIT is
     * twice as tall as wide and SQUARE is equal on both sides.
     */
    public enum TileShape { PORTRAIT, LANDSCAPE, SQUARE }

    /**
     * Each of these groups holds one view per tile, and a tile's views all live in that tile's
     * container.
     */
    public ImageView firstPhoto, secondPhoto, thirdPhoto;
    public ImageView firstPlaceholder, secondPlaceholder, thirdPlaceholder;
    public View firstBackground, secondBackground, thirdBackground;
    public FrameLayout firstContainer, secondContainer, thirdContainer;
    /**
     * Only the third tile has an overlay and a count label, and they are shown only when there are
     * more than three photos.
     */
    public View overlay;
    public TextView countLabel;
    public LinearLayout thumbnailColumn;   //Contains the second and third photos of the collage (only used when there are three or more photos)

    /**
     * May be null, and clicks are then ignored.
     */
    public PhotoClickListener photoClickListener;

    public PhotoCollageView(Context context) {
        super(context);
        // Must run before bindPhotos, which relies on the containers, the overlay and the label
        // that this creates.
        initLayout(context);
    }

    // Helper initializers

    public final void initFirstTile(Context context) {
        createFirstViews(context);
        buildTile(firstContainer, firstPhoto, firstPlaceholder, firstBackground, null, null);
    }

    public final void initSecondTile(Context context) {
        createSecondViews(context);
        buildTile(secondContainer, secondPhoto, secondPlaceholder, secondBackground, null, null);
    }

    public final void initThirdTile(Context context) {
        createThirdViews(context);
        buildTile(thirdContainer, thirdPhoto, thirdPlaceholder, thirdBackground, overlay, countLabel);
    }

    /**
     * Sets up one tile's container and stacks its children in a fixed z-order: placeholder at the
     * bottom, photo above it, then the optional overlay and count label, and the highlight
     * background added last so it draws on top. The overlay and label are added only when they are
     * non-null, which applies only to the third tile.
     */
    public final void buildTile(ViewGroup container,
                           ImageView photoView,
                           ImageView placeHolderView,
                           View backgroundView,
                           @Nullable View overlayView,
                           @Nullable TextView countLabel) {
        boolean hasOverlay = overlayView != null;
        boolean hasCountLabel = countLabel != null;

        // Container
        container.setClipToPadding(false);
        container.setClipChildren(false);
        container.setClickable(true);
        // Uses innerPadding, so initLayout must compute the paddings before any tile is built.
        container.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        // Photo view
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Placeholder view
        placeHolderView.setScaleType(ImageView.ScaleType.CENTER);

        // Background
        backgroundView.setBackgroundResource(R.drawable.rectangle_with_8dp_corners_light_highlight);

        // Overlay
        if (hasOverlay) {
            overlayView.setBackgroundResource(R.drawable.rounded_image_black_filter);
        }

        // Count label
        if (hasCountLabel) {
            // The dimension is read in pixels, so the size is set with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            countLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.expander_text_size));
            countLabel.setTextColor(Color.WHITE);
            countLabel.setGravity(Gravity.CENTER);
        }

        // Inner views
        container.addView(placeHolderView);
        // The placeholder keeps its default layout size and shows centered, while the photo fills
        // the container above it.
        container.addView(photoView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Overlay
        if (hasOverlay) {
            container.addView(overlayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }

        // Count label
        if (hasCountLabel) {
            container.addView(countLabel, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }

        // Background
        container.addView(backgroundView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public final void createFirstViews(Context context) {
        firstContainer = new FrameLayout(context);
        firstPhoto = new ImageView(context);
        firstBackground = new View(context);
        firstPlaceholder = new ImageView(context);
    }

    public final void createSecondViews(Context context) {
        secondContainer = new FrameLayout(context);
        secondPhoto = new ImageView(context);
        secondPlaceholder = new ImageView(context);
        secondBackground = new View(context);
    }

    /**
     * Also creates the overlay and count label that only this tile carries.
     */
    public final void createThirdViews(Context context) {
        thirdContainer = new FrameLayout(context);
        thirdPhoto = new ImageView(context);
        thirdPlaceholder = new ImageView(context);
        overlay = new View(context);
        countLabel = new TextView(context);
        thirdBackground = new View(context);
    }

    /**
     * Reads the metrics and paddings first, because buildTile uses innerPadding. For example, a
     * default_padding of 16px gives an innerPadding of 8px. The column that holds the second and
     * third tiles is vertical so they stack.
     */
    public final void initLayout(Context context) {
        Resources resources = context.getResources();
        screenMetrics = new ArtworkSize(context);
        defaultPadding = resources.getDimensionPixelSize(R.dimen.default_padding);
        innerPadding = defaultPadding / 2;
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.default_round_corner_radius);
        initFirstTile(context);
        initSecondTile(context);
        initThirdTile(context);
        thumbnailColumn = new LinearLayout(context);
        thumbnailColumn.setOrientation(LinearLayout.VERTICAL);

        if (isInEditMode()) { // For preview

        }
    }

    // Click listener

    public final void notifyClick(ImageView photo, Photo photoDto, int photoPosition) {
        // A missing listener drops the event silently, and the same holds for the two methods
        // below.
        if (this.photoClickListener != null)
            this.photoClickListener.onPhotoClick(photo, photoDto, photoPosition);
    }

    public final void notifyLongClick(ImageView photo, Photo photoDto, int photoPosition) {
        if (this.photoClickListener != null)
            this.photoClickListener.onPhotoLongClick(photo, photoDto, photoPosition);
    }

    public final void notifyMoreClick() {
        if (this.photoClickListener != null)
            this.photoClickListener.onMoreClick();
    }

    // Public Methods

    public void bindPhotos(ContentItem track, RequestManager glide) {
        // Returns without touching the current views when the track is null, has no photos, or
        // there is no RequestManager, so the previous collage stays visible.
        if(track == null || track.getPhotos().isEmpty() || glide == null)
            return;

        List<Photo> photos = track.getPhotos();
        int photosRemaining = photos.size();

        // Cleanup
        removeAllViews();
        thumbnailColumn.removeAllViews();
        // Hidden by default, and only bindManyPhotos shows them again.
        overlay.setVisibility(GONE);
        countLabel.setVisibility(GONE);

        // Photos DTO
        final Photo first = photos.get(0);
        // second and third are null when there are fewer photos. Their containers are not added in
        // that case, so their listeners cannot fire.
        final Photo second = photosRemaining >= 2 ? photos.get(1) : null;
        final Photo third = photosRemaining >= 3 ? photos.get(2) : null;

        // Click
        firstContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyClick(firstPhoto, first, 0);
            }
        });
        // Long click
        firstContainer.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                notifyLongClick(firstPhoto, first, 0);
                return true;
            }
        });

        // Click
        secondContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyClick(secondPhoto, second, 1);
            }
        });
        // Long click
        secondContainer.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                notifyLongClick(secondPhoto, second, 1);
                return true;
            }
        });

        // Click
        thirdContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than three photos the third tile sits under the overlay, so a tap asks
                // for more instead of opening that photo.
                if (photosRemaining > 3) { // More to show
                    notifyMoreClick();
                } else {          // End of the collage
                    notifyClick(thirdPhoto, third, 2);
                }
            }
        });
        // Long click
        thirdContainer.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With more than three photos a long press on the third tile is consumed, because
                // it returns true, but nothing is reported.
                if (photosRemaining <= 3) { // End of the collage
                    notifyLongClick(thirdPhoto, third, 2);
                }
                return true;
            }
        });


        if (photosRemaining == 1) { // One photo

            bindSinglePhoto(glide, first);

        } else if (photosRemaining == 2) { // Two photos

            bindTwoPhotos(glide, first, second);

        } else if (photosRemaining == 3) { // Three photos

            bindThreePhotos(glide, first, second, third);

        } else if (photosRemaining > 3) { // More than three photos

            bindManyPhotos(glide, first, second, third, photosRemaining);

        }
    }

    /**
     * Applies a center crop and then rounds the corners, so the corners are cut on the final
     * visible image. It sets a grey-tinted rounded background and a placeholder icon behind the
     * target, then starts the load. Without a context it loads nothing and only logs a warning.
     */
    public final void loadImage(ImageView target, final ImageView placeholder, String imageUrl, RequestManager requestManager) {
        Context context = getContext();

        RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrl);

        if (context != null) {
            requestBuilder = requestBuilder.transform(new CenterCrop(),
                            new CornerRadiusTransformation(context, cornerRadius, 0));
            placeholder.setBackgroundResource(R.drawable.rounded_image_8dp_white_bg);
            // MULTIPLY tints the white rounded background with the grey colour.
            placeholder.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.md_grey_300), PorterDuff.Mode.MULTIPLY);
            placeholder.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.placeholder_photo_with_16dp_padding));
            requestBuilder.into(target);
        } else {
            Log.w(LOG_TAG, "setImageToView: context is null. Could not round the corners.");
        }
    }

    public void setOnPhotoClickListener(PhotoClickListener onPhotoClickListener) {
        // Replaces any earlier listener, and null stops all click reports.
        this.photoClickListener = onPhotoClickListener;
    }

    public final void bindSinglePhoto(RequestManager glide, Photo photo) {
        setOrientation(LinearLayout.HORIZONTAL);
        addView(applyLayoutSize(firstContainer, TileShape.LANDSCAPE));
        loadImage(firstPhoto, firstPlaceholder, photo.getImageUrl(), glide);
    }

    public final void bindTwoPhotos(RequestManager glide, Photo photo1, Photo photo2) {
        setOrientation(LinearLayout.HORIZONTAL);
        addView(applyLayoutSize(firstContainer, TileShape.PORTRAIT));
        loadImage(firstPhoto, firstPlaceholder, photo1.getImageUrl(), glide);
        addView(applyLayoutSize(secondContainer, TileShape.PORTRAIT));
        loadImage(secondPhoto, secondPlaceholder, photo2.getImageUrl(), glide);
    }

    public final void bindThreePhotos(RequestManager glide, Photo photo1, Photo photo2, Photo photo3) {
        setOrientation(LinearLayout.HORIZONTAL);
        addView(applyLayoutSize(firstContainer, TileShape.PORTRAIT));
        loadImage(firstPhoto, firstPlaceholder, photo1.getImageUrl(), glide);

        // The two smaller tiles load the thumbnail URL, while the large first tile uses the full
        // image URL.
        thumbnailColumn.addView(applyLayoutSize(secondContainer, TileShape.SQUARE));
        loadImage(secondPhoto, secondPlaceholder, photo2.getThumbUrl(), glide);
        thumbnailColumn.addView(applyLayoutSize(thirdContainer, TileShape.SQUARE));
        loadImage(thirdPhoto, thirdPlaceholder, photo3.getThumbUrl(), glide);

        // Added after the first tile, so in horizontal orientation the column sits to its right.
        addView(thumbnailColumn);
    }

    public final void bindManyPhotos(RequestManager glide, Photo photo1, Photo photo2, Photo photo3, int totalPhotos) {
        bindThreePhotos(glide, photo1, photo2, photo3);
        // Counts the photos beyond the first two, including the third, which lies under the
        // overlay. For example, 5 photos give "+3".
        countLabel.setText("+" + (totalPhotos - 2));
        overlay.setVisibility(VISIBLE);
        countLabel.setVisibility(VISIBLE);
    }

    // Dynamic layout resize
    public final View applyLayoutSize(View view, TileShape tileShape) {
        switch (tileShape) {
            case PORTRAIT:
                // Each of these sizes starts from the screen width minus one defaultPadding. For
                // example, with width 1080 and padding 32 the base is 1048. Portrait gives 524 by
                // 1048, landscape gives 1048 by 524 and square gives 524 by 524, so two stacked
                // squares match the height of one portrait tile. Integer division drops the extra
                // pixel when the base is odd.
                int tileWidth = (screenMetrics.width - defaultPadding) / 2;
                view.setLayoutParams(new ViewGroup.LayoutParams(tileWidth, tileWidth * 2));
                break;
            case LANDSCAPE:
                int width = screenMetrics.width - defaultPadding;
                view.setLayoutParams(new ViewGroup.LayoutParams(width, width / 2));
                break;
            case SQUARE:
                int squareTileSize = (screenMetrics.width - defaultPadding) / 2;
                view.setLayoutParams(new ViewGroup.LayoutParams(squareTileSize, squareTileSize));
                break;
        }
        return view;
    }

    // Interface

    public interface PhotoClickListener {
        /**
         * The position is 0, 1 or 2, which is the tile index in the collage.
         */
        void onPhotoClick(@NonNull ImageView photo, @NonNull Photo photoDto, int position);
        void onPhotoLongClick(@NonNull ImageView photo, @NonNull Photo photoDto, int position);
        void onMoreClick();
    }

}
