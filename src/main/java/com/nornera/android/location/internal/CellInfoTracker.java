/*
 * Tracks the device's cellular and network connection state and publishes both as events.
 * Connection changes arrive two ways: through connectivityListener from the ConnectivityProvider,
 * and through cellInfoHandler from the event bus. Both end in updateCurrentEvent, which
 * timestamps, stores and dispatches an event only when it differs from currentEvent. Cell scans
 * are built by buildCellScanResult from TelephonyManager cell info, gated on API level, permission
 * and availability, and are published on pause and stop. register attaches both inputs, while
 * onStop detaches them, clears currentEvent and unregisters. Accepted connection events and
 * published scans go both to dispatchEvent and to the EventManager listener.
 */
package com.nornera.android.location.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.profile.Device;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Component scans and monitors cellular connectivity and services info.
 *
 */
public class CellInfoTracker extends BaseLocationComponent
{

    public static final String TAG = LogTags.getTag( CellInfoTracker.class );

    /**
     * Receives onConnectionEvent and onCellScan for each connection event and scan that is
     * dispatched. It is used without a null check, so it must be set on the builder.
     */
    public EventManager listener;

    /**
     * Supplies the WifiConnectionInfo whose BSSID and link speed buildEvent copies into Wi-Fi
     * events.
     */
    public PermissionsInfo wifiInfoProvider;

    public ConnectivityProvider connectivityProvider;

    /**
     * Its isAvailable() result is the last condition checked by isCellScanSupported.
     */
    public LocationProvider permissionChecker;

    /**
     * Supplies the server time stamped on each accepted connection event and on each cell scan
     * event.
     */
    public TimeProvider serverClock;

    /**
     * Last connection event accepted by updateCurrentEvent. It is the baseline for duplicate
     * suppression and for deriveEvent, and it is null before the first event and after onStop.
     */
    @VisibleForTesting
    public NetworkConnectionEvent currentEvent;

    /**
     * Forwards ConnectivityProvider callbacks to scheduleUpdate. It is added in register and
     * removed in onStop.
     */
    @VisibleForTesting
    public ConnectivityListener connectivityListener;

    /**
     * Subscribed to ConnectivityChangeEvent on the event bus in register. onEvent casts without
     * checking, so it must only be subscribed for that event class.
     */
    @VisibleForTesting
    public TaggedEventListener<ConnectivityChangeEvent> cellInfoHandler;

    /**
     * The constructor requires the context and the dispatcher. The other collaborators are
     * optional here, but the tracker uses them without null checks, so every setter should be
     * called before build.
     */
    public static class CellInfoTrackerBuilder
    {
        public Context context;
        public EventDispatcher eventDispatcher;
        public EventManager listener;
        public PermissionsInfo wifiInfoProvider;
        public ConnectivityProvider connectivityProvider;
        public LocationProvider permissionChecker;
        public TimeProvider serverClock;

        public CellInfoTrackerBuilder( Context context,
                                       EventDispatcher eventDispatcher )
        {

            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        public CellInfoTrackerBuilder setServerClock( TimeProvider serverClock )
        {
            this.serverClock = serverClock;
            return this;
        }

        public CellInfoTrackerBuilder setListener( EventManager listener )
        {
            this.listener = listener;
            return this;
        }

        public CellInfoTrackerBuilder setWifiInfoProvider( PermissionsInfo wifiInfoProvider )
        {
            this.wifiInfoProvider = wifiInfoProvider;
            return this;
        }

        public CellInfoTrackerBuilder setPermissionChecker( LocationProvider permissionChecker )
        {
            this.permissionChecker = permissionChecker;
            return this;
        }

        public CellInfoTrackerBuilder setConnectivityProvider( ConnectivityProvider connectivityProvider )
        {
            this.connectivityProvider = connectivityProvider;
            return this;
        }

        public CellInfoTracker build()
        {
            return new CellInfoTracker( this );
        }
    }

    /**
     * Outcome of one scan attempt. buildCellScanResult always fills exactly one of the two fields
     * and leaves the other null.
     */
    public class CellScanResult
    {

        public CellScanEvent cellInfos;
        public ServiceError error;

        public CellScanResult( CellScanEvent cellInfos,
                               ServiceError error )
        {
            this.cellInfos = cellInfos;
            this.error = error;
        }

        public CellScanEvent getCellInfos()
        {
            return cellInfos;
        }

        public ServiceError getError()
        {
            return error;
        }
    }

    /**
     * Holds the {@code context} for further usage within methods of this instance.
     *
     * @param builder {@link CellInfoTrackerBuilder}
     */
    @VisibleForTesting
    public CellInfoTracker( CellInfoTrackerBuilder builder )
    {
        super( builder.eventDispatcher );
        // Later methods obtain the context through Preconditions.getContext(), so it must be set
        // here before any scan, permission check or mobile event build.
        Preconditions.setContext( builder.context );

        listener = builder.listener;
        wifiInfoProvider = builder.wifiInfoProvider;
        connectivityProvider = builder.connectivityProvider;
        permissionChecker = builder.permissionChecker;
        serverClock = builder.serverClock;

        connectivityListener = new ConnectivityListener()
        {

            @Override
            public void onConnectivityChanged( boolean requestUpdate )
            {
                // When requestUpdate is true, the provider's state is read again. When it is
                // false, a disconnect-style event is derived from currentEvent (see deriveEvent).
                scheduleUpdate( requestUpdate );
            }
        };

        cellInfoHandler = new TaggedEventListener<>( new EventCallback( this )
        {

            public void onConnectionChange( ConnectivityChangeEvent event )
            {
                // Bus events go straight to updateCurrentEvent, so they pass the same duplicate
                // check and get the same timestamping as provider callbacks.
                updateCurrentEvent( event.getConnectionEvent() );
            }

            @Override
            public void onEvent( Event event )
            {
                onConnectionChange( (ConnectivityChangeEvent) event );
            }
        } );
    }

    @SuppressLint("ObsoleteSdkInt")
    private boolean isCellScanSupported()
    {
        // getAllCellInfo exists from API 17 (JELLY_BEAN_MR1). Because && short-circuits,
        // permissionChecker.isAvailable() is only called when both the API level and the location
        // permission pass.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && hasPermissions()
                && permissionChecker.isAvailable();
    }

    /**
     * Build a {@link CellScanResult}
     *
     * @return a {@link CellScanResult}
     */
    @NonNull
    private CellScanResult buildCellScanResult()
    {
        if( isCellScanSupported() )
        {
            // Null here means there is no TelephonyManager or no cell list. An empty set is not
            // null and still yields a scan event with no cells.
            Collection<MobileNetworkInfo> cellInfos = collectCellInfos();

            if( cellInfos != null )
            {
                return new CellScanResult( new CellScanEvent( cellInfos, serverClock.getServerTime() ), null );
            }
            else
            {
                // The device is supported but there is no cell data, so this is reported as
                // serviceError. An unsupported device or missing permission is reported as
                // serviceUnavailable below instead.
                return new CellScanResult( null, ServiceError.serviceError( 10 ) );
            }
        }
        else
        {
            return new CellScanResult( null, ServiceError.serviceUnavailable( 10 ) );
        }
    }

    /*
     * (non-Javadoc)
     * @see com.nornera.android.location.internal.BaseLocationComponent#onPause()
     */
    @Override
    public void onPause()
    {
        // A failed scan has null cellInfos, which publishScan ignores, so pausing never publishes
        // an error. The connection event that follows is dispatched only if it differs from
        // currentEvent.
        publishScan( buildCellScanResult().getCellInfos() );
        updateCurrentEvent( buildEvent( connectivityProvider.getConnectivityState() ) );
    }

    /*
     * (non-Javadoc)
     * @see com.nornera.android.location.internal.BaseLocationComponent#onStop()
     */
    @Override
    public void onStop()
    {
        // A last scan is published while the tracker is still registered. The listener and
        // subscription removals that follow undo what register added.
        publishScan( buildCellScanResult().getCellInfos() );
        connectivityProvider.removeListener( connectivityListener );
        eventBus.unsubscribe( ConnectivityChangeEvent.class, cellInfoHandler );
        // Cleared so that after a later register, the first connection event cannot match a stale
        // one and is always dispatched.
        currentEvent = null;

        unregister();
    }

    /*
     * (non-Javadoc)
     * @see com.nornera.android.location.internal.BaseLocationComponent#onResume()
     */
    @Override
    public void onResume()
    {
        connectivityProvider.removeListener( connectivityListener );
    }

    /**
     * Collect and return the cell info
     *
     * @return a {@link Collection} cell info
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public Collection<MobileNetworkInfo> collectCellInfos()
    {
        // This method is public and checks neither API level nor permission itself;
        // buildCellScanResult checks both through isCellScanSupported before calling it. Both a
        // missing TelephonyManager and a null getAllCellInfo() fall through to return null.
        TelephonyManager telephonyManager = (TelephonyManager) Preconditions.getContext().getSystemService( Context.TELEPHONY_SERVICE );

        if( telephonyManager != null )
        {
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();

            if( cellInfos != null )
            {
                // A HashSet, so entries that are equal under MobileNetworkInfo's equals are kept
                // only once.
                Collection<MobileNetworkInfo> infos = new HashSet<>();

                for( CellInfo cellInfo : cellInfos )
                {
                    MobileNetworkInfo info = null;

                    // Only GSM, LTE and WCDMA cells are converted. Any other CellInfo subtype
                    // leaves info null and is skipped, as are cells that fail isValid().
                    if( cellInfo instanceof CellInfoGsm )
                    {
                        info = new MobileNetworkInfo( (CellInfoGsm) cellInfo );
                    }
                    else if( cellInfo instanceof CellInfoLte )
                    {
                        info = new MobileNetworkInfo( (CellInfoLte) cellInfo );
                    }
                    else if( cellInfo instanceof CellInfoWcdma )
                    {
                        info = new MobileNetworkInfo( (CellInfoWcdma) cellInfo );
                    }

                    if( info != null && info.isValid() )
                    {
                        infos.add( info );
                    }
                }

                return infos;
            }
        }

        return null;
    }

    @VisibleForTesting
    public boolean hasPermissions()
    {
        return LocationEnvironmentChecker.hasLocationPermission( Preconditions.getContext() );
    }
    /*
     * (non-Javadoc)
     * @see com.nornera.android.location.internal.BaseLocationComponent#register()
     */
    @Override
    public void register()
    {
        // Base registration runs first. Then come the bus subscription and the provider listener,
        // whose stream comes from eventBus.getStream for this component's name.
        super.register();

        eventBus.subscribe( ConnectivityChangeEvent.class, cellInfoHandler );
        connectivityProvider.addListener( connectivityListener, eventBus.getStream( getComponentName() ) );
    }

    @NonNull
    @VisibleForTesting
    public NetworkConnectionEvent buildEvent( ConnectivityState connectivityState )
    {
        // Type codes follow NetworkConnectionEvent: 2 is Wi-Fi and 3 is mobile. A null state
        // yields a default event (type 1, state 5), whereas scheduleUpdate never passes null here.
        NetworkConnectionEvent event;
        if( connectivityState == null )
        {
            event = new NetworkConnectionEvent();
        }
        else if( connectivityState.getType() == 2 )
        {
            String activeWifiBssid = null;
            int linkSpeed = 0;
            // With no connection info, the event keeps a null identifier and a link speed of 0,
            // which toMap then leaves out.
            WifiConnectionInfo wifiConnectionInfo = wifiInfoProvider.getConnectionInfo();

            if( wifiConnectionInfo != null )
            {
                // The BSSID is stored in the event's ssid field.
                activeWifiBssid = wifiConnectionInfo.getBssid();
                linkSpeed = wifiConnectionInfo.getLinkSpeed();
            }

            event = NetworkConnectionEvent.createWifiEvent( connectivityState.getState(),
                    activeWifiBssid, linkSpeed );
        }
        else if( connectivityState.getType() == 3 )
        {
            String subtype = connectivityState.getSubtype();
            // Carrier names come from Device.getNetworkCarrierName, using a fresh TelephonyManager
            // lookup.
            List<String> operators = Device.getNetworkCarrierName(
                    (TelephonyManager) Preconditions.getContext().getSystemService( Context.TELEPHONY_SERVICE ) );

            event = NetworkConnectionEvent.createMobileEvent( connectivityState.getState(),
                    subtype, operators );
        }
        else
        {
            // Any other type, such as 1 or 4, carries only type and state.
            event = NetworkConnectionEvent.createEvent( connectivityState.getType(),
                    connectivityState.getState() );
        }

        return event;
    }

    private void updateCurrentEvent( NetworkConnectionEvent connectionEvent )
    {
        // matchesEvent ignores the timestamp, so a repeat of the same state is dropped. For
        // example, Wi-Fi connected at link speed 72 twice dispatches once, while a change to 144
        // dispatches again. A null event is always ignored.
        if( connectionEvent != null && !connectionEvent.matchesEvent( currentEvent ) )
        {
            // The timestamp is set only on accepted events. currentEvent is replaced before
            // dispatch, so the stored object and the dispatched object are the same.
            connectionEvent.setTimestamp( serverClock.getServerTime() );
            currentEvent = connectionEvent;

            dispatchEvent( connectionEvent );
            listener.onConnectionEvent( connectionEvent );
        }
    }

    /**
     * Handle cellular scan result
     *
     * @param cellInfos {@link CellScanEvent}
     */
    private void publishScan( CellScanEvent cellInfos )
    {
        if( cellInfos != null )
        {
            dispatchEvent( cellInfos );
            listener.onCellScan( cellInfos );
        }
    }

    /**
     * Connectivity scan request
     *
     * @param requestUpdate true if needs to get the current connectivity state
     */
    private void scheduleUpdate( final boolean requestUpdate )
    {
        // The work is wrapped in runIfActive from the base component. A null provider state
        // produces no event at all, rather than the default event that buildEvent(null) would
        // give.
        runIfActive( new Runnable()
        {

            @Override
            public void run()
            {
                NetworkConnectionEvent event = null;

                if( !requestUpdate )
                {
                    event = deriveEvent();
                }
                else
                {
                    ConnectivityState connectivityState = connectivityProvider.getConnectivityState();
                    if( connectivityState != null )
                    {
                        event = buildEvent( connectivityState );
                    }
                }

                if( event != null )
                {
                    updateCurrentEvent( event );
                }
            }
        } );
    }

    /**
     * Handle scan handle request and propagates it to the register handler
     *
     * @param scanHandler {@link TaggedEventListener}
     */
    private void dispatchScan( TaggedEventListener<CellScanEvent> scanHandler )
    {
        // On success, the scan goes to the single given handler and to listener. On failure, only
        // the error goes to that handler, and listener hears nothing.
        CellScanResult result = buildCellScanResult();
        if( result.getCellInfos() != null )
        {
            dispatchEventTo( result.getCellInfos(), Collections.<TaggedEventListener>singletonList( scanHandler ) );
            listener.onCellScan( result.getCellInfos() );

        }
        else
        {
            dispatchServiceEventTo( result.getError(),
                    Collections.<TaggedEventListener>singletonList( scanHandler ) );
        }
    }

    /**
     * Builds {@link NetworkConnectionEvent} from the current state
     */
    private NetworkConnectionEvent deriveEvent()
    {
        // With no currentEvent, the result is type 1 and state 5. Otherwise the current type is
        // kept, and any type other than 1 is marked 7, so a current Wi-Fi event (2) becomes (2,
        // 7). The result has no identifier, link speed, subtype or operators, so it never matches
        // a current event that has any of them set.
        int connectionType = 1;
        int connectionState = 5;

        if( currentEvent != null )
        {
            connectionType = currentEvent.getConnectionType();
        }

        if( connectionType != 1 )
        {
            connectionState = 7;
        }

        return NetworkConnectionEvent.createEvent( connectionType, connectionState );
    }

}
