/*
 * Immutable value object for one geofence's settings, with every field boxed so any of them may be
 * null. Instances come only from Builder, whose values are copied into final fields when build
 * runs. equals and hashCode compare all ten fields with null-aware checks, so two records match
 * only when every setting matches. GeofenceDatabase builds these from cursor rows and turns them
 * back into ContentValues.
 */
package com.nornera.android.location.internal;

public class GeofenceRecord
{

    /**
     * Fields are boxed rather than primitive so an unset value stays null instead of defaulting to
     * zero.
     */
    public final String geofenceId;
    public final Double latitude;
    public final Double longitude;
    public final Double radius;
    public final Long expirationDate;
    public final Integer transitionTypes;
    public final Integer initialTrigger;
    public final Integer monitoredTransition;
    public final Integer loiteringDelay;
    public final Integer respDelay;

    public static Builder builder()
    {
        return new Builder();
    }

    public String getGeofenceId()
    {
        return geofenceId;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public Double getRadius()
    {
        return radius;
    }

    public Long getExpirationDate()
    {
        return expirationDate;
    }

    public Integer getTransitionTypes()
    {
        return transitionTypes;
    }

    public Integer getInitialTrigger()
    {
        return initialTrigger;
    }

    public Integer getMonitoredTransition()
    {
        return monitoredTransition;
    }

    public Integer getLoiteringDelay()
    {
        return loiteringDelay;
    }

    public Integer getRespDelay()
    {
        return respDelay;
    }

    /**
     * Copies the builder's values, so changing the builder after build does not alter an existing
     * record and the builder can be reused.
     */
    private GeofenceRecord(Builder builder)
    {
        this.geofenceId = builder.geofenceId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.radius = builder.radius;
        this.expirationDate = builder.expirationDate;
        this.transitionTypes = builder.transitionTypes;
        this.initialTrigger = builder.initialTrigger;
        this.monitoredTransition = builder.monitoredTransition;
        this.loiteringDelay = builder.loiteringDelay;
        this.respDelay = builder.respDelay;
    }

    /**
     * The getClass check makes a subclass instance never equal to a plain record. Boxed doubles
     * compare with Double.equals, so 0.0 and -0.0 differ while two NaN values are equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        GeofenceRecord record = (GeofenceRecord) o;

        if(geofenceId != null ? !geofenceId.equals(record.geofenceId) : record.geofenceId != null) return false;
        if(latitude != null ? !latitude.equals(record.latitude) : record.latitude != null) return false;
        if(longitude != null ? !longitude.equals(record.longitude) : record.longitude != null) return false;
        if(radius != null ? !radius.equals(record.radius) : record.radius != null) return false;
        if(expirationDate != null ? !expirationDate.equals(record.expirationDate) : record.expirationDate != null)
            return false;
        if(transitionTypes != null ? !transitionTypes.equals(record.transitionTypes) : record.transitionTypes != null)
            return false;
        if(initialTrigger != null ? !initialTrigger.equals(record.initialTrigger) : record.initialTrigger != null)
            return false;
        if(monitoredTransition != null ? !monitoredTransition.equals(record.monitoredTransition) : record.monitoredTransition != null)
            return false;
        if(loiteringDelay != null ? !loiteringDelay.equals(record.loiteringDelay) : record.loiteringDelay != null)
            return false;
        return respDelay != null ? respDelay.equals(record.respDelay) : record.respDelay == null;
    }

    /**
     * Combines the same ten fields as equals with the usual multiplier 31, counting null as 0, so
     * equal records always hash alike; a record with every field null hashes to 0.
     */
    @Override
    public int hashCode()
    {
        int result = geofenceId != null ? geofenceId.hashCode() : 0;
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (radius != null ? radius.hashCode() : 0);
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        result = 31 * result + (transitionTypes != null ? transitionTypes.hashCode() : 0);
        result = 31 * result + (initialTrigger != null ? initialTrigger.hashCode() : 0);
        result = 31 * result + (monitoredTransition != null ? monitoredTransition.hashCode() : 0);
        result = 31 * result + (loiteringDelay != null ? loiteringDelay.hashCode() : 0);
        result = 31 * result + (respDelay != null ? respDelay.hashCode() : 0);
        return result;
    }

    /**
     * Setters store values without validation and return the builder for chaining; fields never
     * set stay null in the built record.
     */
    public static class Builder
    {

        public String geofenceId;
        public Double latitude;
        public Double longitude;
        public Double radius;
        public Long expirationDate;
        public Integer transitionTypes;
        public Integer initialTrigger;
        public Integer monitoredTransition;
        public Integer loiteringDelay;
        public Integer respDelay;

        public Builder setGeofenceId(String geofenceId)
        {
            this.geofenceId = geofenceId;
            return this;
        }

        public Builder setLatitude(Double latitude)
        {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(Double longitude)
        {
            this.longitude = longitude;
            return this;
        }

        public Builder setRadius(Double radius)
        {
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDate(Long expirationDate)
        {
            this.expirationDate = expirationDate;
            return this;
        }

        public Builder setTransitionTypes(Integer transitionTypes)
        {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setInitialTrigger(Integer initialTrigger)
        {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public Builder setMonitoredTransition(Integer monitoredTransition)
        {
            this.monitoredTransition = monitoredTransition;
            return this;
        }

        public Builder setLoiteringDelay(Integer loiteringDelay)
        {
            this.loiteringDelay = loiteringDelay;
            return this;
        }

        public Builder setRespDelay(Integer respDelay)
        {
            this.respDelay = respDelay;
            return this;

        }

        /**
         * Each call creates a new record from the builder's current values.
         */
        public GeofenceRecord build()
        {
            return new GeofenceRecord(this);
        }
    }
}
