/*
 * Holds an upload interval, whose default is seven days in milliseconds, and three on/off
 * switches, read through getters and compared field by field. The no-argument constructor applies
 * resetToDefaults. The public constructor taking a UserApplicationsConfigBuilder falls back to the
 * same defaults for each null builder value, and the builder's build() calls it.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class UserApplicationsConfig {

    /**
     * Seven days converts to 604800000 ms.
     */
    public static final long defaultIntervalBetweenUploads = TimeUnit.DAYS.toMillis(7);

    public long intervalBetweenEachUpload;
    public boolean installedAppsUploadEnabled;
    public boolean systemAppsFilterEnabled;
    public boolean fallbackMethodEnabled;

    public UserApplicationsConfig() {
        resetToDefaults();
    }

    public long getIntervalBetweenEachUpload() {
        return intervalBetweenEachUpload;
    }

    public boolean isInstalledAppsUploadEnabled() {
        return installedAppsUploadEnabled;
    }

    public boolean isSystemAppsFilterEnabled() {
        return systemAppsFilterEnabled;
    }

    public boolean isFallbackMethodEnabled() {
        return fallbackMethodEnabled;
    }

    /**
     * Upload and the fallback switch are off by default, and the system-apps filter is on. These
     * values must match the builder constructor's fallbacks so default configs from both paths
     * compare equal.
     */
    public void resetToDefaults() {
        intervalBetweenEachUpload = defaultIntervalBetweenUploads;
        installedAppsUploadEnabled = false;
        systemAppsFilterEnabled = true;
        fallbackMethodEnabled = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserApplicationsConfig that = (UserApplicationsConfig) o;

        if (intervalBetweenEachUpload != that.intervalBetweenEachUpload) return false;
        if (installedAppsUploadEnabled != that.installedAppsUploadEnabled) return false;
        if (systemAppsFilterEnabled != that.systemAppsFilterEnabled) return false;
        return fallbackMethodEnabled == that.fallbackMethodEnabled;
    }

    /**
     * 604800000 lies below 2^31 and has no high 32 bits, so the default interval hashes to
     * 604800000 itself. The three switches are then mixed in as 1 or 0 with the multiply-by-31
     * step.
     */
    @Override
    public int hashCode() {
        int result = (int) (intervalBetweenEachUpload ^ (intervalBetweenEachUpload >>> 32));
        result = 31 * result + (installedAppsUploadEnabled ? 1 : 0);
        result = 31 * result + (systemAppsFilterEnabled ? 1 : 0);
        result = 31 * result + (fallbackMethodEnabled ? 1 : 0);
        return result;
    }

    @Override
    public @NonNull String toString() {
        return "UserApplicationsConfig{" +
                "intervalBetweenEachUpload=" + intervalBetweenEachUpload +
                ", installedAppsUploadEnabled=" + installedAppsUploadEnabled +
                ", systemAppsFilterEnabled=" + systemAppsFilterEnabled +
                ", fallbackMethodEnabled=" + fallbackMethodEnabled +
                '}';
    }

    /**
     * Public, so a caller can pass a builder directly instead of calling build(). Each boxed value
     * is unboxed only after its null check, so nulls never throw here.
     */
    public UserApplicationsConfig(UserApplicationsConfigBuilder builder) {
        this.intervalBetweenEachUpload = builder.getIntervalBetweenEachUpload() != null ?
                builder.getIntervalBetweenEachUpload() : defaultIntervalBetweenUploads;
        this.installedAppsUploadEnabled = builder.getInstalledAppsUploadEnabled() != null ?
                builder.getInstalledAppsUploadEnabled() : false;
        this.systemAppsFilterEnabled = builder.getSystemAppsFilterEnabled() != null ?
                builder.getSystemAppsFilterEnabled() : true;
        this.fallbackMethodEnabled = builder.getFallbackMethodEnabled() != null ?
                builder.getFallbackMethodEnabled() : false;
    }

    /**
     * Boxed fields let null mean not set. A null passed to a setter clears an earlier value, so
     * the built config uses that field's default again. Setters return this for chaining.
     */
    public static class UserApplicationsConfigBuilder {

        public Long intervalBetweenEachUpload;
        public Boolean installedAppsUploadEnabled;
        public Boolean systemAppsFilterEnabled;
        public Boolean fallbackMethodEnabled;

        private Long getIntervalBetweenEachUpload() {
            return intervalBetweenEachUpload;
        }

        public UserApplicationsConfigBuilder setIntervalBetweenEachUpload(Long intervalBetweenEachUpload) {
            this.intervalBetweenEachUpload = intervalBetweenEachUpload;
            return this;
        }

        private Boolean getInstalledAppsUploadEnabled() {
            return installedAppsUploadEnabled;
        }

        public UserApplicationsConfigBuilder setInstalledAppsUploadEnabled(Boolean installedAppsUploadEnabled) {
            this.installedAppsUploadEnabled = installedAppsUploadEnabled;
            return this;
        }

        private Boolean getSystemAppsFilterEnabled() {
            return systemAppsFilterEnabled;
        }

        public UserApplicationsConfigBuilder setSystemAppsFilterEnabled(Boolean systemAppsFilterEnabled) {
            this.systemAppsFilterEnabled = systemAppsFilterEnabled;
            return this;
        }

        private Boolean getFallbackMethodEnabled() {
            return fallbackMethodEnabled;
        }

        public UserApplicationsConfigBuilder setFallbackMethodEnabled(Boolean fallbackMethodEnabled) {
            this.fallbackMethodEnabled = fallbackMethodEnabled;
            return this;
        }

        public UserApplicationsConfig build() {
            return new UserApplicationsConfig(this);
        }
    }
}
