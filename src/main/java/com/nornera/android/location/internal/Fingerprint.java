/*
 * Holds one snapshot of optional GPS, Wi-Fi and mobile network scan data plus two long timestamps.
 * It can only be created through the nested FingerprintBuilder because the constructor is private.
 * Callers set whichever parts they have on the builder and call build, and the constructor copies
 * each builder field once. Later setter calls on the builder do not touch a built instance, but
 * the scan objects are shared by reference. Equality and hashing cover all five fields, and a null
 * scan equals only another null scan.
 */
package com.nornera.android.location.internal;

import androidx.annotation.Nullable;

/**
 * Information about the device's current location context
 */
public class Fingerprint
{
    /**
     * Null when no GPS scan was set on the builder; the same holds for the other two scan fields.
     */
    @Nullable
    public GpsScanData gpsScan;

    @Nullable
    public WifiScanData wifiScan;

    @Nullable
    public MobileNetworkScanData mobileNetworkScan;

    /**
     * Defaults to 0 when the builder setter is never called, as does currentTimestamp.
     */
    public long elapsedTimestamp;

    public long currentTimestamp;

    public GpsScanData getGpsScan()
    {
        return gpsScan;
    }

    public WifiScanData getWifiScan()
    {
        return wifiScan;
    }

    public MobileNetworkScanData getMobileNetworkScan()
    {
        return mobileNetworkScan;
    }

    public long getElapsedTimestamp()
    {
        return elapsedTimestamp;
    }

    public long getCurrentTimestamp()
    {
        return currentTimestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        // Uses an exact class match rather than instanceof, so an instance of a subclass is never
        // equal to a plain Fingerprint.
        if((o == null) || (Fingerprint.class != o.getClass()))
        {
            return false;
        }

        Fingerprint that = (Fingerprint) o;

        // The timestamps are checked first because they are cheap primitive comparisons, before
        // the scan objects' own equals runs.
        if(elapsedTimestamp != that.elapsedTimestamp)
        {
            return false;
        }
        if(currentTimestamp != that.currentTimestamp)
        {
            return false;
        }
        // Each scan is compared null-safely: two nulls match, a null never matches a non-null, and
        // otherwise the scan type's equals decides.
        return (gpsScan != null ? gpsScan.equals(that.gpsScan) : that.gpsScan == null) &&
                (wifiScan != null ? wifiScan.equals(that.wifiScan) : that.wifiScan == null) &&
                (mobileNetworkScan != null
                        ? mobileNetworkScan.equals(that.mobileNetworkScan)
                        : that.mobileNetworkScan == null);

    }

    @Override
    public int hashCode()
    {
        int result = gpsScan != null ? gpsScan.hashCode() : 0;
        result = 31 * result + (wifiScan != null ? wifiScan.hashCode() : 0);
        result = 31 * result + (mobileNetworkScan != null ? mobileNetworkScan.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves. For example,
        // 0x100000001 gives 0x100000000 before the cast, and the cast truncates that to 0.
        result = 31 * result + (int) (elapsedTimestamp ^ (elapsedTimestamp >>> 32));
        result = 31 * result + (int) (currentTimestamp ^ (currentTimestamp >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        return "Fingerprint{" +
                "gpsScan=" + gpsScan +
                ", wifiScan=" + wifiScan +
                ", mobileNetworkScan=" + mobileNetworkScan +
                ", elapsedTimestamp=" + elapsedTimestamp +
                ", currentTimestamp=" + currentTimestamp +
                '}';
    }

    /**
     * Reads the builder through its static accessors and copies each value once, so this instance
     * is fixed against later builder changes.
     */
    private Fingerprint(FingerprintBuilder builder)
    {
        gpsScan = FingerprintBuilder.getGpsScan(builder);
        wifiScan = FingerprintBuilder.getWifiScan(builder);
        mobileNetworkScan = FingerprintBuilder.getMobileNetworkScan(builder);
        elapsedTimestamp = FingerprintBuilder.getElapsedTimestamp(builder);
        currentTimestamp = FingerprintBuilder.getCurrentTimestamp(builder);
    }

    /**
     * Mutable builder whose setters return the same instance for chaining. build may be called
     * more than once, and each call produces a new Fingerprint from the current field values.
     */
    public static class FingerprintBuilder
    {
        public GpsScanData gpsScan;

        public WifiScanData wifiScan;

        public MobileNetworkScanData mobileNetworkScan;

        public long elapsedTimestamp;

        public long currentTimestamp;

        public FingerprintBuilder() {}

        public FingerprintBuilder setGpsScan(@Nullable GpsScanData gpsScan)
        {
            this.gpsScan = gpsScan;
            return this;
        }

        public FingerprintBuilder setWifiScan(@Nullable WifiScanData wifiScan)
        {
            this.wifiScan = wifiScan;
            return this;
        }

        public FingerprintBuilder setMobileNetworkScan(@Nullable MobileNetworkScanData mobileNetworkScan)
        {
            this.mobileNetworkScan = mobileNetworkScan;
            return this;
        }

        public FingerprintBuilder setElapsedTimestamp(long elapsedTimestamp)
        {
            this.elapsedTimestamp = elapsedTimestamp;
            return this;
        }

        public FingerprintBuilder setCurrentTimestamp(long currentTimestamp)
        {
            this.currentTimestamp = currentTimestamp;
            return this;
        }

        public Fingerprint build()
        {
            return new Fingerprint(this);
        }

        /**
         * Static accessors that the private Fingerprint constructor uses to read each builder
         * field.
         */
        public static GpsScanData getGpsScan(FingerprintBuilder builder)
        {
            return builder.gpsScan;
        }

        public static WifiScanData getWifiScan(FingerprintBuilder builder)
        {
            return builder.wifiScan;
        }

        public static MobileNetworkScanData getMobileNetworkScan(FingerprintBuilder builder)
        {
            return builder.mobileNetworkScan;
        }

        public static long getElapsedTimestamp(FingerprintBuilder builder)
        {
            return builder.elapsedTimestamp;
        }

        public static long getCurrentTimestamp(FingerprintBuilder builder)
        {
            return builder.currentTimestamp;
        }
    }
}
