package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Collection;

/**
 * Bus event consumed by GeofenceController. eventType 1 adds the geofences and keeps
 * geofencingListener for transitions. eventType 2 re-requests the listener's cached geofences, or
 * the given ones when no listener is set. Other values are ignored.
 */
public class GeofencingRequestEvent
    implements Event
{

  public TaggedEventListener<GeofencingEventWrapper> geofencingListener;

  public TaggedEventListener<GeofenceChangeEvent> requestListener;

  public Collection<GeofenceRecord> geofences;

  public int eventType;

  /**
   * Built only through Builder. Unset fields stay null and eventType stays 0, which the controller
   * ignores.
   */
  private GeofencingRequestEvent(Builder builder)
  {
    this.eventType = Builder.getEventType(builder);
    this.requestListener = Builder.getRequestListener(builder);
    this.geofencingListener = Builder.getGeofencingListener(builder);
    this.geofences = Builder.getGeofences(builder);
  }

  public TaggedEventListener<GeofencingEventWrapper> getGeofencingListener()
  {
    return geofencingListener;
  }

  public TaggedEventListener<GeofenceChangeEvent> getRequestListener()
  {
    return requestListener;
  }

  public Collection<GeofenceRecord> getGeofences()
  {
    return geofences;
  }

  public int getEventType()
  {
    return eventType;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // Exact class match, so a subclass instance never equals a request.
    if (o == null || GeofencingRequestEvent.class != o.getClass())
    {
      return false;
    }

    GeofencingRequestEvent that = (GeofencingRequestEvent) o;

    if (eventType != that.eventType)
    {
      return false;
    }
    if (requestListener != null
        ? !requestListener.equals(that.requestListener)
        : that.requestListener != null)
    {
      return false;
    }
    if (geofencingListener != null
        ? !geofencingListener.equals(that.geofencingListener)
        : that.geofencingListener != null)
    {
      return false;
    }
    return geofences != null
        ? geofences.equals(that.geofences)
        : that.geofences == null;

  }

  @Override
  public int hashCode()
  {
    int result = eventType;
    result = 31 * result + (requestListener != null ? requestListener.hashCode() : 0);
    result = 31 * result + (geofencingListener != null ? geofencingListener.hashCode() : 0);
    result = 31 * result + (geofences != null ? geofences.hashCode() : 0);
    return result;
  }

  @Override
  public String toString()
  {
    return "GeofencingRequest{" +
        "eventType=" + eventType +
        ", requestListenerAttributes=" + requestListener +
        ", geofencingListenerAttributes=" + geofencingListener +
        ", geofences=" + geofences +
        '}';
  }

  public static class Builder
  {

    public TaggedEventListener<GeofenceChangeEvent> requestListener;

    public TaggedEventListener<GeofencingEventWrapper> geofencingListener;

    public Collection<GeofenceRecord> geofences;

    public int eventType;

    public static int getEventType(Builder builder)
    {
      return builder.eventType;
    }

    /**
     * Raw return types; the constructor assigns them to the generic fields unchecked.
     */
    public static TaggedEventListener getRequestListener(Builder builder)
    {
      return builder.requestListener;
    }

    public static TaggedEventListener getGeofencingListener(Builder builder)
    {
      return builder.geofencingListener;
    }

    public static Collection getGeofences(Builder builder)
    {
      return builder.geofences;
    }

    /**
     * Type 1 needs a geofencing listener, since the controller reads its class name without a null
     * check.
     */
    public Builder setEventType(int eventType)
    {
      this.eventType = eventType;
      return this;
    }

    public Builder setRequestListener(TaggedEventListener<GeofenceChangeEvent> requestListener)
    {
      this.requestListener = requestListener;
      return this;
    }

    public Builder setGeofencingListener(TaggedEventListener<GeofencingEventWrapper> geofencingListener)
    {
      this.geofencingListener = geofencingListener;
      return this;
    }

    public Builder setGeofences(Collection<GeofenceRecord> geofences)
    {
      this.geofences = geofences;
      return this;
    }

    public GeofencingRequestEvent build()
    {
      return new GeofencingRequestEvent(this);
    }
  }

}
