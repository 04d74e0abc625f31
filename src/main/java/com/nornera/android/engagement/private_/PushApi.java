/*
 * Declares tracking of a push's receipt, presentation and engagement, three ways to send the
 * registration again, alarm cancelling and switching authentication; PushAlarmReceiver maps its
 * retry alarm to updateConfigurationNow() and its refresh alarm to refreshConfiguration().
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.Callback;

/**
 * The push side of engagement (PushManager): device registration, push tracking and its alarms.
 */
public interface PushApi
{
    void registerPushPresented(EngagementData pushMessage, Callback<Void> callback);

    void registerPushReceived(EngagementData pushMessage, Callback<Void> callback);

    void registerPushEngaged(EngagementData pushMessage, Callback<Void> callback);

    void refreshConfiguration();

    void updateConfigurationNow();

    void updateRemoteConfiguration(Callback<Void> callback);

    void cancelAlarms();

    void setAuthenticationEnabled(boolean isAuthenticated, Callback<Void> callback);
}
