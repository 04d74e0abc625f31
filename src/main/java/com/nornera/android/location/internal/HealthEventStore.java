/*
 * Keeps the last and current HealthEvent as JSON strings, plus a timestamp, in one
 * SharedPreferences entry, converting through LocationStatus both ways. Reads treat any conversion
 * failure as corruption: the key is removed and null returned, so a bad value fails only once.
 * Writes ignore null events, and a value that fails to serialise deletes the stored key rather
 * than keeping the old one.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;

import org.json.JSONObject;

public class HealthEventStore
{

  public static final String LOG_TAG = LogTags.getTag(HealthEventStore.class);

  public Logger logger;

  /**
   * The context argument is only null-checked; storage goes through the context held by
   * Preconditions.
   */
  public HealthEventStore(Context context)
  {
    Preconditions.checkNotNull(context);
    logger = Analytics.getLogger();
  }

  /**
   * Looked up on every call rather than kept; an IllegalArgumentException is logged and the same
   * lookup retried once, and a second failure reaches the caller.
   */
  private SharedPreferencesManager.PreferenceEntry getHealthDb()
  {
    SharedPreferencesManager.PreferenceEntry healthDb;
    try
    {
      healthDb =
          SharedPreferencesManager.getInstance(Preconditions.getContext())
              .getEntry("com.nornera.android.location.health.HealthDb");
    }
    catch (IllegalArgumentException e)
    {
      logger.logError(LOG_TAG, e, SdkModules.locationModule, false);
      healthDb =
          SharedPreferencesManager.getInstance(Preconditions.getContext())
              .getEntry("com.nornera.android.location.health.HealthDb");
    }
    return healthDb;
  }


  @Nullable
  public HealthEvent getLastHealthEvent()
  {
    try
    {
      if (getHealthDb().getString("last_health_event") != null)
      {
        return (new LocationStatus(new JSONObject(getHealthDb().getString(
            "last_health_event")))).toImmutable();
      } else
      {
        return null;
      }
    }
    catch (Throwable e)
    {
      // Catching Throwable deletes the key on malformed JSON or a failed conversion, so later
      // calls return null instead of failing again.
      getHealthDb().remove("last_health_event").save();
      return null;
    }
  }

  @Nullable
  public HealthEvent getCurrentHealthEvent()
  {
    try
    {
      if (getHealthDb().getString("current_health_event") != null)
      {
        return (new LocationStatus(new JSONObject(getHealthDb().getString(
            "current_health_event")))).toImmutable();
      } else
      {
        return null;
      }
    }
    catch (Throwable e)
    {
      getHealthDb().remove("current_health_event").save();
      return null;
    }
  }

  public long getLastHealthEventTimestamp()
  {
    return getHealthDb().getLong("last_health_event_timestamp");
  }

  /**
   * A null event leaves the stored value as it is; this method cannot clear the key.
   */
  public void setLastHealthEvent(@Nullable HealthEvent healthEvent)
  {
    if (healthEvent != null)
    {
      try
      {
        String parsedHealthEvent =
            new LocationStatus(healthEvent).parseToJSON().toString();
        getHealthDb().putString("last_health_event", parsedHealthEvent).save();
      }
      catch (SdkParseException e)
      {
        // Removing the key means a failed write leaves no event at all, and getLastHealthEvent
        // then returns null.
        getHealthDb().remove("last_health_event").save();
      }
    }
  }

  public void setCurrentHealthEvent(@Nullable HealthEvent healthEvent)
  {
    if (healthEvent != null)
    {
      try
      {
        String parsedHealthEvent =
            new LocationStatus(healthEvent).parseToJSON().toString();
        getHealthDb().putString("current_health_event", parsedHealthEvent).save();
      }
      catch (SdkParseException e)
      {
        getHealthDb().remove("current_health_event").save();
      }
    }
  }

  /**
   * Stored apart from the event, so the event setters never change it; callers set both to keep
   * them in step.
   */
  public void setLastHealthEventTimestamp(long timestamp)
  {
    getHealthDb().putLong("last_health_event_timestamp", timestamp).save();
  }
}
