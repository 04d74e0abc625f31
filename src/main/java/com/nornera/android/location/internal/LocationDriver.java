package com.nornera.android.location.internal;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import com.nornera.android.core.private_.ActivityLifecycleTracker;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.ConsentListener;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.EventDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Drives the location components from the SDK's own triggers. A wake-up (the ActionEvent of an
 * alarm, boot, a geofence or an activity transition) ticks them, and the tick asks for a Wi-Fi and
 * a Bluetooth LE scan. The app going to the background pauses them and its return resumes them; a
 * connectivity change goes to the cell tracker; consent lost (an opt-out, limited mode) ends the
 * visit and stops them, consent back registers them again. Each Wi-Fi scan, with the last cells, fix
 * and beacons, is matched against the place the user is at: the same place for the visit
 * detection config's relevant time is a visit (a PlaceEvent of type 2 and a "visit" analytics
 * event), a new place after it a PlaceEvent of type 1.
 */
public class LocationDriver extends BaseLocationComponent
        implements ActivityLifecycleTracker.Listener, ConsentListener, ConnectivityListener
{
    public final Context context;
    public final LocationTracker tracker;
    public final ConfigHandler configHandler;
    public final EventManager eventManager;
    public final ConsentState consentState;
    public final PermissionsInfo wifi;
    public final Clock clock;
    public final ConnectivityProvider connectivity;
    public final EnvironmentMatcher matcher;
    public ActivityLifecycleTracker lifecycle;
    public CellScanEvent lastCells;
    public ScanResultSource lastBeacons;
    /**
     * The last place visited and the place type of the last PlaceEvent (1 on the move, 2 at a
     * place).
     */
    public Fingerprint place;
    public int placeType = 1;

    public final TaggedEventListener<ActionEvent> wakeupListener;
    public final TaggedEventListener<ScanEvent> scanListener;
    public final TaggedEventListener<CellScanEvent> cellListener;
    public final TaggedEventListener<ScanResultSource> beaconListener;

    public LocationDriver(Context context, EventDispatcher eventBus, LocationTracker tracker, ConfigHandler configHandler,
                          EventManager eventManager, ConsentState consentState, PermissionsInfo wifi, Clock clock)
    {
        super(eventBus);
        this.context = context;
        this.tracker = tracker;
        this.configHandler = configHandler;
        this.eventManager = eventManager;
        this.consentState = consentState;
        this.wifi = wifi;
        this.clock = clock;
        connectivity = new ConnectivityProvider(context);
        final VisitDetectionConfig config = configHandler.getVisitDetectionConfig();
        // Two fingerprints are the same place when their Wi-Fi scans share enough access points.
        matcher = new EnvironmentMatcher.Builder().setContext(context).setStore(new ContextSource(context)).setConfig(config)
                .setMatchers(Collections.<FingerprintMatcher>singleton(new FingerprintMatcher()
                {
                    @Override
                    public MatchResult match(Fingerprint reference, Fingerprint fix)
                    {
                        if (reference.getWifiScan() == null || fix.getWifiScan() == null)
                        {
                            return new MatchResult("wifi", MatchResult.UNKNOWN);
                        }
                        return new MatchResult("wifi", MatchUtils.isSimilar(reference, fix, config.getWifiSimilarityThreshold())
                                ? MatchResult.MATCHED : MatchResult.MISMATCHED);
                    }
                })).build();
        wakeupListener = new TaggedEventListener<>(new EventCallback<ActionEvent>(this)
        {
            @Override
            public void onEvent(ActionEvent event)
            {
                eventBus.post(new TickEvent());
            }
        });
        scanListener = new TaggedEventListener<>(new EventCallback<ScanEvent>(this)
        {
            @Override
            public void onEvent(ScanEvent event)
            {
                onScan(event);
            }
        });
        cellListener = new TaggedEventListener<>(new EventCallback<CellScanEvent>(this)
        {
            @Override
            public void onEvent(CellScanEvent event)
            {
                lastCells = event;
            }
        });
        beaconListener = new TaggedEventListener<>(new BeaconListener(this)
        {
            @Override
            public void onBeaconsFound(Collection<BeaconData> scanResult, long timestamp)
            {
                lastBeacons = new ScanResultSource(scanResult, timestamp);
            }

            @Override
            public void onError(ServiceError error)
            {
            }
        });
    }

    @Override
    public void register()
    {
        super.register();
        eventBus.subscribe(ActionEvent.class, wakeupListener);
        eventBus.subscribe(ScanEvent.class, scanListener);
        eventBus.subscribe(CellScanEvent.class, cellListener);
        if (lifecycle == null)
        {
            lifecycle = new ActivityLifecycleTracker(context, this);
            lifecycle.setListener(this);
            consentState.addListener(this);
            connectivity.addListener(this, eventBus.getStream(getComponentName()));
        }
    }

    @Override
    public void onTick()
    {
        wifi.requestScan();
        dispatchEvent(new ScanRequestEvent(beaconListener));
    }

    @Override
    public void onPause()
    {
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onStop()
    {
        eventBus.unsubscribe(ActionEvent.class, wakeupListener);
        eventBus.unsubscribe(ScanEvent.class, scanListener);
        eventBus.unsubscribe(CellScanEvent.class, cellListener);
        unregister();
    }

    @Override
    public void onBackground()
    {
        // In the background Android 8.0 and later throttle scans; they then go through ScanService.
        wifi.setScanState(1);
        eventBus.post(new PauseEvent());
    }

    @Override
    public void onForeground()
    {
        wifi.setScanState(0);
        eventBus.post(new ResumeEvent());
    }

    @Override
    public void onConnectivityChanged(boolean requestUpdate)
    {
        ConnectivityState state = connectivity.getConnectivityState();
        eventBus.post(new ConnectivityChangeEvent(NetworkConnectionEvent.createEvent(state.getType(), state.getState())));
    }

    @Override
    public void onConsentChanged(boolean allowed)
    {
        if (allowed)
        {
            // The components the stop left in state 3, the tracker and geofencing among them.
            List<BaseLocationComponent> components = new ArrayList<BaseLocationComponent>(tracker.components);
            components.add(tracker);
            components.addAll(Analytics.getGeofenceManager().components);
            for (BaseLocationComponent component : components)
            {
                if (component.state == 3)
                {
                    component.register();
                }
            }
            return;
        }
        postToEventBus(new Runnable()
        {
            @Override
            public void run()
            {
                placeType = 1;
                eventBus.post(new PlaceEvent(4, null, matcher.finishSession().getPreviousFingerprint()));
                eventBus.post(new StopEvent());
            }
        });
    }

    /**
     * Runs on this component's stream, as the matcher keeps one history.
     */
    public void onScan(ScanEvent scan)
    {
        Location location = tracker.getLastLocation();
        Fingerprint fingerprint = new Fingerprint.FingerprintBuilder()
                .setWifiScan(new WifiScanData.Builder()
                        .setAccessPointMeasures(AccessPointMeasure.fromWifiAccessPoints(scan.getNetworkScanResults()))
                        .setTimestamp(scan.getScanTimestamp())
                        .build())
                .setMobileNetworkScan(lastCells != null ? new MobileNetworkScanData(lastCells.getNetworks(), lastCells.getTimestamp()) : null)
                .setGpsScan(location != null ? GpsScanData.fromLocation(location) : null)
                .setElapsedTimestamp(SystemClock.elapsedRealtime())
                .setCurrentTimestamp(clock.currentTimeMillis())
                .build();
        StateUpdateResult result = matcher.match(fingerprint, placeType);
        // At a place, a new session or a new stay that began away from it means the user left.
        if (placeType == 2 && (result.getNewState() == 1 || result.isCanGenerateVisit()))
        {
            placeType = 1;
            dispatchEvent(new PlaceEvent(1, fingerprint, place));
        }
        // The history of the stay keeps its first fingerprint, the arrival.
        Fingerprint arrival = matcher.history.peekFirst();
        if (result.getNewState() == 2 && placeType != 2
                && fingerprint.getElapsedTimestamp() - arrival.getElapsedTimestamp() >= configHandler.getVisitDetectionConfig().getRelevantTime())
        {
            placeType = 2;
            dispatchEvent(new PlaceEvent(2, fingerprint, place));
            place = fingerprint;
            UserEvent visit = new UserEvent.Builder()
                    .setEventType("visit")
                    .setVisitId(UUID.randomUUID().toString())
                    .setDetectionTimestamp(arrival.getCurrentTimestamp())
                    .setEventTimestamp(fingerprint.getCurrentTimestamp())
                    .setWifiScanList(Collections.singletonList(fingerprint.getWifiScan()))
                    .setMobileNetworkScanList(lastCells != null ? Collections.singletonList(fingerprint.getMobileNetworkScan()) : null)
                    .setGpsScanList(location != null ? Collections.singletonList(fingerprint.getGpsScan()) : null)
                    .setBluetoothScanList(lastBeacons != null
                            ? Collections.singletonList(new BluetoothScan(lastBeacons.getBeacons(), lastBeacons.getTimestamp())) : null)
                    .setMetadataEntrySet(result.getMetadata())
                    .build();
            dispatchEvent(visit);
            eventManager.trackVisit(visit);
        }
    }
}
