/*
 * Persists the last user session, the last screen session and a first-opening flag inside one
 * named preference entry. Sessions are stored as JSON through UserSessionAdapter. A stored value
 * that fails to parse is removed and read back as null. Saves skip null sessions and drop
 * serialization failures, leaving the previous value in place.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;

public class UserSessionStorage
{
  public static final String TAG = LogTags.getTag(UserSessionStorage.class);

  /**
   * getDatabase reads Preconditions on every call, so it is initialized here.
   */
  public UserSessionStorage(Context context)
  {
    Preconditions.setContext(context);
  }

  private static final String USER_SESSION_PREFERENCES = "com.nornera.android.location.usersession.data.local.UserSessionDb";
  private static final String KEY_FIRST_OPENING_REGISTERED = "KEY_FIRST_OPENING_REGISTERED";
  private static final String KEY_LAST_USER_SESSION = "KEY_LAST_USER_SESSION";
  private static final String KEY_LAST_SCREEN_SESSION = "KEY_LAST_SCREEN_SESSION";

  /**
   * The entry is looked up on every call, using the context kept in Preconditions.
   */
  private SharedPreferencesManager.PreferenceEntry getDatabase()
  {
    return SharedPreferencesManager.getInstance(Preconditions.getContext())
      .getEntry(USER_SESSION_PREFERENCES);
  }

  public UserSession getLastUserSession()
  {
    try
    {
      String value = getDatabase().getString(KEY_LAST_USER_SESSION);
      // A missing key returns null without touching storage.
      return value != null ? UserSessionAdapter.fromJson(value) : null;
    }
    catch (SdkParseException e)
    {
      // The unreadable value is removed so later reads don't fail on it again. The method then
      // falls through to return null.
      clearLastUserSession();
    }
    return null;
  }

  public void clearLastUserSession()
  {
    getDatabase().remove(KEY_LAST_USER_SESSION).save();
  }

  public UserSession getLastScreenSession()
  {
    try
    {
      String value = getDatabase().getString(KEY_LAST_SCREEN_SESSION);
      return value != null ? UserSessionAdapter.fromJson(value) : null;
    }
    catch (SdkParseException e)
    {
      // As for the user session, a corrupt screen session is removed and null is returned.
      clearLastScreenSession();
    }
    return null;
  }

  public void clearLastScreenSession()
  {
    getDatabase().remove(KEY_LAST_SCREEN_SESSION).save();
  }

  public boolean isFirstOpeningRegistered()
  {
    return getDatabase().getBoolean(KEY_FIRST_OPENING_REGISTERED);
  }

  public void saveLastScreenSession(UserSession userSession)
  {
    if(userSession != null)
    {
      try
      {
        final String data = UserSessionAdapter.toJson(userSession);
        // The value is written only after serialization succeeds, so a failure leaves the earlier
        // session stored.
        getDatabase().putString(KEY_LAST_SCREEN_SESSION, data).save();
      }
      catch (SdkParseException e)
      {
      }
    }
  }

  public void saveLastUserSession(UserSession userSession)
  {
    if(userSession != null)
    {
      try
      {
        final String data = UserSessionAdapter.toJson(userSession);
        // The same pattern applies to the user session: a failed serialization keeps the older
        // stored value.
        getDatabase().putString(KEY_LAST_USER_SESSION, data).save();
      }
      catch (SdkParseException e)
      {
      }
    }
  }


  public void setFirstOpeningRegistered(boolean firstOpeningRegistered)
  {
    // Each change is written with save before the method returns.
    getDatabase().putBoolean(KEY_FIRST_OPENING_REGISTERED, firstOpeningRegistered).save();
  }
}
