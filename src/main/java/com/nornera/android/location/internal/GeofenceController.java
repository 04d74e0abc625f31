/*
 * Links the event bus to the geofencing service: it turns GeofencingRequestEvent messages into
 * GeofenceRequestEvent dispatches, keeps geofence records in GeofenceDatabase tagged with the
 * class name of each listener's handler, and fans incoming transition intents out to registered
 * listeners. register() subscribes both bus handlers and samples enabled, which both handlers
 * check before acting. Each request carries a reply callback that, on success or service error,
 * updates the cache and answers an optional result listener with a GeofenceChangeEvent or an
 * external API error. onResume re-sends every cached record, and onStop drops all listeners and
 * unsubscribes.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.location.GeofencingEvent;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.location.geofencing.GeofenceIds;
import com.nornera.android.location.geofencing.GeofencingChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GeofenceController
    extends BaseLocationComponent
{
  public static final String LOG_TAG = LogTags.getTag(GeofenceController.class);

  @VisibleForTesting
  public GeofenceDatabase geofenceCache;

  /**
   * Sampled once per register() from the location setting; while false both bus handlers drop
   * every event, and nothing else refreshes it.
   */
  @VisibleForTesting
  public boolean enabled;

  /**
   * Transition receivers, matched to cached records by their handler's class name, so two
   * listeners whose handlers share a class receive the same geofences; add has no duplicate check.
   */
  @VisibleForTesting
  public Collection<TaggedEventListener<GeofencingEventWrapper>> listeners;

  @VisibleForTesting
  public TaggedEventListener<CustomActionEvent> locationHandler;

  @VisibleForTesting
  public TaggedEventListener<GeofencingRequestEvent> geofencingHandler;

  /**
   * Gets a LocationFix for each transition that carries a triggering location.
   */
  public EventManager locationReporter;

  /**
   * Consulted only to tell whether a triggering location is a mock.
   */
  public DeviceInfo locationFilter;

  @VisibleForTesting
  public GeofenceController(Builder builder)
  {
    super(Builder.getEventDispatcher(builder));
    // Only the builder's context is checked here; the cache below is opened with the context held
    // by Preconditions instead.
    Preconditions.checkNotNull(Builder.getContext(builder));

    locationReporter = Builder.getLocationReporter(builder);
    locationFilter = Builder.getLocationFilter(builder);

    geofenceCache = GeofenceDatabase.getInstance(Preconditions.getContext(),
        this);
    listeners = new ArrayList<>();
    // Forwards bus intents to handleIntent only while enabled.
    locationHandler = new TaggedEventListener<>(new EventCallback<CustomActionEvent>(this)
    {
      @Override
      public void onEvent(CustomActionEvent event)
      {
        if (enabled)
        {
          handleIntent(event.getAction(), event.getExtras());
        }
      }
    });

    geofencingHandler = new TaggedEventListener<>(new EventCallback<GeofencingRequestEvent>(this)
    {
      @Override
      public void onEvent(GeofencingRequestEvent event)
      {
        if (enabled)
        {
          // Type 1 adds geofences for a listener; type 2 either re-requests the geofences cached
          // for a given geofencing listener or requests the given collection when there is none;
          // any other type is ignored.
          switch (event.getEventType())
          {
            case 1:
              addGeofencesForListener(event.getGeofences(), event.getRequestListener(),
                  event.getGeofencingListener());
              break;

            case 2:
              if (event.getGeofencingListener() != null)
              {
                addListenerRequest(event.getRequestListener(), event
                    .getGeofencingListener());
              } else
              {
                addGeofences(event.getGeofences(), event.getRequestListener());
              }
              break;
          }
        }
      }
    });
  }

  /**
   * Reports a failed request as an external API error to the single result listener, if any; the
   * cache is left untouched.
   */
  private void sendResult(TaggedEventListener<GeofenceChangeEvent> resultListener)
  {
    if (resultListener != null)
    {
      dispatchServiceEventTo(ServiceError.externalApiError(), Collections.singletonList(resultListener));
    }
  }

  /**
   * Success path of addGeofencesForListener: change code 1 carrying the same collection that was
   * requested.
   */
  private void notifyAdded(final Collection<GeofenceRecord> geofences,
      TaggedEventListener<GeofenceChangeEvent> resultListener)
  {
    if (resultListener != null)
    {
      dispatchEventTo(new GeofenceChangeEvent(1, geofences),
          Collections.singletonList(resultListener));
    }
  }

  /**
   * Re-sends every cached record through addGeofences with no result listener; on a successful
   * reply removeGeofences then deletes those records from the cache.
   */
  private void restoreGeofences()
  {
    addGeofences(geofenceCache.getAllGeofences(), null);
  }

  @Override
  public void onResume()
  {
    restoreGeofences();
  }

  @Override
  public void onPause()
  {

  }

  /**
   * Undoes register(): every transition listener is dropped, both handlers are unsubscribed, then
   * the component unregisters; cached records stay in GeofenceDatabase for the next onResume.
   */
  @Override
  public void onStop()
  {
    listeners.clear();
    eventBus.unsubscribe(CustomActionEvent.class, locationHandler);
    eventBus.unsubscribe(GeofencingRequestEvent.class, geofencingHandler);
    unregister();
  }

  @Override
  public void register()
  {
    super.register();
    eventBus.startExclusiveStream(getComponentName());
    eventBus.subscribe(CustomActionEvent.class, locationHandler);
    eventBus.subscribe(GeofencingRequestEvent.class, geofencingHandler);
    // Read only here, so a later change to the location setting takes effect at the next
    // register().
    this.enabled = isLocationEnabled();
  }

  /**
   * True means geofencing is reported available, the only case in which addGeofencesForListener
   * stores and requests geofences.
   */
  @VisibleForTesting
  public boolean isTerminated()
  {
    return GeofencingChecks.isAvailable(Preconditions.getContext());
  }

  @VisibleForTesting
  public boolean isLocationEnabled()
  {
    return GeofencingChecks.isLocationEnabled(Preconditions.getContext());
  }

  /**
   * Builds a type 2 request whose reply on success sends change code 2 to the result listener and
   * deletes the records from the cache, and on service error sends an external API error without
   * touching the cache; a null collection skips the cache removal.
   */
  private GeofenceRequestEvent createRequest(final Collection<GeofenceRecord> geofences,
      final TaggedEventListener<GeofenceChangeEvent> resultListener)
  {
    TaggedEventListener<GeofenceResultEvent> listener = new TaggedEventListener<>(new WeakEventListener<GeofenceResultEvent>(this)
    {
      @Override
      public void handleEvent(GeofenceResultEvent event)
      {
        removeGeofences(geofences, resultListener);
      }

      @Override
      public void handleServiceError(ServiceError error)
      {
        sendResult(resultListener);
      }
    });
    return new GeofenceRequestEvent(2, geofences, listener);
  }

  /**
   * Records are inserted in the cache, tagged with the handler's class name, before the type 1
   * request is dispatched, so a service error must delete them again through clearGeofences. The
   * listener is added whenever geofencing is available, even when geofences is null or the request
   * later fails; when unavailable the result listener gets an error and the listener is not added.
   */
  private void addGeofencesForListener(final Collection<GeofenceRecord> geofences, final
  TaggedEventListener<GeofenceChangeEvent> resultListener, @NonNull final TaggedEventListener<GeofencingEventWrapper> geofencingListener)
  {
    if (isTerminated())
    {
      if (geofences != null)
      {
        geofenceCache.insertGeofences(geofences, geofencingListener.getHandler()
            .getClass().getName());
        TaggedEventListener<GeofenceResultEvent> listener = new TaggedEventListener<>(new WeakEventListener<GeofenceResultEvent>(this)
        {

          @Override
          public void handleEvent(GeofenceResultEvent event)
          {
            notifyAdded(geofences, resultListener);
          }

          @Override
          public void handleServiceError(ServiceError error)
          {
            clearGeofences(geofences, resultListener);
          }
        });
        dispatchEvent(new GeofenceRequestEvent(1, geofences,
            listener));
      }
      listeners.add(geofencingListener);
    } else
    {
      clearGeofences(geofences, resultListener);
    }
  }

  /**
   * Nothing is written to the cache here; only the reply handler from createRequest touches it.
   */
  @VisibleForTesting
  public void addGeofences(final Collection<GeofenceRecord> geofences,
      TaggedEventListener<GeofenceChangeEvent> resultListener)
  {
    GeofenceRequestEvent e = createRequest(geofences, resultListener);
    dispatchEvent(e);
  }

  /**
   * Example: for a listener whose handler class is X, every record stored under X goes out again
   * in one type 2 request.
   */
  private void addListenerRequest(final TaggedEventListener<GeofenceChangeEvent> resultListener,
      final TaggedEventListener<GeofencingEventWrapper> geofencingListener)
  {
    Collection<GeofenceRecord> geofences =
        geofenceCache.getGeofencesByListener(geofencingListener.getHandler().getClass()
            .getName());
    GeofenceRequestEvent e = createRequest(geofences, resultListener);
    dispatchEvent(e);
  }

  /**
   * The result listener is told before the records leave the cache; null geofences send the event
   * but skip the removal.
   */
  private void removeGeofences(Collection<GeofenceRecord> geofences,
      TaggedEventListener<GeofenceChangeEvent> resultListener)
  {
    if (resultListener != null)
    {
      dispatchEventTo(new GeofenceChangeEvent(2, geofences),
          Collections.singletonList(resultListener));
    }
    if (geofences != null)
    {
      geofenceCache.removeGeofences(geofences);
    }
  }

  /**
   * Same order as removeGeofences, but reports an external API error instead of change code 2.
   */
  private void clearGeofences(Collection<GeofenceRecord> geofences,
      TaggedEventListener<GeofenceChangeEvent> resultListener)
  {
    if (resultListener != null)
    {
      dispatchServiceEventTo(ServiceError.externalApiError(), Collections.singletonList(resultListener));
    }
    if (geofences != null)
    {
      geofenceCache.removeGeofences(geofences);
    }
  }

  /**
   * Only one action string is recognised; other actions, and events whose parse reports an error,
   * are dropped without logging.
   */
  private void handleIntent(String action, Bundle extras)
  {
    switch (action)
    {
      case "com.nornera.android.OA2HSMW8HPZXK5Q6RNIW":
        GeofencingEvent geofencingEvent = parseEvent(action, extras);
        if (geofencingEvent.hasError())
        {
          return;
        }
        handleGeofencingEvent(geofencingEvent);
        break;
      default:
        break;
    }
  }

  /**
   * Delivers in two rounds: each registered listener gets a wrapper holding only its own records,
   * then one wrapper with every triggering record goes to the general dispatch. Example:
   * triggering ids a, b, c where the cache maps a and b to handler class X and c to Y; an X
   * listener receives records a and b, a Y listener receives c, and the final dispatch carries all
   * three.
   */
  private void handleGeofencingEvent(GeofencingEvent geofencingEvent)
  {
    Location triggeringLocation = geofencingEvent.getTriggeringLocation();

    List<String> triggeringGeofenceIds =
        GeofenceIds.fromGeofences(geofencingEvent.getTriggeringGeofences());
    Map<String, Collection<String>> geofencingListenersGeofences =
        geofenceCache.groupGeofenceIdsByListener(triggeringGeofenceIds);

    Iterator<TaggedEventListener<GeofencingEventWrapper>> it = listeners.iterator();
    while (it.hasNext())
    {
      TaggedEventListener<GeofencingEventWrapper> listener = it.next();
      Collection<String> listenerGeofences =
          geofencingListenersGeofences.get(listener.getHandler().getClass().getName());
      // Listeners none of whose geofences triggered receive nothing in the first round.
      if (listenerGeofences != null)
      {
        GeofencingEventWrapper event = new GeofencingEventWrapper(
            triggeringLocation,
            geofencingEvent.getGeofenceTransition(),
            geofenceCache.getGeofencesByIds(listenerGeofences));
        dispatchEventTo(event, Collections.singletonList(listener));
      }
    }

    GeofencingEventWrapper event = new GeofencingEventWrapper(triggeringLocation,
        geofencingEvent.getGeofenceTransition(),
        geofenceCache.getGeofencesByIds(triggeringGeofenceIds));

    // Reports the triggering location
    if (triggeringLocation != null)
    {
      // filtered is true for a real fix and false when locationFilter marks the location as a
      // mock.
      boolean filtered = !locationFilter.isMockLocation(triggeringLocation);
      LocationFix report = new LocationFix(triggeringLocation, false, filtered);
      locationReporter.report(report);
    }

    // The general broadcast goes out after the location report and even when there is no
    // triggering location.
    dispatchEvent(event);
  }

  /**
   * Rebuilds an Intent from the bus payload because GeofenceManager.parseGeofencingEvent reads the
   * event from an Intent.
   */
  @VisibleForTesting
  public GeofencingEvent parseEvent(@NonNull String action, Bundle extras)
  {
    Intent intent = new Intent(action);
    intent.putExtras(extras);
    return GeofenceManager.parseGeofencingEvent(intent);
  }

  /**
   * Context and dispatcher are required. Reporter and filter stay null unless set, yet both are
   * called whenever a transition carries a location.
   */
  public static class Builder
  {

    public Context context;
    public EventDispatcher eventDispatcher;
    public EventManager locationReporter;

    public DeviceInfo locationFilter;

    public Builder(Context context, EventDispatcher eventDispatcher)
    {
      this.context = context;
      this.eventDispatcher = eventDispatcher;
    }

    public Builder setLocationReporter(
        EventManager locationReporter)
    {
      this.locationReporter = locationReporter;
      return this;
    }

    public Builder setLocationFilter(DeviceInfo locationFilter)
    {
      this.locationFilter = locationFilter;
      return this;
    }

    public GeofenceController build()
    {
      return new GeofenceController(this);
    }

    /**
     * Static accessors read by the controller's constructor; each returns its field as stored, so
     * unset reporter and filter come back null.
     */
    public static EventDispatcher getEventDispatcher(Builder builder)
    {
      return builder.eventDispatcher;
    }

    public static Context getContext(Builder builder)
    {
      return builder.context;
    }

    public static EventManager getLocationReporter(Builder builder)
    {
      return builder.locationReporter;
    }

    public static DeviceInfo getLocationFilter(Builder builder)
    {
      return builder.locationFilter;
    }
  }

}
