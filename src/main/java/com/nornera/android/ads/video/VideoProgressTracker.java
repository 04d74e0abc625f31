package com.nornera.android.ads.video;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class that boxes the mechanism of polling a {@link VideoView} every 30 milliseconds.
 */
public class VideoProgressTracker
{
  public static final String logTag = LogTags.getTag(AdContentView.class);
  public VideoView videoView;
  public AudioManager audioManager;
  public Logger logger;
  public Handler handler;
  @VisibleForTesting public int lastPosition;
  public int lastVolume;
  public boolean stopped;
  public boolean playing;

  @VisibleForTesting public Set<VideoProgressListener> listeners;

  /**
   * Public constructor for this class.
   *
   * @param videoView    The {@link VideoView} to manage.
   * @param audioManager The {@link AudioManager} of the device.
   */
  public VideoProgressTracker(VideoView videoView, AudioManager audioManager)
  {
    this.videoView = videoView;
    this.audioManager = audioManager;

    logger = AdsServices.getLogger();
    handler = new Handler(Looper.getMainLooper());
    // The set is concurrent, so listeners can be added or removed while a poll is iterating over
    // them.
    listeners = Collections.newSetFromMap(new ConcurrentHashMap<VideoProgressListener, Boolean>());
    // Starting below 0 keeps the first poll, even at position 0, from counting as a restart.
    lastPosition = Integer.MIN_VALUE;
  }

  /**
   * Starts the polling.
   */
  public void start()
  {
    // Clearing pending callbacks keeps repeated start calls from running two polling loops on the
    // same handler.
    handler.removeCallbacksAndMessages(null);

    stopped = false;
    final int threadDelay = 30;

    final Runnable videoRunnable = new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          int currentPosition = videoView.getCurrentPosition();

          // A restart means the position returned to exactly 0 from a later position. A seek back
          // to a nonzero position does not count.
          if (isVideoRestarted(currentPosition))
          {
            for (VideoProgressListener listener : listeners)
            {
              listener.onPlaybackRestarted();
            }
          }

          lastPosition = currentPosition;

          // Position and volume are reported only when the previous poll saw the video playing, so
          // the first poll after playback begins reports nothing.
          if (playing)
          {
            for (VideoProgressListener listener : listeners)
            {
              listener.onPositionChanged(lastPosition);
            }

            if (audioManager != null)
            {
              int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
              // lastVolume starts at 0, so the first playing poll with a nonzero volume fires
              // onVolumeChanged.
              if (volume != lastVolume)
              {
                lastVolume = volume;
                for (VideoProgressListener listener : listeners)
                {
                  listener.onVolumeChanged(lastVolume);
                }
              }
            }
          }

          boolean videoIsPlaying = videoView.isPlaying();
          if (playing != videoIsPlaying)
          {
            playing = videoView.isPlaying();
            if (playing)
            {
              for (VideoProgressListener listener : listeners)
              {
                listener.onPlaybackStarted();
              }
            }
            else
            {
              for (VideoProgressListener listener : listeners)
              {
                listener.onPlaybackPaused();
              }
            }
          }

          // stop only prevents rescheduling. A run that is already posted still executes once.
          if(!stopped)
          {
            handler.postDelayed(this, threadDelay);
          }
        }
        catch (Throwable t)
        {
          logger.logError(logTag, t, LogCategory.VIDEO);
        }
      }
    };

    handler.postDelayed(videoRunnable, threadDelay);
  }

  /**
   * Stops the polling
   */
  public void stop()
  {
    stopped = true;
  }

  /**
   * Adds a callback to listen to video changes.
   *
   * @param listener {@link VideoProgressListener} listener to add.
   */
  public void addListener(VideoProgressListener listener)
  {
    listeners.add(listener);
  }

  /**
   * Removes a callback to listen to video changes.
   *
   * @param listener {@link VideoProgressListener} listener to remove.
   */
  public void removeListener(VideoProgressListener listener)
  {
    listeners.remove(listener);
  }

  private boolean isVideoRestarted(int currentPosition)
  {
    return currentPosition == 0 && currentPosition < lastPosition;
  }

  /**
   * Listener used to listen for the events in the polled {@link VideoView}
   */
  public static class VideoProgressListener
  {

    /**
     * Callback for when the playback starts.
     */
    public void onPlaybackStarted()
    {
    }

    /**
     * Callback for when the timeline/playback position changes.
     *
     * @param currentPosition the new playback position
     */
    public void onPositionChanged(int currentPosition)
    {
    }

    /**
     * Callback for when the playback paused
     */
    public void onPlaybackPaused()
    {
    }

    /**
     * Callback for when the system's volume changes
     *
     * @param currentVolume the new volume value
     */
    public void onVolumeChanged(int currentVolume)
    {
    }

    /**
     * Callback for when the playback gets restarted.
     */
    public void onPlaybackRestarted()
    {
    }
  }
}
