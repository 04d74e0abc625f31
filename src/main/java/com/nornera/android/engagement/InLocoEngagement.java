package com.nornera.android.engagement;

import android.content.Context;

import com.nornera.android.core.ExecutionThread;
import com.nornera.android.engagement.private_.EngageModules;
import com.nornera.android.engagement.private_.GeocoderWrapper;
import com.nornera.android.engagement.private_.PushNotifications;
import com.nornera.android.engagement.request.PushProvider;

import java.util.Map;

/**
 * The engagement SDK's public entry point.
 */
public final class InLocoEngagement
{
    private InLocoEngagement()
    {
    }

    /**
     * Starts engagement with the given options: its modules run in order, each refusing to run
     * without an application id.
     */
    public static void init(Context context, InLocoEngagementOptions options)
    {
        for (ExecutionThread module : EngageModules.getModuleList())
        {
            module.execute(context, options);
        }
    }

    /**
     * Starts engagement with the options last set, unless it runs already (a receiver woken in a
     * new process); returns whether it runs.
     */
    public static boolean ensureStarted(Context context)
    {
        if (!GeocoderWrapper.isInitialized())
        {
            init(context, InLocoEngagementOptions.getInstance(context));
        }
        return GeocoderWrapper.isInitialized();
    }

    /**
     * Hands the data of a push that the app's messaging service received to engagement, which
     * shows it when it is an engagement push; returns whether it was one.
     */
    public static boolean onMessageReceived(Context context, Map<String, String> data)
    {
        return PushNotifications.onMessageReceived(context, data);
    }

    /**
     * Keeps the device's push provider and token and registers them with the engagement server.
     */
    public static void setPushProvider(Context context, PushProvider pushProvider)
    {
        if (ensureStarted(context))
        {
            GeocoderWrapper.getRegistrationStore().setPushProvider(pushProvider);
            GeocoderWrapper.getAnalytics().setPushProvider(pushProvider);
            GeocoderWrapper.getPushApi().updateRemoteConfiguration(null);
        }
    }

    /**
     * The user's choice to receive engagement pushes: kept, registered, and tracked as an opt-in
     * or opt-out.
     */
    public static void setPushNotificationsEnabled(Context context, boolean enabled)
    {
        if (ensureStarted(context))
        {
            GeocoderWrapper.getRegistrationStore().setPushNotificationsEnabled(enabled);
            GeocoderWrapper.getPushApi().setAuthenticationEnabled(enabled, null);
        }
    }
}
