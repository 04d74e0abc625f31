/*
 * Watches a ConsentState and publishes a PrivacyEvent whenever the derived privacy state differs
 * from the last one stored. Each consent change schedules refreshPrivacyEvent on a background
 * pool. The refresh builds an event and compares it with the event saved in shared preferences.
 * Only when they differ does it save the event, record the server time and publish through the
 * EventManager. The saved JSON string is the only state carried between refreshes.
 */
package com.nornera.android.location.internal;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.ConsentListener;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.private_.TimeProvider;

import org.json.JSONObject;

public class PrivacyEventManager
{

  public static final String LOG_TAG = LogTags.getTag(PrivacyEventManager.class);

  private static final String PREFERENCES_ENTRY = "PrivacyEventManager";

  private static final String PREF_LAST_PRIVACY_EVENT = "last_privacy_event";

  private static final String PREF_LAST_EVENT_TIMESTAMP = "last_event_timestamp";

  public ConsentState limitedMode;

  public EventManager eventListener;

  public TimeProvider timeProvider;

  public PrivacyEventManager(ConsentState limitedMode, EventManager eventListener, TimeProvider timeProvider)
  {

    this.limitedMode = limitedMode;
    this.eventListener = eventListener;
    this.timeProvider = timeProvider;

    // Only registers the listener; no refresh runs until the first consent change after
    // construction.
    this.limitedMode.addListener(new ConsentListener()
    {
      @Override
      public void onConsentChanged(boolean limited)
      {
        TaskBuilder.create()
            .setExecutor(ThreadPools.background())
            .setTask(new BackgroundTask()
            {
              @Override
              public void run()
              {
                refreshPrivacyEvent();
              }
            })
            .execute();
      }
    });
  }

  private boolean hasChanged(PrivacyEvent current)
  {
    PrivacyEvent last = loadLastEvent();
    // A null current event never counts as a change, while a missing or unreadable last event
    // makes any current event a change, so the first refresh with nothing stored publishes.
    boolean changed = current != null && !current.equals(last);

    return changed;
  }

  private SharedPreferencesManager.PreferenceEntry getPreferences()
  {
    try
    {
      return SharedPreferencesManager.getInstance(Preconditions.getContext()).getEntry(PREFERENCES_ENTRY);
    }
    catch (IllegalArgumentException ex)
    {
      // Repeats the same lookup once, and if that also throws, the exception reaches the caller.
      return SharedPreferencesManager.getInstance(Preconditions.getContext()).getEntry(PREFERENCES_ENTRY);
    }
  }

  public void refreshPrivacyEvent()
  {

      // Local opt-out is the inverse of consent given, so a state with consent given produces
      // localOptOut false.
      PrivacyEvent newEvent =
              new PrivacyEvent.Builder()
              .setPrivacyConsentStatus(limitedMode.getConsentStatus())
              .setPrivacyConsentRequired(limitedMode.isConsentRequired())
              .setLocalOptOut(!limitedMode.isConsentGiven())
              .setRemoteOptOut(limitedMode.isRemoteOptedOut())
              .setSdkOptOut(limitedMode.isSdkOptedOut())
              .build();


      if (hasChanged(newEvent))
      {
          // The event is saved before it is published, so if publish throws, the next refresh with
          // the same state sees no change and does not publish again.
          saveEvent(newEvent);
          saveEventTimestamp(timeProvider.getServerTime());

          eventListener.publish(newEvent);
      }
  }

  private PrivacyEvent loadLastEvent()
  {
    try
    {
      JSONObject eventJson = new JSONObject(getPreferences().getString(PREF_LAST_PRIVACY_EVENT));
      return new PrivacyEventData(eventJson).toPrivacyEvent();
    }
    catch (Throwable ignored)
    {
      // Any failure, including a missing or malformed entry, deletes the stored value so the next
      // comparison starts from null.
      getPreferences().remove(PREF_LAST_PRIVACY_EVENT).save();
    }
    return null;
  }

  @VisibleForTesting
  public void saveEvent(PrivacyEvent event)
  {
    if (event != null)
    {
      try
      {
        String jsonString = new PrivacyEventData(event).parseToJSON().toString();
        getPreferences().putString(PREF_LAST_PRIVACY_EVENT, jsonString).save();
      }
      catch (SdkParseException ex)
      {
        // On a serialization failure the old value is removed, so the next comparison treats any
        // event as new.
        getPreferences().remove(PREF_LAST_PRIVACY_EVENT).save();
      }
    }
  }

  private void saveEventTimestamp(long eventTimestamp)
  {
    getPreferences().putLong(PREF_LAST_EVENT_TIMESTAMP, eventTimestamp).save();
  }
}
