/*
 * Checks and clamps the two timing values of an SDK config's ConfigHandlerConfig: the self-update
 * time must lie between one hour and seven days, and the backoff time between fifteen minutes and
 * seven days, with both bounds inclusive. isValid answers whether a config already fits. normalize
 * returns a builder of the config with any out-of-range value pulled to the nearest bound.
 */
package com.nornera.android.core.private_;

import java.util.concurrent.TimeUnit;

public class ConfigLimits {

    public static long MIN_UNLOCK_TIME_MILLIS = TimeUnit.HOURS.toMillis(1);
    public static long MAX_UNLOCK_TIME_MILLIS = TimeUnit.DAYS.toMillis(7);
    public static long MAX_BACKOFF_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(7);
    public static long MIN_BACKOFF_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15);

    private boolean isIntervalValid(long selfUnlockTime) {
        return selfUnlockTime <= MAX_UNLOCK_TIME_MILLIS &&
                selfUnlockTime >= MIN_UNLOCK_TIME_MILLIS;
    }

    private boolean isWindowValid(long backOffTime) {
        return backOffTime <= MAX_BACKOFF_WINDOW_MILLIS &&
                backOffTime >= MIN_BACKOFF_WINDOW_MILLIS;
    }

    public boolean isValid(BaseSdkConfig sdkConfig) {
        return sdkConfig != null &&
                isRangeValid(sdkConfig.getConfigHandlerConfig());
    }

    /**
     * Returns null for a null config. The range is rebuilt only when a value is out of bounds, and
     * then both values go through clamping, so an in-range value comes out unchanged: a
     * self-update time of 30 minutes and a backoff of 2 hours become 1 hour and 2 hours.
     */
    public BaseSdkConfig.Builder normalize(BaseSdkConfig sdkConfig) {
        if (sdkConfig != null) {
            BaseSdkConfig.Builder builder = sdkConfig.toBuilder();
            ConfigHandlerConfig range = sdkConfig.getConfigHandlerConfig();
            if (!isRangeValid(range)) {
                builder.setConfigHandlerConfig(clampRange(range));
            }
            return builder;
        }
        return null;
    }

    private ConfigHandlerConfig clampRange(ConfigHandlerConfig range) {
        return new ConfigHandlerConfig(
                clampInterval(range.getSelfUpdateTime()),
                clampWindow(range.getBackoffTime()));
    }

    private long clampInterval(long time) {
        if(time < MIN_UNLOCK_TIME_MILLIS) {
            return MIN_UNLOCK_TIME_MILLIS;
        }
        if(time > MAX_UNLOCK_TIME_MILLIS) {
            return MAX_UNLOCK_TIME_MILLIS;
        }
        return time;
    }

    private long clampWindow(long time) {
        if(time < MIN_BACKOFF_WINDOW_MILLIS) {
            return MIN_BACKOFF_WINDOW_MILLIS;
        }
        if(time > MAX_BACKOFF_WINDOW_MILLIS) {
            return MAX_BACKOFF_WINDOW_MILLIS;
        }
        return time;
    }

    private boolean isRangeValid(ConfigHandlerConfig range) {
        return isIntervalValid(range.getSelfUpdateTime()) &&
                isWindowValid(range.getBackoffTime());
    }
}
