/*
 * Keeps a set of activity transitions requested according to the place type, and reports each
 * transition that comes back as an "activity_transition" action. Place events, config changes and
 * limited-mode events all pass through canRunInBackground. When it holds, requestByType sends one
 * action-2 and one action-1 request built from the stationary and transit sets. When it fails, the
 * fallback is onResume, which sends action 2 for the union of both sets. config is loaded in the
 * constructor and replaced only by an unequal update. Subscriptions happen in register and are
 * undone in onStop.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.location.InLocoOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the activity transition requests in line with the current place type and the visit prediction config.
 */
public class PassiveLocationController extends BaseLocationComponent
{
    public static final String TAG = LogTags.getTag(PassiveLocationController.class);

    /**
     * Used once, by loadConfig in the constructor.
     */
    public ConfigHandler configHandler;

    public Clock clock;

    /**
     * Its isTrackingAllowed is one of the conditions of canRunInBackground, so it must be set
     * through the builder.
     */
    public ConsentState powerState;

    /**
     * Supplies the stored place type used by updateConfig and rescheduleWakeup. Place events carry
     * their own type instead.
     */
    public ContextSource contextSource;

    /**
     * configHandler and consentState must be set before build; the constructor and
     * canRunInBackground dereference them.
     */
    public static class Builder
    {

        public Context context;

        public Clock clock;

        public ConfigHandler configHandler;

        public EventDispatcher eventDispatcher;

        public ConsentState consentState;

        public Builder(Context context, EventDispatcher eventDispatcher)
        {
            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        public Builder setConfigHandler(ConfigHandler configHandler)
        {
            this.configHandler = configHandler;
            return this;
        }

        public Builder setClock(Clock clock)
        {
            this.clock = clock;
            return this;
        }

        public Builder setConsentState(ConsentState powerState)
        {
            this.consentState = powerState;
            return this;
        }

        public PassiveLocationController build()
        {
            return new PassiveLocationController(this);
        }

        public static EventDispatcher getEventDispatcher(Builder builder)
        {
            return builder.eventDispatcher;
        }

        public static Context getContext(Builder builder)
        {
            return builder.context;
        }

        public static ConfigHandler getConfigHandler(Builder builder)
        {
            return builder.configHandler;
        }

        public static Clock getClock(Builder builder)
        {
            return builder.clock;
        }

        public static ConsentState getConsentState(Builder builder)
        {
            return builder.consentState;
        }
    }

    /**
     * Non-null after construction thanks to loadConfig's default, and replaced only in
     * updateConfig.
     */
    @VisibleForTesting
    public VisitPredictionConfig config;

    @VisibleForTesting
    public PassiveLocationController(Builder builder)
    {
        // Preconditions must hold the context before contextSource is built from
        // Preconditions.getContext a few lines below.
        super(Builder.getEventDispatcher(builder));

        Preconditions.setContext(Builder.getContext(builder));

        this.configHandler = Builder.getConfigHandler(builder);
        this.clock = Builder.getClock(builder);
        this.powerState = Builder.getConsentState(builder);
        this.contextSource = new ContextSource(Preconditions.getContext());
        config = loadConfig();

        // Uses the type carried by the event, not the stored place type.
        placeListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(PlaceEvent placeEvent)
            {
                if (canRunInBackground())
                {
                    requestByType(placeEvent.getType());
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((PlaceEvent) event);
            }
        });
        // No background check here; updateConfig compares configs and picks the branch itself.
        wakeupListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(VisitsModeUpdate update)
            {
                updateConfig(((PredictionUpdate) update).getConfig());
            }

            @Override
            public void onEvent(Event event)
            {
                handle((VisitsModeUpdate) event);
            }
        });
        // Every transition request in sendRequest names this listener, so each transition produces
        // one "activity_transition" action stamped with clock time.
        transitionListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(TransitionEvent transition)
            {
                if (canRunInBackground())
                {
                    dispatchEvent(new ActionEvent("activity_transition", clock.currentTimeMillis()));
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((TransitionEvent) event);
            }
        });
        // Any limited-mode event re-runs the choice between a place-type request and the onResume
        // fallback.
        stateListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(LimitedModeEvent stateEvent)
            {
                rescheduleWakeup();
            }

            @Override
            public void onEvent(Event event)
            {
                handle((LimitedModeEvent) event);
            }
        });
    }

    /**
     * Removes exactly the four subscriptions added in register before the base unregister.
     */
    @Override
    public void onStop()
    {
        eventBus.unsubscribe(PredictionUpdate.class, wakeupListener);
        eventBus.unsubscribe(PlaceEvent.class, placeListener);
        eventBus.unsubscribe(TransitionEvent.class, transitionListener);
        eventBus.unsubscribe(LimitedModeEvent.class, stateListener);
        unregister();
    }

    /**
     * This is the fallback of every handler when background work is not allowed.
     */
    @Override
    public void onResume()
    {
        sendCurrentLocations();
    }

    /**
     * Here this is a location permission check only, and canRunInBackground uses it as one of its
     * conditions.
     */
    @VisibleForTesting
    public boolean isTerminated()
    {
        return LocationEnvironmentChecker.hasLocationPermission(Preconditions.getContext());
    }

    /**
     * A null config from the handler becomes a default instance.
     */
    @NonNull
    private VisitPredictionConfig loadConfig()
    {
        VisitPredictionConfig config = configHandler.getVisitPredictionConfig();
        return config != null ? config : new VisitPredictionConfig();
    }

    /**
     * Base registration first, then the four subscriptions that onStop mirrors.
     */
    @Override
    public void register()
    {
        super.register();
        eventBus.subscribe(PredictionUpdate.class, wakeupListener);
        eventBus.subscribe(PlaceEvent.class, placeListener);
        eventBus.subscribe(TransitionEvent.class, transitionListener);
        eventBus.subscribe(LimitedModeEvent.class, stateListener);
    }

    /**
     * When background work is allowed, nothing is sent and the last requests stay as they were.
     */
    @Override
    public void onPause()
    {
        if (!canRunInBackground())
        {
            onResume();
        }
    }

    /**
     * An equal config is ignored. A different one resends requests for the stored place type, or
     * falls back to onResume.
     */
    private void updateConfig(VisitPredictionConfig newConfig)
    {
        if (!config.equals(newConfig))
        {
            config = newConfig;
            if (canRunInBackground())
            {
                requestByType(contextSource.getPlaceType());
            }
            else
            {
                onResume();
            }
        }
    }

    /**
     * The checks short-circuit, so the options lookup runs only after the config, consent and
     * permission checks pass.
     */
    private boolean canRunInBackground()
    {
        return config.getEnabled() &&
                powerState.isTrackingAllowed() &&
                isTerminated() &&
                InLocoOptions.getInstance(Preconditions.getContext()).isBackgroundWakeupEnabled();
    }

    private void rescheduleWakeup()
    {
        if (canRunInBackground())
        {
            int nextType = contextSource.getPlaceType();
            requestByType(nextType);
        }
        else
        {
            onResume();
        }
    }

    /**
     * Nothing is sent when activity transitions are disabled in the config or the type is not 1, 2
     * or 3. In both cases, action 2 goes out before action 1.
     */
    private void requestByType(int type)
    {
        if (!config.getActivityTransitionsEnabled())
        {
            return;
        }

        // Place type 2 swaps the transit transitions for the stationary ones, types 1 and 3 do the opposite
        switch (type)
        {
            case 2:
                sendRequest(2, config.getTransitTransitions());
                sendRequest(1, config.getStationaryTransitions());
                break;
            case 1:
            case 3:
                sendRequest(2, config.getStationaryTransitions());
                sendRequest(1, config.getTransitTransitions());
                break;
        }
    }

    private void sendCurrentLocations()
    {
        // Sends action 2 for every stationary and transit transition at once
        Set<TransitionData> allActivities = new HashSet<>(config.getStationaryTransitions());
        // Copying into a new set leaves the config's own sets unchanged, and equal TransitionData
        // entries in both sets are merged into one.
        allActivities.addAll(config.getTransitTransitions());
        sendRequest(2, allActivities);
    }

    /**
     * Every request carries transitionListener, whatever the action.
     */
    private void sendRequest(int action, Set<TransitionData> transitions)
    {
        dispatchEvent(
                new TransitionRequest.Builder(action)
                        .setTransitions(transitions)
                        .setListener(transitionListener)
                        .build());
    }

    @VisibleForTesting
    public TaggedEventListener<VisitsModeUpdate> wakeupListener;

    @VisibleForTesting
    public TaggedEventListener<LimitedModeEvent> stateListener;

    @VisibleForTesting
    public TaggedEventListener<PlaceEvent> placeListener;

    @VisibleForTesting
    public TaggedEventListener<TransitionEvent> transitionListener;
}
