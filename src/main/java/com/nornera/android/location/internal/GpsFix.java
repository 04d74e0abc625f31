/*
 * Stores one position fix as latitude and longitude, plus an optional altitude, bearing and speed;
 * null marks an optional value as absent, and the has* methods test for that. A fix is made by
 * setting values on the nested Builder and calling build, which copies them through the builder's
 * static getters into the private constructor. equals and hashCode compare the two coordinates by
 * their bit patterns and the optional values null-safely, so both methods agree on which fixes are
 * equal.
 */
package com.nornera.android.location.internal;

public class GpsFix {

    /**
     * Primitive, so a coordinate never set on the builder arrives as 0.0 rather than as absent;
     * nothing here tells a real 0.0 from a missing value, and the same holds for longitude.
     */
    public double latitude;

    public double longitude;

    public Double altitude;

    public Float bearing;

    public Float speed;

    private GpsFix(Builder gpsFixBuilder) {
        this.latitude = Builder.getLatitude(gpsFixBuilder);
        this.longitude = Builder.getLongitude(gpsFixBuilder);
        this.altitude = Builder.getAltitude(gpsFixBuilder);
        this.bearing = Builder.getBearing(gpsFixBuilder);
        this.speed = Builder.getSpeed(gpsFixBuilder);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Float getBearing() {
        return bearing;
    }

    public Float getSpeed() {
        return speed;
    }

    /**
     * True when the builder was given a non-null altitude. Otherwise getAltitude returns null, so
     * a caller that unboxes it should check this first.
     */
    public boolean hasAltitude() {
        return altitude != null;
    }

    public boolean hasBearing() {
        return bearing != null;
    }

    public boolean hasSpeed() {
        return speed != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GpsFix gpsFix = (GpsFix) o;

        // Double.compare, unlike ==, makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches the bit patterns that hashCode uses.
        if (Double.compare(gpsFix.latitude, latitude) != 0) return false;
        if (Double.compare(gpsFix.longitude, longitude) != 0) return false;
        if (altitude != null ? !altitude.equals(gpsFix.altitude) : gpsFix.altitude != null)
            return false;
        if (bearing != null ? !bearing.equals(gpsFix.bearing) : gpsFix.bearing != null)
            return false;
        return speed != null ? speed.equals(gpsFix.speed) : gpsFix.speed == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each double is folded into an int by XOR-ing its high and low 32 bits, as
        // Double.hashCode does. The result is then combined with the hashes of the optional
        // values, a null giving 0.
        temp = Double.doubleToLongBits(latitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
        result = 31 * result + (bearing != null ? bearing.hashCode() : 0);
        result = 31 * result + (speed != null ? speed.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GpsFix{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", bearing=" + bearing +
                ", speed=" + speed +
                '}';
    }

    public static class Builder {

        public double latitude;
        public double longitude;
        public Double altitude;
        public Float bearing;
        public Float speed;

        public Builder() {
            // No-op
        }

        public static double getLatitude(Builder builder) {
            return builder.latitude;
        }

        public static double getLongitude(Builder builder) {
            return builder.longitude;
        }

        public static Double getAltitude(Builder builder) {
            return builder.altitude;
        }

        public static Float getBearing(Builder builder) {
            return builder.bearing;
        }

        public static Float getSpeed(Builder builder) {
            return builder.speed;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setAltitude(Double altitude) {
            this.altitude = altitude;
            return this;
        }

        public Builder setSpeed(Float speed) {
            this.speed = speed;
            return this;
        }

        public Builder setBearing(Float bearing) {
            this.bearing = bearing;
            return this;
        }

        /**
         * Returns a new GpsFix on each call while the builder keeps its values, so one builder can
         * serve a later fix by overwriting only the values that changed.
         */
        public GpsFix build() {
            return new GpsFix(this);
        }
    }
}
