/*
 * Caches snapshots of wifi and location provider state in shared preferences so callers can tell
 * whether either has changed since the last refresh. Each refresh reads the live state from
 * Analytics, stores it as JSON and stamps it with SystemClock.elapsedRealtime. hasStateChanged
 * compares live state with the stored copies, and isStale checks both stamps. All four values live
 * in one preference entry, so clearing it drops both snapshots and both stamps together.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.util.CalendarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsStateManager implements SensorsStateProvider
{

  public static final String LOG_TAG = LogTags.getTag(SensorsStateManager.class);

  private static final String SHARED_PREFERENCES = "com.nornera.android.location.SensorsState";

  private static final String PREF_WIFI_STATE_INFO = "com.nornera.android.location.WifiStateInfo";

  private static final String PREF_WIFI_STATE_INFO_TIMESTAMP = "com.nornera.android.location.WifiStateInfoTimestamp";

  private static final String PREF_LOCATION_STATE_INFO = "com.nornera.android.location.LocationStateInfo";

  private static final String PREF_LOCATION_STATE_INFO_TIMESTAMP = "com.nornera.android.location.LocationStateInfoTimestamp";

  public SensorsStateManager(Context context)
  {
    Preconditions.setContext(context);
  }

  private WifiSnapshot currentWifiState()
  {
    PermissionsInfo permissionsInfo = Analytics.getPermissionsInfo();

    final boolean enabled = permissionsInfo.isWifiEnabled();
    final boolean present = permissionsInfo.isAvailable();
    // Encodes -1 when wifi is not present, 1 when present and supported, and 0 when present but
    // unsupported; the enabled flag is kept separately.
    int state = present? (permissionsInfo.isWifiSupported()? 1 : 0 ) : -1;
    return new WifiSnapshot(state, enabled);
  }

  private LocationProviderSnapshot currentLocationState()
  {
    LocationProvider provider = Analytics.getLocationProvider();
    // Only the gps and network providers are read, so changes to other providers are not tracked.
    return new LocationProviderSnapshot(provider.getStatus("gps"), provider.getStatus("network"));
  }

  private void clearStateCache()
  {
    // Clears the whole entry, so a wifi failure also discards the saved location state and both
    // timestamps.
    getStatePreferences().clear();
  }

  @Override
  @NonNull public WifiSnapshot refreshWifiState()
  {
    WifiSnapshot state = currentWifiState();
    saveWifiState(state);
    // The stamp uses time since boot, so it only makes sense against the same clock, which isStale
    // reads.
    saveWifiStateTimestamp(SystemClock.elapsedRealtime());

    return state;
  }

  @Override
  @NonNull public LocationProviderSnapshot refreshLocationState()
  {
    LocationProviderSnapshot state = currentLocationState();
    saveLocationState(state);
    saveLocationStateTimestamp(SystemClock.elapsedRealtime());

    return state;
  }

  @Override
  public boolean hasStateChanged()
  {
    final WifiSnapshot currentWifiState = currentWifiState();
    final WifiSnapshot cachedWifiState = getStoredWifiState();
    // Wifi is compared first and returns early, so location state is read only when wifi is
    // unchanged.
    final boolean changed = !currentWifiState.equals(cachedWifiState);

    if (changed)
    {
      return true;
    }

    LocationProviderSnapshot currentLocationState = this.currentLocationState();
    LocationProviderSnapshot cachedLocationState = this.getStoredLocationState();
    boolean locationStateChanged = !currentLocationState.equals(cachedLocationState);

    return locationStateChanged;
  }

  @VisibleForTesting
  public long getWifiStateTimestamp()
  {
    // Returns 0 when no wifi refresh has been saved or after the entry was cleared.
    return getStatePreferences().getLongOrDefault(PREF_WIFI_STATE_INFO_TIMESTAMP, 0L);
  }

  @VisibleForTesting
  public long getLocationStateTimestamp()
  {
    return getStatePreferences().getLongOrDefault(PREF_LOCATION_STATE_INFO_TIMESTAMP, 0L);
  }

  /**
   * Load the last wifi state information found from the Shared Preferences.
   *
   * @return The wifi state information or null if not present.
   */
  @VisibleForTesting
  public WifiSnapshot getStoredWifiState()
  {
    SharedPreferencesManager.PreferenceEntry preferences = getStatePreferences();
    // A missing string gives null, while a string that fails to parse clears the whole entry
    // before null is returned.
    String jsonString = preferences.getStringOrDefault(PREF_WIFI_STATE_INFO, null);
    if (jsonString != null)
    {
      try
      {
        // WifiStatus.fromJSON rethrows SdkParseException without declaring it
        if (false)
        {
          throw (SdkParseException) null;
        }
        JSONObject json = new JSONObject(jsonString);
        return WifiStatus.fromJSON(json);
      }
      catch (SdkParseException | JSONException e)
      {
        clearStateCache();
      }
    }

    return null;
  }

  /**
   * Load the last location state information found from the Shared Preferences.
   *
   * @return The location state information or null if not present.
   */
  @VisibleForTesting
  public LocationProviderSnapshot getStoredLocationState()
  {
    SharedPreferencesManager.PreferenceEntry preferences = getStatePreferences();
    // Unlike the wifi case, a parse failure leaves the entry in place and returns null, so the
    // stored value stays until the next location refresh overwrites it.
    String jsonString = preferences.getStringOrDefault(PREF_LOCATION_STATE_INFO, null);
    if (jsonString != null)
    {
      try
      {
        // LocationProviderStatus.fromJSON rethrows SdkParseException without declaring it
        if (false)
        {
          throw (SdkParseException) null;
        }
        JSONObject json = new JSONObject(jsonString);
        return LocationProviderStatus.fromJSON(json);
      }
      catch (SdkParseException | JSONException ignored)
      {
      }
    }

    return null;
  }

  @VisibleForTesting
  public SharedPreferencesManager.PreferenceEntry getStatePreferences()
  {
    return SharedPreferencesManager.getInstance(Preconditions.getContext()).getEntry(SHARED_PREFERENCES);
  }


  @VisibleForTesting
  public void saveLocationStateTimestamp(long timestamp)
  {
    getStatePreferences().putLong(PREF_LOCATION_STATE_INFO_TIMESTAMP, timestamp).save();
  }

  @Override
  public boolean isStale(long staleMillis)
  {
    long now = SystemClock.elapsedRealtime();

    long wifiTimestamp = getWifiStateTimestamp();
    long locationTimestamp = getLocationStateTimestamp();

    // Each source is judged on its own, and the result is true if either is invalid or older than
    // staleMillis, so both must be fresh to get false.
    boolean wifiNeverScanned = CalendarUtils.isInvalid(wifiTimestamp, now);
    boolean wifiTimestampHasExpired = CalendarUtils.hasExpired(wifiTimestamp, now, staleMillis);
    boolean locationNeverScanned = CalendarUtils.isInvalid(locationTimestamp, now);
    boolean locationTimestampHasExpired = CalendarUtils.hasExpired(locationTimestamp, now, staleMillis);

    return wifiNeverScanned || wifiTimestampHasExpired ||
        locationNeverScanned || locationTimestampHasExpired;
  }

  @VisibleForTesting
  public void saveWifiStateTimestamp(long timestamp)
  {
    getStatePreferences().putLong(PREF_WIFI_STATE_INFO_TIMESTAMP, timestamp).save();
  }

  private void saveWifiState(WifiSnapshot info)
  {
    try
    {
      JSONObject json = WifiStatus.toJSON(info);
      String jsonString = json.toString();
      getStatePreferences().putString(PREF_WIFI_STATE_INFO, jsonString).save();
    }
    catch (SdkParseException e)
    {
      // The entry is cleared instead of keeping an older snapshot, yet refreshWifiState still
      // saves the wifi timestamp afterwards, leaving a stamp with no snapshot.
      clearStateCache();
    }
  }

  private void saveLocationState(LocationProviderSnapshot info)
  {
    try
    {
      JSONObject json = LocationProviderStatus.toJSON(info);
      String jsonString = json.toString();
      getStatePreferences().putString(PREF_LOCATION_STATE_INFO, jsonString).save();
    }
    catch (SdkParseException e)
    {
      // As with wifi, the whole entry is cleared and refreshLocationState then still saves the
      // location timestamp.
      clearStateCache();
    }
  }

}
