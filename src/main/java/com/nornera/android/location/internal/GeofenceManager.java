/*
 * Adds and removes Google Play Services geofences in response to GeofenceRequestEvents from the
 * event bus, reporting each outcome only to the request's own callback. register checks that
 * geofencing is enabled, creates the GeofencingClient and subscribes; requests that arrive while
 * it is disabled are dropped without a reply. All geofences share one PendingIntent, so removing
 * by that intent clears every geofence this component added, which onResume does. Adds are split
 * into one platform request per initial trigger, and registeredCallbacks counts the outstanding
 * requests per callback so that success is reported only once all of them have succeeded.
 */
package com.nornera.android.location.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.util.SparseArrayUtils;
import com.nornera.android.location.LocationIntents;
import com.nornera.android.location.geofencing.GeofenceUtils;
import com.nornera.android.location.geofencing.GeofencingChecks;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeofenceManager extends BaseLocationComponent
{
    // region Constants
    public static final String TAG = LogTags.getTag( GeofenceManager.class );

    // endregion

    // region Members
    public final PendingIntent pendingIntent;
    /**
     * Stays null when geofencing is disabled; add and remove treat a null client like an
     * unavailable service.
     */
    public GeofencingClient geofencingClient;
    public TaggedEventListener<GeofenceRequestEvent> eventSubscriber;
    /**
     * Maps each add callback to the number of its per-trigger requests still awaiting success; an
     * entry is removed on the last success or on the first failure.
     */
    public Map<TaggedEventListener<GeofenceResultEvent>, Integer> registeredCallbacks;
    /**
     * Set in register; while it is false, incoming requests are ignored.
     */
    public boolean enabled;

    // endregion

    // region Primary Methods
    public GeofenceManager( Context context, EventDispatcher eventDispatcher )
    {
        super( eventDispatcher );

        Preconditions.setContext( context );

        // The same intent is used for every add and for remove-all, which ties the two together.
        this.pendingIntent = LocationIntents.getGeofencingPendingIntent( Preconditions.getContext() );
        eventSubscriber = new TaggedEventListener<>( new EventCallback<GeofenceRequestEvent>()
        {
            @Override
            public void onEvent( GeofenceRequestEvent event )
            {
                // Requests received while enabled is false get no callback at all.
                if ( enabled )
                {
                    // Any action other than 1 or 2 is ignored silently.
                    switch ( event.getAction() )
                    {
                        // add
                        case 1:
                            handleAddGeofences( event.getGeofences(), event.getCallback() );
                            break;

                        // remove
                        case 2:
                            removeGeofences( event.getGeofences(), event.getCallback() );
                            break;
                    }
                }
            }
        } );

        registeredCallbacks = new HashMap<>();
    }

    @Override
    public void register()
    {
        super.register();
        eventBus.startExclusiveStream( getComponentName() );

        // Read once per register, so a change in the setting takes effect only on the next
        // register.
        this.enabled = GeofencingChecks.isEnabled( Preconditions.getContext() );

        if ( enabled )
        {
            runIfActive( new Runnable()
            {
                @Override
                public void run()
                {
                    // The client is created only when geofencing is enabled, and only via
                    // runIfActive.
                    geofencingClient = LocationServices.getGeofencingClient( Preconditions.getContext() );
                }
            } );
        }

        eventBus.subscribe( GeofenceRequestEvent.class, eventSubscriber );
    }

    /**
     * Clears every geofence registered through pendingIntent, passing a null callback so the
     * outcome goes unreported.
     */
    @Override
    public void onResume()
    {
        // remove all geofences
        removeAllGeofences( null );
    }

    @Override
    public void onPause()
    {
    }

    @Override
    public void onStop()
    {
        eventBus.unsubscribe( GeofenceRequestEvent.class, eventSubscriber );
        unregister();
    }
    // endregion

    // region Remove
    @VisibleForTesting
    public void removeAllGeofences( TaggedEventListener<GeofenceResultEvent> callback )
    {
        // A null collection is the remove-all signal understood by removeGeofences and
        // removeGeofencesFromClient.
        removeGeofences( null, callback );
    }

    @VisibleForTesting
    private void removeGeofences( Collection<GeofenceRecord> geofences, TaggedEventListener<GeofenceResultEvent>
        callback )
    {
        if ( GeofencingChecks.isAvailable( Preconditions.getContext() ) && geofencingClient != null )
        {
            // Null selects remove-all; an empty collection is rejected with an error instead of
            // sending an empty removal to the client.
            if ( geofences == null || !geofences.isEmpty() )
            {
                removeGeofencesFromClient( geofences, callback );
            }
            else
            {
                // Remove callbacks are optional, so each error path checks for null first.
                if ( callback != null )
                {
                    dispatchServiceEventTo( ServiceError.serviceError( 6 ),
                                     Collections.singletonList( callback ) );
                }
            }
        }
        else
        {
            if ( callback != null )
            {
                // When no client exists, onResume's cleanup lands here with a null callback, and
                // nothing is reported.
                dispatchServiceEventTo( ServiceError.serviceUnavailable( 6 ),
                                 Collections.singletonList( callback ) );
            }
        }
    }

    private void removeGeofencesFromClient( @Nullable final Collection<GeofenceRecord> geofences,
                                            final TaggedEventListener<GeofenceResultEvent> callback )
    {
        Task<Void> removeTask;
        // Specific geofences are removed by their request ids; otherwise everything registered
        // with pendingIntent is removed.
        if ( geofences != null )
        {
            removeTask = geofencingClient.removeGeofences( GeofenceUtils.toRequestIds( geofences ) );
        }
        else
        {
            removeTask = geofencingClient.removeGeofences( pendingIntent );
        }

        // Success is routed through runIfActive, while failure calls notifyRemoveResult directly.
        removeTask
                .addOnSuccessListener( new RemoveGeofencesSuccessListener( this, geofences, callback ) )
                .addOnFailureListener( new OnFailureListener()
                {
                    @Override
                    public void onFailure( @NonNull Exception e )
                    {
                        notifyRemoveResult( geofences, callback, false );
                    }
                } );
    }

    /* package */ static class RemoveGeofencesSuccessListener implements OnSuccessListener<Void>
    {
        /**
         * Kept for the report: a null collection here stands for remove-all and is passed on
         * unchanged in the result event.
         */
        private final GeofenceManager outer;
        private final Collection geofences;
        private final TaggedEventListener callback;

        /* package */ RemoveGeofencesSuccessListener( GeofenceManager outer, Collection geofences, TaggedEventListener
            callback )
        {
            this.outer = outer;
            this.geofences = geofences;
            this.callback = callback;
        }

        @Override
        public void onSuccess( Void v )
        {
            outer.runIfActive( new RemoveSuccessRunnable( this ) );
        }
    }

    private static class RemoveSuccessRunnable implements Runnable
    {
        private final RemoveGeofencesSuccessListener listener;

        private RemoveSuccessRunnable( RemoveGeofencesSuccessListener listener )
        {
            this.listener = listener;
        }

        @Override
        public void run()
        {
            listener.outer.notifyRemoveResult( listener.geofences, listener.callback, true );
        }
    }


    private void notifyRemoveResult( Collection<GeofenceRecord> geofences,
                                     TaggedEventListener<GeofenceResultEvent> callback, boolean success )
    {
        if ( callback != null )
        {
            if ( success )
            {
                // Success sends GeofenceResultEvent action 2 with the request's collection, which
                // is null after remove-all.
                dispatchEventTo( new GeofenceResultEvent( 2, geofences ),
                                 Collections.singletonList( callback ) );
            }
            else
            {
                // Any removal failure maps to an external API error; the exception itself is not
                // passed on.
                dispatchServiceEventTo( ServiceError.externalApiError(), Collections.singletonList( callback ) );
            }
        }
    }

    // endregion

    // region Add
    private void handleAddGeofences( @NonNull final Collection<GeofenceRecord> geofences,
                                     TaggedEventListener<GeofenceResultEvent> callback )
    {
        // Availability is checked per request, so it can change between register and an add.
        if ( GeofencingChecks.isAvailable( Preconditions.getContext() ) && geofencingClient != null )
        {
            // A collection that is empty or holds a null or invalid geofence is refused with a
            // policy error before anything reaches the client.
            if ( isAllRegistered( geofences ) )
            {
                addGeofencesByGroup( geofences, callback );
            }
            else
            {
                dispatchServiceEventTo( ServiceError.policyError( 6 ),
                                 Collections.singletonList( callback ) );
            }
        }
        else
        {
            // An unavailable service and a missing client both get the same unavailable error.
            dispatchServiceEventTo( ServiceError.serviceUnavailable( 6 ),
                             Collections.singletonList( callback ) );
        }
    }

    private boolean isAllRegistered( @NonNull Collection<GeofenceRecord> geofences )
    {
        for ( GeofenceRecord geofence : geofences )
        {
            if ( geofence == null || !GeofenceUtils.isValid( Preconditions.getContext(), geofence ) )
            {
                return false;
            }
        }
        // Every element passed, so only emptiness is left to reject; an empty collection returns
        // false.
        return !geofences.isEmpty();
    }

    private void addGeofencesByGroup( Collection<GeofenceRecord> geofences,
                                      TaggedEventListener<GeofenceResultEvent> callback )
    {
        // build groups
        SparseArray<List<Geofence>> groups = new SparseArray<>();

        // Geofences are bucketed by initial trigger because a GeofencingRequest carries a single
        // initial trigger. Example: triggers 1, 1 and 4 give two groups, so the callback's counter
        // starts at 2.
        for ( GeofenceRecord geofence : geofences )
        {
            SparseArrayUtils.addToList( groups, geofence.getInitialTrigger(), buildGeofence( geofence ) );
        }

        // The counter is stored before the first request is sent, so any completion can find it;
        // putting the same callback again replaces an earlier counter.
        registeredCallbacks.put( callback, groups.size() );

        // submit one request per group
        for ( int i = 0; i < groups.size(); i++ )
        {
            int triggerId = groups.keyAt( i );
            List<Geofence> group = groups.get( triggerId );
            // Each group's request reports against the full original collection, so the final
            // result lists every geofence, not just those of the last group.
            addGeofencesRequest( geofences, group, triggerId, callback );
        }
    }

    private void addGeofencesRequest( final Collection<GeofenceRecord> geofences,
                                      List<Geofence> group,
                                      int triggerId,
                                      final TaggedEventListener<GeofenceResultEvent> callback )
    {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofences( group );
        builder.setInitialTrigger( triggerId );

        GeofencingRequest request = builder.build();

        // Failures go to RemoveGeofencesFailureListener, whose runnable drops the counter and
        // reports through notifyAddResult.
        geofencingClient.addGeofences( request, pendingIntent )
                        .addOnSuccessListener( new AddGeofencesSuccessListener( this, callback, geofences ) )
                        .addOnFailureListener( new RemoveGeofencesFailureListener( this, callback, geofences ) );
    }

    /* package */ static class AddGeofencesSuccessListener implements OnSuccessListener<Void>
    {
        private final GeofenceManager outer;
        private final Collection geofences;
        private final TaggedEventListener callback;

        /* package */ AddGeofencesSuccessListener( GeofenceManager outer, TaggedEventListener callback, Collection
            geofences )
        {
            this.outer = outer;
            this.callback = callback;
            this.geofences = geofences;
        }

        @Override
        public void onSuccess( Void v )
        {
            outer.runIfActive( new AddSuccessRunnable( this ) );
        }

    }

    private static class AddSuccessRunnable implements Runnable
    {
        private final AddGeofencesSuccessListener listener;

        private AddSuccessRunnable( AddGeofencesSuccessListener listener )
        {
            this.listener = listener;
        }

        @Override
        public void run()
        {
            // A missing entry means an earlier request of this add already failed, so later
            // successes are ignored.
            if ( listener.outer.getRegisteredCallbacks().containsKey( listener.callback ) )
            {
                // Example: with a counter of 2, the first success stores 1, and the second reaches
                // 0, removes the entry and reports success once.
                Integer remaining = (Integer) listener.outer.getRegisteredCallbacks().get( listener.callback ) - 1;
                if ( remaining == 0 )
                {
                    listener.outer.getRegisteredCallbacks().remove( listener.callback );
                    listener.outer.notifyAddResult( listener.geofences, listener.callback, true );
                }
                else
                {
                    listener.outer.getRegisteredCallbacks().put( listener.callback, remaining );
                }
            }
        }
    }

    private void notifyAddResult( Collection<GeofenceRecord> geofences,
                                  TaggedEventListener<GeofenceResultEvent> callback, boolean success )
    {
        if ( callback != null )
        {
            if ( success )
            {
                // Success sends action 1 with the whole collection from the request.
                dispatchEventTo( new GeofenceResultEvent( 1, geofences ),
                                 Collections.singletonList( callback ) );
            }
            else
            {
                dispatchServiceEventTo( ServiceError.externalApiError(), Collections.singletonList( callback ) );
            }
        }
    }

    private Geofence buildGeofence( GeofenceRecord geofence )
    {
        Geofence.Builder builder = new Geofence.Builder();
        builder.setRequestId( geofence.getGeofenceId() );

        // Each optional field is applied only when present, leaving the builder's own setting
        // otherwise; the circular region needs latitude, longitude and radius all set.
        if ( geofence.getTransitionTypes() != null )
        {
            builder.setTransitionTypes( geofence.getTransitionTypes() );
        }
        if ( geofence.getLatitude() != null && geofence.getLongitude() != null && geofence.getRadius() != null )
        {
            builder.setCircularRegion( geofence.getLatitude(),
                                       geofence.getLongitude(),
                                       geofence.getRadius().floatValue() );
        }
        if ( geofence.getLoiteringDelay() != null )
        {
            builder.setLoiteringDelay( geofence.getLoiteringDelay() );
        }
        // The stored expiration is turned into a remaining duration by subtracting
        // SystemClock.elapsedRealtime(). Example: expiration 900000 with elapsedRealtime 300000
        // gives 600000 ms, and a date already passed gives a negative value.
        if ( geofence.getExpirationDate() != null )
        {
            // convert to duration
            builder.setExpirationDuration( geofence.getExpirationDate() - SystemClock.elapsedRealtime() );
        }
        if ( geofence.getRespDelay() != null )
        {
            builder.setNotificationResponsiveness( geofence.getRespDelay() );
        }

        return builder.build();
    }

    private static class RemoveGeofencesFailureListener implements OnFailureListener
    {
        private final GeofenceManager outer;
        private final TaggedEventListener callback;
        private final Collection geofences;

        /* package */ RemoveGeofencesFailureListener( GeofenceManager outer, TaggedEventListener callback, Collection
            geofences )
        {
            this.outer = outer;
            this.callback = callback;
            this.geofences = geofences;
        }

        @Override
        public void onFailure( @NonNull Exception e )
        {
            // Routed through runIfActive, like the success listeners.
            outer.runIfActive( new RemoveFailureRunnable( this ) );
        }
    }

    private static class RemoveFailureRunnable implements Runnable
    {
        private final RemoveGeofencesFailureListener listener;

        private RemoveFailureRunnable( RemoveGeofencesFailureListener listener )
        {
            this.listener = listener;
        }

        @Override
        public void run()
        {
            // Dropping the entry makes any later success of the same add a no-op.
            listener.outer.getRegisteredCallbacks().remove( listener.callback );
            listener.outer.notifyAddResult( listener.geofences, listener.callback, false );
        }
    }

    /**
     * Returns a raw Map, which is why the runnables cast the stored value to Integer.
     */
    private Map getRegisteredCallbacks()
    {
        return registeredCallbacks;
    }
    // endregion

    public static GeofencingEvent parseGeofencingEvent( Intent intent )
    {
        // Thin static wrapper over GeofencingEvent.fromIntent.
        return GeofencingEvent.fromIntent( intent );
    }
}
