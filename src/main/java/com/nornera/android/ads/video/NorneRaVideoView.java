/*
 * Plays a video ad in a VideoView that it creates and fills, and turns callbacks from a
 * VideoProgressTracker and the MediaPlayer into VideoListener events. load wires the prepare,
 * completion and error listeners and then sets the uri; once the player is prepared, its volume
 * follows the muted flag, the tracker starts and playback begins. The flags started and completed
 * and the counter quartilesReported are shared by these callbacks. They decide whether a start is
 * a first start or a resume, whether a pause is reported, and which quartiles are still due.
 * release stops the tracker and the playback.
 */
package com.nornera.android.ads.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.nornera.android.ads.AdError;

/**
 * The player of a video ad: an Android VideoView polled by a VideoProgressTracker, which turns
 * what it sees into the ad's playback events (impression, start, pause, resume, quartiles,
 * progress, restart, completion).
 */
public class NorneRaVideoView extends FrameLayout
{
    public interface VideoListener
    {
        void onUserInteraction();

        void onImpression();

        void onStart();

        void onResume();

        void onPause();

        void onRestart();

        void onFirstQuartile();

        void onMidpoint();

        void onThirdQuartile();

        void onComplete();

        void onProgress(int position);

        void onTimeSpentViewing(int timeSpentViewing);

        void onError(AdError error, String message);
    }

    public final VideoView videoView;
    /**
     * Other views can add their own listeners to this tracker through getVideoEventReporter, as
     * VideoViewOverlay.setup does.
     */
    public final VideoProgressTracker videoEventReporter;
    public VideoListener videoListener;
    public MediaPlayer mediaPlayer;
    public boolean autoplaySoundEnabled;
    public boolean muted;
    public boolean started;
    public boolean completed;
    /**
     * The quartiles reported since the last start: 1 the first, 2 the midpoint, 3 the third.
     */
    public int quartilesReported;
    /**
     * The duration the ad gives, in milliseconds, or 0 when it gives none.
     */
    private int adDuration;

    public NorneRaVideoView(Context context)
    {
        this(context, null);
    }

    public NorneRaVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoEventReporter = new VideoProgressTracker(videoView, (AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        videoEventReporter.addListener(new VideoProgressTracker.VideoProgressListener()
        {
            @Override
            public void onPlaybackStarted()
            {
                // With no listener set nothing is recorded, so started stays false and the first
                // start after a listener is set still reports an impression.
                if (videoListener == null)
                {
                    return;
                }
                // Only the first start reports impression and start. started is never cleared, so
                // every later start, after a pause or a restart, is reported as a resume.
                if (!started)
                {
                    started = true;
                    videoListener.onImpression();
                    videoListener.onStart();
                }
                else
                {
                    videoListener.onResume();
                }
            }

            @Override
            public void onPlaybackPaused()
            {
                // Once completed, pauses are not reported until a restart clears the flag.
                if (videoListener != null && !completed)
                {
                    videoListener.onPause();
                }
            }

            @Override
            public void onPositionChanged(int position)
            {
                if (videoListener != null)
                {
                    // Quartiles are reported before progress, so a listener hears of a quartile
                    // before the position that reached it.
                    reportQuartiles(position);
                    videoListener.onProgress(position);
                }
            }

            @Override
            public void onPlaybackRestarted()
            {
                // Clearing the count lets the next pass report its quartiles again.
                quartilesReported = 0;
                completed = false;
                if (videoListener != null)
                {
                    videoListener.onRestart();
                }
            }
        });
    }

    public void setVideoListener(VideoListener videoListener)
    {
        this.videoListener = videoListener;
    }

    public void setAutoplaySoundEnabled(boolean autoplaySoundEnabled)
    {
        this.autoplaySoundEnabled = autoplaySoundEnabled;
        // Autoplay without sound means the video starts muted; mute and unmute change this later.
        this.muted = !autoplaySoundEnabled;
    }

    public VideoProgressTracker getVideoEventReporter()
    {
        return videoEventReporter;
    }

    /**
     * @param duration the duration the ad gives, in seconds, until the player knows its own
     * @param stream   whether the url is a stream, which the player opens the same way
     */
    public void load(String videoUrl, Integer duration, boolean stream)
    {
        // The ad gives seconds: 15 becomes 15000 ms, and null leaves 0, meaning no duration.
        adDuration = duration != null ? duration * 1000 : 0;
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer player)
            {
                mediaPlayer = player;
                // muted may have been set before the player existed; applying it here gives the
                // new player that state.
                applyVolume();
                videoEventReporter.start();
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer player)
            {
                completed = true;
                if (videoListener != null)
                {
                    // The full duration gives quartile 4, which is capped at 3, so any quartiles
                    // the polling missed are sent before completion.
                    reportQuartiles(getDuration());
                    videoListener.onTimeSpentViewing(getDuration());
                    videoListener.onComplete();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra)
            {
                if (videoListener != null)
                {
                    videoListener.onError(AdError.INTERNAL_ERROR, "Video error " + what + "/" + extra);
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called for it.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    /**
     * The player's duration in milliseconds, or the ad's while it doesn't know it, or 1 without either.
     */
    public int getDuration()
    {
        int playerDuration = videoView.getDuration();
        if (playerDuration <= 0 && adDuration > 0)
        {
            return adDuration;
        }
        // The result is at least 1, so reportQuartiles never divides by zero.
        return Math.max(1, playerDuration);
    }

    private void reportQuartiles(int position)
    {
        // 4L keeps the product a long. Position 30000 of 100000 gives 1, the first quartile; a
        // jump to 80000 gives 3, and the loop then reports the midpoint and the third quartile in
        // order.
        int quartile = (int) (4L * position / getDuration());
        // The cap of 3 exists because completion is reported through onComplete, not as a fourth
        // quartile.
        while (quartilesReported < Math.min(quartile, 3))
        {
            quartilesReported++;
            if (quartilesReported == 1)
            {
                videoListener.onFirstQuartile();
            }
            else if (quartilesReported == 2)
            {
                videoListener.onMidpoint();
            }
            else
            {
                videoListener.onThirdQuartile();
            }
        }
    }

    public void play()
    {
        // After completion only restart plays the video again.
        if (!completed)
        {
            videoView.start();
        }
    }

    public void pause()
    {
        videoView.pause();
    }

    public void restart()
    {
        // Clearing completed lets pauses be reported again on the new pass.
        completed = false;
        videoView.seekTo(0);
        videoView.start();
    }

    public void mute()
    {
        muted = true;
        applyVolume();
    }

    public void unmute()
    {
        muted = false;
        applyVolume();
    }

    private void applyVolume()
    {
        if (mediaPlayer != null)
        {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void release()
    {
        videoEventReporter.stop();
        videoView.stopPlayback();
        // Dropping the player keeps applyVolume from calling a player whose playback has been
        // stopped.
        mediaPlayer = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN && videoListener != null)
        {
            videoListener.onUserInteraction();
        }
        // Returning false only observes the touch; the event still reaches the child views.
        return false;
    }
}
