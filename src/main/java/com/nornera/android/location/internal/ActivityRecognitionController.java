package com.nornera.android.location.internal;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.util.TimeoutListener;
import com.nornera.android.core.util.TimeoutTimer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Scanning component for Geofences.
 */
public class ActivityRecognitionController extends BaseLocationComponent
{

    public static final String TAG = LogTags.getTag(ActivityRecognitionController.class);

    @VisibleForTesting
    public static final long SCAN_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Not final, so it can be changed at runtime. A cached activity is reused while its age is at
     * most this value: with a timestamp of 1000 ms, a request at 181000 ms is served from cache
     * (age 180000), while one at 181001 ms starts a new scan.
     */
    public static long CACHE_VALIDITY_MILLIS = TimeUnit.MINUTES.toMillis(3);

    @VisibleForTesting
    public ActivityRecognitionParser geofenceFactory;
    public ConfigHandler locationProvider;

    @VisibleForTesting
    public ActivityTransitionStorage geofenceStore;
    @VisibleForTesting
    public ActivityRecognitionManager geofenceRequester;
    public EventManager locationStore;

    @VisibleForTesting
    public ActivityRecognitionManager.Callback timerListener;
    public TimeoutTimer timeoutTimer;
    public Clock clock;

    @VisibleForTesting
    public TaggedEventListener<CustomActionEvent> locationCallback;
    @VisibleForTesting
    public TaggedEventListener<ActivityRecognitionRequest> geofenceCallback;
    @VisibleForTesting
    public TaggedEventListener<TransitionRequest> transitionCallback;

    @VisibleForTesting
    public DetectedActivityEvent cachedLocation;

    /**
     * List of geofences that are currently being tracked.
     */
    @VisibleForTesting
    public Set<TransitionData> geofences;

    /**
     * List of clients with location requests waiting for results that will be dispatched to them as
     * soon as they are available.
     */
    @VisibleForTesting
    public Set<TaggedEventListener<DetectedActivityEvent>> pendingLocationCallbacks;

    /**
     * List of clients that requested geofences and are currently waiting for updates.
     */
    @VisibleForTesting
    public Set<TaggedEventListener<TransitionEvent>> pendingGeofenceCallbacks;

    /**
     * Set when requestLocation starts a scan or the requester reports that activity updates
     * started, and cleared by isTerminated. requestLocation starts no new scan or timeout while it
     * is true.
     */
    @VisibleForTesting
    public boolean locationFresh;

    /**
     * Makes onTick start the requester and schedule the periodic scan at most once. onPause also
     * sets it, and onStop clears it.
     */
    @VisibleForTesting
    public boolean scanScheduled;

    /**
     * Builder class for the {@link ActivityRecognitionController}.
     */
    public static class Builder
    {
        public EventDispatcher eventBus;
        public Context context;
        public Clock clock;
        public EventManager locationStore;
        public ConfigHandler locationProvider;

        public Builder(Context context, EventDispatcher eventBus)
        {
            this.context = context;
            this.eventBus = eventBus;
        }

        public Builder setClock(Clock clock)
        {
            this.clock = clock;
            return this;
        }

        public Builder setLocationStore(EventManager locationStore)
        {
            this.locationStore = locationStore;
            return this;
        }

        public Builder setLocationProvider(ConfigHandler locationProvider)
        {
            this.locationProvider = locationProvider;
            return this;
        }

        public ActivityRecognitionController build()
        {
            return new ActivityRecognitionController(this);
        }
    }

    private ActivityRecognitionController(ActivityRecognitionController.Builder builder)
    {
        super(builder.eventBus);

        // handleAction later reads its context through Preconditions.getContext().
        Preconditions.setContext(builder.context);

        // Created here, before register runs, so onStop can clear them at any time. register later
        // replaces geofences with the stored set.
        geofences = new HashSet<>();
        pendingLocationCallbacks = new HashSet<>();
        pendingGeofenceCallbacks = new HashSet<>();

        clock = builder.clock;
        locationStore = builder.locationStore;
        locationProvider = builder.locationProvider;

        geofenceStore = new ActivityTransitionStorage(builder.context);
        geofenceRequester = new ActivityRecognitionManager(builder.context);
        geofenceFactory = new ActivityRecognitionParser();

        locationCallback = new TaggedEventListener<>(
                new EventCallback<CustomActionEvent>(this)
                {
                    @Override
                    public void onEvent(CustomActionEvent event)
                    {
                        handleAction(event.getAction(), event.getExtras());
                    }
                }
        );

        geofenceCallback = new TaggedEventListener<>(
                new EventCallback<ActivityRecognitionRequest>(this)
                {
                    @Override
                    public void onEvent(ActivityRecognitionRequest event)
                    {
                        requestLocation(event.getAttributes());
                    }
                }
        );

        transitionCallback = new TaggedEventListener<>(
                new EventCallback<TransitionRequest>(this)
                {
                    @Override
                    public void onEvent(TransitionRequest event)
                    {
                        // Type 1 adds and type 2 removes the given transitions. Any other type is
                        // ignored.
                        switch (event.getType()) {
                            case 1:
                                addGeofences(event.getTransitions(), event.getListener());
                                break;
                            case 2:
                                removeGeofences(event.getTransitions(), event.getListener());
                                break;
                            default:
                                break;
                        }
                    }
                }
        );

        // Callback to handle the activity recognition manager responses
        timerListener = new ActivityRecognitionManager.Callback()
        {
            @Override
            public void onActivityUpdatesStarted()
            {
                onActivityScanStarted();
            }

            @Override
            public void onActivityUpdatesFailed()
            {
                onActivityScanFailed();
            }

            @Override
            public void onTransitionUpdatesStarted()
            {
                onTransitionScanStarted();
            }

            @Override
            public void onTransitionUpdatesFailed(Set<TransitionData> failedGeofences)
            {
                onTransitionScanFailed(failedGeofences);
            }
        };
    }

    @Override
    public void onTick()
    {
        // If activity recognition is disabled, nothing is scheduled and the flag stays false, so
        // the next tick tries again.
        if(!scanScheduled)
        {
            // Activity recognition is enabled, so scan through Activity recognition again
            if(hasLastLocation())
            {
                // The requester is started on this component's handler before updates are
                // requested.
                geofenceRequester.start(eventBus.getStream(getComponentName()));
                // Schedule the activity recognition scan
                geofenceRequester.startActivityUpdates(SCAN_INTERVAL_MILLIS);
                scanScheduled = true;
            }
        }
    }

    /**
     * Clear all requests and callbacks.
     */
    @Override
    public void onStop()
    {
        if(timeoutTimer != null)
        {
            // Cancel any callback registered to timeout the activity scan
            timeoutTimer.cancel();
        }

        eventBus.unsubscribe(CustomActionEvent.class, locationCallback);
        eventBus.unsubscribe(ActivityRecognitionRequest.class, geofenceCallback);
        eventBus.unsubscribe(TransitionRequest.class, transitionCallback);

        geofenceRequester.stop();

        // Pending clients are dropped without an answer. Only the in-memory geofences are cleared;
        // the stored transitions stay as saved, so register reloads them.
        geofences.clear();
        pendingGeofenceCallbacks.clear();
        pendingLocationCallbacks.clear();
        cachedLocation = null;
        locationFresh = false;

        scanScheduled = false;

        unregister();
    }

    @Override
    public void onResume()
    {
        // Stops activity updates and drops pending location requests without answering them.
        // scanScheduled is left unchanged.
        geofenceRequester.stopActivityUpdates();
        isTerminated();
    }

    @Override
    public void onPause()
    {
        // Activity recognition is enabled, so scan through Activity recognition again
        if(hasLastLocation())
        {
            // Schedule the activity recognition scan
            geofenceRequester.startActivityUpdates(SCAN_INTERVAL_MILLIS);
            scanScheduled = true;
        }
    }

    @Override
    public void register()
    {
        super.register();

        eventBus.startExclusiveStream(getComponentName());
        geofenceRequester.setCallback(timerListener);

        eventBus.subscribe(CustomActionEvent.class, locationCallback);
        eventBus.subscribe(ActivityRecognitionRequest.class, geofenceCallback);
        eventBus.subscribe(TransitionRequest.class, transitionCallback);

        // Replaces the in-memory set with the stored transitions, so tracked geofences survive an
        // onStop and register cycle.
        geofences = geofenceStore.loadTransitions();

        if(hasLastLocation())
        {
            // The requester is started only when activity recognition is enabled, and only through
            // runIfActive.
            runIfActive(new Runnable()
            {
                @Override
                public void run()
                {
                    geofenceRequester.start(eventBus.getStream(getComponentName()));
                }
            });
        }
    }

    /**
     * Handles a custom action by parsing its extras into a detected activity or a transition event.
     *
     * @param action the custom action
     * @param extras the extras of the action
     */
    private void handleAction(String action, Bundle extras)
    {
        // Unknown actions are ignored.
        switch (action)
        {
            case "com.nornera.android.R5QZEM0C1IBORY9IJJVG":
                // An activity is parsed while none is cached or while location requests are
                // pending. Otherwise later activity actions are dropped.
                if(cachedLocation == null || !pendingLocationCallbacks.isEmpty())
                {
                    // Parse the detected activity from the bundle
                    RecognizedActivity activity = geofenceFactory.parseActivity(Preconditions.getContext(),
                                                                               action,
                                                                               extras);

                    if(activity != null)
                    {
                        onLocationFound(activity);
                    }
                }
                break;

            case "com.nornera.android.NMBCO7ZCAZ8N7NFA0B9D":
                // Transitions are parsed and dispatched regardless of the cache. A null parse
                // result is dropped.
                TransitionEvent transition = geofenceFactory.parseTransitions(Preconditions.getContext(),
                                                                      clock,
                                                                      action,
                                                                      extras);

                if(transition != null)
                {
                    dispatchEvent(transition);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Removes the list of given {@link TransitionData}s from the tracked geofences and start a new scan
     * with the new list.
     *
     * @param geofenceList a list of TransitionDatas that will be removed from the geofence scans
     * @param listener     the geofence request callback
     */
    private void removeGeofences(Set<TransitionData> geofenceList, @Nullable TaggedEventListener<TransitionEvent> listener)
    {

        // Activity recognition is enabled, so remove geofences and restart the scan
        if(hasLastLocation())
        {
            geofences.removeAll(geofenceList);
            // The remaining set is saved before the requester is updated.
            geofenceStore.saveTransitions(geofences);

            // If there are no geofences left, stop the scan
            if(geofences.isEmpty())
            {
                geofenceRequester.stopTransitionUpdates();
            }
            // Otherwise, request another scan with the left geofences
            else
            {
                geofenceRequester.startTransitionUpdates(geofences, geofenceFactory);
            }

        }
        // Activity recognition is disabled, so cancel all requests
        else
        {
            // With activity recognition disabled, every geofence is dropped and an empty set is
            // saved, not only those in geofenceList. The error goes to the given listener alone,
            // but all pending geofence callbacks are cleared.
            dispatchServiceEventTo(ServiceError.serviceUnavailable(9), new HashSet(Collections.singletonList(listener)));
            pendingGeofenceCallbacks.clear();
            geofences.clear();
            geofenceStore.saveTransitions(geofences);
        }

        // Removes the client from the callback list, if given
        if(listener != null)
        {
            pendingGeofenceCallbacks.remove(listener);
        }

    }

    /**
     * A detected activity was received during Activity recognition.
     *
     * @param activity the activity information
     */
    private void onLocationFound(@NonNull RecognizedActivity activity)
    {
        // Cancel any callback registered to timeout the activity scan
        if(timeoutTimer != null)
        {
            timeoutTimer.cancel();
        }

        // Timestamped with the injected clock, so requestLocation can compare its age with
        // CACHE_VALIDITY_MILLIS. Clients receive a copy of the pending set because isTerminated
        // clears the original.
        cachedLocation = new DetectedActivityEvent(activity, clock.currentTimeMillis());

        // Responds to ALL requests waiting for the cached location
        dispatchEventTo(cachedLocation, new HashSet<>(pendingLocationCallbacks));

        // Updates the local store
        locationStore.save(cachedLocation);

        // Activity recognition task done, do clean up
        geofenceRequester.stopActivityUpdates();

        // Ends the round: waiting clients are forgotten and the next request may start a scan.
        isTerminated();
    }

    /**
     * The activity recognition updates have started successfully.
     */
    private void onActivityScanStarted()
    {
        locationFresh = true;
    }

    /**
     * The activity recognition updates failed.
     */
    private void onActivityScanFailed()
    {

        // Informs all client they can't get a location at this time
        ServiceError error = ServiceError.serviceUnavailable(9);
        // A copy is dispatched because isTerminated clears the set right after.
        dispatchServiceEventTo(error, new HashSet(pendingLocationCallbacks));

        isTerminated();
    }

    /**
     * A new location request was requested.
     *
     * @param callback the client to respond to
     */
    private void requestLocation(TaggedEventListener<DetectedActivityEvent> callback)
    {

        long currentTime = clock.currentTimeMillis();

        // There is already a clear, cached location, so use it and return
        if(cachedLocation != null && (currentTime - cachedLocation.getTimestamp()) <= CACHE_VALIDITY_MILLIS)
        {
            // A cache hit answers only this caller and leaves the pending callbacks and any
            // running scan untouched.
            dispatchEventTo(cachedLocation, Collections.singletonList(callback));
        }
        // No valid cached location, so a new one has to be detected
        else
        {
            // Save the client as waiting for the request
            pendingLocationCallbacks.add(callback);

            // Activity recognition is enabled, so scan through Activity recognition again
            if(hasLastLocation())
            {
                // Schedule the activity recognition scan if it is not running yet
                if(!locationFresh)
                {
                    // The scan and its timeout are started only while locationFresh is false.
                    // Later requests wait in pendingLocationCallbacks for the same result.
                    geofenceRequester.startActivityUpdates(SCAN_INTERVAL_MILLIS);
                    locationFresh = true;

                    TimeoutListener timeoutListener = new TimeoutListener()
                    {
                        @Override
                        public void onTimeout()
                        {
                            // Just stops the activity recognition scan
                            geofenceRequester.stopActivityUpdates();

                            // Informs all pending clients there is no location right now and end
                            ServiceError error = ServiceError.timeout(9);
                            dispatchServiceEventTo(error, new HashSet(pendingLocationCallbacks));

                            isTerminated();
                        }
                    };

                    // Schedules a timeout for the pending activity recognition scan
                    timeoutTimer = new TimeoutTimer(eventBus.getStream(getComponentName()).getHandler(), timeoutListener);
                    // The timeout comes from the scan config, or from
                    // ScanConfig.defaultActivityRecognitionScanTimeout when there is no config.
                    timeoutTimer.start(getLastLocationTime());
                }
            }
            // Activity recognition is disabled, so respond with an error to all clients and cancel scan
            else
            {
                // The caller was added to the pending set above, so it receives this error too.
                dispatchServiceEventTo(ServiceError.serviceUnavailable(9), new HashSet(pendingLocationCallbacks));
                isTerminated();
            }
        }
    }

    /**
     * Ends a location round. Callers dispatch to a copy of pendingLocationCallbacks before calling
     * this, since the set is emptied here.
     */
    private void isTerminated()
    {
        // Location request no longer pending
        pendingLocationCallbacks.clear();

        // End location freshness
        locationFresh = false;
    }

    /**
     * Add a list of geofences to start tracking.
     *
     * @param geofenceList the geofences to track
     * @param listener     the client making the request
     */
    private void addGeofences(Set<TransitionData> geofenceList, @Nullable TaggedEventListener<TransitionEvent> listener)
    {

        // Save the client as waiting for the request
        if(listener != null)
        {
            // Added before the config check, so this listener also receives the errors below.
            pendingGeofenceCallbacks.add(listener);
        }

        // Activity recognition is enabled, so add geofences and start scan
        if(hasLastLocation())
        {
            geofences.addAll(geofenceList);
            geofenceStore.saveTransitions(geofences);

            // If there are geofences, request a scan with all of them
            if(!geofences.isEmpty())
            {
                // Create a new scan and start it
                geofenceRequester.startTransitionUpdates(geofences, geofenceFactory);
            }
            // There are no geofences, so just inform clients and end
            else
            {
                // Reached only when both the tracked set and geofenceList are empty. Clients get a
                // policy error but stay pending.
                dispatchServiceEventTo(ServiceError.policyError(9), new HashSet(pendingGeofenceCallbacks));
            }
        }
        // Activity recognition is disabled, so respond with an error to all clients and cancel scan
        else
        {
            dispatchServiceEventTo(ServiceError.serviceUnavailable(9), new HashSet(pendingGeofenceCallbacks));
            pendingGeofenceCallbacks.clear();
            geofences.clear();
            geofenceStore.saveTransitions(geofences);
        }
    }

    private void onTransitionScanStarted()
    {
        // Pending geofence clients are dropped once transitions start, without a success event.
        pendingGeofenceCallbacks.clear();
    }

    private void onTransitionScanFailed(Set<TransitionData> failedGeofences)
    {
        // Informs all pending clients the service failed
        ServiceError error = ServiceError.serviceUnavailable(9);
        dispatchServiceEventTo(error, new HashSet(pendingGeofenceCallbacks));
        pendingGeofenceCallbacks.clear();

        // Only the failed geofences are removed and saved. The rest stay tracked.
        geofences.removeAll(failedGeofences);
        geofenceStore.saveTransitions(geofences);
    }

    /**
     * Check if activity recognition is enabled in the current scan config.
     *
     * @return true if it is enabled or false otherwise
     */
    private boolean hasLastLocation()
    {
        // A missing scan config counts as disabled.
        ScanConfig config = locationProvider.getScanConfig();
        return config != null ? config.isActivityRecognitionEnabled() : false;
    }

    /**
     * Get the activity recognition scan timeout of the current scan config, or the default one.
     *
     * @return the activity recognition scan timeout
     */
    private long getLastLocationTime()
    {
        ScanConfig config = locationProvider.getScanConfig();
        return config != null ? config.getActivityRecognitionScanTimeout() : ScanConfig.defaultActivityRecognitionScanTimeout;
    }

}
