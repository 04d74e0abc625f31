/*
 * Tracks user sessions and per-screen sessions from app lifecycle callbacks. The listener built in
 * the constructor posts each foreground, background, pause and resume callback to the worker
 * thread. The periodic save also posts there, so session state changes in one place. start must
 * run first, because it creates that thread and only then attaches the listener. At start, a
 * session saved by an earlier run is reported to the EventManager and removed from storage.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.util.EventThread;
import com.nornera.android.core.util.Validator;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class UserSessionManager
  implements UserSessionController
{
  public static final String TAG = LogTags.getTag(UserSessionManager.class);
  /**
   * Null until start creates it. Every listener callback posts to it.
   */
  public EventThread workerThread;
  @VisibleForTesting
  public UserSession currentUserSession;
  @VisibleForTesting
  public UserSession currentScreenSession;
  @VisibleForTesting
  public Timer sessionTimer;
  @VisibleForTesting
  public AppForegroundMonitor.Listener appActionListener;
  public AppForegroundMonitor appActionMonitor;
  public EventManager eventManager;
  public UserSessionStorage userSessionDatabase;
  /**
   * Null means no screen has been seen in the current user session. onScreenChanged uses this to
   * start the session and its first screen.
   */
  public String currentScreenName;
  public TimeProvider timeProvider;
  @VisibleForTesting
  public long timerPeriod;
  @VisibleForTesting
  public boolean trackingEnabled;


  @Override
  public void start(@NonNull Thread.UncaughtExceptionHandler handler)
  {
    appActionMonitor.setUncaughtExceptionHandler(handler);
    // The same handler goes to the monitor and the thread, so failures on either side reach the
    // caller.
    workerThread = new EventThread("User Session Manager", handler);
    workerThread.startThread();
    // Posted before the listener is attached, so this recovery is queued ahead of any lifecycle
    // work.
    workerThread.post(new Runnable()
    {
      @Override
      public void run()
      {
        UserSession lastUserSession = userSessionDatabase.getLastUserSession();
        UserSession lastScreenSession = userSessionDatabase.getLastScreenSession();

        if (lastUserSession != null)
        {
          eventManager.trackUserSession(lastUserSession);
          userSessionDatabase.clearLastUserSession();

          // A stored screen session is reported only together with the stored user session it
          // belongs to. On its own it stays in storage.
          if (trackingEnabled &&
              lastScreenSession != null)
          {
            eventManager.trackScreenSession(lastScreenSession, lastUserSession);
            userSessionDatabase.clearLastScreenSession();
          }
        }
      }
    });

    // Attached last, so no callback can post before workerThread exists.
    appActionMonitor.setListener(appActionListener);
  }

  private void scheduleSessionTimer()
  {
    // Repeat calls from foreground and first-screen events keep the running session instead of
    // replacing it.
    if (sessionTimer != null)
    {
      return;
    }

    sessionTimer = new Timer();
    long now = timeProvider.getServerTime();
    // A new session starts and ends at the same server time. Later saves move the end forward.
    currentUserSession = new UserSession(UUID.randomUUID().toString(), now, now);
    sessionTimer.schedule(new TimerTask()
    {
      @Override
      public void run()
      {
        // The TimerTask runs on the Timer's own thread, so the update is handed to the worker
        // thread. With a period of 60000 ms, saves happen at 60 s, 120 s and so on.
        workerThread.post(new Runnable()
        {
          @Override
          public void run()
          {
            triggerUpdateUserSession(UserSessionManager.this);
          }
        });
      }
    }, timerPeriod, timerPeriod);
  }

  private void endUserSession()
  {
    // The timer is stopped first so that no periodic save can store the session again after it is
    // reported.
    stopSessionTimer();

    if (currentUserSession != null)
    {
      long now = timeProvider.getServerTime();
      currentUserSession.setEndTime(now);

      // The screen session closes with the same now as the user session and is reported before it.
      if (trackingEnabled &&
          currentScreenSession != null)
      {
        currentScreenSession.setEndTime(now);
        // Send screen session
        eventManager.trackScreenSession(currentScreenSession, currentUserSession);
        // Clear screen session db
        userSessionDatabase.clearLastScreenSession();
      }

      eventManager.trackUserSession(currentUserSession);
      currentUserSession = null;
    }

    // Storage is cleared even when no session was open, so start won't report anything stale next
    // launch.
    userSessionDatabase.clearLastUserSession();
    // Resetting the name makes the next resume start a new user session and its first screen.
    currentScreenName = null;
  }

  private void endScreenSession()
  {
    // On pause the screen session is saved, not reported. A resume of the same screen continues
    // it. Another screen or a background event reports it. If the process dies first, start
    // reports it on the next launch.
    long now = timeProvider.getServerTime();
    if (trackingEnabled &&
    currentScreenSession != null)
    {
      currentScreenSession.setEndTime(now);
      userSessionDatabase.saveLastScreenSession(currentScreenSession);

    }
  }

  private void stopSessionTimer()
  {
    if (sessionTimer != null)
    {
      // purge and cancel stop future runs. The field is nulled even when no timer existed.
      sessionTimer.purge();
      sessionTimer.cancel();
    }
    sessionTimer = null;
  }

  private void updateUserSession()
  {
    // Moves the end time forward and saves it, so a process that is killed still leaves a recent
    // session for start to report. Does nothing when no session is open.
    long now = timeProvider.getServerTime();

    if (currentUserSession != null)
    {
      currentUserSession.setEndTime(now);
      userSessionDatabase.saveLastUserSession(currentUserSession);
    }
  }

  private void onScreenChanged(String screenName)
  {
    if(!trackingEnabled)
    {
      return;
    }

    // Resuming the screen already current, for example after a pause, keeps the same screen
    // session.
    if(!screenName.equals(currentScreenName))
    {
      long updatedTime = 0;
      if(currentScreenName == null)
      {
        // The first screen either opens the user session or joins the one foreground already
        // started, and its screen session begins at that session's start time.
        scheduleSessionTimer();
        updatedTime = currentUserSession.getStartTime();
      }
      else
      {
        // Send screen session
        eventManager.trackScreenSession(currentScreenSession, currentUserSession);
        // Clear screen session db
        userSessionDatabase.clearLastScreenSession();

        updatedTime = timeProvider.getServerTime();
      }

      // The new screen session starts with equal start and end times.
      currentScreenSession = new UserSession(screenName, updatedTime, updatedTime);
    }

    currentScreenName = screenName;
  }

  private UserSessionManager(Builder builder)
  {
    // Copies the dependencies that the builder has already checked.
    trackingEnabled = Builder.isTrackingEnabled(builder);
    appActionMonitor = Builder.getAppActionMonitor(builder);
    eventManager = Builder.getEventManager(builder);
    timeProvider = Builder.getTimeProvider(builder);
    userSessionDatabase = Builder.getUserSessionDatabase(builder);
    appActionListener = new AppForegroundMonitor.Listener()
    {
      @Override
      public void onForeground()
      {
        getWorkerThread(UserSessionManager.this).post(new Runnable()
        {
          @Override
          public void run()
          {
            // Sends the first-opening event once. The stored flag suppresses it on every later
            // foreground and launch.
            if(!getUserSessionDatabase(UserSessionManager.this).isFirstOpeningRegistered())
            {
              getEventManager(UserSessionManager.this).trackFirstOpening();
              getUserSessionDatabase(UserSessionManager.this).setFirstOpeningRegistered(true);
            }

            // Opens a user session unless one is already running.
            startSessionTimer(UserSessionManager.this);
          }
        });

      }

      @Override
      public void onBackground()
      {
        getWorkerThread(UserSessionManager.this).post(new Runnable()
        {
          @Override
          public void run()
          {
            // Ends and reports the session, including its open screen session.
            triggerEndUserSession(UserSessionManager.this);
          }
        });

      }

      @Override
      public void onActivityPaused()
      {
        getWorkerThread(UserSessionManager.this).post(new Runnable()
        {
          @Override
          public void run()
          {
            triggerEndScreenSession(UserSessionManager.this);
          }
        });
      }

      @Override
      public void onActivityResumed(final String name)
      {
        getWorkerThread(UserSessionManager.this).post(new Runnable()
        {
          @Override
          public void run()
          {
            Analytics.getInstance().onActivityResumed();
            // Analytics is notified before the screen-change logic runs on the same thread.
            triggerScreenChanged(UserSessionManager.this, name);
          }
        });
      }
    };
    // The interval is read once, when the manager is built.
    timerPeriod = Builder.getConfigHandler(builder).getUserSessionUpdateInterval();
  }

  /**
   * These static forwarders let the anonymous listener and timer classes reach the manager's
   * private methods and fields.
   */
  public static void startSessionTimer(UserSessionManager userSessionManager)
  {
    userSessionManager.scheduleSessionTimer();
  }

  public static UserSessionStorage getUserSessionDatabase(UserSessionManager userSessionManager)
  {
    return userSessionManager.userSessionDatabase;
  }

  public static EventManager getEventManager(UserSessionManager userSessionManager)
  {
    return userSessionManager.eventManager;
  }

  public static void triggerScreenChanged(UserSessionManager userSessionManager, String name)
  {
    userSessionManager.onScreenChanged(name);
  }

  public static void triggerEndUserSession(UserSessionManager userSessionManager)
  {
    userSessionManager.endUserSession();
  }

  public static void triggerEndScreenSession(UserSessionManager userSessionManager)
  {
    userSessionManager.endScreenSession();
  }

  public static EventThread getWorkerThread(UserSessionManager userSessionManager)
  {
    return userSessionManager.workerThread;
  }

  public static void triggerUpdateUserSession(UserSessionManager userSessionManager)
  {
    userSessionManager.updateUserSession();
  }

  /**
   * Collects the dependencies. trackingEnabled defaults to false when its setter is not called.
   */
  public static class Builder
  {
    public Context context;
    public AppForegroundMonitor appActionMonitor;
    public EventManager eventManager;
    public TimeProvider timeProvider;
    public ConfigHandler configHandler;
    public UserSessionStorage userSessionDatabase;
    public boolean trackingEnabled;

    public Builder setContext(Context context)
    {
      this.context = context;
      return this;
    }

    public Builder setAppActionMonitor(AppForegroundMonitor appActionMonitor)
    {
      this.appActionMonitor = appActionMonitor;
      return this;
    }
    public static boolean isTrackingEnabled(Builder builder)
    {
      return builder.trackingEnabled;
    }
    public static AppForegroundMonitor getAppActionMonitor(Builder builder)
    {
      return builder.appActionMonitor;
    }
    public static EventManager getEventManager(Builder builder)
    {
      return builder.eventManager;
    }

    public static TimeProvider getTimeProvider(Builder builder)
    {
      return builder.timeProvider;
    }

    public static ConfigHandler getConfigHandler(Builder builder)
    {
      return builder.configHandler;
    }

    public static UserSessionStorage getUserSessionDatabase(Builder builder)
    {
      return builder.userSessionDatabase;
    }

    public Builder setEventManager(EventManager eventManager)
    {
      this.eventManager = eventManager;
      return this;
    }

    public Builder setTimeProvider(TimeProvider timeProvider)
    {
      this.timeProvider = timeProvider;
      return this;
    }
    public Builder setConfigHandler(ConfigHandler configHandler)
    {
      this.configHandler = configHandler;
      return this;
    }
    public Builder setUserSessionDatabase(UserSessionStorage userSessionDatabase)
    {
      this.userSessionDatabase = userSessionDatabase;
      return this;
    }

    public Builder setTrackingEnabled(boolean trackingEnabled)
    {
      this.trackingEnabled = trackingEnabled;
      return this;
    }

    public UserSessionManager build()
    {
      // Every dependency except trackingEnabled passes through Validator.notNull before the
      // manager is built.
      Validator.notNull(context, "Context");
      Validator.notNull(appActionMonitor, "App Action Monitor");
      Validator.notNull(eventManager, "Event Manager");
      Validator.notNull(timeProvider, "Time Provider");
      Validator.notNull(configHandler, "Config Handler");
      Validator.notNull(userSessionDatabase, "User Session Database");
      return new UserSessionManager(this);
    }
  }
}
