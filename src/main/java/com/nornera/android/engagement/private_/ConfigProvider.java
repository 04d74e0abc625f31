package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.PrivacyConfig;

/**
 * The engagement config as its users read it, and its remote updates (EngageConfigHandler).
 */
public interface ConfigProvider
{
    CoreConfig getRemoteConfig();

    AnalyticsConfig getEngageConfig();

    PrivacyConfig getPrivacyConfig();

    boolean isCacheEnabled();

    boolean fetchConfig(Callback<byte[]> callback);

    void handleError(Throwable error, Callback<byte[]> callback);

    void reset();
}
