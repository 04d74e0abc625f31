/*
 * Per-ad state for one visibility session: it accumulates how long the ad has been visible,
 * derives the required area and duration from ViewabilityConfig, and once marked shown registers
 * viewability and notifies the ImpressionCallback. ViewabilityManager drives it by calling resume,
 * markStart and pause from its polls, and markShown when the required time is reached. release
 * clears the ad and viewability tracker, so later markShown and registerImpression calls do
 * nothing. Durations use SystemClock.elapsedRealtime, while start and shown times come from the
 * injected Clock.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.core.private_.Clock;

public class ViewTracker
{

  @Nullable
  public Advertisement ad;
  public long startTime;
  /**
   * Zero means not yet started; resume and markStart set it only once.
   */
  public long startElapsed;
  public long shownTime;
  /**
   * Zero while paused; otherwise the elapsed time of the last resume.
   */
  public long lastResumeElapsed;
  public long visibleDuration;
  public boolean isShown;
  public ViewabilityConfig config;
  public Clock clock;
  @Nullable
  public ViewabilityTracker viewabilityTracker;
  public long totalDuration;
  /**
   * True once the listener has received a first visibility callback, from either resume or pause.
   */
  public boolean hasReported;

  public ViewabilityManager.ImpressionCallback listener;

  public ViewTracker(@NonNull Advertisement ad,
                     @NonNull ViewabilityConfig config,
                     @NonNull Clock clock,
                     @Nullable ViewabilityManager.ImpressionCallback listener)
  {
    this.ad = ad;
    this.startTime = 0L;
    this.shownTime = 0L;
    this.lastResumeElapsed = 0L;
    this.visibleDuration = 0L;
    this.totalDuration = 0L;
    this.isShown = false;
    this.hasReported = false;
    this.viewabilityTracker = new ViewabilityTracker(ad);
    this.config = config;
    this.clock = clock;
    this.listener = listener;
  }

  public Advertisement getAd()
  {
    return this.ad;
  }

  public long getShownTime()
  {
    return this.shownTime;
  }

  public long getStartTime()
  {
    return this.startTime;
  }

  public long getVisibleDuration()
  {
    return this.visibleDuration;
  }

  public long getTotalDuration()
  {
    return this.totalDuration;
  }

  public int getRequiredAreaPercent()
  {
    return this.config == null ? 0 : this.config.getViewRatioPercent();
  }

  /**
   * With no config the defaults are 1000 ms for regular ads and 2000 ms for video ads.
   */
  public int getRequiredDurationMs()
  {
    if (this.ad == null)
    {
      return this.config != null ? this.config.getAdViewTime() : 1000;
    }
    else if (this.ad.isVideo())
    {
      return this.config == null ? 2000 : this.config.getVideoTime();
    }
    else
    {
      return this.config != null ? this.config.getAdViewTime() : 1000;
    }
  }

  public long getVisibleTime()
  {
    return this.visibleDuration;
  }

  public void resume()
  {
    long elapsedTime = SystemClock.elapsedRealtime();
    if (lastResumeElapsed > 0L)
    {
      // Adds the time since the previous poll, e.g. resumes at 1000 and 1200 ms add 200 ms.
      visibleDuration += elapsedTime - lastResumeElapsed;
    }
    else
    {
      // The first resume after each pause, or ever, reports visible instead of adding time.
      if (listener != null)
      {
        listener.onVisibilityChanged(true);
      }
      hasReported = true;
    }

    if (startElapsed == 0L)
    {
      startTime = clock.currentTimeMillis();
      startElapsed = SystemClock.elapsedRealtime();
    }

    lastResumeElapsed = elapsedTime;
  }

  public void markStart()
  {
    if (startElapsed == 0L)
    {
      startTime = clock.currentTimeMillis();
      startElapsed = SystemClock.elapsedRealtime();
    }

  }

  @VisibleForTesting( otherwise = VisibleForTesting.PACKAGE_PRIVATE)
  public void pause()
  {
    long elapsedTime = SystemClock.elapsedRealtime();
    if (lastResumeElapsed > 0L)
    {
      visibleDuration += elapsedTime - lastResumeElapsed;
      // totalDuration is measured from the first start, not summed over visible stretches.
      totalDuration = elapsedTime - startElapsed;
      if (listener != null)
      {
        listener.onVisibilityChanged(false);
      }
    }
    lastResumeElapsed = 0L;
    if (!isShown)
    {
      // Before the ad is shown, hiding resets the visible time, so the required duration must be
      // met in one continuous stretch.
      visibleDuration = 0L;
    }

    if (!hasReported)
    {
      if (listener != null)
      {
        listener.onVisibilityChanged(false);
      }
      hasReported = true;
    }
  }

  public boolean isShownState()
  {
    return isShown;
  }

  public void release()
  {
    ad = null;
    viewabilityTracker = null;
  }

  public void markShown(@NonNull Context context)
  {
    // Runs only once, and needs the viewability tracker, so it does nothing after release.
    if (!isShown)
    {
      if (viewabilityTracker != null)
      {
        shownTime = clock.currentTimeMillis();
        viewabilityTracker.registerViewability(context);
        isShown = true;
        if (listener != null)
          listener.onShown();
      }
    }
  }

  public void registerImpression(@Nullable Context context)
  {
    if (ad != null && context != null)
    {
      AdsServices.getAdRequests().trackScreenImpression(ad, this);
    }
  }
}
