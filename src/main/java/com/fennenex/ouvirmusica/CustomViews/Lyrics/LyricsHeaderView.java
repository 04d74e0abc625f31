/*
 * Inflates the lyrics header layout into this ConstraintLayout and keeps the song-name view,
 * artist-name view and placeholder group in public fields. Callers use it to update both texts,
 * show or hide the placeholder, and hear about artist-name taps through HeaderClickListener. The
 * click handler reads the stored listener at tap time, so the listener may be set before or after
 * construction. getVideoThumbRect derives a rectangle only from dimension resources and
 * ArtworkSize, not from this view's laid-out position.
 */
package com.fennenex.ouvirmusica.CustomViews.Lyrics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennenex.ouvirmusica.R;

import unnamed.ArtworkSize;

/**
 * Header of the Lyrics screen showing the song name and the artist name.
 */
public class LyricsHeaderView extends ConstraintLayout {

    public View placeholderGroup;
    public TextView songNameView;
    public TextView artistNameView;

    public HeaderClickListener clickListener;

    public LyricsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Runs from the constructor, so the three view fields are null until this returns; the layout
     * must contain all three ids or the later setters throw.
     */
    public final void initViews(final Context context) {
        inflate(context, R.layout.lyrics_header_view, this);
        // Keeps the child views from being clipped to this view's bounds
        setClipChildren(false);
        songNameView = findViewById(R.id.original_song_name);
        artistNameView = findViewById(R.id.artist_name);
        placeholderGroup = findViewById(R.id.placeholder_group);

        // In the layout editor preview, sample text is shown and the early return leaves the
        // artist name without a click handler.
        if(isInEditMode()) {
            songNameView.setText("Lost For Words");
            artistNameView.setText("Pink Floyd");
            return;
        }

        // The lambda looks up clickListener on each tap, so taps made before a listener is set, or
        // after it is set to null, are ignored.
        artistNameView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
        });
    }

    private void setArtistName(String artistName) {
        artistNameView.setText(artistName);
    }

    private void setSongName(String songName) {
        songNameView.setText(songName);
    }

    /**
     * Updates both song name and artist name
     */
    public void setSongAndArtistNames(String songName, String artistName) {
        setSongName(songName);
        setArtistName(artistName);
    }

    /**
     * Shows the placeholder group
     */
    public void showPlaceholder() {
        placeholderGroup.setVisibility(VISIBLE);
    }

    /**
     * Hides the placeholder group
     */
    public void hidePlaceholder() {
        placeholderGroup.setVisibility(GONE);
    }

    /**
     * Places the thumbnail against the right edge of the ArtworkSize width, inset by the default
     * padding, with its top at the toolbar height. For example, a width of 1080, a thumb of 320 by
     * 180, a margin of 16 and a toolbar of 56 give left 744, top 56, right 1064 and bottom 236.
     * Each dimension is truncated to whole pixels by the int casts.
     */
    public Rect getVideoThumbRect() {
        Resources resources = getResources();
        int margin = (int)resources.getDimension(R.dimen.default_padding);
        int thumbWidth = (int)resources.getDimension(R.dimen.lyrics_video_thumb_width);
        int thumbHeight = (int)resources.getDimension(R.dimen.lyrics_video_thumb_height);
        int toolbarSize = (int)resources.getDimension(R.dimen.toolbar_height);

        int screenWidth = new ArtworkSize(getContext()).width;

        final int left = screenWidth - thumbWidth - margin;
        final int top = toolbarSize;
        final int right = left + thumbWidth;
        final int bottom = top + thumbHeight;

        return new Rect(left, top, right, bottom);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setViewsClickListener(HeaderClickListener listener) {
        this.clickListener = listener;
    }

    /** Sets the touch listener of the artist name view */
    @SuppressLint("ClickableViewAccessibility")
    public void setViewsTouchListener(View.OnTouchListener listener) {
        // Applies only to the artist name; if the listener returns true, the view never sees the
        // touch, so the click listener from initViews does not fire.
        artistNameView.setOnTouchListener(listener);
    }

    public interface HeaderClickListener {
        void onClick();
    }
}
