/*
 * Holds one Wi-Fi scan: a collection of AccessPointMeasure values, connection info, a timestamp
 * and a nullable flag for 5 GHz band support. Instances are made only through the nested Builder.
 * Its build validates the inputs, then hands the Builder to the private constructor, which reads
 * each field through the Builder's static readers. equals and hashCode cover all four fields with
 * null-safe comparisons.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.util.Validator;

import java.util.Collection;
import java.util.Collections;

/**
 * Represents an access point scan dataset.
 */
public class WifiScanData
{
    public Collection<AccessPointMeasure> accessPointMeasures;
    public WifiConnectionInfo connectedInfo;
    public long timestamp;
    /**
     * A Boolean rather than a boolean, so null is a third value apart from true and false; equals
     * and hashCode both handle it.
     */
    public Boolean fiveGHzBandSupported;

    public Collection<AccessPointMeasure> getAccessPointMeasures()
    {
        return accessPointMeasures;
    }

    public WifiConnectionInfo getConnectedInfo()
    {
        return connectedInfo;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public Boolean getFiveGHzBandSupported()
    {
        return fiveGHzBandSupported;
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

        WifiScanData wifiScan = (WifiScanData) o;

        if (timestamp != wifiScan.timestamp)
        {
            return false;
        }
        // Collection equality depends on the concrete type: lists compare in order, and a list and
        // a set holding the same elements are not equal.
        if (accessPointMeasures != null ? !accessPointMeasures.equals(wifiScan.accessPointMeasures) : wifiScan.accessPointMeasures != null)
        {
            return false;
        }
        if (connectedInfo != null ? !connectedInfo.equals(wifiScan.connectedInfo) : wifiScan.connectedInfo != null)
        {
            return false;
        }
        return fiveGHzBandSupported != null ? fiveGHzBandSupported.equals(wifiScan.fiveGHzBandSupported) : wifiScan.fiveGHzBandSupported == null;
    }

    @Override
    public int hashCode()
    {
        int result = accessPointMeasures != null ? accessPointMeasures.hashCode() : 0;
        result = 31 * result + (connectedInfo != null ? connectedInfo.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (fiveGHzBandSupported != null ? fiveGHzBandSupported.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "WifiScan{" +
                "accessPointMeasures=" + accessPointMeasures +
                ", connectedInfo=" + connectedInfo +
                ", timestamp=" + timestamp +
                ", fiveGHzBandSupported=" + fiveGHzBandSupported +
                '}';
    }

    private WifiScanData(Builder b)
    {
        // Falls back to an immutable empty list when the measures are null.
        accessPointMeasures = Builder.readAccessPointMeasures(b) != null ? Builder.readAccessPointMeasures(b) : Collections.<AccessPointMeasure>emptyList();
        // connectedInfo and fiveGHzBandSupported are copied as given and may be null.
        connectedInfo = Builder.readConnectedInfo(b);
        timestamp = Builder.readTimestamp(b);
        fiveGHzBandSupported = Builder.readFiveGHzBandSupported(b);
    }

    /** Builder implementation for {@link WifiScanData} */
    public static class Builder
    {
        public Collection<AccessPointMeasure> accessPointMeasures;
        public WifiConnectionInfo connectedInfo;
        public long timestamp;
        /**
         * Spelled fiveGhz here but fiveGHz in the outer class; readFiveGHzBandSupported bridges
         * the two names.
         */
        public Boolean fiveGhzBandSupported;

        public static Collection readAccessPointMeasures(Builder builder)
        {
            return builder.accessPointMeasures;
        }

        public static WifiConnectionInfo readConnectedInfo(Builder builder)
        {
            return builder.connectedInfo;
        }

        public static long readTimestamp(Builder builder)
        {
            return builder.timestamp;
        }

        public static Boolean readFiveGHzBandSupported(Builder builder)
        {
            return builder.fiveGhzBandSupported;
        }

        /**
         * Stores the collection by reference, so the built scan shares it and later changes by the
         * caller show through getAccessPointMeasures.
         */
        public Builder setAccessPointMeasures(Collection<AccessPointMeasure> accessPointMeasures)
        {
            this.accessPointMeasures = accessPointMeasures;
            return this;
        }

        public Builder setConnectedInfo(WifiConnectionInfo connectedInfo)
        {
            this.connectedInfo = connectedInfo;
            return this;
        }

        public Builder setTimestamp(long timestamp)
        {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setFiveGHzBandSupported(Boolean fiveGhzBandSupported)
        {
            this.fiveGhzBandSupported = fiveGhzBandSupported;
            return this;
        }

        public WifiScanData build()
        {
            // Both checks run before construction: accessPointMeasures goes to Validator.notNull
            // and the timestamp to Validator.isPositive, so the default timestamp of 0 from an
            // untouched Builder is subject to that check.
            Validator.notNull(accessPointMeasures, "Access Point Measures");
            Validator.isPositive(timestamp, "Timestamp");

            return new WifiScanData(this);
        }
    }
}
