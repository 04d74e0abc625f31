/*
 * Runs on-demand Bluetooth LE scans for subscribers that post a ScanRequestEvent on the event bus,
 * and hands each batch of found devices back to them. register prepares the BleScanner and
 * subscribes to requests. Each request that passes the permission and config checks joins
 * pendingSubscribers and starts a scan, and a TimeoutTimer later stops it and delivers one
 * ScanResultSource to the waiting subscribers and to resultListener. Scanner errors instead reach
 * the same waiting subscribers as a ServiceError, and either path empties the list. onStop cancels
 * the timer, stops the scan and drops the subscription.
 */
package com.nornera.android.location.internal;

import android.Manifest;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.util.TimeoutListener;
import com.nornera.android.core.util.TimeoutTimer;
import com.nornera.android.core.util.Validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BluetoothScanController
        extends BaseLocationComponent
{

    public static final String TAG = LogTags.getTag(BluetoothScanController.class  );

    /**
     * Listeners waiting on the scan in progress; requestScanFor adds to it, and it is cleared
     * after either results or an error have been dispatched to its current members.
     */
    @VisibleForTesting
    public List<TaggedEventListener<ScanResultSource>> pendingSubscribers;

    /**
     * Stays null when isApiSupported was false at construction, and every use is guarded by a null
     * check or by canScan.
     */
    @VisibleForTesting
    public BleScanner bleScanner;

    /**
     * Receives each ScanResultSource in addition to the pending subscribers.
     */
    public EventManager resultListener;

    public Clock clock;

    public ConfigHandler configHandler;

    public LocationProvider locationProvider;

    public TimeoutTimer timeoutTimer;

    @VisibleForTesting
    public ErrorCallback callback;

    /**
     * Kept so onStop can unsubscribe the same listener instance that register subscribed.
     */
    @VisibleForTesting
    public TaggedEventListener<ScanRequestEvent> eventSubscription;

    @VisibleForTesting
    public BluetoothScanController( Builder builder )
    {
        super( Builder.getDispatcher( builder ) );
        // The context is only null-checked here and not stored; the permission checks later read
        // the context through Preconditions.getContext().
        Preconditions.checkNotNull( Builder.getContext( builder ) );
        clock = Builder.getClock( builder );
        resultListener = Builder.getListener( builder );
        configHandler = Builder.getConfigHandler( builder );
        locationProvider = Builder.getLocationProvider( builder );
        pendingSubscribers = new ArrayList<>();
        // Scanner errors are forwarded only while the component is active, via runIfActive, and
        // fail every waiting subscriber at once.
        callback = new ErrorCallback()
        {
            @Override
            public void onError( final ServiceError error )
            {
                runIfActive( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A copy is dispatched so that the clear on the next line cannot empty the
                        // list handed to the dispatch.
                        dispatchServiceEventTo( error, new ArrayList<>( pendingSubscribers ) );
                        pendingSubscribers.clear();
                    }
                } );
            }
        };
        if ( isApiSupported() )
        {
            bleScanner = new BleScanner( new BleResultListener( this ), callback );
        }
    }

    private boolean isApiSupported()
    {
        return Validator.isAboveOrEqualsToAndroid21();
    }

    /**
     * Bluetooth needs both permissions, location needs either one, and scanning must be enabled in
     * both the config handler and the location provider.
     */
    private boolean canScan()
    {
        // Because bleScanner is checked last, a device without scanner support still passes the
        // permission and config checks and then lands in the error branch of requestScanFor.
        return hasBluetoothPermissions()
                && hasLocationPermissions()
                && isScanEnabled()
                && locationProvider.isEnabled()
                && bleScanner != null;
    }

    @Override
    public void onPause()
    {
    }

    @Override
    public void onResume()
    {
    }

    private void deliverPendingResults()
    {
        // The scan is stopped even when nobody is waiting, so a timeout never leaves the radio
        // scanning.
        bleScanner.stopScan();
        if ( !pendingSubscribers.isEmpty() )
        {
            Set<BeaconData> scans = bleScanner.getDevices();
            // The batch is stamped with the injected clock's time at delivery, not the time the
            // scan started.
            ScanResultSource result = new ScanResultSource( scans, clock.currentTimeMillis() );
            dispatchEventTo( result, new ArrayList<>( pendingSubscribers ) );
            resultListener.dispatch( result );
            pendingSubscribers.clear();
        }
    }

    @Override
    public void register()
    {
        super.register();
        // Setup needs only the Bluetooth permissions; location permission and config are checked
        // per request in canScan.
        if ( hasBluetoothPermissions() && bleScanner != null )
        {
            bleScanner.setup();
        }
        eventSubscription = new TaggedEventListener<>( new EventCallback( this )
        {
            public void onScanRequest( ScanRequestEvent event )
            {
                requestScanFor( event.getSubscriber() );
            }

            @Override
            public void onEvent( Event event )
            {
                // The cast holds because this listener is subscribed only for ScanRequestEvent
                // below.
                onScanRequest( (ScanRequestEvent) event );
            }
        } );
        eventBus.subscribe( ScanRequestEvent.class, eventSubscription );
    }

    @Override
    public void onStop()
    {
        // The timer is null until the first scan has started, hence the check.
        if ( timeoutTimer != null )
        {
            timeoutTimer.cancel();
        }
        if ( bleScanner != null )
        {
            bleScanner.stopScan();
        }
        eventBus.unsubscribe( ScanRequestEvent.class, eventSubscription );
        unregister();
    }

    public long getScanTimeout()
    {
        // With no scan config the default timeout applies, whereas isScanEnabled treats a missing
        // config as disabled.
        ScanConfig scanConfig = configHandler.getScanConfig();
        return scanConfig != null
                ? scanConfig.getBluetoothScanTimeout()
                : ScanConfig.defaultBluetoothScanTimeout;
    }

    public boolean isScanEnabled()
    {
        ScanConfig scanConfig = configHandler.getScanConfig();
        return scanConfig != null && scanConfig.isBluetoothEnabled();
    }

    public boolean hasBluetoothPermissions()
    {
        return Validator.isPermissionEnabled( Preconditions.getContext().getApplicationContext(), Manifest.permission.BLUETOOTH )
                && Validator.isPermissionEnabled( Preconditions.getContext().getApplicationContext(), Manifest.permission.BLUETOOTH_ADMIN );
    }

    public boolean hasLocationPermissions()
    {
        return Validator.isPermissionEnabled(
                Preconditions.getContext().getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION )
                || Validator.isPermissionEnabled( Preconditions.getContext().getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION );
    }

    /**
     * Either starts or joins a scan for the listener or fails it at once with a
     * service-unavailable error; the listener never receives both from this method.
     */
    private void requestScanFor( TaggedEventListener<ScanResultSource> listener )
    {
        if ( canScan() )
        {
            // The listener is queued before startScan so it is already waiting when results or an
            // error arrive.
            pendingSubscribers.add( listener );
            boolean started = bleScanner.startScan();
            if ( started )
            {
                TimeoutListener timerCallback = new TimeoutListener()
                {
                    @Override
                    public void onTimeout()
                    {
                        deliverPendingResults();
                    }
                };
                // The timer runs on the handler of this component's event stream, so
                // deliverPendingResults executes on that stream's thread.
                timeoutTimer = new TimeoutTimer( eventBus.getStream( getComponentName() ).getHandler() , timerCallback );
                // The timeout is read from the config on each request, so a config change applies
                // to the next scan.
                timeoutTimer.start( getScanTimeout() );
            }
        }
        else
        {
            // Scanning is not possible, so the listener is notified with an error
            dispatchServiceEventTo( ServiceError.serviceUnavailable( 7 ), Collections.singletonList( listener ) );
        }
    }

    /**
     * Collects the constructor's inputs; only the context and dispatcher are set by its
     * constructor, and clock, listener, config handler and location provider stay null until their
     * setters run.
     */
    public static class Builder
    {

        public Context context;

        public Clock clock;

        public EventManager listener;

        public ConfigHandler configHandler;

        public LocationProvider locationProvider;

        public EventDispatcher dispatcher;

        public Builder( Context context, EventDispatcher dispatcher )
        {
            this.context = context;
            this.dispatcher = dispatcher;
        }

        public Builder setClock( Clock clock )
        {
            this.clock = clock;
            return this;
        }

        public Builder setListener( EventManager listener )
        {
            this.listener = listener;
            return this;
        }

        public Builder setConfigHandler( ConfigHandler configHandler )
        {
            this.configHandler = configHandler;
            return this;
        }

        public Builder setLocationProvider( LocationProvider locationProvider )
        {
            this.locationProvider = locationProvider;
            return this;
        }

        public BluetoothScanController build()
        {
            return new BluetoothScanController( this );
        }

        /**
         * These static getters are how the controller constructor reads the builder's fields.
         */
        public static EventDispatcher getDispatcher( Builder builder )
        {
            return builder.dispatcher;
        }

        public static Context getContext( Builder builder )
        {
            return builder.context;
        }

        public static Clock getClock( Builder builder )
        {
            return builder.clock;
        }

        public static EventManager getListener( Builder builder )
        {
            return builder.listener;
        }

        public static ConfigHandler getConfigHandler( Builder builder )
        {
            return builder.configHandler;
        }

        public static LocationProvider getLocationProvider( Builder builder )
        {
            return builder.locationProvider;
        }
    }
}
