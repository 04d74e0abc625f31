package com.nornera.android.location.internal;

/**
 * Whether location tracking is on: enabled locally by the app and remotely by the config.
 */
public interface TrackingState
{
    void setLocallyEnabled(boolean enabled);

    void setRemotelyEnabled(boolean enabled);

    boolean isLocallyEnabled();

    boolean isEnabled();

    String getStatusName();
}
