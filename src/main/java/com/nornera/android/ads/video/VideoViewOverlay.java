/*
 * Lays a close button, a sound button and an optional text banner over a video ad, and forwards
 * their clicks to the OverlayListener given in setup. setup also subscribes to the
 * VideoProgressTracker, whose position updates drive update. This makes the close button count
 * down and then enable itself once the skip time is reached. Taps on the overlay itself show or
 * hide the two buttons and tell the listener. The buttons do nothing until setup has run, because
 * setup attaches their click handlers.
 */
package com.nornera.android.ads.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.private_.NativeAdContent;

/**
 * The controls over a video ad: a close button that counts down the time to skip, a sound
 * toggle and, when the ad has one, a banner with its title and call to action. A tap on the video
 * shows or hides them.
 */
public class VideoViewOverlay extends FrameLayout
{
    public interface OverlayListener
    {
        void onCloseClicked();

        void onUserInteraction();

        void onShow();

        void onHide();

        void onMuteChanged(boolean turnOffSound);

        void onBannerClicked(String clickUrl);

        void onError(AdError error);
    }

    public final Button closeButton;
    public final Button muteButton;
    public final TextView bannerView;
    public OverlayListener listener;
    /**
     * Milliseconds of playback before closing is allowed: 0 allows it at once, and a negative
     * value never allows it.
     */
    public int timeToSkip;
    /**
     * The last playback position reported by the tracker, in milliseconds.
     */
    public int position;
    public boolean muted;
    public boolean controlsShown = true;

    public VideoViewOverlay(Context context)
    {
        this(context, null);
    }

    public VideoViewOverlay(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        closeButton = new Button(context);
        muteButton = new Button(context);
        bannerView = new TextView(context);
        bannerView.setTextColor(Color.WHITE);
        bannerView.setBackgroundColor(0xCC000000);
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(muteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bannerView.setVisibility(GONE);
    }

    /**
     * @param timeToSkip   milliseconds of video before the ad may be closed; negative never
     * @param displayMode  1 when an end card follows the video, so closing skips to it
     */
    public void setup(Integer timeToSkip, boolean autoplaySoundEnabled, int displayMode, final NativeAdContent banner,
                      VideoProgressTracker reporter, final OverlayListener listener)
    {
        this.listener = listener;
        // A missing skip time becomes 0, so the close button is enabled from the first update.
        this.timeToSkip = timeToSkip == null ? 0 : timeToSkip;
        this.muted = !autoplaySoundEnabled;
        closeButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onCloseClicked();
            }
        });
        muteButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The new state is passed on, so true means the sound should be turned off.
                muted = !muted;
                update();
                listener.onMuteChanged(muted);
            }
        });
        // Without a title the banner stays hidden; a call to action alone is not shown.
        if (banner != null && banner.getTitle() != null)
        {
            // For example, title "Game" with call to action "Play" reads "Game  Play".
            bannerView.setText(banner.getCallToAction() == null ? banner.getTitle() : banner.getTitle() + "  " + banner.getCallToAction());
            bannerView.setVisibility(VISIBLE);
            bannerView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    listener.onBannerClicked(null);
                }
            });
        }
        reporter.addListener(new VideoProgressTracker.VideoProgressListener()
        {
            @Override
            public void onPositionChanged(int currentPosition)
            {
                position = currentPosition;
                update();
            }
        });
        // This sets the first button texts before any position arrives.
        update();
    }

    /**
     * The close button shows the seconds left until the ad may be closed, then closes it.
     */
    public void update()
    {
        // For example, a skip time of 5000 at position 1200 is not yet closable, and the text is
        // (5000 - 1200 + 999) / 1000 = 4, the seconds left rounded up. At position 5000 the button
        // turns to X and is enabled.
        boolean canClose = timeToSkip >= 0 && position >= timeToSkip;
        closeButton.setEnabled(canClose);
        closeButton.setText(canClose ? "X" : timeToSkip < 0 ? "" : String.valueOf((timeToSkip - position + 999) / 1000));
        muteButton.setText(muted ? "Sound on" : "Mute");
    }

    public void hide()
    {
        // Unlike a tap, this hides the whole overlay, banner included, and nothing in this view
        // shows it again.
        setVisibility(GONE);
        if (listener != null)
        {
            listener.onHide();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Every event is consumed, which keeps the gesture coming to this view so that its
        // ACTION_UP arrives; only ACTION_UP toggles the controls.
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null)
        {
            return true;
        }
        listener.onUserInteraction();
        controlsShown = !controlsShown;
        // INVISIBLE keeps the buttons' space in the layout. The banner's visibility is left as it
        // was.
        int visibility = controlsShown ? VISIBLE : INVISIBLE;
        closeButton.setVisibility(visibility);
        muteButton.setVisibility(visibility);
        if (controlsShown)
        {
            listener.onShow();
        }
        else
        {
            listener.onHide();
        }
        return true;
    }
}
