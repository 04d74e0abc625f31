/*
 * Holds service settings: an idle lifespan, whose default is three minutes in milliseconds, and
 * three on/off switches. The public constructor applies resetToDefaults. ServiceConfigBuilder
 * hands nullable values to a private constructor that falls back to the same defaults. The builder
 * can also be seeded from an existing config, so only the fields set afterwards change.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class ServiceConfig {

    /**
     * Three minutes converts to 180000 ms.
     */
    public static final long defaultIdleServiceLifespan = TimeUnit.MINUTES.toMillis(3);

    public long idleServiceLifespan;
    public boolean foregroundServiceEnabled;
    public boolean locationTrackingEnabled;
    public boolean jobSchedulerEnabled;

    public long getIdleServiceLifespan() {
        return idleServiceLifespan;
    }

    public boolean isForegroundServiceEnabled() {
        return foregroundServiceEnabled;
    }

    public boolean isLocationTrackingEnabled() {
        return locationTrackingEnabled;
    }

    public boolean isJobSchedulerEnabled() {
        return jobSchedulerEnabled;
    }

    /**
     * Only the foreground-service switch defaults to off. These values must match the fallbacks in
     * the private constructor.
     */
    public void resetToDefaults() {
        idleServiceLifespan = defaultIdleServiceLifespan;
        foregroundServiceEnabled = false;
        locationTrackingEnabled = true;
        jobSchedulerEnabled = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceConfig that = (ServiceConfig) o;

        if (idleServiceLifespan != that.idleServiceLifespan) return false;
        if (foregroundServiceEnabled != that.foregroundServiceEnabled) return false;
        if (jobSchedulerEnabled != that.jobSchedulerEnabled) return false;
        return locationTrackingEnabled == that.locationTrackingEnabled;
    }

    /**
     * Folds the long lifespan by XOR-ing its high half onto its low half. The default of 180000
     * has no high bits, so it starts the hash as 180000 before the three switches are added as 1
     * or 0 with the multiply-by-31 step.
     */
    @Override
    public int hashCode() {
        int result = (int) (idleServiceLifespan ^ (idleServiceLifespan >>> 32));
        result = 31 * result + (foregroundServiceEnabled ? 1 : 0);
        result = 31 * result + (locationTrackingEnabled ? 1 : 0);
        result = 31 * result + (jobSchedulerEnabled ? 1 : 0);
        return result;
    }

    @Override
    public
    @NonNull
    String toString() {
        return "ServiceConfig{" +
                "idleServiceLifespan=" + idleServiceLifespan +
                ", foregroundServiceEnabled=" + foregroundServiceEnabled +
                ", jobSchedulerEnabled=" + jobSchedulerEnabled +
                ", locationTrackingEnabled=" + locationTrackingEnabled +
                '}';
    }

    /**
     * Each null builder value takes the same default that resetToDefaults sets. Each non-null
     * value is unboxed only after its check.
     */
    private ServiceConfig(ServiceConfigBuilder builder) {
        this.idleServiceLifespan = builder.getIdleServiceLifespan() != null ? builder.getIdleServiceLifespan() :
                defaultIdleServiceLifespan;
        this.foregroundServiceEnabled = builder.getForegroundServiceEnabled() != null ? builder
                .getForegroundServiceEnabled() : false;
        this.locationTrackingEnabled = builder.getLocationTrackingEnabled() != null ? builder
                .getLocationTrackingEnabled() : true;
        this.jobSchedulerEnabled = builder.getJobSchedulerEnabled() != null ? builder.getJobSchedulerEnabled() :
                true;
    }

    public ServiceConfig() {
        resetToDefaults();
    }

    public static class ServiceConfigBuilder {

        public Long idleServiceLifespan;
        public Boolean foregroundServiceEnabled;
        public Boolean locationTrackingEnabled;
        public Boolean jobSchedulerEnabled;

        public ServiceConfigBuilder() {
        }

        /**
         * Copies and autoboxes all four values from sourceConfig, so calling build() right away
         * yields a config equal to the source. A setter called first changes only its own field. A
         * null sourceConfig throws NullPointerException at the first getter.
         */
        public ServiceConfigBuilder(ServiceConfig sourceConfig) {
            idleServiceLifespan = sourceConfig.getIdleServiceLifespan();
            foregroundServiceEnabled = sourceConfig.isForegroundServiceEnabled();
            locationTrackingEnabled = sourceConfig.isLocationTrackingEnabled();
            jobSchedulerEnabled = sourceConfig.isJobSchedulerEnabled();
        }

        private Long getIdleServiceLifespan() {
            return idleServiceLifespan;
        }

        /**
         * Passing null makes build() fall back to 180000 ms.
         */
        public ServiceConfigBuilder setIdleServiceLifespan(Long idleServiceLifespan) {
            this.idleServiceLifespan = idleServiceLifespan;
            return this;
        }

        private Boolean getForegroundServiceEnabled() {
            return foregroundServiceEnabled;
        }

        public ServiceConfigBuilder setForegroundServiceEnabled(Boolean foregroundServiceEnabled) {
            this.foregroundServiceEnabled = foregroundServiceEnabled;
            return this;
        }

        private Boolean getLocationTrackingEnabled() {
            return locationTrackingEnabled;
        }

        public ServiceConfigBuilder setLocationTrackingEnabled(Boolean locationTrackingEnabled) {
            this.locationTrackingEnabled = locationTrackingEnabled;
            return this;
        }

        private Boolean getJobSchedulerEnabled() {
            return jobSchedulerEnabled;
        }

        public ServiceConfigBuilder setJobSchedulerEnabled(Boolean jobSchedulerEnabled) {
            this.jobSchedulerEnabled = jobSchedulerEnabled;
            return this;
        }

        public ServiceConfig build() {
            return new ServiceConfig(this);
        }
    }
}
