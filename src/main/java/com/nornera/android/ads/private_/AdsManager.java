package com.nornera.android.ads.private_;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.PrivacyConfig;
import com.nornera.android.core.private_.Callback;

/**
 * The ads config in use and its periodic updates from the server. AdsConfigHandler implements it.
 */
public interface AdsManager
{
    CoreConfig getCoreConfig();

    PrivacyConfig getPrivacyConfig();

    ViewabilityConfig getViewabilityConfig();

    AnalyticsConfig getAnalyticsConfig();

    boolean isOptOut();

    /**
     * @return false when updates are already running.
     */
    boolean startUpdates(Callback<byte[]> callback);

    void handleError(Throwable throwable, Callback<byte[]> callback);

    void reset();
}
