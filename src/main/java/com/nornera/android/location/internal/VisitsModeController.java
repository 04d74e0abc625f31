/*
 * Keeps the current visit detection and prediction configs and updates them from bus events or
 * from the config provider. Each change is persisted with its origin and time in VisitsModeStore,
 * then broadcast as a DetectionUpdate or PredictionUpdate. The constructor seeds both modes from
 * the provider, and register() replaces them with persisted values unless those are missing or
 * stale. Listeners subscribe only while isReady() holds, and onTick retries a skipped
 * subscription. Events pass through FilterChain, whose candidate modes must clear an origin rule
 * and a change check before being applied.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.CalendarUtils;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class VisitsModeController extends BaseLocationComponent
{
    /*
     **********************************
     ****        Constants         ****
     **********************************
     */

    public static final String TAG = LogTags.getTag(VisitsModeController.class);

    /**
     * 4 hours, or 14,400,000 ms. loadState passes it to CalendarUtils.hasElapsed to decide whether
     * a persisted mode is reloaded from the provider.
     */
    @VisibleForTesting
    public static final long STALE_THRESHOLD = TimeUnit.HOURS.toMillis(4);

    /*
     **********************************
     ****        Variables         ****
     **********************************
     */

    @VisibleForTesting
    public VisitDetectionConfig detectionMode;

    @VisibleForTesting
    public VisitPredictionConfig predictionMode;

    @VisibleForTesting
    public FilterChain resolver;

    @VisibleForTesting
    public VisitsModeStore storage;

    /**
     * True from registerListeners() until onStop(). onTick reads it so the four subscriptions are
     * made only once per registration.
     */
    @VisibleForTesting
    public boolean listenersRegistered;

    @VisibleForTesting
    public TaggedEventListener<DetectionEvent> stateListener;

    @VisibleForTesting
    public TaggedEventListener<ScanEvent> detectionListener;

    @VisibleForTesting
    public TaggedEventListener<VisitResult> placeListener;

    @VisibleForTesting
    public TaggedEventListener<ModeEvent> wifiListener;

    /**
     * Must be set on the builder, because the constructor reads both configs from it at once.
     */
    public ConfigHandler dataProvider;

    /**
     * Read only in isReady(), so it must be non-null before the first register(), onResume() or
     * onTick().
     */
    public ConsentState permissions;

    /*
     **********************************
     ****      Private Methods     ****
     **********************************
     */

    private VisitsModeController(VisitsModeController.ControllerBuilder b)
    {
        // The dispatcher is handed to the base component. eventBus, dispatchEvent and
        // dispatchEventTo, used below, are inherited from it.
        super(ControllerBuilder.getEventDispatcher(b));
        Preconditions.checkContext(ControllerBuilder.getContext(b));

        dataProvider = ControllerBuilder.getProvider(b);
        permissions = ControllerBuilder.getPermissions(b);
        storage = new VisitsModeStore(ControllerBuilder.getContext(b));
        // The chain is given the same store this class writes to, so it works on the state
        // persisted here.
        resolver = new FilterChain.Builder()
                .setModeStore(storage)
                .setContextSource(new ContextSource(ControllerBuilder.getContext(b)))
                .setProvider(dataProvider)
                .setContext(ControllerBuilder.getContext(b))
                .build();

        // A missing provider config falls back to a default-built one, so both modes are non-null
        // before any listener exists.
        loadDetectionMode();
        loadPredictionMode();

        // Answers a DetectionEvent by sending the current mode to that event's own listener only.
        // It changes no state.
        stateListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(DetectionEvent event)
            {
                subscribeTo(event);
            }

            @Override
            public void onEvent(Event event)
            {
                // The cast relies on registerListeners() pairing each listener with its own event
                // class. Any other type would throw ClassCastException.
                handle((DetectionEvent) event);
            }
        });

        detectionListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(ScanEvent scanEvent)
            {
                if (scanEvent != null)
                {
                    // Scan, visit and mode events reach handleResult tagged with sources 2, 3 and
                    // 4, and null events are ignored.
                    handleResult(scanEvent, 2);
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((ScanEvent) event);
            }
        });

        placeListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(VisitResult visitResult)
            {
                if (visitResult != null)
                {
                    handleResult(visitResult, 3);
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((VisitResult) event);
            }
        });

        wifiListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(ModeEvent resultEvent)
            {
                if (resultEvent != null)
                {
                    handleResult(resultEvent, 4);
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((ModeEvent) event);
            }
        });
    }

    /**
     * Both candidates are computed from the modes as they were before this event, and each is then
     * applied on its own. The order is assign, persist with this source and the current time, then
     * broadcast, so subscribers only ever see values already stored.
     */
    private void handleResult(@NonNull Event event, int source)
    {
        VisitDetectionConfig detectionUpdate = resolver.filterDetectionConfig(detectionMode, event);
        VisitPredictionConfig predictionUpdate = resolver.filterPredictionConfig(predictionMode, event);

        // For example, with a stored detection origin of 3 and a source of 1, isIdleCheck is true
        // and the candidate is dropped even if it differs. With a source of 2 it is applied when
        // non-null and not equal to the current mode.
        if (shouldUpdateDetection(detectionUpdate, source))
        {
            detectionMode = detectionUpdate;
            saveDetectionState(detectionMode, source, System.currentTimeMillis());
            dispatchEvent(new DetectionUpdate(detectionMode));
        }

        if (shouldUpdatePrediction(predictionUpdate, source))
        {
            predictionMode = predictionUpdate;
            savePredictionState(predictionMode, source, System.currentTimeMillis());
            dispatchEvent(new PredictionUpdate(predictionMode));
        }
    }

    /**
     * Pausing leaves listeners and state as they are. Only onStop() unsubscribes.
     */
    @Override
    public void onPause()
    {

    }

    private void registerListeners()
    {
        eventBus.subscribe(DetectionEvent.class, stateListener);
        eventBus.subscribe(ScanEvent.class, detectionListener);
        eventBus.subscribe(VisitResult.class, placeListener);
        eventBus.subscribe(ModeEvent.class, wifiListener);
        // Sets the flag that onTick checks to avoid subscribing twice.
        listenersRegistered = true;
    }

    private void subscribeTo(DetectionEvent event)
    {
        // Mode 0 asks for the detection mode, anything else for the prediction mode
        if (event.getMode() == 0)
        {
            subscribeToDetection(event.getListener());
        }
        else
        {
            subscribeToPrediction(event.getListener());
        }
    }

    /**
     * Replies only to the asking listener, so other subscribers receive no duplicate update.
     */
    private void subscribeToDetection(final TaggedEventListener<VisitsModeUpdate> listener)
    {
        dispatchEventTo(new DetectionUpdate(detectionMode), Collections.singleton(listener));
    }

    private void subscribeToPrediction(TaggedEventListener<VisitsModeUpdate> listener)
    {
        dispatchEventTo(new PredictionUpdate(predictionMode), Collections.singleton(listener));
    }

    /**
     * Mode, origin and timestamp go in three separate saves that together describe one change.
     */
    private void saveDetectionState(VisitDetectionConfig mode, int source, long ts)
    {
        storage.setDetectionMode(mode);
        storage.setDetectionOrigin(source);
        storage.setLastChangeDetection(ts);
    }

    private void savePredictionState(VisitPredictionConfig mode, int source, long ts)
    {
        storage.setPredictionMode(mode);
        storage.setPredictionOrigin(source);
        storage.setLastChangePrediction(ts);
    }

    /**
     * Starts from the persisted modes. A mode that is absent, unparseable or stale is reloaded
     * from the provider and saved with origin 1 and the current time, which also resets its stored
     * origin. A timestamp that was never saved reads as 0.
     */
    private void loadState()
    {
        detectionMode = storage.getDetectionMode();
        predictionMode = storage.getPredictionMode();

        long lastDetection = storage.getLastChangeDetection();
        long lastPrediction = storage.getLastChangePrediction();
        long now = System.currentTimeMillis();

        // Either test alone marks the mode stale. Both modes are judged against the same now.
        boolean isDetectionStale = CalendarUtils.hasElapsed(lastDetection, now, STALE_THRESHOLD) ||
                CalendarUtils.isDifferentDay(lastDetection, now);

        boolean isPredictionStale = CalendarUtils.hasElapsed(lastPrediction, now, STALE_THRESHOLD) ||
                CalendarUtils.isDifferentDay(lastPrediction, now);

        if (detectionMode == null || isDetectionStale)
        {
            loadDetectionMode();
            saveDetectionState(detectionMode, 1, now);
        }

        if (predictionMode == null || isPredictionStale)
        {
            loadPredictionMode();
            savePredictionState(predictionMode, 1, now);
        }
    }

    private void loadDetectionMode()
    {
        // The provider is queried twice. A null result gives a default-built config, so the field
        // is never set to null here.
        detectionMode = dataProvider.getVisitDetectionConfig() != null ? dataProvider.getVisitDetectionConfig() :
                new VisitDetectionConfig.VisitDetectionConfigBuilder().build();
    }

    private void loadPredictionMode()
    {
        predictionMode = dataProvider.getVisitPredictionConfig() != null ? dataProvider.getVisitPredictionConfig() :
                new VisitPredictionConfig.VisitPredictionConfigBuilder().build();
    }

    /**
     * Prediction is dispatched before detection, and both go to every subscriber, not to a single
     * listener.
     */
    private void registerSubscriptions()
    {
        // Broadcasts both current modes.
        dispatchEvent(new PredictionUpdate(predictionMode));
        dispatchEvent(new DetectionUpdate(detectionMode));
    }

    /**
     * && binds tighter than ||, so the test reads: update non-null and (no current mode, or origin
     * allowed and value changed). With no current mode, any non-null update wins regardless of
     * origin.
     */
    private boolean shouldUpdateDetection(VisitDetectionConfig update, int source)
    {
        boolean allowed = !isIdleCheck(storage.getDetectionOrigin(), source);
        return update != null && (detectionMode == null || allowed && isUpdateCheck(detectionMode, update));
    }

    private boolean shouldUpdatePrediction(VisitPredictionConfig update, int source)
    {
        boolean allowed = !isIdleCheck(storage.getPredictionOrigin(), source);
        return update != null && (predictionMode == null || allowed && isUpdateCheck(predictionMode, update));
    }

    // A default-origin update may not replace a value that came from another origin
    private boolean isIdleCheck(int stored, int provided)
    {
        // For example, stored 2 with provided 1 blocks, while stored 1 with provided 1, or stored
        // 3 with provided 2, is allowed.
        return (provided == 1) && (stored != 1);
    }

    /**
     * Relies on the configs' equals. An equal candidate is not reapplied, which avoids a redundant
     * save and broadcast.
     */
    private boolean isUpdateCheck(VisitDetectionConfig current, VisitDetectionConfig update)
    {
        return !current.equals(update);
    }

    private boolean isUpdateCheck(VisitPredictionConfig current, VisitPredictionConfig update)
    {
        return !current.equals(update);
    }

    private boolean isReady()
    {
        // A null manager config counts as enabled. Tracking consent is required in every case.
        VisitsModeManagerConfig visits = dataProvider.getVisitsModeManagerConfig();
        boolean isEnabled = visits == null || visits.isEnabled();

        return isEnabled && permissions.isTrackingAllowed();
    }


    /*
     **********************************
     ****         Lifecycle        ****
     **********************************
     */

    @Override
    public void register()
    {
        // super.register() runs first. loadState() then replaces the constructor's provider values
        // with persisted ones wherever those are present and fresh.
        super.register();
        loadState();

        if (isReady())
        {
            registerListeners();
        }
    }

    @Override
    public void onResume()
    {
        // Only rebroadcasts the current modes. Subscribing is left to register() and onTick().
        if (isReady())
        {
            registerSubscriptions();
        }
    }

    @Override
    public void onTick()
    {
        if (isReady())
        {
            // Covers enablement or consent arriving after register() and onResume() skipped setup.
            if (!listenersRegistered)
            {
                registerListeners();
                registerSubscriptions();
            }

            // Provider values are applied only when both configs are present. Because they carry
            // source 1, they cannot replace a mode whose stored origin is not 1.
            if (dataProvider.getVisitPredictionConfig() != null && dataProvider.getVisitDetectionConfig() != null)
            {
                VisitDetectionConfig detectionConfig = dataProvider.getVisitDetectionConfig();
                VisitPredictionConfig predictionConfig = dataProvider.getVisitPredictionConfig();

                if (shouldUpdateDetection(detectionConfig, 1))
                {
                    detectionMode = detectionConfig;
                    saveDetectionState(detectionConfig, 1, System.currentTimeMillis());
                    dispatchEvent(new DetectionUpdate(detectionMode));
                }

                if (shouldUpdatePrediction(predictionConfig, 1))
                {
                    predictionMode = predictionConfig;
                    savePredictionState(predictionConfig, 1, System.currentTimeMillis());
                    dispatchEvent(new PredictionUpdate(predictionMode));
                }
            }
        }
    }


    /*
     **********************************
     ****         Teardown         ****
     **********************************
     */

    @Override
    public void onStop()
    {
        // Clearing the flag lets a later onTick subscribe again.
        eventBus.unsubscribe(DetectionEvent.class, stateListener);
        eventBus.unsubscribe(ScanEvent.class, detectionListener);
        eventBus.unsubscribe(VisitResult.class, placeListener);
        eventBus.unsubscribe(ModeEvent.class, wifiListener);
        listenersRegistered = false;

        // Runs after the bus subscriptions are removed and the flag is cleared.
        unregister();
    }


    /*
     **********************************
     ****        Classes           ****
     **********************************
     */

    public static class ControllerBuilder
    {
        public Context context;

        public EventDispatcher eventDispatcher;

        public ConfigHandler provider;

        public ConsentState permissions;

        public ControllerBuilder(Context context, EventDispatcher eventDispatcher)
        {
            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        /**
         * Static accessors through which the private constructor reads the builder's fields.
         */
        public static EventDispatcher getEventDispatcher(VisitsModeController.ControllerBuilder b)
        {
            return b.eventDispatcher;
        }

        public static Context getContext(VisitsModeController.ControllerBuilder b)
        {
            return b.context;
        }

        public static ConfigHandler getProvider(VisitsModeController.ControllerBuilder b)
        {
            return b.provider;
        }

        public static ConsentState getPermissions(VisitsModeController.ControllerBuilder b)
        {
            return b.permissions;
        }

        public VisitsModeController.ControllerBuilder setProvider(ConfigHandler provider)
        {
            this.provider = provider;
            return this;
        }

        public VisitsModeController.ControllerBuilder setPermissions(ConsentState permissions)
        {
            this.permissions = permissions;
            return this;
        }

        /**
         * The provider must be set before this call, because the constructor reads configs from
         * it. Permissions are copied at construction, so setting them on the builder afterwards
         * has no effect.
         */
        public VisitsModeController build()
        {
            return new VisitsModeController(this);
        }
    }

}
