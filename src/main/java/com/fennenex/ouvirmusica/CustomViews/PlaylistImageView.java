/*
 * Shows a playlist cover made of up to three circular artist thumbnails, or a single large image
 * or a default icon, on a card whose background tint follows the main artist. setArtists picks
 * which of the three slots to show and starts one Glide load per slot through loadThumbnail. Each
 * load, whether it succeeds or fails, updates loadedCount or imageCount, and when the two meet
 * animateIn widens and fades in the thumbnail row. loadGeneration ties each callback to the
 * setArtists call that started it, so results for an earlier artist list are ignored. The first
 * thumbnail, or an explicit color, drives the setColor chain that animates the card tint and
 * notifies the ColorListener.
 */
package com.fennenex.ouvirmusica.CustomViews;

import unnamed.CornerRadiusTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;

import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.MediaArtist;
import unnamed.PhotoCache;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class PlaylistImageView extends FrameLayout {
    public RequestManager requestManager;
    public ImageView[] imageViews;
    public RelativeLayout imgContainer;
    public ImageView bigImageView;
    /**
     * Number of successful thumbnail loads for the current artist list; setArtists resets it to 0.
     */
    public int loadedCount;
    /**
     * Number of slots still expected to load. It starts at min(artists, 3) and drops by one for
     * each missing thumbnail or failed load, so the reveal fires when loadedCount catches up.
     */
    public int imageCount = 0;
    public ImageView defaultImageView;
    @ColorInt
    public Integer currentColor;
    public ColorListener colorListener;
    /**
     * Set by setFixedCardBackgroundColorTo; it stops setColor from changing the tint, but the
     * listener is still notified.
     */
    public boolean fixedBackground = false;
    public final ArrayList<MediaArtist> artists = new ArrayList<>();
    public FrameLayout rootView;
    public ImageView artistCirclePlaceholder;
    /**
     * Incremented for each new artist list; each load compares its captured copy against this
     * value to drop stale results.
     */
    private int loadGeneration;

    public PlaylistImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        FrameLayout.inflate(context, R.layout.playlist_image_view, this);

        imgContainer = (RelativeLayout) findViewById(R.id.img_container);
        rootView = (FrameLayout) findViewById(R.id.root_view);
        bigImageView = (ImageView) findViewById(R.id.big_image_view);
        defaultImageView = (ImageView) findViewById(R.id.default_image_view);
        artistCirclePlaceholder = (ImageView) findViewById(R.id.artist_circle_placeholder);

        // Starting tint until setInitialColor or a loaded color replaces it.
        currentColor = getResources().getColor(R.color.playlist_default_bg_color);
        
        imageViews = new ImageView[]{
                (ImageView) findViewById(R.id.img_0),
                (ImageView) findViewById(R.id.img_1),
                (ImageView) findViewById(R.id.img_2)
        };

        // In the layout editor Glide is not created, so requestManager stays null there.
        if(isInEditMode())
            return;

        requestManager = Glide.with(context);
    }

    /**
     * Reports a change when nothing is shown yet, when the list lengths differ, or when any of the
     * first imageCount sort names differ; TextUtils.equals treats two nulls as equal. Only shown
     * entries are compared, so with 5 artists on both sides, a different fifth artist counts as
     * unchanged.
     */
    public final boolean artistsChanged(List<MediaArtist> artists) {
        if(imageCount == 0)
            return true;

        if(artists.size() != this.artists.size())
            return true;

        for(int i = 0; i < imageCount; i++) {
            if(!TextUtils.equals(artists.get(i).getSortName(), this.artists.get(i).getSortName()))
                return true;
        }

        return false;
    }

    public void setArtists(List<MediaArtist> artists, @ColorInt Integer color) {
        if(artists == null)
            return;

        // For the same artists, thumbnails are not reloaded; the reveal animation is replayed with
        // the current imageCount.
        if(!artistsChanged(artists)) {
            animateIn();
            return;
        }

        this.artists.clear();
        this.artists.addAll(artists);
        // Invalidates the callbacks of loads still in flight for the previous list.
        loadGeneration++;

        // Capped at the three slots; for example, 5 artists give 3 thumbnails, showing the first
        // three.
        imageCount = Math.min(this.artists.size(), 3);

        if(imageCount == 0) {
            showDefaultImage();
        } else {
            loadedCount = 0;

            // Artists' sizes may be 0, 1, 2 or 3
            ArrayList<ImageView> views = new ArrayList<>();
            
            // Two artists use the outer slots 0 and 2, which leaves the middle slot hidden.
            if(imageCount == 1) {
                views.add(imageViews[0]);
            } else if(imageCount == 2) {
                views.add(imageViews[0]);
                views.add(imageViews[2]);
            } else if(imageCount > 2) {
                views.add(imageViews[0]);
                views.add(imageViews[1]);
                views.add(imageViews[2]);
            }

            // Every slot is hidden first, so a slot used by a longer previous list does not stay
            // visible.
            for(ImageView view : imageViews) {
                view.setVisibility(GONE);
            }

            for(int i = 0; i < views.size(); i++) {
                views.get(i).setVisibility(VISIBLE);
                // The first artist's image picks the color
                loadThumbnail(artists.get(i), views.get(i), i == 0, color);
            }
        }
    }

    /**
     * Palette generation runs asynchronously, and its CompoundColor reaches the tint animation
     * only once generation finishes.
     */
    private void setColor(Bitmap bitmap) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(@NonNull Palette palette) {
                ColorHelper.CompoundColor color = ColorHelper.fromPalette(palette);
                setColor(color);
            }
        });
    }

    private void setColor(@ColorInt int color) {
        setColor(ColorHelper.fromColor(color));
    }

    /**
     * Animates the root background's SRC_IN color filter over 600 ms from currentColor to the
     * lighter shade. currentColor is set to the target right away, so a call that arrives
     * mid-animation starts from that target rather than from the color on screen.
     */
    private void setColor(ColorHelper.CompoundColor color) {
        if(!fixedBackground) {
            ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, color.getLighter());
            colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rootView.getBackground().setColorFilter(((Integer) animation.getAnimatedValue()).intValue(), PorterDuff.Mode.SRC_IN);
                }
            });
            colorAnim.setDuration(600);
            colorAnim.start();
            currentColor = color.getLighter();
        }

        // The listener receives the full CompoundColor even when the background is fixed.
        if(colorListener != null) {
            this.colorListener.onColorChanged(color);
        }
    }

    /**
     * Applies the tint at once without animation; color must be non-null because it is unboxed.
     */
    public void setFixedCardBackgroundColorTo(@ColorInt Integer color) {
        fixedBackground = true;
        rootView.getBackground().setColorFilter(color.intValue(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Changes only where the next color animation starts; the background itself is not repainted.
     */
    public void setInitialColor(@ColorInt int initialColor) {
        currentColor = initialColor;
    }

    /**
     * Nothing is loaded when the artist, slot or thumbnail path is missing, and the slot is
     * dropped from imageCount. An explicit color takes precedence over one extracted from the bitmap.
     */
    public final void loadThumbnail(MediaArtist artist, final ImageView imageView, final boolean first, @ColorInt Integer color) {
        // A slot with nothing to load counts as done. For example, with 3 slots and a second
        // artist that lacks a thumbnail, imageCount becomes 2 and the reveal runs once two loads
        // succeed, or runs here if those loads are already in.
        if (imageView == null || artist == null || artist.getThumbnail() == null || artist.getThumbnail().getPath() == null) {
            imageCount--;
            if (loadedCount == imageCount) {
                animateIn();
            }
            return;
        }

        final CircleCrop fadeTransition = new CircleCrop();

        // The callback discards the cache call's result.
        PhotoCache.touchCachedPhoto(artist.getThumbnail().getPath()).onResult(result -> kotlin.Unit.INSTANCE);

        Uri thumbUri = Uri.fromFile(new File(artist.getThumbnail().getPath()));

        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(thumbUri);

        requestBuilder.dontAnimate();

        requestBuilder.transform(fadeTransition);

        // Captured so the callbacks can tell whether setArtists has moved on since this load
        // started.
        final int generation = loadGeneration;

        requestBuilder.into(new CustomTarget<Bitmap>() {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (generation != loadGeneration) {
                    return;
                }
                // A failed load shrinks the expected count in the same way as a missing thumbnail,
                // so the reveal does not wait for it.
                imageCount--;
                if (loadedCount == imageCount) {
                    animateIn();
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> anim) {
                if (generation != loadGeneration) {
                    return;
                }
                loadedCount++;
                imageView.setImageBitmap(bitmap);
                // Only the slot passed first=true (index 0) sets the tint; an explicit color skips
                // Palette extraction.
                if (first) {
                    // Extracting the main artist's color
                    if(color != null) {
                        setColor(color.intValue());
                    } else {
                        setColor(bitmap);
                    }
                }

                // Reveals the row once every remaining slot has a bitmap.
                if (loadedCount == imageCount) {
                    animateIn();
                }
            }

            // Nothing is done on clear; the ImageView keeps whatever bitmap was set on it.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Counts 0 and 1 share the single-artist width, and any count above 3 uses the three-artist
     * width.
     */
    public final int getContainerWidth(int artistCount) {
        switch (artistCount) {
            case 0:
            case 1:
                return getContext().getResources().getDimensionPixelOffset(R.dimen.playlist_image_view_container_width_1_artist);
            case 2:
                return getContext().getResources().getDimensionPixelOffset(R.dimen.playlist_image_view_container_width_2_artists);
            case 3:
                return getContext().getResources().getDimensionPixelOffset(R.dimen.playlist_image_view_container_width_3_artists);
            default:
                return getContext().getResources().getDimensionPixelOffset(R.dimen.playlist_image_view_container_width_3_artists);
        }
    }

    /**
     * Animate the inner view's width
     */
    public final void animateIn() {
        // On the first reveal the row becomes visible at alpha 0, so it fades in instead of
        // appearing at once.
        if(imgContainer.getVisibility() != VISIBLE) {
            imgContainer.setVisibility(VISIBLE);
            imgContainer.setAlpha(0);
        }

        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), 0f, 1f);

        animator.setDuration(200);

        // The initializer block runs when animateIn is called, which freezes the start width and
        // alphas so that each frame interpolates from that snapshot.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private final int startWidth;
            private final int endWidth;
            private final float widthDelta;
            private final float startAlpha;
            private final float alphaDelta;
            private final float startImageAlpha;

            {
                // The width always grows from the single-artist width to the width for imageCount;
                // with 3 artists, for example, it goes from the 1-artist width to the 3-artist
                // width over 200 ms.
                startWidth = getContainerWidth(1);
                endWidth = getContainerWidth(imageCount);
                widthDelta = endWidth - startWidth;
                startAlpha = imgContainer.getAlpha();
                alphaDelta = 1f - startAlpha;
                startImageAlpha = artistCirclePlaceholder.getAlpha();

            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At fraction 0.5 from a start alpha of 0, the row and the default image are both
                // at 0.5, cross-fading the two, while the placeholder fades from its current alpha
                // toward 0.
                float newAlpha = startAlpha + (float) animation.getAnimatedValue() * alphaDelta;
                imgContainer.getLayoutParams().width = (int) (startWidth + (float) animation.getAnimatedValue() * widthDelta);
                imgContainer.setAlpha(startAlpha + (float) animation.getAnimatedValue() * alphaDelta);
                defaultImageView.setAlpha(1f - newAlpha);
                artistCirclePlaceholder.setAlpha(startImageAlpha - ((float) animation.getAnimatedValue() * startImageAlpha));
                imgContainer.requestLayout();
            }
        });

        animator.start();
    }

    /**
     * Animate the inner view's width
     */
    public void animateOut() {
        // There is nothing to shrink when the row was never revealed.
        if(imgContainer.getVisibility() != VISIBLE)
            return;

        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), 0f, 1f);

        animator.setDuration(200);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private final int startWidth;
            private final int endWidth;
            private float widthDelta;

            {
                // The reverse of animateIn: the width goes from the imageCount width back to the
                // single-artist width while the placeholder fades from 0 to 1.
                startWidth = getContainerWidth(imageCount);
                endWidth = getContainerWidth(1);
                widthDelta = endWidth - startWidth;
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                artistCirclePlaceholder.setAlpha((float) animation.getAnimatedValue());
                imgContainer.getLayoutParams().width = (int) (startWidth + (float) animation.getAnimatedValue() * widthDelta);
                imgContainer.requestLayout();
            }
        });

        animator.start();
    }

    /**
     * Fades the thumbnail row out and the default icon in over 200 ms without changing either
     * view's visibility.
     */
    public final void showDefaultImage() {
        defaultImageView.animate().alpha(1).setDuration(200).start();
        imgContainer.animate().alpha(0).setDuration(200).start();
        defaultImageView.animate().alpha(1).setDuration(200).start();
    }

    /**
     * Switches to big-image mode: the row is hidden outright, and the photo is center-cropped,
     * given rounded corners and cross-faded in over 600 ms.
     */
    public void loadBigImage(Context context, String photoUrl) {
        bigImageView.setVisibility(VISIBLE);
        defaultImageView.setVisibility(VISIBLE);
        imgContainer.setVisibility(GONE);

        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(photoUrl);

        requestBuilder.transform(new CenterCrop(), new CornerRadiusTransformation(context, getResources().getDimensionPixelSize(R.dimen.default_round_corner_radius), 0));

        requestBuilder.transition(BitmapTransitionOptions.withCrossFade(600));

        requestBuilder.into(bigImageView);
    }

    /**
     * The resource is loaded as a bitmap with the same rounded corners as the big image.
     */
    public void setDefaultImageView(@DrawableRes @NonNull Integer iconRes) {
        int radius = getResources().getDimensionPixelSize(R.dimen.default_round_corner_radius);

        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(iconRes);

        requestBuilder.transform(new CornerRadiusTransformation(getContext(), radius, 0));

        requestBuilder.into(defaultImageView);
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }

    public interface ColorListener {
        void onColorChanged(ColorHelper.CompoundColor color);
    }
}
