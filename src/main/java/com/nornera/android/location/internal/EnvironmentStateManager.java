/*
 * Works out whether the device is indoors or outdoors and publishes the answer as an
 * EnvironmentStateEvent. While registered, it caches the latest cell scan and a summary of the
 * latest Wi-Fi scan from the event bus. On pause it asks for activity recognition, and each result
 * or error starts a cascade: activity confidence first, then the strongest cell signal, then the
 * cached Wi-Fi stats. A stage passes on to the next only when it returns 0, and the last stage
 * dispatches even an unknown state, so every recognition result or error ends in exactly one
 * dispatched event.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.private_.TimeProvider;

import java.util.Collection;

public class EnvironmentStateManager extends BaseLocationComponent
{
    // region Constants
    public static final String TAG = LogTags.getTag( EnvironmentStateManager.class );
    // endregion

    // region Members
    public ConfigHandler config;
    public TimeProvider timeProvider;

    @VisibleForTesting
    public StabilityChecker stabilityChecker;
    @VisibleForTesting
    public RangeClassifier rangeClassifier;
    @VisibleForTesting
    public AreaEvaluator areaEvaluator;
    @VisibleForTesting
    public TaggedEventListener<CellScanEvent> scanSubscriber;
    @VisibleForTesting
    public TaggedEventListener<ScanEvent> resultsSubscriber;
    @VisibleForTesting
    public TaggedEventListener<DetectedActivityEvent> locationSubscriber;
    /**
     * Last cell scan seen since register; it is null until one arrives and again after onStop, and
     * while it is null the cell stage is skipped.
     */
    @VisibleForTesting
    public CellScanEvent latestScanEvent;
    /**
     * Summary of the last Wi-Fi scan; while it is null the Wi-Fi stage reports 0.
     */
    @VisibleForTesting
    public WifiScanStats wifiStats;

    // endregion


    private EnvironmentStateManager( Builder builder )
    {
        super( Builder.getEventDispatcher( builder ) );

        Preconditions.setContext( Builder.getContext( builder ) );

        // The config is dereferenced right away in this constructor, so setConfig must be called
        // on the Builder before build.
        this.config = Builder.getConfig( builder );
        this.timeProvider = Builder.getTimeProvider( builder );

        EnvironmentDetectorConfig environmentDetectorConfig = getEnvironmentConfig();

        // The stability threshold is the activity-recognition minimum confidence from the visit
        // detection config, or 75 when that config is absent.
        stabilityChecker = new StabilityChecker( isTerminated() );
        // The outdoor range becomes the classifier's strong range and the indoor range its weak
        // one, matching the 2 and 1 codes RangeClassifier returns.
        rangeClassifier = new RangeClassifier( environmentDetectorConfig.getOutdoorRange(),
                                               environmentDetectorConfig.getIndoorRange() );
        areaEvaluator = new AreaEvaluator( environmentDetectorConfig );

        scanSubscriber = new TaggedEventListener<>( new EventCallback<CellScanEvent>()
        {
            @Override
            public void onEvent( CellScanEvent event )
            {
                setLatestScanEvent( event );
            }
        } );

        resultsSubscriber = new TaggedEventListener<>( new EventCallback<ScanEvent>()
        {
            @Override
            public void onEvent( ScanEvent event )
            {
                setWifiStats( event );
            }
        } );

        locationSubscriber = new TaggedEventListener<>( new LocationEventCallback()
        {
            @Override
            public void onResult( DetectedActivityEvent event )
            {
                onLocationUpdate( event );
            }

            @Override
            public void onError( ServiceError error )
            {
                // A failed recognition request still produces a state, taken from the cell and
                // Wi-Fi fallbacks.
                evaluateCurrentState();
            }
        } );
    }

    private int isTerminated()
    {
        VisitDetectionConfig visitDetectionConfig = config.getVisitDetectionConfig();

        return visitDetectionConfig != null ? visitDetectionConfig.getActivityRecognitionMinConfidence() : 75;
    }

    private EnvironmentDetectorConfig getEnvironmentConfig()
    {
        EnvironmentDetectorConfig environmentDetectorConfig = config.getEnvironmentDetectorConfig();
        if ( environmentDetectorConfig == null )
        {
            environmentDetectorConfig = new EnvironmentDetectorConfig();
        }
        return environmentDetectorConfig;
    }

    private void evaluateCurrentState()
    {
        evaluateWifiScan();
    }

    private void evaluateWifiScan()
    {
        if ( latestScanEvent != null )
        {
            Collection<MobileNetworkInfo> networks = latestScanEvent.getNetworks();
            int state = rangeClassifier.classify( networks );
            // A definite cell result wins; an unknown one defers to the Wi-Fi stats rather than
            // publishing 0.
            if ( hasResult( state ) )
            {
                EnvironmentStateEvent event = new EnvironmentStateEvent( state, timeProvider.getServerTime() );
                dispatchStateEvent( event );

            }
            else
            {
                evaluateStoredStats();
            }
        }
        else
        {
            evaluateStoredStats();
        }
    }

    private void evaluateStoredStats()
    {
        // This is the last stage of the cascade, so the state is dispatched even when it is 0.
        int state = wifiStats != null ? areaEvaluator.evaluate( wifiStats ) : 0;
        EnvironmentStateEvent event = new EnvironmentStateEvent( state, timeProvider.getServerTime() );
        dispatchStateEvent( event );
    }

    @Override
    public void register()
    {
        super.register();
        eventBus.subscribe( CellScanEvent.class, scanSubscriber );
        // Only the two scan caches are subscribed here; the activity-recognition listener is
        // handed out per request in onPause.
        eventBus.subscribe( ScanEvent.class, resultsSubscriber );
    }

    @Override
    public void onResume()
    {
        // do nothing
    }

    @Override
    public void onPause()
    {
        // Each pause sends a fresh request carrying locationSubscriber, whose answer drives one
        // evaluation cascade.
        dispatchEvent( new ActivityRecognitionRequest( locationSubscriber ) );
    }

    @Override
    public void onStop()
    {
        eventBus.unsubscribe( CellScanEvent.class, scanSubscriber );
        eventBus.unsubscribe( ScanEvent.class, resultsSubscriber );

        // Clearing both caches means a later evaluation cannot use scans received before the stop.
        wifiStats = null;
        latestScanEvent = null;

        unregister();
    }

    /**
     * Collects the collaborators for the manager. Context and dispatcher come through the
     * constructor, while config and time provider come through setters; the time provider is first
     * used when a state is dispatched.
     */
    public static class Builder
    {
        public TimeProvider timeProvider;
        public ConfigHandler config;
        public Context context;
        public EventDispatcher eventDispatcher;

        public Builder( Context context, EventDispatcher eventDispatcher )
        {
            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        // region Builder Methods
        public Builder setTimeProvider( TimeProvider timeProvider )
        {
            this.timeProvider = timeProvider;
            return this;
        }

        public Builder setConfig( ConfigHandler config )
        {
            this.config = config;
            return this;
        }
        // endregion

        // region Getters

        public static EventDispatcher getEventDispatcher( Builder builder )
        {
            return builder.eventDispatcher;
        }

        public static Context getContext( Builder builder )
        {
            return builder.context;
        }

        public static ConfigHandler getConfig( Builder builder )
        {
            return builder.config;
        }

        public static TimeProvider getTimeProvider( Builder builder )
        {
            return builder.timeProvider;
        }

        // endregion

        public EnvironmentStateManager build()
        {
            return new EnvironmentStateManager( this );
        }

    }

    private void setLatestScanEvent( CellScanEvent event )
    {
        latestScanEvent = event;
    }

    private void setWifiStats( ScanEvent event )
    {
        // A null event leaves the previous stats in place.
        if ( event != null )
        {
            wifiStats = WifiScanStats.fromScanResults( event.getNetworkScanResults() );
        }
    }

    private void onLocationUpdate( DetectedActivityEvent event )
    {
        if ( event != null )
        {
            evaluateLocation( event );
        }
        else
        {
            // An empty recognition result skips the activity stage but still runs the cell and
            // Wi-Fi fallbacks.
            evaluateWifiScan();
        }
    }

    private void evaluateLocation( @NonNull DetectedActivityEvent event )
    {
        RecognizedActivity activity = event.getDetectedActivity();

        // Example: with the default threshold of 75, confidence 80 for an activity type in
        // StabilityChecker's valid set gives 2, which is dispatched; confidence 60 gives 0 and
        // falls back to the scans.
        int state = stabilityChecker.evaluate( activity );
        if ( hasResult( state ) )
        {
            EnvironmentStateEvent stateEvent = new EnvironmentStateEvent( state, timeProvider.getServerTime() );
            dispatchStateEvent( stateEvent );
        }
        else
        {
            evaluateWifiScan();
        }
    }

    private void dispatchStateEvent( @NonNull EnvironmentStateEvent stateEvent )
    {
        dispatchEvent( stateEvent );
    }

    // 0 stands for an unknown environment state
    private boolean hasResult( int state )
    {
        return state != 0;
    }
}
