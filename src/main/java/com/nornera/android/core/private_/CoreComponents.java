/*
 * Builds one of each core service for a part of the SDK in its constructor and hands them out
 * unchanged through public final fields and matching getters. Every service except the event
 * dispatcher is created new from the given context, so two CoreComponents objects hold separate
 * instances; the dispatcher comes from EventBus.getInstance. The clock is a DateUtils and
 * serverClock a TimeSync, both seen by users only through their interfaces.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import com.nornera.android.core.log.LogConfig;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.permissions.PermissionsManager;
import com.nornera.android.core.util.ScreenMeasurer;

/**
 * The core services one SDK part is built from: its error logger, the server clock, consent,
 * connectivity, permissions, the screen measurer and the event bus.
 */
public class CoreComponents
{
    public final Logger logger;
    public final TimeProvider serverClock;
    public final RequestTracker requestTracker;
    public final ScreenMeasurer screenMeasurer;
    public final ConsentState consentState;
    public final PermissionsManager permissionsManager;
    public final Clock clock;
    public final NetworkConnectivity connectivity;
    public final EventDispatcher eventDispatcher;

    public CoreComponents(Context context, LogConfig logConfig)
    {
        // The logger gets a fresh AnalyticsConfig alongside the caller's LogConfig.
        this.logger = new Logger(context, logConfig, new AnalyticsConfig());
        this.serverClock = new TimeSync(context);
        this.requestTracker = new RequestTracker();
        this.screenMeasurer = new ScreenMeasurer(context);
        // ConsentState's constructor stores the context in Preconditions, and its later reads of
        // the preferences depend on that.
        this.consentState = new ConsentState(context);
        this.permissionsManager = new PermissionsManager(context);
        this.clock = new DateUtils();
        this.connectivity = new NetworkConnectivity(context);
        this.eventDispatcher = EventBus.getInstance(context);
    }

    public Logger getLogger()
    {
        return logger;
    }

    public TimeProvider getServerClock()
    {
        return serverClock;
    }

    public RequestTracker getRequestTracker()
    {
        return requestTracker;
    }

    public ScreenMeasurer getScreenMeasurer()
    {
        return screenMeasurer;
    }

    /**
     * The screen measurer also answers the layout questions of the ads views.
     */
    public ScreenMeasurer getExecutor()
    {
        return screenMeasurer;
    }

    public ConsentState getConsentState()
    {
        return consentState;
    }

    public PermissionsManager getPermissionsManager()
    {
        return permissionsManager;
    }

    public Clock getClock()
    {
        return clock;
    }

    public NetworkConnectivity getConnectivity()
    {
        return connectivity;
    }

    public EventDispatcher getEventDispatcher()
    {
        return eventDispatcher;
    }
}
