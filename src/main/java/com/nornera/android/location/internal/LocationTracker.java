/*
 * Keeps a set of listeners waiting for the next fix. A LocationEvent on the bus adds its listener
 * and asks the fused provider for a fix, and the next onLocation or onError drains the set and
 * answers each waiting listener once. The set is guarded by the tracker's monitor, and
 * lastLocation is volatile so getLastLocation sees the newest fix from any thread. start
 * initialises the fused manager and subscribes the request listener; onStop stops fused updates
 * and unsubscribes it.
 */
package com.nornera.android.location.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs location tracking: start registers the location components on the event bus, and fixes
 * come from the fused provider, on request (requestUpdates, or a LocationEvent from a component).
 * Each fix goes to whoever asked, to every LocationFix subscriber and to the analytics events.
 * The Wi-Fi scans the platform broadcasts go to the ScanEvent subscribers.
 */
public class LocationTracker extends BaseLocationComponent implements FusedLocationManager.FusedLocationListener
{
    public final Context context;
    public final FusedLocationManager fusedLocation;
    public PermissionsInfo wifi;
    public final DeviceInfo deviceInfo;
    public final EventManager eventManager;
    public final List<BaseLocationComponent> components;
    /**
     * Listeners waiting for the next fix or error. Because this is a set, a listener posted twice
     * before a fix arrives is answered only once.
     */
    public final Set<TaggedEventListener<LocationFix>> pendingListeners = new HashSet<>();
    public TaggedEventListener<LocationEvent> requestListener;
    /**
     * This is written in the fused callback and read by getLastLocation, possibly on another
     * thread, which is why it is volatile. It stays null until the first fix.
     */
    public volatile Location lastLocation;
    /**
     * Read and set only inside the synchronized start, so calling start again registers nothing a
     * second time.
     */
    public boolean started;

    public LocationTracker(Context context, EventDispatcher eventBus, DeviceInfo deviceInfo, EventManager eventManager,
                           Collection<? extends BaseLocationComponent> components)
    {
        super(eventBus);
        this.context = context.getApplicationContext();
        this.deviceInfo = deviceInfo;
        this.eventManager = eventManager;
        this.components = new ArrayList<>(components);
        this.fusedLocation = new FusedLocationManager(context);
        fusedLocation.setListener(this);
        requestListener = new TaggedEventListener<>(new EventCallback<LocationEvent>(this)
        {
            @Override
            public void onEvent(LocationEvent event)
            {
                // A request without a listener still triggers a fix; that fix then reaches only
                // the bus subscribers and the analytics events.
                if (event.getListener() != null)
                {
                    // This uses the same monitor as takePending, so an add never interleaves with
                    // the copy-and-clear.
                    synchronized (LocationTracker.this)
                    {
                        pendingListeners.add(event.getListener());
                    }
                }
                requestUpdates();
            }
        });
    }

    /**
     * Registers this tracker and the location components once.
     */
    public synchronized void start()
    {
        if (started)
        {
            return;
        }
        started = true;
        fusedLocation.init(eventBus.getStream(getComponentName()));
        context.registerReceiver(new WifiScanReceiver(), new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The tracker registers before its components, so its LocationEvent subscription is
        // already in place when any component registers.
        register();
        for (BaseLocationComponent component : components)
        {
            component.register();
        }
    }

    @Override
    public void register()
    {
        super.register();
        eventBus.subscribe(LocationEvent.class, requestListener);
    }

    /**
     * Asks the fused provider for one fix.
     */
    public void requestUpdates()
    {
        fusedLocation.requestUpdates();
    }

    public Location getLastLocation()
    {
        return lastLocation;
    }

    @Override
    public void onStarted()
    {
    }

    @Override
    public void onLocation(Location location)
    {
        lastLocation = location;
        // Every fix from this path is marked requested; allowed is false when the device reports a
        // mock location, for example a location from a test provider.
        LocationFix fix = new LocationFix(location, true, !deviceInfo.isMockLocation(location));
        // Waiting listeners get the fix first and the set is emptied, so each is answered once;
        // later fixes go only to the bus and analytics.
        dispatchEventTo(fix, takePending());
        eventBus.post(fix);
        eventManager.report(fix);
    }

    @Override
    public void onError(@NonNull ServiceError serviceError)
    {
        // An error also empties the set, so those listeners get the error and are not answered by
        // a later fix.
        dispatchServiceEventTo(serviceError, takePending());
    }

    @Override
    public void onAvailabilityChanged(boolean available)
    {
    }

    private synchronized List<TaggedEventListener<LocationFix>> takePending()
    {
        // The set is copied and then cleared under the lock. A listener added while the copy is
        // being dispatched waits for the next fix rather than being answered now or lost.
        List<TaggedEventListener<LocationFix>> pending = new ArrayList<>(pendingListeners);
        pendingListeners.clear();
        return pending;
    }

    @Override
    public void onPause()
    {
    }

    @Override
    public void onStop()
    {
        fusedLocation.stopUpdates();
        eventBus.unsubscribe(LocationEvent.class, requestListener);
    }

    @Override
    public void onResume()
    {
    }

    /**
     * Posts the access points of each Wi-Fi scan that the SDK may read, the connected one marked.
     */
    public class WifiScanReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Nothing is posted when there is no wifi helper or it returns no results.
            List<ScanResult> results = wifi != null ? wifi.getScanResults() : null;
            if (results == null)
            {
                return;
            }
            WifiConnectionInfo connection = wifi.getConnectionInfo();
            String connectedBssid = connection != null ? connection.getBssid() : null;
            List<NetworkScanResult> scan = new ArrayList<>();
            for (ScanResult result : results)
            {
                // BSSIDs are compared ignoring case. A null connected BSSID makes equalsIgnoreCase
                // return false, so nothing is marked connected.
                scan.add(NetworkScanResult.fromScanResult(result, result.BSSID != null && result.BSSID.equalsIgnoreCase(connectedBssid)));
            }
            // The timestamp is when the broadcast was handled, not a time taken from the scan
            // results.
            eventBus.post(new ScanEvent(scan, System.currentTimeMillis()));
        }
    }
}
