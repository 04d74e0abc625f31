/*
 * Tracks which ad views stay on screen long enough to count as shown. Each ad gets one ViewTracker
 * in trackersByAd; its view goes into visibleViews once attached to a window, or waits in
 * pendingViews until then. While visibleViews is non-empty, a pre-draw listener on the current
 * root view and the poll task itself post ViewabilityCheckTask on the main looper 200 ms ahead,
 * with the scheduled flag allowing one post at a time. Each poll scores every view and resumes,
 * starts or pauses its tracker, marking it shown once the visible time reaches the required
 * duration, and losing window focus pauses all trackers.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Clock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewabilityManager
{

  public static final String TAG = LogTags.getTag(ViewabilityManager.class);

  @NonNull
  public final ViewabilityChecker checker;
  public Logger logger;
  public AdsManager adsManager;
  public Clock clock;
  /**
   * True while a poll is posted and has not yet run; guards against stacking posts.
   */
  public boolean scheduled;
  @NonNull
  public final Handler handler;
  @NonNull
  public final ViewabilityCheckTask pollTask;
  @VisibleForTesting
  public HashMap<Advertisement, ViewTracker> trackersByAd;
  /**
   * Weak keys let a discarded view drop out without an explicit stop, while its tracker stays in
   * trackersByAd.
   */
  @VisibleForTesting
  public WeakHashMap<View, ViewTracker> visibleViews;
  @VisibleForTesting
  public WeakHashMap<View, ViewTracker> pendingViews;
  /**
   * Root view whose ViewTreeObserver currently holds the listeners; held weakly so the manager
   * does not keep that window's views alive.
   */
  @VisibleForTesting
  @NonNull
  public WeakReference<View> rootView;
  @VisibleForTesting
  public ViewTreeObserver.OnPreDrawListener preDrawListener;
  @VisibleForTesting
  public ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;

  public ViewabilityManager()
  {
    this(new ViewabilityChecker());
  }

  public ViewabilityManager(@NonNull ViewabilityChecker checker)
  {
    this.checker = checker;
    this.logger = AdsServices.getLogger();
    this.adsManager = AdsServices.getAdsService();
    this.clock = AdsServices.getClock();
    this.trackersByAd = new HashMap();
    this.visibleViews = new WeakHashMap();
    this.pendingViews = new WeakHashMap();
    this.rootView = new WeakReference<>(null);
    this.pollTask = new ViewabilityCheckTask();
    this.handler = new Handler(Looper.getMainLooper());
    this.scheduled = false;
    this.preDrawListener = new ViewTreeObserver.OnPreDrawListener()
    {
      @Override
      public boolean onPreDraw()
      {
        try
        {
          ViewabilityManager.this.postCheck();
          // Returning true lets the draw go ahead; the false returned after an error cancels that
          // drawing pass.
          return true;
        }
        catch (Throwable exception)
        {
          ViewabilityManager.this.logger.logError(ViewabilityManager.TAG, exception, LogCategory.DEFAULT);
          return false;
        }
      }
    };
    // Focus listeners exist only from API 18, so on older versions the field stays null and focus
    // loss is not handled.
    if (Build.VERSION.SDK_INT >= 18)
    {
      this.windowFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener()
      {
        @Override
        public void onWindowFocusChanged(boolean hasFocus)
        {
          // Regaining focus needs nothing here; the next poll resumes visible trackers.
          if (!hasFocus)
          {
            try
            {
              Iterator e = ViewabilityManager.this.trackersByAd.values().iterator();
              while (e.hasNext())
              {
                ViewTracker tracker = (ViewTracker) e.next();
                tracker.pause();
              }
            }
            catch (Throwable throwable)
            {
              ViewabilityManager.this.logger.logError(ViewabilityManager.TAG, throwable, LogCategory.DEFAULT);
            }
          }

        }
      };
    }

  }

  @Nullable
  private Context getRootContext()
  {
    View rootView = this.rootView.get();
    return rootView != null ? rootView.getContext() : null;
  }

  /**
   * True only for an ad with a live tracker that has been marked shown; stopped ads report false.
   */
  public boolean isAdVisible(Advertisement adv)
  {
    ViewTracker tracker = this.trackersByAd.get(adv);
    return tracker != null && tracker.isShownState();
  }

  public void track(@NonNull Advertisement adv,
                    @NonNull View view)
  {
    this.trackWithCallback(adv, view, null);
  }

  public static boolean removeListeners(@Nullable View view,
                                        @Nullable ViewTreeObserver.OnPreDrawListener preDrawListener,
                                        @Nullable ViewTreeObserver.OnWindowFocusChangeListener apiLevel18Listener)
  {
    // Returns false without removing anything when the view or pre-draw listener is null or the
    // observer is no longer alive.
    if (view != null && preDrawListener != null)
    {
      ViewTreeObserver observer = view.getViewTreeObserver();
      if (!observer.isAlive())
      {
        return false;
      }
      else
      {
        observer.removeOnPreDrawListener(preDrawListener);
        if (Build.VERSION.SDK_INT >= 18)
        {
          observer.removeOnWindowFocusChangeListener(apiLevel18Listener);
        }

        return true;
      }
    }
    else
    {
      return false;
    }
  }

  public void trackWithCallback(@NonNull Advertisement adv,
                                @NonNull View view,
                                ImpressionCallback callback)
  {
    // Skips the call when this view already tracks the same ad, so repeat calls do not restart
    // tracking.
    if (!this.visibleViews.containsKey(view) || !this.visibleViews.get(view).getAd().equals(adv))
    {
      ViewTracker tracker = this.trackersByAd.get(adv);
      // The callback is used only when a tracker is created; an ad that is already tracked keeps
      // its first callback.
      if (tracker == null)
      {
        tracker = new ViewTracker(adv, this.adsManager.getViewabilityConfig(), this.clock, callback);
        this.trackersByAd.put(adv, tracker);
      }

      if (ViewUtils.isAttachedToWindow(view))
      {
        this.attachTracker(view, tracker);
      }
      else
      {
        // Until the view is attached, it is held only in pendingViews and is not polled.
        this.pendingViews.put(view, tracker);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
          @Override
          public void onViewAttachedToWindow(View v)
          {
            try
            {
              // One-shot: the listener removes itself, and if the entry was removed meanwhile,
              // e.g. by stopTracking, nothing is attached.
              v.removeOnAttachStateChangeListener(this);
              ViewTracker tracker = ViewabilityManager.this.pendingViews.remove(v);
              if (tracker != null)
              {
                ViewabilityManager.this.attachTracker(v, tracker);
              }
            }
            catch (Throwable throwable)
            {
              ViewabilityManager.this.logger.logError(ViewabilityManager.TAG, throwable, LogCategory.DEFAULT);
            }

          }

          @Override
          public void onViewDetachedFromWindow(View v)
          {
          }
        });
      }

    }
  }

  private void attachTracker(@NonNull View view,
                             @NonNull ViewTracker tracker)
  {
    View rootView = view.getRootView();
    // Listeners move to the new root when the view belongs to a different window hierarchy than
    // the last one, so only one root is observed at a time.
    if (!rootView.equals(this.rootView.get()))
    {
      removeListeners(this.rootView.get(), this.preDrawListener, this.windowFocusListener);
      this.rootView = new WeakReference(rootView);
      if (!addListeners(rootView, this.preDrawListener, this.windowFocusListener))
      {
        // If the new root's observer is not alive, the tracker is marked shown immediately instead
        // of waiting for polls.
        tracker.markShown(view.getContext());
      }
    }

    // Drops the tracker's previous view, so each tracker sits on at most one view in visibleViews.
    if (this.visibleViews.containsValue(tracker))
    {
      this.visibleViews.values().remove(tracker);
    }

    this.visibleViews.put(view, tracker);
    this.postCheck();
  }

  public void stopTracking(@NonNull Advertisement adv)
  {
    ViewTracker tracker = this.trackersByAd.get(adv);
    if (tracker != null)
    {
      this.releaseTracker(this.getRootContext(), tracker);
    }

  }

  private void releaseTracker(@Nullable Context context,
                              @NonNull ViewTracker tracker)
  {
    // Order matters: pause closes the current visible stretch and notifies the listener,
    // registerImpression needs the ad before release nulls it, and trackersByAd.remove must read
    // getAd before release too.
    tracker.pause();
    tracker.registerImpression(context);
    if (this.visibleViews.containsValue(tracker))
    {
      this.visibleViews.values().remove(tracker);
    }

    if (this.pendingViews.containsValue(tracker))
    {
      this.pendingViews.values().remove(tracker);
    }

    this.trackersByAd.remove(tracker.getAd());
    tracker.release();
  }

  public void releaseAll()
  {
    // Listeners are removed before their fields are nulled, since afterwards they could no longer
    // be detached from the root.
    removeListeners(rootView.get(), preDrawListener, windowFocusListener);
    preDrawListener = null;
    windowFocusListener = null;
    Context rootContext = getRootContext();
    // Iterates a copy because releaseTracker removes each tracker from trackersByAd during the
    // loop.
    Iterator iterator = (new ArrayList(trackersByAd.values())).iterator();
    while (iterator.hasNext())
    {
      ViewTracker tracker = (ViewTracker) iterator.next();
      releaseTracker(rootContext, tracker);
    }
    this.trackersByAd.clear();
    this.visibleViews.clear();
    this.pendingViews.clear();
  }

  public static boolean addListeners(@Nullable View view,
                                     @Nullable ViewTreeObserver.OnPreDrawListener preDrawListener,
                                     @Nullable ViewTreeObserver.OnWindowFocusChangeListener apiLevel18Listener)
  {
    if (view == null)
    {
      return false;
    }
    else
    {
      ViewTreeObserver observer = view.getViewTreeObserver();
      if (!observer.isAlive())
      {
        return false;
      }
      else
      {
        // Returns true whenever the observer is alive, even if neither listener was added.
        if (preDrawListener != null)
        {
          observer.addOnPreDrawListener(preDrawListener);
        }

        if (Build.VERSION.SDK_INT >= 18 && apiLevel18Listener != null)
        {
          observer.addOnWindowFocusChangeListener(apiLevel18Listener);
        }

        return true;
      }
    }
  }

  private void postCheck()
  {
    if (!this.scheduled && !this.visibleViews.isEmpty())
    {
      this.scheduled = true;
      // Example: calls at 0 ms and 50 ms produce a single poll at about 200 ms, since the second
      // call sees scheduled already set.
      this.handler.postDelayed(this.pollTask, 200L);
    }

  }

  public interface ImpressionCallback
  {
    void onShown();

    void onVisibilityChanged(boolean visible);

  }

  public class ViewabilityCheckTask
    implements Runnable
  {
    @Override
    public void run()
    {
      try
      {
        boolean reschedule = false;
        // Cleared before the loop so a postCheck during this run can post the next poll.
        ViewabilityManager.this.scheduled = false;
        Iterator iterator = ViewabilityManager.this.visibleViews.entrySet().iterator();

        while (iterator.hasNext())
        {
          Map.Entry<View, ViewTracker> entry = (Map.Entry) iterator.next();
          if (this.checkViewVisibility(entry.getKey(), entry.getValue()))
          {
            reschedule = true;
          }
        }

        // Polls continue on their own only while some tracker is visible but not yet shown;
        // otherwise the pre-draw listener restarts them.
        if (reschedule)
        {
          ViewabilityManager.this.postCheck();
        }
      }
      catch (Throwable exception)
      {
        ViewabilityManager.this.logger.logError(ViewabilityManager.TAG, exception, LogCategory.DEFAULT);
      }

    }

    private boolean checkViewVisibility(@Nullable View view,
                                        @Nullable ViewTracker tracker)
    {
      boolean shouldRescheduleCheck = false;
      if (view != null && tracker != null)
      {
        // A score of 3 resumes the tracker, 2 only records the start time, and any other value,
        // including 1 for an ad that is not playing, pauses it.
        int result = ViewabilityManager.this.checker.getViewabilityScore(view, tracker.getRequiredAreaPercent());
        if (result == 3)
        {
          tracker.resume();
          if (!tracker.isShownState())
          {
            // Checked after resume so the latest interval counts; with 1000 ms required and polls
            // exactly 200 ms apart, the tracker is marked shown on the sixth consecutive visible
            // poll.
            if (ViewabilityManager.this.checker.isAtLeast(tracker.getVisibleTime(), tracker.getRequiredDurationMs()))
            {
              tracker.markShown(view.getContext());
            }
            else
            {
              shouldRescheduleCheck = true;
            }
          }
        }
        else if (result == 2)
        {
          tracker.markStart();
        }
        else
        {
          tracker.pause();
        }
      }

      return shouldRescheduleCheck;
    }
  }

}
