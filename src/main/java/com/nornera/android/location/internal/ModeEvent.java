/*
 * Holds four movement measurements as an Event: a distance, a movement duration in milliseconds,
 * an average velocity and a geofence radius. Instances come only from the nested Builder, since
 * the constructor is private. The Builder collects values through chained setters, or copies them
 * from an existing event to derive a changed one. build passes the Builder to the private
 * constructor, which reads each field through the Builder's static read methods. Equality and
 * hashing treat the three doubles by their bit patterns, through Double.compare and
 * doubleToLongBits.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;

public class ModeEvent implements Event
{

    public double distance;
    public long movementDuration;
    public double averageVelocity;
    public double geofenceRadius;

    public double getDistance()
    {
        return distance;
    }

    public long getMovementDuration()
    {
        return movementDuration;
    }

    public double getAverageVelocity()
    {
        return averageVelocity;
    }

    public double getGeofenceRadius()
    {
        return geofenceRadius;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        ModeEvent that = (ModeEvent) o;

        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with the doubleToLongBits hashing below.
        if (Double.compare(that.distance, distance) != 0)
        {
            return false;
        }
        if (movementDuration != that.movementDuration)
        {
            return false;
        }
        if (Double.compare(that.averageVelocity, averageVelocity) != 0)
        {
            return false;
        }
        return Double.compare(that.geofenceRadius, geofenceRadius) == 0;

    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        temp = Double.doubleToLongBits(distance);
        // Folds the 64-bit pattern into 32 bits by XORing its high half onto its low half; the
        // long duration is folded the same way on the next line.
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (int) (movementDuration ^ (movementDuration >>> 32));
        temp = Double.doubleToLongBits(averageVelocity);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(geofenceRadius);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        return "PredictedGeofenceEvent{" +
                "distance=" + distance +
                ", movementDuration=" + movementDuration +
                ", averageVelocity=" + averageVelocity +
                ", geofenceRadius=" + geofenceRadius +
                '}';
    }

    private ModeEvent(Builder b)
    {
        distance = Builder.readDistance(b);
        movementDuration = Builder.readMovementDuration(b);
        averageVelocity = Builder.readAverageVelocity(b);
        geofenceRadius = Builder.readGeofenceRadius(b);
    }

    public static class Builder
    {
        public double distance;
        public long movementDuration;
        public double averageVelocity;
        public double geofenceRadius;

        /**
         * Unset fields stay at 0 and 0.0, and build performs no checks, so an empty Builder yields
         * an event with all four values zero.
         */
        public Builder()
        {
        }

        /**
         * Copies all four values, so a caller can change one of them through a setter and build a
         * new event while the source stays unchanged.
         */
        public Builder(@NonNull ModeEvent predictedGeofenceEvent)
        {
            this.distance = predictedGeofenceEvent.getDistance();
            this.movementDuration = predictedGeofenceEvent.getMovementDuration();
            this.averageVelocity = predictedGeofenceEvent.getAverageVelocity();
            this.geofenceRadius = predictedGeofenceEvent.getGeofenceRadius();
        }

        public static double readDistance(Builder builder)
        {
            return builder.distance;
        }

        public static long readMovementDuration(Builder builder)
        {
            return builder.movementDuration;
        }

        public static double readAverageVelocity(Builder builder)
        {
            return builder.averageVelocity;
        }

        public static double readGeofenceRadius(Builder builder)
        {
            return builder.geofenceRadius;
        }


        public ModeEvent.Builder setDistance(double distance)
        {
            this.distance = distance;
            return this;
        }

        public ModeEvent.Builder setAverageVelocity(double averageVelocity)
        {
            this.averageVelocity = averageVelocity;
            return this;
        }

        public ModeEvent.Builder setGeofenceRadius(double geofenceRadius)
        {
            this.geofenceRadius = geofenceRadius;
            return this;
        }

        public ModeEvent.Builder setMovementDuration(long durationMillis)
        {
            this.movementDuration = durationMillis;
            return this;
        }

        /**
         * Each call creates a new event from the Builder's current values, so one Builder can
         * produce several events.
         */
        public ModeEvent build()
        {
            return new ModeEvent(this);
        }

    }
}
