package com.nornera.android.location.internal;

import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.nornera.android.core.util.Validator;
import com.nornera.android.location.models.SerializableAddress;

/**
 * One location sample: a GpsFix, horizontal accuracy, optional per-axis accuracies, a timestamp,
 * an optional address and a mock-provider flag. Converts to and from android.location.Location.
 */
public class GpsScanData {

    public GpsFix gpsFix;

    public float accuracy;

    public Float verticalAccuracy;

    public Float bearingAccuracy;

    public Float speedAccuracy;

    public long timestamp;

    public SerializableAddress address;

    public boolean isFromMockProvider;

    private GpsScanData(Builder builder) {
        this.gpsFix = Builder.getGpsFix(builder);
        this.accuracy = Builder.getAccuracy(builder);
        this.verticalAccuracy = Builder.getVerticalAccuracy(builder);
        this.bearingAccuracy = Builder.getBearingAccuracy(builder);
        this.speedAccuracy = Builder.getSpeedAccuracy(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.address = Builder.getAddress(builder);
        this.isFromMockProvider = Builder.isFromMockProvider(builder);
    }

    public GpsFix getGpsFix() {
        return gpsFix;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public SerializableAddress getAddress() {
        return address;
    }

    public Float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public Float getBearingAccuracy() {
        return bearingAccuracy;
    }

    public Float getSpeedAccuracy() {
        return speedAccuracy;
    }

    public boolean hasVerticalAccuracy() {
        return verticalAccuracy != null;
    }

    public boolean hasBearingAccuracy() {
        return bearingAccuracy != null;
    }

    public boolean hasSpeedAccuracy() {
        return speedAccuracy != null;
    }

    /**
     * Address and mock flag can change after build(), and both take part in equals and hashCode.
     * Do not change them while the instance is a key in a hash-based collection.
     */
    public void setAddress(SerializableAddress address) {
        this.address = address;
    }

    public boolean isFromMockProvider() {
        return isFromMockProvider;
    }

    public void setFromMockProvider(boolean fromMockProvider) {
        isFromMockProvider = fromMockProvider;
    }

    /**
     * Query whether this fix contains a vertical accuracy. Will always return false on devices
     * running Android lower than O.
     *
     * @param gpsScan to be queried.
     */
    public static boolean isVerticalAccuracySet(@NonNull GpsScanData gpsScan) {
        return Validator.isAboveOrEqualsAndroid26() && gpsScan.hasVerticalAccuracy();
    }

    /**
     * Query whether this fix contains a bearing accuracy. Will always return false on devices
     * running Android lower than O.
     *
     * @param gpsScan to be queried.
     */
    public static boolean isBearingAccuracySet(@NonNull GpsScanData gpsScan) {
        return Validator.isAboveOrEqualsAndroid26() && gpsScan.hasBearingAccuracy();
    }

    /**
     * Query whether this fix contains a speed accuracy. Will always return false on devices
     * running Android lower than O.
     *
     * @param gpsScan to be queried.
     */
    public static boolean isSpeedAccuracySet(@NonNull GpsScanData gpsScan) {
        return Validator.isAboveOrEqualsAndroid26() && gpsScan.hasSpeedAccuracy();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GpsScanData gpsScanData = (GpsScanData) o;

        // Float.compare makes a NaN accuracy equal to itself but tells 0.0f apart from -0.0f.
        if (Float.compare(gpsScanData.accuracy, accuracy) != 0) return false;
        if (timestamp != gpsScanData.timestamp) return false;
        if (gpsFix != null ? !gpsFix.equals(gpsScanData.gpsFix) : gpsScanData.gpsFix != null)
            return false;
        if (verticalAccuracy != null ? !verticalAccuracy.equals(gpsScanData.verticalAccuracy) : gpsScanData.verticalAccuracy != null)
            return false;
        if (bearingAccuracy != null ? !bearingAccuracy.equals(gpsScanData.bearingAccuracy) : gpsScanData.bearingAccuracy != null)
            return false;
        if (speedAccuracy != null ? !speedAccuracy.equals(gpsScanData.speedAccuracy) : gpsScanData.speedAccuracy != null)
            return false;
        if (isFromMockProvider != gpsScanData.isFromMockProvider) return false;
        return address != null ? address.equals(gpsScanData.address) : gpsScanData.address == null;
    }

    @Override
    public int hashCode() {
        int result = gpsFix != null ? gpsFix.hashCode() : 0;
        // 0.0f and -0.0f both contribute 0 here because they compare equal with !=. Equal objects
        // still share a hash; only these two unequal ones collide.
        result = 31 * result + (accuracy != +0.0f ? Float.floatToIntBits(accuracy) : 0);
        result = 31 * result + (verticalAccuracy != null ? verticalAccuracy.hashCode() : 0);
        result = 31 * result + (bearingAccuracy != null ? bearingAccuracy.hashCode() : 0);
        result = 31 * result + (speedAccuracy != null ? speedAccuracy.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (isFromMockProvider ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GpsScan{" +
                "gpsFix=" + gpsFix +
                ", accuracy=" + accuracy +
                ", verticalAccuracy=" + verticalAccuracy +
                ", bearingAccuracy=" + bearingAccuracy +
                ", speedAccuracy=" + speedAccuracy +
                ", timestamp=" + timestamp +
                ", address=" + address +
                ", isFromMockProvider=" + isFromMockProvider +
                '}';
    }

    /**
     * Unset fields default to a null GpsFix, 0 accuracy, 0 timestamp, null address and false for
     * the mock flag.
     */
    public static class Builder {

        public GpsFix gpsFix;
        public float accuracy;
        public Float verticalAccuracy;
        public Float bearingAccuracy;
        public Float speedAccuracy;
        public long timestamp;
        public SerializableAddress address;
        public boolean isFromMockProvider;

        public Builder() {
            // No-op
        }

        public static GpsFix getGpsFix(Builder builder) {
            return builder.gpsFix;
        }

        public static float getAccuracy(Builder builder) {
            return builder.accuracy;
        }

        public static Float getVerticalAccuracy(Builder builder) {
            return builder.verticalAccuracy;
        }

        public static Float getBearingAccuracy(Builder builder) {
            return builder.bearingAccuracy;
        }

        public static Float getSpeedAccuracy(Builder builder) {
            return builder.speedAccuracy;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static SerializableAddress getAddress(Builder builder) {
            return builder.address;
        }

        public static boolean isFromMockProvider(Builder builder) {
            return builder.isFromMockProvider;
        }

        public Builder setGpsFix(GpsFix gpsFix) {
            this.gpsFix = gpsFix;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setVerticalAccuracy(Float verticalAccuracy) {
            this.verticalAccuracy = verticalAccuracy;
            return this;
        }

        public Builder setBearingAccuracy(Float bearingAccuracy) {
            this.bearingAccuracy = bearingAccuracy;
            return this;
        }

        public Builder setSpeedAccuracy(Float speedAccuracy) {
            this.speedAccuracy = speedAccuracy;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setAddress(SerializableAddress address) {
            this.address = address;
            return this;
        }

        public Builder setFromMockProvider(boolean fromMockProvider) {
            isFromMockProvider = fromMockProvider;
            return this;
        }

        public GpsScanData build() {
            return new GpsScanData(this);
        }
    }

    /**
     * Query whether a {@link Location} instance provides an accuracy for its vertical axis. Will
     * always return false on devices running Android lower than O.
     *
     * @param location to be queried.
     */
    public static boolean isVerticalAccuracySupported(@NonNull Location location) {
        // The && short-circuit keeps the Location accuracy methods, which exist only from API 26,
        // from being called on older devices.
        return Validator.isAboveOrEqualsAndroid26() && location.hasVerticalAccuracy();
    }

    /**
     * Query whether a {@link Location} instance provides an accuracy for its bearing axis. Will
     * always return false on devices running Android lower than O.
     *
     * @param location to be queried.
     */
    public static boolean isBearingAccuracySupported(@NonNull Location location) {
        return Validator.isAboveOrEqualsAndroid26() && location.hasBearingAccuracy();
    }

    /**
     * Query whether a {@link Location} instance provides an accuracy for its speed axis. Will
     * always return false on devices running Android lower than O.
     *
     * @param location to be queried.
     */
    public static boolean isSpeedAccuracySupported(@NonNull Location location) {
        return Validator.isAboveOrEqualsAndroid26() && location.hasSpeedAccuracy();
    }

    /**
     * Converts a location instance to an {@link GpsScanData} instance.
     */
    public static GpsScanData fromLocation(@NonNull Location location) {

        // Optional values become null when the Location lacks them, so a default 0 is never stored
        // as a real altitude, bearing or speed.
        GpsFix gpsFix = new GpsFix.Builder()
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .setAltitude(location.hasAltitude() ? location.getAltitude() : null)
                .setBearing(location.hasBearing() ? location.getBearing() : null)
                .setSpeed(location.hasSpeed() ? location.getSpeed() : null)
                .build();

        // The address and the mock flag are not taken from the Location; they stay null and false.
        return new Builder()
                .setGpsFix(gpsFix)
                .setAccuracy(location.getAccuracy())
                .setVerticalAccuracy(isVerticalAccuracySupported(location) ?
                        location.getVerticalAccuracyMeters() : null)
                .setBearingAccuracy(isBearingAccuracySupported(location) ?
                        location.getBearingAccuracyDegrees() : null)
                .setSpeedAccuracy(isSpeedAccuracySupported(location) ?
                        location.getSpeedAccuracyMetersPerSecond() : null)
                .setTimestamp(location.getTime())
                .build();
    }

    /**
     * Converts a {@link GpsScanData} instance to an {@link Location} instance.
     */
    public static Location toLocation(@NonNull GpsScanData gpsScan) {

        // A scan built without a GpsFix throws NullPointerException on the next lines.
        GpsFix gpsFix = gpsScan.getGpsFix();

        // The result always names the network provider, whatever the scan came from. The address
        // and the mock flag are not carried over.
        Location gpsLocation = new Location(LocationManager.NETWORK_PROVIDER);
        gpsLocation.setLatitude(gpsFix.getLatitude());
        gpsLocation.setLongitude(gpsFix.getLongitude());
        // Optional values are set only when present, so the Location's own has* flags mirror the
        // GpsFix.
        if (gpsFix.hasAltitude()) {
            gpsLocation.setAltitude(gpsFix.getAltitude());
        }
        if (gpsFix.hasBearing()) {
            gpsLocation.setBearing(gpsFix.getBearing());
        }
        if (gpsFix.hasSpeed()) {
            gpsLocation.setSpeed(gpsFix.getSpeed());
        }
        gpsLocation.setAccuracy(gpsScan.getAccuracy());
        // Below Android O these accuracies are dropped even when the scan holds them, because the
        // Location setters exist only from API 26.
        if (isVerticalAccuracySet(gpsScan)) {
            gpsLocation.setVerticalAccuracyMeters(gpsScan.getVerticalAccuracy());
        }
        if (isBearingAccuracySet(gpsScan)) {
            gpsLocation.setBearingAccuracyDegrees(gpsScan.getBearingAccuracy());
        }
        if (isSpeedAccuracySet(gpsScan)) {
            gpsLocation.setSpeedAccuracyMetersPerSecond(gpsScan.getSpeedAccuracy());
        }
        gpsLocation.setTime(gpsScan.getTimestamp());
        return gpsLocation;
    }
}
