/*
 * Places one geofence around the most recent position and sizes it from the place type, the visit
 * prediction config and the speed estimate. Place events take one of three paths: a location
 * request through locationUpdateListener, a geofence around the fix in the event's fingerprint, or
 * a geofence whose radius comes from the predictor's speed estimate. The geofence, location and
 * place handlers act only when isBackgroundActive and isTerminated both hold. Config and
 * limited-mode changes re-check the same pair and otherwise fall back to onResume. State carried
 * between events is lastLocation, dwellPending and the radius stored in contextSource. The
 * listeners are built in the constructor but receive nothing until register runs, and onStop
 * removes them again.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.location.InLocoOptions;
import com.nornera.android.location.geofencing.GeofencingChecks;

import java.util.Collections;

public class GeofenceVisitsController extends BaseLocationComponent
{
    public static final String TAG = LogTags.getTag(GeofenceVisitsController.class);

    /**
     * Read once, through loadConfig in the constructor; later configs arrive only through
     * wakeupListener.
     */
    public ConfigHandler configHandler;

    public Clock clock;

    /**
     * Its isTrackingAllowed is one of the four conditions of isBackgroundActive, so it must be
     * non-null before any handler runs.
     */
    public ConsentState powerState;

    /**
     * Set by processWakeup when the stored place type is 2 and a geofencing event has transition
     * type 2. The next computeRadius then doubles the stored radius, and handleVisitLocation
     * clears the flag right after that call, so the doubling applies once per event. onStop also
     * clears it.
     */
    @VisibleForTesting
    public boolean dwellPending;

    /**
     * Only the context and dispatcher come from the constructor. configHandler and consentState
     * must be set before build, because the controller's constructor calls configHandler at once
     * and isBackgroundActive dereferences the consent state.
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

        public GeofenceVisitsController build()
        {
            return new GeofenceVisitsController(this);
        }

        /**
         * The static getters let the controller constructor read the builder fields, which stay
         * null when their setter was never called.
         */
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
     * Never null after construction, because loadConfig supplies a default. applyConfig replaces
     * it only when an unequal config arrives.
     */
    @VisibleForTesting
    public VisitPredictionConfig config;

    /**
     * Holds the per-context values this class reads back: the place type and the last geofence
     * radius written by computeRadius.
     */
    @VisibleForTesting
    public ContextSource contextSource;

    /**
     * Built from config, and rebuilt whenever applyConfig swaps the config, so the two always
     * match.
     */
    @VisibleForTesting
    public SpeedCalculator predictor;

    /**
     * The order matters: Preconditions must hold the context before isBackgroundActive or
     * isTerminated read it, and config must be loaded before the predictor is built from it.
     */
    @VisibleForTesting
    public GeofenceVisitsController(Builder builder)
    {
        super(Builder.getEventDispatcher(builder));

        Preconditions.setContext(Builder.getContext(builder));

        this.configHandler = Builder.getConfigHandler(builder);
        this.clock = Builder.getClock(builder);
        this.powerState = Builder.getConsentState(builder);
        this.config = loadConfig();
        this.contextSource = new ContextSource(Builder.getContext(builder));
        this.predictor = new SpeedCalculator(config);

        // Both callbacks are empty. The listener is only passed as the request listener of the
        // geofence requests sent by handleVisitLocation and handleVisitPrediction.
        visitListener = new TaggedEventListener<>(new EventCallback(this)
        {
            @Override
            public void onEvent(Event event)
            {
                // The cast assumes the bus delivers GeofenceChangeEvent here; any other event type
                // throws ClassCastException.
                onGeofenceChange((GeofenceChangeEvent) event);
            }

            public void onGeofenceChange(GeofenceChangeEvent geofenceChangeEvent)
            {

            }

            @Override
            public void handleServiceError(ServiceError serviceError)
            {

            }
        });

        // Named as the geofencing listener in every request this class sends, so transitions of
        // its own geofences come back here.
        dwellListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(GeofencingEventWrapper geofencingEvent)
            {
                if (isBackgroundActive() && isTerminated())
                {
                    processWakeup(geofencingEvent);
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((GeofencingEventWrapper) event);
            }
        });

        // Only onPlaceEvent requests fixes for this listener, when a place event is empty.
        locationUpdateListener = new TaggedEventListener<>(new ServiceEventListener(this)
        {
            @Override
            public void onEvent(LocationFix locationFix)
            {
                if (isBackgroundActive() && isTerminated())
                {
                    handleLocation(locationFix.getLocation());
                }
            }

            @Override
            public void onServiceError(ServiceError serviceError)
            {

            }
        });
        placeListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(PlaceEvent placeEvent)
            {
                if (isBackgroundActive() && isTerminated())
                {
                    onPlaceEvent(placeEvent);
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((PlaceEvent) event);
            }
        });
        // No background check here, because applyConfig first compares configs and then chooses
        // between flushing and onResume itself.
        wakeupListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(VisitsModeUpdate update)
            {
                // The event is cast to PredictionUpdate, so the subscription type and this cast
                // must stay in step.
                applyConfig(((PredictionUpdate) update).getConfig());
            }

            @Override
            public void onEvent(Event event)
            {
                handle((VisitsModeUpdate) event);
            }
        });

        // Any limited-mode event re-evaluates the background conditions, whatever its contents.
        stateListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(LimitedModeEvent stateEvent)
            {
                updateBackgroundState();
            }

            @Override
            public void onEvent(Event event)
            {
                handle((LimitedModeEvent) event);
            }
        });
    }

    /**
     * Sends a type-2 request naming dwellListener with no geofences. onResume, onPause and
     * onPlaceEvent all reuse it.
     */
    private void registerVisitGeofences()
    {
        dispatchEvent(new GeofencingRequestEvent.Builder()
                .setEventType(2)
                .setGeofencingListener(dwellListener)
                .build());
    }

    /**
     * Example: stored radius 150, stationary max 250. While dwellPending is set, 150 doubles to
     * 300 and is capped to 250; a stored radius of 0 or less falls back to the stationary radius,
     * also capped. With the flag clear, the stationary radius is used unchanged. The result is
     * written back, so successive dwell events grow the radius from the last value until it
     * reaches the cap.
     */
    private float computeRadius()
    {
        float finalRadius;

        if (dwellPending)
        {
            float predicted = contextSource.getGeofenceRadius();
            if (predicted > 0)
            {
                predicted *= 2.0F;
            }
            else
            {
                predicted = config.getStationaryGeofenceRadius();
            }
            finalRadius = Math.min(config.getStationaryGeofenceMaxRadius(), predicted);
        }
        else
        {
            finalRadius = config.getStationaryGeofenceRadius();
        }

        contextSource.setGeofenceRadius(finalRadius);

        return finalRadius;
    }

    /**
     * Re-sends the geofence around the last fix, only while the stored place type is 2 and a fix
     * has been recorded since the last onStop.
     */
    private void flushPendingLocation()
    {
        if (contextSource.getPlaceType() == 2)
        {
            GpsFix location = this.lastLocation;
            if (location != null)
            {
                handleVisitLocation(location);
            }
        }
    }

    /**
     * A null config from the handler is replaced with a default instance, which keeps config
     * non-null.
     */
    @NonNull
    private VisitPredictionConfig loadConfig()
    {
        VisitPredictionConfig config = configHandler.getVisitPredictionConfig();
        return config != null ? config : new VisitPredictionConfig();
    }

    /**
     * The checks short-circuit in order, so the options lookup runs only when the config is
     * enabled, tracking is allowed and location permission is held.
     */
    private boolean isBackgroundActive()
    {
        return config.getEnabled() &&
                powerState.isTrackingAllowed() &&
                hasLocationPermission() &&
                InLocoOptions.getInstance(Preconditions.getContext()).isBackgroundWakeupEnabled();
    }

    /**
     * When active, only place type 2 with a saved fix triggers a new geofence. Otherwise onResume
     * re-sends the bare type-2 request.
     */
    private void updateBackgroundState()
    {
        if (isBackgroundActive() && isTerminated())
        {
            flushPendingLocation();
        }
        else
        {
            onResume();
        }
    }

    /**
     * The first step depends only on the config. When both transit and stationary geofencing are
     * off, a type-2 request goes out. The second step then sends either a type-1 request with no
     * geofences or, through onResume, another type-2 request, so both can be sent in one call.
     */
    @Override
    public void onPause()
    {
        if (!isGeofencingEnabled() && !isVisitsEnabled())
        {
            registerVisitGeofences();
        }

        if (isBackgroundActive() && isTerminated())
        {
            dispatchEvent(new GeofencingRequestEvent.Builder()
                    .setEventType(1)
                    .setGeofencingListener(dwellListener)
                    .build());
        }
        else
        {
            onResume();
        }


    }

    /**
     * Removes the four subscriptions made in register, then drops the saved fix and the dwell
     * flag, so a later flushPendingLocation sends nothing until a new fix arrives.
     */
    @Override
    public void onStop()
    {
        eventBus.unsubscribe(PlaceEvent.class, placeListener);
        eventBus.unsubscribe(PredictionUpdate.class, wakeupListener);
        eventBus.unsubscribe(GeofencingEventWrapper.class, dwellListener);
        eventBus.unsubscribe(LimitedModeEvent.class, stateListener);
        lastLocation = null;
        dwellPending = false;
        unregister();
    }

    @Override
    public void onResume()
    {
        registerVisitGeofences();
    }

    /**
     * True when GeofencingChecks reports availability for the context stored in Preconditions.
     */
    @VisibleForTesting
    public boolean isTerminated()
    {
        return GeofencingChecks.isAvailable(Preconditions.getContext());
    }

    @VisibleForTesting
    public boolean isGeofencingEnabled()
    {
        return config.getTransitGeofenceEnabled();
    }

    @VisibleForTesting
    public boolean isVisitsEnabled()
    {
        return config.getStationaryGeofenceEnabled();
    }

    @VisibleForTesting
    public boolean hasLocationPermission()
    {
        return LocationEnvironmentChecker.hasLocationPermission(Preconditions.getContext());
    }

    /**
     * The base registration runs first, then the four subscriptions that onStop later removes.
     * locationUpdateListener is not subscribed here; it is handed directly to location requests.
     */
    @Override
    public void register()
    {
        super.register();
        eventBus.subscribe(PredictionUpdate.class, wakeupListener);
        eventBus.subscribe(PlaceEvent.class, placeListener);
        eventBus.subscribe(GeofencingEventWrapper.class, dwellListener);
        eventBus.subscribe(LimitedModeEvent.class, stateListener);
    }

    /**
     * The "geofence" action, stamped with the injected clock, is dispatched for every event,
     * including a null one. Only a type-2 transition while the place type is 2 arms the dwell
     * flag.
     */
    private void processWakeup(GeofencingEventWrapper geofencingEventWrapper)
    {
        dispatchEvent(new ActionEvent("geofence", clock.currentTimeMillis()));
        if (contextSource.getPlaceType() == 2 && geofencingEventWrapper != null &&
                geofencingEventWrapper.getTransitionType() == 2)
        {
            dwellPending = true;
        }

    }

    /**
     * The fix the current geofence was centred on. It is replaced by each visit or prediction
     * geofence and cleared by onStop.
     */
    @VisibleForTesting
    public GpsFix lastLocation;

    /**
     * Only latitude and longitude are copied into the GpsFix. A null location is ignored.
     */
    private void handleLocation(Location location)
    {
        if (location != null)
        {
            handleVisitLocation(
                    new GpsFix.Builder()
                            .setLatitude(location.getLatitude())
                            .setLongitude(location.getLongitude())
                            .build());
        }
    }

    /**
     * An equal config is a no-op, so repeated updates do not rebuild the predictor or resend
     * requests.
     */
    private void applyConfig(VisitPredictionConfig config)
    {
        if (!this.config.equals(config))
        {
            this.config = config;
            this.predictor = new SpeedCalculator(config);
            if (isBackgroundActive() && isTerminated())
            {
                flushPendingLocation();
            }
            else
            {
                onResume();
            }
        }
    }

    /**
     * Three outcomes: an empty event asks for a fresh location, an event without a usable GPS fix
     * is dropped, and otherwise a geofence is placed according to the event type.
     */
    private void onPlaceEvent(@NonNull PlaceEvent placeEvent)
    {
        if (isEventEmpty(placeEvent))
        {
            dispatchEvent(LocationEvent.createRequest(locationUpdateListener));
        }
        else
        {
            Fingerprint fingerprint = placeEvent.getFingerprint();

            GpsFix currentLocation;
            // currentLocation is assigned inside the condition, so it is only read in the switch
            // after the null checks passed.
            if ((fingerprint == null) || ((null == fingerprint.getGpsScan()) ||
                    (null == (currentLocation = fingerprint.getGpsScan().getGpsFix()))))
            {
                return;
            }

            // Sent for every event that has a fix, before the type switch, so even types other
            // than 1, 2 and 3 trigger it.
            registerVisitGeofences();

            switch (placeEvent.getType())
            {
                case 1:
                case 3:
                    if (isGeofencingEnabled())
                    {
                        // The previous fingerprint may be null, for example on the first event;
                        // the predictor accepts that.
                        handleVisitPrediction(placeEvent.getLastFingerprint(), fingerprint);
                    }
                    break;
                case 2:
                    if (isVisitsEnabled())
                    {
                        handleVisitLocation(currentLocation);
                    }
                    break;
            }
        }
    }

    /**
     * Only a type-2 event missing its fingerprint or GPS scan counts as empty. A type-2 event
     * whose scan has no fix is not empty and is dropped by the null check in onPlaceEvent.
     */
    private boolean isEventEmpty(@NonNull PlaceEvent placeEvent)
    {
        boolean isWiFiEvent = placeEvent.getType() == 2;
        Fingerprint fingerprint = placeEvent.getFingerprint();
        return (isWiFiEvent && (fingerprint == null || fingerprint.getGpsScan() == null));
    }

    /**
     * lastLocation is stored before computeRadius, and the dwell flag is cleared only after it, so
     * this geofence gets the doubled radius and the next one does not.
     */
    private void handleVisitLocation(@NonNull GpsFix location)
    {
        lastLocation = location;

        double radius = computeRadius();
        dwellPending = false;
        GeofenceRecord geofence = buildVisitGeofence(
                lastLocation.getLatitude(),
                lastLocation.getLongitude(),
                radius,
                false);

        dispatchEvent(new GeofencingRequestEvent.Builder()
                .setEventType(1)
                .setRequestListener(visitListener)
                .setGeofencingListener(dwellListener)
                .setGeofences(Collections.singletonList(geofence))
                .build());
    }

    /**
     * The speed event goes out first, then a geofence sized by its radius. The caller has already
     * checked that current carries a GPS fix, which the dereference here relies on.
     */
    private void handleVisitPrediction(@Nullable Fingerprint last, @NonNull Fingerprint current)
    {
        ModeEvent speedEvent = predictor.estimateSpeed(last, current);

        dispatchEvent(speedEvent);

        double radius = speedEvent.getGeofenceRadius();
        lastLocation = current.getGpsScan().getGpsFix();
        GeofenceRecord geofence = buildVisitGeofence(
                lastLocation.getLatitude(),
                lastLocation.getLongitude(),
                radius,
                true);

        dispatchEvent(
                new GeofencingRequestEvent.Builder()
                        .setEventType(1)
                        .setRequestListener(visitListener)
                        .setGeofencingListener(dwellListener)
                        .setGeofences(Collections.singletonList(geofence))
                        .build());
    }

    /**
     * With predict, the transition value is 6 and the loitering delay is the transit dwell time,
     * truncated to int. Without it, the value is 2 and no delay is set. The same value fills the
     * transition types, the monitored transition and the initial trigger. Expiry is measured on
     * the elapsedRealtime clock, not wall time. Each mode has a fixed id, so a mode's requests
     * always reuse the same id.
     */
    @VisibleForTesting
    public GeofenceRecord buildVisitGeofence(double latitude, double longitude, double radius, boolean predict)
    {
        GeofenceRecord.Builder geofenceBuilder = GeofenceRecord.builder();
        int transitionType;
        if (predict)
        {
            transitionType = 6;
            geofenceBuilder.setLoiteringDelay((int) config.getTransitGeofenceDwellTime());
        }
        else
        {
            transitionType = 2;
        }

        return geofenceBuilder
                .setGeofenceId(predict ? "visits_predictor_dwell_geofence_id" : "visits_predictor_geofence_id")
                .setLatitude(Double.valueOf(latitude))
                .setLongitude(Double.valueOf(longitude))
                .setRadius(Double.valueOf(radius))
                .setExpirationDate(Long.valueOf(SystemClock.elapsedRealtime() + config.getGeofenceDuration()))
                .setTransitionTypes(Integer.valueOf(transitionType))
                .setMonitoredTransition(Integer.valueOf(transitionType))
                .setInitialTrigger(Integer.valueOf(transitionType))
                .setRespDelay(config.getResponsivenessDelay())
                .build();
    }

    /**
     * Receives config updates from the PredictionUpdate subscription.
     */
    @VisibleForTesting
    public TaggedEventListener<VisitsModeUpdate> wakeupListener;

    @VisibleForTesting
    public TaggedEventListener<GeofencingEventWrapper> dwellListener;

    @VisibleForTesting
    public TaggedEventListener<GeofenceChangeEvent> visitListener;

    /**
     * Not subscribed on the bus; only passed in location requests.
     */
    @VisibleForTesting
    public TaggedEventListener<LocationFix> locationUpdateListener;

    @VisibleForTesting
    public TaggedEventListener<PlaceEvent> placeListener;

    @VisibleForTesting
    public TaggedEventListener<LimitedModeEvent> stateListener;

}
