/*
 * Runs a full-screen video interstitial. bindContent stores the ad, inflates the layout, starts a
 * countdown and wires up the video view, the overlay, a web view for pre-roll markup (held in
 * postrollWebView) and an end-card web view for post-roll markup. Callbacks from the player, the
 * overlay and both web views become VideoEvent reports through VideoEventReporter. Progress marks
 * sit in a sorted map that onProgress drains as playback advances. The shared flags showingVideo,
 * hasEnded and displayMode decide whether back is allowed, whether onResume plays, and whether
 * finishing shows the end card or closes the activity.
 */
package com.nornera.android.ads.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.R;
import com.nornera.android.ads.core.AdContentController;
import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.core.AdWebViewClient;
import com.nornera.android.ads.core.ClickUrls;
import com.nornera.android.ads.models.VideoAd;
import com.nornera.android.ads.private_.VideoTrackingUrls;
import com.nornera.android.ads.views.AdWebView;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.util.Countdown;
import com.nornera.android.core.util.Pair;
import com.nornera.android.core.util.Validator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class InterstitialVideoAd extends AdContentController<VideoAd>
{

  @VisibleForTesting public NorneRaVideoView videoView;
  @VisibleForTesting public VideoTrackingUrls trackingEvents;
  @VisibleForTesting public VideoAd ad;
  @VisibleForTesting public AdWebView webView;
  public AdWebView postrollWebView;
  /**
   * 1 when the ad has post-roll markup, else 0; handleBackPress and the overlay's close handler
   * branch on it.
   */
  @VisibleForTesting public int displayMode;
  @VisibleForTesting public VideoViewOverlay overlay;
  /**
   * While false, isBackBlocked returns true. It becomes true once playback reaches the skip time
   * or a web view takes over the screen.
   */
  @VisibleForTesting public boolean hasEnded;
  /**
   * onResume resumes playback only while this is true, so a visible web view is not covered by a
   * restarting video.
   */
  @VisibleForTesting public boolean showingVideo = true;
  @VisibleForTesting public Countdown countdownTimer;
  /**
   * Held weakly, so this controller does not keep a finished activity from being collected.
   */
  public WeakReference<Activity> activityRef;
  public int timerDelay;
  /**
   * Keyed by percent of duration, sorted ascending, each key holding its tracking URLs. Entries
   * are removed once sent, so each mark fires once per build.
   */
  public ConcurrentSkipListMap<Integer, List<String>> progressCallbacks;

  @VisibleForTesting public NorneRaVideoView.VideoListener videoEventListener =
      new NorneRaVideoView.VideoListener()
      {
        @Override
        public void onUserInteraction()
        {
          countdownTimer.reset();
        }

        @Override
        public void onImpression()
        {
          sendEvent(VideoEvent.IMPRESSION);
        }

        @Override
        public void onStart()
        {
          setPlaying(true);
          sendEvent(VideoEvent.START);
        }

        @Override
        public void onResume()
        {
          setPlaying(true);
          sendEvent(VideoEvent.RESUME);
        }

        @Override
        public void onPause()
        {
          setPlaying(false);
          sendEvent(VideoEvent.PAUSE);
        }

        @Override
        public void onRestart()
        {
          // Puts the video and overlay back on screen and hides the end card.
          sendEvent(VideoEvent.RESTART);
          showingVideo = true;
          videoView.setVisibility(View.VISIBLE);
          overlay.setVisibility(View.VISIBLE);
          webView.setVisibility(View.GONE);
        }

        @Override
        public void onFirstQuartile()
        {
          sendEvent(VideoEvent.FIRST_QUARTILE);
        }

        @Override
        public void onMidpoint()
        {
          sendEvent(VideoEvent.MIDPOINT);
        }

        @Override
        public void onThirdQuartile()
        {
          sendEvent(VideoEvent.THIRD_QUARTILE);
        }

        @Override
        public void onComplete()
        {
          sendEvent(VideoEvent.COMPLETE);
          // After COMPLETE, handleBackPress either finishes the activity or shows the end card,
          // depending on displayMode.
          markCompleted();
          handleBackPress();
        }

        @Override
        public void onProgress(int position)
        {
          // A negative skip time never marks the ad as ended.
          if (position >= ad.getTimeToSkip() && ad.getTimeToSkip() >= 0)
          {
            hasEnded = true;
          }

          if (progressCallbacks == null || progressCallbacks.isEmpty())
          {
            return;
          }

          // Integer percent of duration; for example, position 7500 with duration 30000 gives 25.
          int progressPercent = position * 100 / videoView.getDuration();

          // Reports every progress mark reached so far, in ascending order.
          while (!progressCallbacks.isEmpty())
          {
            // Keys 25 and 50 at progressPercent 60 are both sent in order and the map ends up
            // empty; a first key above the current percent stops the loop.
            int firstEntry = progressCallbacks.firstKey();
            if (firstEntry > progressPercent)
            {
              break;
            }

            sendProgress(firstEntry, progressCallbacks.get(firstEntry));
            progressCallbacks.remove(firstEntry);
          }
        }

        @Override
        public void onTimeSpentViewing(int timeSpentViewing)
        {
          Map<String, Object> data = new HashMap<>();
          // The viewing time is stored as a string under its event name, so the reporter can
          // substitute it into URL macros.
          data.put(VideoEvent.TIME_SPENT_VIEWING.toString(), String.valueOf(timeSpentViewing));

          sendEventWithData(VideoEvent.TIME_SPENT_VIEWING, data);
        }

        @Override
        public void onError(AdError error, String message)
        {
          Map<String, Object> data = new HashMap<>();
          data.put(VideoEvent.ERROR.toString(), message);

          sendEventWithData(VideoEvent.ERROR, data);
          // An error is both tracked as an event and passed to the controller on the main thread.
          reportErrorAsync(error);
        }
      };



  public InterstitialVideoAd(AdContentView view)
  {
    super(view);
  }

  /**
   * The delay is 2 plus 1 for each markup the ad has, so an ad with both pre-roll and post-roll
   * markup waits 4. onFinish reports the ad as shown.
   */
  private void startCountdown()
  {
    timerDelay = 2;

    if (ad.getPostRollMarkup() != null)
    {
      timerDelay++;
    }

    if (ad.getPreRollMarkup() != null)
    {
      timerDelay++;
    }

    countdownTimer = new Countdown()
    {
      @Override
      public void onFinish()
      {
        reportAdShown();
      }
    };

    countdownTimer.start(timerDelay);
  }

  @SuppressLint("InflateParams")
  @Override
  public void bindContent(@NonNull AdContentView adContentView, @NonNull VideoAd videoAd)
  {
    ad = videoAd;

    adContentView.setCloseEnabled(false);

    trackingEvents = videoAd.getTrackingUrls();
    Context context = adContentView.getContext();
    if (context != null)
    {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with no parent, which is why InflateParams is suppressed, then attached to the
      // content view.
      View content = inflater.inflate(R.layout.ilm_video_interstitial, null);
      adContentView.addView(content);
    }

    displayMode = ad.getPostRollMarkup() != null ? 1 : 0;
    videoView = (NorneRaVideoView) adContentView.findViewById(R.id.ilm_video_view);
    videoView.setVideoListener(videoEventListener);
    videoView.setAutoplaySoundEnabled(videoAd.isAutoplaySoundEnabled());

    // The countdown starts before the views are set up; its finish calls reportAdShown.
    startCountdown();

    // Order matters: the overlay takes the video view's event reporter, and setupPostRoll hides
    // the overlay, so both must come after their dependencies.
    setupVideoView(adContentView);
    setupOverlay(adContentView);
    setupPostRoll(adContentView);
    setupEndCard(adContentView);
  }

  @Override
  public void setActivity(Activity activity)
  {
    activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onTimerUpdated(int seconds)
  {
    super.onTimerUpdated(seconds);
    // overlay is cleared in onDestroy, so a late timer tick must not touch it.
    if(overlay != null)
    {
      overlay.update();
    }
  }

  @Override
  public void pause(boolean wasPlaying)
  {
    videoView.pause();
    // PAUSE is reported only if the base controller still considers the video playing.
    if (playing)
    {
      sendEvent(VideoEvent.PAUSE);
    }
  }

  @Override
  public boolean isBackBlocked()
  {
    // Back stays blocked until the skip time is reached or a web view is showing.
    return !hasEnded;
  }

  @Override
  public void onResume()
  {
    // IMMERSIVE_STICKY exists only from API 19, so the fullscreen flags are applied only on those
    // versions.
    if (Validator.isAboveOrEqualsToAndroid19())
    {
      FrameLayout rootView = this.getRootLayout();
      if (rootView != null)
      {
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
    }

    if (showingVideo)
    {
      videoView.play();
    }
  }

  @Override
  public void onDestroy()
  {
    // Every player and web view is released and its reference cleared, so none outlives the
    // controller.
    overlay = null;
    if (videoView != null)
    {
      videoView.release();
      videoView = null;
    }

    if (postrollWebView != null)
    {
      postrollWebView.destroy();
      postrollWebView = null;
    }

    if (webView != null)
    {
      webView.destroy();
      webView = null;
    }
  }

  private void setupVideoView(@NonNull AdContentView adContentView)
  {
    videoView = (NorneRaVideoView) adContentView.findViewById(R.id.ilm_video_view);
    videoView.setVideoListener(videoEventListener);
    videoView.load(ad.getVideoUrl(), ad.getVideoDuration(), ad.isStream());
  }

  private void setupOverlay(@NonNull AdContentView adContentView)
  {
    overlay = (VideoViewOverlay) adContentView.findViewById(R.id.ilm_video_interstitial_overlay);

    // The overlay receives the skip time, the sound setting, displayMode, the banner and the
    // player's event reporter.
    overlay.setup(
        ad.getTimeToSkip(),
        ad.isAutoplaySoundEnabled(),
        displayMode,
        ad.getBanner(),
        videoView.getVideoEventReporter(),
        new VideoViewOverlay.OverlayListener()
        {
          @Override
          public void onCloseClicked()
          {
            // SKIP is reported only when an end card exists; handleBackPress then shows it, or
            // finishes the activity in mode 0.
            if (displayMode == 1)
            {
              sendEvent(VideoEvent.SKIP);
            }
            handleBackPress();
          }

          @Override
          public void onUserInteraction()
          {
            countdownTimer.reset();
          }

          @Override
          public void onShow()
          {
            sendEvent(VideoEvent.SHOW_OVERLAY);
          }

          @Override
          public void onHide()
          {
            sendEvent(VideoEvent.HIDE_OVERLAY);
          }

          @Override
          public void onMuteChanged(boolean turnOffSound)
          {
            if (turnOffSound)
            {
              videoView.mute();
              sendEvent(VideoEvent.MUTE);
            }
            else
            {
              sendEvent(VideoEvent.UNMUTE);
              videoView.unmute();
            }
          }

          @Override
          public void onBannerClicked(String clickUrl)
          {
            // A banner click is tracked only when performClick reports that it handled the URL.
            if (performClick(ad, ClickUrls.build(ad, clickUrl)))
            {
              trackClick("banner");
            }
          }

          @Override
          public void onError(AdError error)
          {
            reportErrorAsync(error);
          }
        }
    );


  }

  @VisibleForTesting
  public void buildProgressCallbacks()
  {
    // With no tracking events or no progress URLs, progressCallbacks is left as it was.
    if (trackingEvents == null)
    {
      return;
    }

    List<Pair<String, String>> trackingUrls = trackingEvents.getVideoProgressUrls();
    if (trackingUrls == null)
    {
      return;
    }

    // A fresh map each call lets resumeVideoPlayback re-arm marks that were drained during an
    // earlier play.
    progressCallbacks = new ConcurrentSkipListMap<>();

    for (Pair<String, String> tuple : trackingUrls)
    {
      String time = tuple.getSecond();
      // getSecond holds the offset and getFirst the URL. For example, two pairs at "50%" end up as
      // key 50 with two URLs.
      int percentage = parseTimeToPercent(time);

      progressCallbacks.putIfAbsent(percentage, new ArrayList<String>());

      List<String> callList = progressCallbacks.get(percentage);
      callList.add(tuple.getFirst());
    }
  }

  private int parseTimeToPercent(String time)
  {
    if (time.endsWith("%"))
    {
      // "25%" returns 25.
      return Integer.parseInt(time.substring(0, time.length() - 1));
    }

    // Other offsets must have all four HH:MM:SS.mmm fields. For example, "00:00:15.000" with a
    // 60000 duration gives 15000 * 100 / 60000 = 25.
    String[] timeArray = time.split(":|\\.");
    int hours = Integer.parseInt(timeArray[0]) * 60 * 60 * 1000;
    int mins = Integer.parseInt(timeArray[1]) * 60 * 1000;
    int secs = Integer.parseInt(timeArray[2]) * 1000;
    int mills = Integer.parseInt(timeArray[3]);

    int timeInMills = hours + mins + secs + mills;
    int videoDuration = videoView.getDuration();

    int percentage = timeInMills * 100 / videoDuration;

    return percentage;
  }

  private void setupEndCard(@NonNull AdContentView adContentView)
  {
    // The end card is built only when post-roll markup exists.
    if (displayMode == 1)
    {
      webView = new AdWebView(adContentView.getContext());
      setupWebView(adContentView, webView, ad.getPostRollMarkup());
    }
  }

  private void setupPostRoll(@NonNull AdContentView adContentView)
  {
    String preRollMarkup = ad.getPreRollMarkup();
    if (preRollMarkup != null)
    {
      // Pre-roll markup is shown first, with the video hidden. Back is allowed while it shows, and
      // onResume does not play; playback begins only when the markup sends a start command.
      showingVideo = false;
      hasEnded = true;
      postrollWebView = new AdWebView(adContentView.getContext());
      setupWebView(adContentView, postrollWebView, preRollMarkup);

      overlay.setVisibility(View.GONE);
      videoView.setVisibility(View.GONE);
      postrollWebView.setVisibility(View.VISIBLE);
    }
  }

  private void setupWebView(@NonNull AdContentView adContentView, @NonNull final AdWebView clientWebView, @NonNull String markup)
  {
    clientWebView.setAdWebViewClient(new AdWebViewClient()
    {
      // Keeps the web view this client was built for, so resetClick acts on the right view.
      public AdWebView webView = clientWebView;

      @Override
      public void onUserInteraction(@NonNull AdWebView adWebView)
      {
        countdownTimer.reset();
      }

      @Override
      public boolean onClick(@NonNull AdWebView adWebView, String clickUrl, boolean isClicked)
      {
        Uri url = Uri.parse(clickUrl);
        // videopostroll URLs are control commands rather than links: start plays the video, close
        // ends the ad, restart replays it. Any other host does nothing, but the URL is still
        // consumed and the click reset.
        if (isPostrollUri(url))
        {
          // A null host is mapped to "" because a switch on a null String throws
          // NullPointerException.
          switch (url.getHost() == null ? "" : url.getHost())
          {
            case "start":
              resetToVideo();
              break;
            case "close":
              finishActivity();
              break;
            case "restart":
              resumeVideoPlayback();
              break;
          }

          webView.resetClick();

          return true;
        }

        // Real links open only on a user click, and are tracked with origin "postroll" for either
        // web view.
        if (isClicked && performClick(ad, ClickUrls.build(ad, clickUrl)))
        {
          trackClick("postroll");
          return true;
        }

        return super.onClick(adWebView, clickUrl, isClicked);
      }

      @Override
      public void onError(@NonNull AdWebView view, @NonNull AdError error, @Nullable String message, @Nullable String extra)
      {
        reportErrorAsync(error);
      }

      private boolean isPostrollUri(Uri uri)
      {
        return "videopostroll".equals(uri.getScheme());
      }
    });

    // Added hidden at full size; the callers decide when it becomes visible.
    clientWebView.setVisibility(View.GONE);
    adContentView.addView(clientWebView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ));

    clientWebView.loadAd(ad, markup);
  }


  /*
   * Interaction Messages
   */

  private void sendEvent(VideoEvent event)
  {
    VideoEventReporter.reportEvent(event, ad);
  }

  private void sendEventWithData(VideoEvent event, Map<String, Object> data)
  {
    VideoEventReporter.reportEventWithData(event, ad, data);
  }

  private void sendProgress(int progress, List<String> trackingUrls)
  {
    VideoEventReporter.reportProgress(ad, progress, trackingUrls);
  }

  private void trackClick(String origin)
  {
    Map<String, Object> data = new HashMap<>();
    // origin is "banner" or "postroll", depending on where the click came from.
    data.put("origin", origin);

    sendEventWithData(VideoEvent.CLICK_THRU, data);
  }


  /*
   * Interactions
   */

  @UiThread
  private void handleBackPress()
  {
    // Playback is marked stopped before either choice. Display modes other than 0 and 1 do nothing
    // further.
    setPlaying(false);

    switch (displayMode)
    {
      case 0:
        finishActivity();
        break;
      case 1:
        showWebView();
        break;
    }
  }

  @UiThread
  private void resetToVideo()
  {
    showingVideo = true;
    // Resetting hasEnded blocks back again until onProgress reaches the skip time.
    hasEnded = false;

    videoView.play();

    postrollWebView.setVisibility(View.GONE);

    videoView.setVisibility(View.VISIBLE);
    overlay.setVisibility(View.VISIBLE);
  }

  @UiThread
  private void showWebView()
  {
    showingVideo = false;
    // The end card is on screen, so back is allowed and onResume will not restart the video.
    hasEnded = true;
    videoView.pause();

    webView.setVisibility(View.VISIBLE);

    videoView.setVisibility(View.GONE);
    overlay.hide();
  }

  private void finishActivity()
  {
    if (activityRef != null)
    {
      Activity activity = activityRef.get();
      // Finishes only a still-referenced activity that is not already finishing; notifyClosed is
      // called either way.
      if (activity != null && !activity.isFinishing())
      {
        activity.finish();
      }
    }

    notifyClosed();
  }

  @UiThread
  private void resumeVideoPlayback()
  {
    videoView.setVisibility(View.VISIBLE);
    webView.setVisibility(View.GONE);

    // Rebuilding the map makes every progress mark fire again for the replay.
    buildProgressCallbacks();

    videoView.restart();
  }

  /*
   * Actions(Reporting)
   */

  private void reportAdShown()
  {
    // Until the first build, progressCallbacks is null and onProgress reports no marks.
    buildProgressCallbacks();

    // Posted to the main thread, so notifyAdShown runs there whichever thread the countdown
    // finishes on.
    TaskBuilder.create()
        .setExecutor(ThreadPools.mainThread())
        .setTask(new BackgroundTask()
        {
          @Override
          public void run()
          {
            InterstitialVideoAd.this.notifyAdShown(ad);
          }
        }).execute();
  }

  private void reportErrorAsync(final AdError error)
  {
    // Errors from any callback reach the controller on the main thread.
    TaskBuilder.create()
        .setExecutor(ThreadPools.mainThread())
        .setTask(new BackgroundTask()
        {
          @Override
          public void run()
          {
            InterstitialVideoAd.this.notifyError(error);
          }
        }).execute();
  }


}
