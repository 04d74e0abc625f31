/*
 * Persists visit mode state in one shared-preferences entry. That state covers detection and
 * prediction configs as JSON strings, their origins and last-change times, several boolean flags,
 * and home and work Wi-Fi keys. Every accessor fetches the entry afresh through getStorage(), and
 * every setter saves at once. Stored JSON that fails to parse is removed and its getter returns
 * null. A value that fails to serialize removes the old one, so a bad entry never outlives one
 * read or write.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitsModeStore
{

    public static final String TAG = LogTags.getTag(VisitsModeStore.class);

    @NonNull
    public Logger logger;

    /**
     * The context is only checked here. Storage is later reached through
     * Preconditions.getContext(), not through this argument.
     */
    public VisitsModeStore(@NonNull Context context)
    {
        Preconditions.checkContext(context);
        logger = Analytics.getLogger();
    }

    /**
     * On IllegalArgumentException the error is logged and the same lookup is tried once more. A
     * second failure propagates to the caller.
     */
    @NonNull
    private SharedPreferencesManager.PreferenceEntry getStorage()
    {
        try
        {
            return SharedPreferencesManager.getInstance(Preconditions.getContext())
                    .getEntry("com.nornera.android.location.visits.VisitsModeDb");
        }
        catch (IllegalArgumentException e)
        {
            logger.logError(TAG, e, SdkModules.locationModule, false);
            return SharedPreferencesManager.getInstance(Preconditions.getContext())
                    .getEntry("com.nornera.android.location.visits.VisitsModeDb");
        }
    }

    /**
     * The config is wrapped in CellSettings for its JSON form. If serialization fails, the key is
     * removed so an older mode is not left behind.
     */
    public void setDetectionMode(@NonNull VisitDetectionConfig config)
    {
        CellSettings detection = new CellSettings(config);
        SharedPreferencesManager.PreferenceEntry preferences = getStorage();
        try
        {
            preferences.putString("detection_mode", detection.parseToJSON().toString()).save();
        }
        catch (SdkParseException e)
        {
            preferences.remove("detection_mode").save();
        }
    }

    @Nullable
    public VisitDetectionConfig getDetectionMode()
    {
        SharedPreferencesManager.PreferenceEntry preferences = getStorage();
        VisitDetectionConfig config = null;
        if (preferences.contains("detection_mode"))
        {
            try
            {
                // The JSON parsing rethrows SdkParseException without declaring it
                if (false)
                {
                    // The unreachable throw makes the try body appear to throw the checked
                    // SdkParseException, without which Java rejects a catch clause naming it.
                    throw (SdkParseException) null;
                }
                CellSettings detection = new CellSettings(new JSONObject(preferences.getString
                        ("detection_mode")));
                config = detection.toSettings();
            }
            catch (JSONException | SdkParseException e)
            {
                // Unparseable text is deleted so the next read finds nothing. The caller gets null
                // either way.
                preferences.remove("detection_mode").save();
            }
        }
        return config;
    }

    public long getLastChangeDetection()
    {
        // Reads 0 when never saved, and the controller uses this value as the time of the last
        // change.
        return getStorage().getLongOrDefault("last_change_detection", 0L);
    }

    public int getDetectionOrigin()
    {
        // With nothing stored the origin reads as 1, so the controller's origin rule lets an
        // update with source 1 through.
        return getStorage().getIntOrDefault("detection_origin", 1);
    }

    @Nullable
    public VisitPredictionConfig getPredictionMode()
    {
        SharedPreferencesManager.PreferenceEntry preferences = getStorage();
        VisitPredictionConfig config = null;
        if (preferences.contains("prediction_mode"))
        {
            try
            {
                // The JSON parsing rethrows SdkParseException without declaring it
                if (false)
                {
                    throw (SdkParseException) null;
                }
                // Same pattern as detection, but through VisitsConfig and the prediction_mode key.
                VisitsConfig prediction = new VisitsConfig(new JSONObject(preferences.getString
                        ("prediction_mode")));
                config = prediction.toData();
            }
            catch (JSONException | SdkParseException e)
            {
                preferences.remove("prediction_mode").save();
            }
        }
        return config;
    }

    public long getLastChangePrediction()
    {
        return getStorage().getLongOrDefault("last_change_prediction", 0L);
    }

    public int getPredictionOrigin()
    {
        return getStorage().getIntOrDefault("prediction_origin", 1);
    }

    public void setPredictionMode(@NonNull VisitPredictionConfig config)
    {
        VisitsConfig prediction = new VisitsConfig(config);
        SharedPreferencesManager.PreferenceEntry preferences = getStorage();
        try
        {
            preferences.putString("prediction_mode", prediction.parseToJSON()
                    .toString()).save();
        }
        catch (SdkParseException e)
        {
            preferences.remove("prediction_mode").save();
        }
    }

    /**
     * Flag setters save straight away, and the matching getters read false until a value is set.
     */
    public void setHomeWork(boolean homeWorkPredicted)
    {
        getStorage().putBoolean("home_work", homeWorkPredicted).save();
    }

    public boolean isHomeWork()
    {
        return getStorage().getBooleanOrDefault("home_work", false);
    }

    /**
     * Home and work keys share saveWifi and loadWifi and differ only in the preference key.
     */
    public void setHomeWifi(@NonNull WifiKey wifiKey)
    {
        saveWifi("home_wifi", wifiKey);
    }

    @Nullable
    public WifiKey getHomeWifi()
    {
        return loadWifi("home_wifi");
    }

    public void setWorkWifi(@NonNull WifiKey wifiKey)
    {
        saveWifi("work_wifi", wifiKey);
    }

    public WifiKey getWorkWifi()
    {
        return loadWifi("work_wifi");
    }

    public void setTravelling(boolean isTravelling)
    {
        getStorage().putBoolean("travelling", isTravelling).save();
    }

    public boolean isTravelling()
    {
        return getStorage().getBooleanOrDefault("travelling", false);
    }

    public void setShoppingMall(boolean isShoppingMall)
    {
        getStorage().putBoolean("shopping_mall", isShoppingMall).save();
    }

    public boolean isShoppingMall()
    {
        return getStorage().getBooleanOrDefault("shopping_mall", false);
    }

    public void setGroceryStore(boolean isGroceryStore)
    {
        getStorage().putBoolean("grocery_store", isGroceryStore).save();
    }

    public boolean isGroceryStore()
    {
        return getStorage().getBooleanOrDefault("grocery_store", false);
    }

    /**
     * Timestamp and origin setters each save on their own. The controller calls them right after
     * the matching mode setter.
     */
    public void setLastChangeDetection(long ts)
    {
        getStorage().putLong("last_change_detection", ts).save();
    }

    public void setDetectionOrigin(int origin)
    {
        getStorage().putInt("detection_origin", origin).save();
    }

    public void setLastChangePrediction(long ts)
    {
        getStorage().putLong("last_change_prediction", ts).save();
    }

    public void setPredictionOrigin(int origin)
    {
        getStorage().putInt("prediction_origin", origin).save();
    }

    private void saveWifi(String key, @NonNull WifiKey wifiKey)
    {
        WifiNetworkJson wifi = new WifiNetworkJson(wifiKey);
        SharedPreferencesManager.PreferenceEntry preferences = getStorage();
        try
        {
            preferences.putString(key, wifi.parseToJSON().toString()).save();
        }
        catch (SdkParseException e)
        {
            preferences.remove(key).save();
        }
    }

    /**
     * Returns null when the key is absent or its JSON no longer parses. In the second case the key
     * is also removed.
     */
    private WifiKey loadWifi(String key)
    {
        SharedPreferencesManager.PreferenceEntry preferences = getStorage();
        WifiKey wifi = null;
        if (preferences.contains(key))
        {
            try
            {
                // The JSON parsing rethrows SdkParseException without declaring it
                if (false)
                {
                    throw (SdkParseException) null;
                }
                WifiNetworkJson wifiJson = new WifiNetworkJson(new JSONObject(preferences.getString
                        (key)));
                wifi = wifiJson.toData();
            }
            catch (JSONException | SdkParseException e)
            {
                preferences.remove(key).save();
            }
        }
        return wifi;
    }

}
