/*
 * Holds scan settings as four timeouts, whose defaults are in milliseconds, and seven on/off
 * switches. The public no-argument constructor applies resetToDefaults. ScanConfigBuilder passes
 * nullable boxed values to the private constructor, which falls back to the same defaults for
 * every null. Fields stay public and mutable, and resetToDefaults can restore them at any time.
 * equals, hashCode and toString each cover all eleven fields.
 */
package com.nornera.android.location.internal;

import java.util.concurrent.TimeUnit;

/**
 * Scan Configurations.
 */
public final class ScanConfig {

    /**
     * Defaults converted to milliseconds: 30000 for GPS, 15000 for Wi-Fi, 10000 for Bluetooth and
     * 30000 for activity recognition. Both the builder path and resetToDefaults read these
     * constants, so changing one here changes both paths.
     */
    public static final long defaultGpsScanTimeout = TimeUnit.SECONDS.toMillis(30);
    public static final long defaultWifiScanTimeout = TimeUnit.SECONDS.toMillis(15);
    public static final long defaultBluetoothScanTimeout = TimeUnit.SECONDS.toMillis(10);
    public static final long defaultActivityRecognitionScanTimeout = TimeUnit.SECONDS.toMillis(30);

    /**
     * A new field needs a default in both the private constructor and resetToDefaults, and entries
     * in equals, hashCode, toString and the builder.
     */
    public long gpsScanTimeout;
    public boolean gpsProviderEnabled;
    public boolean networkProviderEnabled;
    public long wifiScanTimeout;
    public long bluetoothScanTimeout;
    public boolean bluetoothEnabled;
    public boolean wifiLocationEnabled;
    public boolean activityRecognitionEnabled;
    public long activityRecognitionScanTimeout;
    public boolean fusedLocationEnabled;
    public boolean foregroundScanEnabled;

    public long getGpsScanTimeout() {
        return gpsScanTimeout;
    }

    public boolean isGpsProviderEnabled() {
        return gpsProviderEnabled;
    }

    public boolean isNetworkProviderEnabled() {
        return networkProviderEnabled;
    }

    public long getWifiScanTimeout() {
        return wifiScanTimeout;
    }

    public long getBluetoothScanTimeout() {
        return bluetoothScanTimeout;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public boolean isWifiLocationEnabled() {
        return wifiLocationEnabled;
    }

    public boolean isActivityRecognitionEnabled() {
        return activityRecognitionEnabled;
    }

    public long getActivityRecognitionScanTimeout() {
        return activityRecognitionScanTimeout;
    }

    public boolean isFusedLocationEnabled() {
        return fusedLocationEnabled;
    }

    public boolean isForegroundScanEnabled() {
        return foregroundScanEnabled;
    }

    /**
     * Compares with getClass, which for this final class accepts only ScanConfig instances. The
     * checks stop at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanConfig that = (ScanConfig) o;

        if (gpsScanTimeout != that.gpsScanTimeout) return false;
        if (gpsProviderEnabled != that.gpsProviderEnabled) return false;
        if (networkProviderEnabled != that.networkProviderEnabled) return false;
        if (wifiScanTimeout != that.wifiScanTimeout) return false;
        if (bluetoothScanTimeout != that.bluetoothScanTimeout) return false;
        if (bluetoothEnabled != that.bluetoothEnabled) return false;
        if (wifiLocationEnabled != that.wifiLocationEnabled) return false;
        if (activityRecognitionEnabled != that.activityRecognitionEnabled) return false;
        if (activityRecognitionScanTimeout != that.activityRecognitionScanTimeout) return false;
        if (fusedLocationEnabled != that.fusedLocationEnabled) return false;
        return foregroundScanEnabled == that.foregroundScanEnabled;
    }

    /**
     * Folds each long timeout into an int by XOR-ing its high 32 bits onto its low ones, adds each
     * boolean as 1 or 0, and combines the parts with the multiply-by-31 step. For the default GPS
     * timeout of 30000 the high half is 0, so the start value is 30000. With the GPS provider off,
     * the next step gives 31 * 30000 + 0 = 930000.
     */
    @Override
    public int hashCode() {
        int result = (int) (gpsScanTimeout ^ (gpsScanTimeout >>> 32));
        result = 31 * result + (gpsProviderEnabled ? 1 : 0);
        result = 31 * result + (networkProviderEnabled ? 1 : 0);
        result = 31 * result + (int) (wifiScanTimeout ^ (wifiScanTimeout >>> 32));
        result = 31 * result + (int) (bluetoothScanTimeout ^ (bluetoothScanTimeout >>> 32));
        result = 31 * result + (bluetoothEnabled ? 1 : 0);
        result = 31 * result + (wifiLocationEnabled ? 1 : 0);
        result = 31 * result + (activityRecognitionEnabled ? 1 : 0);
        result = 31 * result + (int) (activityRecognitionScanTimeout ^ (activityRecognitionScanTimeout >>> 32));
        result = 31 * result + (fusedLocationEnabled ? 1 : 0);
        result = 31 * result + (foregroundScanEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScanConfig{" +
                "gpsScanTimeout=" + gpsScanTimeout +
                ", gpsProviderEnabled=" + gpsProviderEnabled +
                ", networkProviderEnabled=" + networkProviderEnabled +
                ", wifiScanTimeout=" + wifiScanTimeout +
                ", bluetoothScanTimeout=" + bluetoothScanTimeout +
                ", bluetoothEnabled=" + bluetoothEnabled +
                ", wifiLocationEnabled=" + wifiLocationEnabled +
                ", activityRecognitionEnabled=" + activityRecognitionEnabled +
                ", activityRecognitionScanTimeout=" + activityRecognitionScanTimeout +
                ", fusedLocationEnabled=" + fusedLocationEnabled +
                ", foregroundScanEnabled=" + foregroundScanEnabled +
                '}';
    }

    /**
     * Reached only through ScanConfigBuilder.build. Each boxed builder value is used when non-null
     * and unboxed into its primitive field; otherwise the default applies. The defaults match
     * resetToDefaults: network provider and fused location on, the other five switches off, and
     * timeouts from the constants.
     */
    private ScanConfig(ScanConfigBuilder builder) {

        // The getter is called once for the null check and once for the value, and both calls read
        // the same builder field. The unboxing after the check therefore cannot meet a null.
        this.gpsScanTimeout = builder.getGpsScanTimeout() != null ? builder.getGpsScanTimeout()
                : ScanConfig.defaultGpsScanTimeout;
        this.gpsProviderEnabled = builder.getGpsProviderEnabled() != null ? builder.getGpsProviderEnabled() : false;
        this.networkProviderEnabled = builder.getNetworkProviderEnabled() != null ? builder
                .getNetworkProviderEnabled() : true;
        this.wifiScanTimeout = builder.getWifiScanTimeout() != null ? builder.getWifiScanTimeout() :
                ScanConfig.defaultWifiScanTimeout;
        this.bluetoothScanTimeout = builder.getBluetoothScanTimeout() != null ? builder.getBluetoothScanTimeout() :
                ScanConfig.defaultBluetoothScanTimeout;
        this.bluetoothEnabled = builder.getBluetoothEnabled() != null ? builder.getBluetoothEnabled() : false;
        this.wifiLocationEnabled = builder.getWifiLocationEnabled() != null ? builder.getWifiLocationEnabled()
                : false;
        this.activityRecognitionEnabled = builder.getActivityRecognitionEnabled() != null
                ? builder.getActivityRecognitionEnabled() : false;
        this.activityRecognitionScanTimeout = builder.getActivityRecognitionScanTimeout() != null
                ? builder.getActivityRecognitionScanTimeout() : defaultActivityRecognitionScanTimeout;
        this.fusedLocationEnabled = builder.getFusedLocationEnabled() != null
                ? builder.getFusedLocationEnabled() : true;
        this.foregroundScanEnabled = builder.getForegroundScanEnabled() != null
                ? builder.getForegroundScanEnabled() : false;
    }

    /**
     * Starts from the defaults. LocationSdkConfig uses this constructor when its builder holds no
     * scan config.
     */
    public ScanConfig() {
        resetToDefaults();
    }

    /**
     * Overwrites all eleven fields in place, so every holder of this object sees the defaults
     * afterwards. These values must match the private constructor's fallbacks for a default-built
     * config and a reset one to compare equal.
     */
    public void resetToDefaults() {
        wifiScanTimeout = defaultWifiScanTimeout;
        gpsScanTimeout = defaultGpsScanTimeout;
        networkProviderEnabled = true;
        gpsProviderEnabled = false;
        wifiLocationEnabled = false;
        bluetoothScanTimeout = defaultBluetoothScanTimeout;
        bluetoothEnabled = false;
        activityRecognitionEnabled = false;
        activityRecognitionScanTimeout = defaultActivityRecognitionScanTimeout;
        fusedLocationEnabled = true;
        foregroundScanEnabled = false;
    }

    /**
     * Uses boxed fields so that null can mean not set; build() fills those from the defaults.
     * Setters return this, and fields can also be assigned directly. The getters are private and
     * only ScanConfig's constructor reads them.
     */
    public static class ScanConfigBuilder {

        public Long gpsScanTimeout;
        public Boolean gpsProviderEnabled;
        public Boolean networkProviderEnabled;
        public Long wifiScanTimeout;
        public Long bluetoothScanTimeout;
        public Boolean bluetoothEnabled;
        public Boolean wifiLocationEnabled;
        public Boolean activityRecognitionEnabled;
        public Long activityRecognitionScanTimeout;
        public Boolean fusedLocationEnabled;
        public Boolean foregroundScanEnabled;

        private Long getGpsScanTimeout() {
            return gpsScanTimeout;
        }

        /**
         * Passing null clears an earlier value, so the built config falls back to 30000 ms.
         */
        public ScanConfigBuilder setGpsScanTimeout(Long gpsScanTimeout) {
            this.gpsScanTimeout = gpsScanTimeout;
            return this;
        }

        private Boolean getGpsProviderEnabled() {
            return gpsProviderEnabled;
        }

        public ScanConfigBuilder setGpsProviderEnabled(Boolean gpsProviderEnabled) {
            this.gpsProviderEnabled = gpsProviderEnabled;
            return this;
        }

        private Boolean getNetworkProviderEnabled() {
            return networkProviderEnabled;
        }

        public ScanConfigBuilder setNetworkProviderEnabled(Boolean networkProviderEnabled) {
            this.networkProviderEnabled = networkProviderEnabled;
            return this;
        }

        private Long getWifiScanTimeout() {
            return wifiScanTimeout;
        }

        public ScanConfigBuilder setWifiScanTimeout(Long wifiScanTimeout) {
            this.wifiScanTimeout = wifiScanTimeout;
            return this;
        }

        private Long getBluetoothScanTimeout() {
            return bluetoothScanTimeout;
        }

        public ScanConfigBuilder setBluetoothScanTimeout(Long bluetoothScanTimeout) {
            this.bluetoothScanTimeout = bluetoothScanTimeout;
            return this;
        }

        private Boolean getBluetoothEnabled() {
            return bluetoothEnabled;
        }

        public ScanConfigBuilder setBluetoothEnabled(Boolean bluetoothEnabled) {
            this.bluetoothEnabled = bluetoothEnabled;
            return this;
        }

        private Boolean getWifiLocationEnabled() {
            return wifiLocationEnabled;
        }

        public ScanConfigBuilder setWifiLocationEnabled(Boolean wifiLocationEnabled) {
            this.wifiLocationEnabled = wifiLocationEnabled;
            return this;
        }

        private Boolean getActivityRecognitionEnabled() {
            return activityRecognitionEnabled;
        }

        public ScanConfigBuilder setActivityRecognitionEnabled(Boolean activityRecognitionEnabled) {
            this.activityRecognitionEnabled = activityRecognitionEnabled;
            return this;
        }

        private Long getActivityRecognitionScanTimeout() {
            return activityRecognitionScanTimeout;
        }

        public ScanConfigBuilder setActivityRecognitionScanTimeout(Long activityRecognitionScanTimeout) {
            this.activityRecognitionScanTimeout = activityRecognitionScanTimeout;
            return this;
        }

        private Boolean getFusedLocationEnabled() {
            return fusedLocationEnabled;
        }

        public ScanConfigBuilder setFusedLocationEnabled(Boolean fusedLocationEnabled) {
            this.fusedLocationEnabled = fusedLocationEnabled;
            return this;
        }

        private Boolean getForegroundScanEnabled() {
            return foregroundScanEnabled;
        }

        public ScanConfigBuilder setForegroundScanEnabled(Boolean foregroundScanEnabled) {
            this.foregroundScanEnabled = foregroundScanEnabled;
            return this;
        }

        /**
         * Returns a new ScanConfig on each call. The builder keeps its values and can build again.
         */
        public ScanConfig build() {
            return new ScanConfig(this);
        }
    }
}
