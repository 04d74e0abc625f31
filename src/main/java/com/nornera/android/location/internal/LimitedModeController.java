/*
 * Persists one boolean flag in a shared-preferences entry under a fixed name. Reading gives false
 * when nothing has been stored.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.SharedPreferencesManager;

public class LimitedModeController {

    public static final String TAG = LogTags.getTag(LimitedModeController.class);

    public Logger logger;

    public LimitedModeController(Context context) {
        Preconditions.setContext(context);
        this.logger = Analytics.getLogger();
    }

    private static final String TRACKER_SETTINGS_KEY = "com.nornera.android.location.privacy.LimitedModeManager";
    private static final String LIMITED_MODE_KEY = "limited_mode";

    @NonNull
    private SharedPreferencesManager.PreferenceEntry buildManager() {
        // On IllegalArgumentException the error is logged and the same lookup is tried once more.
        // A second failure propagates to the caller.
        try {
            return SharedPreferencesManager.getInstance(Preconditions.getContext())
                    .getEntry(TRACKER_SETTINGS_KEY);
        } catch (IllegalArgumentException ex) {
            logger.logError(TAG, ex, SdkModules.locationModule, false);
            return SharedPreferencesManager.getInstance(Preconditions.getContext())
                    .getEntry(TRACKER_SETTINGS_KEY);
        }
    }

    public void setLimitedMode(boolean limitedMode) {
        // Each write fetches the entry afresh and saves it immediately, so no entry object is kept
        // between calls.
        buildManager().putBoolean(LIMITED_MODE_KEY, limitedMode).save();
    }

    public boolean isLimitedMode() {
        return buildManager().getBooleanOrDefault(LIMITED_MODE_KEY, false);
    }
}
