/*
 * Holds the location module's settings as a tree of eleven sub-configs on top of the fields
 * inherited from BaseSdkConfig. Instances are made only through LocationSdkConfigBuilder, whose
 * build() calls the private constructor. That constructor swaps each null sub-config for a new
 * default instance. It then merges the static event table into the location analytics config,
 * keeping any entry the caller already supplied. toBuilder copies the current values back into a
 * new builder, so a caller can change a few settings and build again.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.EventConfig;
import com.nornera.android.core.private_.BaseSdkConfig;

import java.util.HashMap;
import java.util.Map;

public class LocationSdkConfig extends BaseSdkConfig {

    /**
     * Default event table, filled once when the class loads and read by every constructor call. It
     * is a public mutable HashMap, so anything put into it later reaches only configs built after
     * that.
     */
    public static final Map<String, EventConfig> eventConfigs;

    static {
        eventConfigs = new HashMap<>();
        // Privacy
        eventConfigs.put("data_collection_disabled_event", new EventConfig.Builder().setForced(true).setEnabled(true).build());
        eventConfigs.put("privacy_event", new EventConfig.Builder().setForced(true).setEnabled(true).build());

        // Health
        eventConfigs.put("health_event", new EventConfig.Builder().setForced(true).setEnabled(true).build());

        //User improvement
        eventConfigs.put("custom_event", new EventConfig.Builder().setEnabled(true).build());
        eventConfigs.put("user_session_event", new EventConfig.Builder().setEnabled(true).build());
        eventConfigs.put("screen_view_event", new EventConfig.Builder().setEnabled(true).build());

        // High
        eventConfigs.put("user_profile", new EventConfig.Builder().setPriority(1).build());

        // Medium
        eventConfigs.put("connection_event", new EventConfig.Builder().setPriority(2).build());
        eventConfigs.put("mobile_network_info_event", new EventConfig.Builder().setPriority(2).build());

        // Low
        eventConfigs.put("runtime_permissions", new EventConfig.Builder().setPriority(3).build());

        // Lowest
        eventConfigs.put("storage_operation_event", new EventConfig.Builder().setPriority(4).build());

        // Api events
        eventConfigs.put("request_performed_event", new EventConfig.Builder().setPriority(3).build());
        // gps_location_event and wifi_scan_event take priority 1, like user_profile, and
        // request_performed_event takes 3, like runtime_permissions. The headings therefore group
        // entries by topic here, not by priority level.
        eventConfigs.put("gps_location_event", new EventConfig.Builder().setPriority(1).build());

        // Location
        eventConfigs.put("wifi_scan_event", new EventConfig.Builder().setPriority(1).build());
    }

    /**
     * Each sub-config field is non-null once the constructor finishes, because null builder values
     * are replaced by default instances. The fields stay public and mutable, so later code can
     * still reassign them, including to null.
     */
    public ScanConfig scanConfig;
    public ServiceConfig serviceConfig;
    public UserApplicationsConfig userApplicationsConfig;
    public VisitManagerConfig visitManagerConfig;
    public EnvironmentDetectorConfig environmentDetectorConfig;
    /**
     * locationAnalyticsConfig and criticalErrorConfig share a type, but only
     * locationAnalyticsConfig receives the default event table in the constructor.
     * criticalErrorConfig keeps whatever the builder or AnalyticsConfig's default constructor
     * gives it.
     */
    public AnalyticsConfig locationAnalyticsConfig;
    public AnalyticsConfig criticalErrorConfig;
    public VisitDetectionConfig visitDetectionConfig;
    public VisitPredictionConfig visitPredictionConfig;
    public VisitsModeManagerConfig visitsModeManagerConfig;
    public UserSessionConfig userSessionConfig;

    /**
     * Copies the inherited fields first and then every sub-config into a new builder. Each
     * inherited setter's result is cast back to LocationSdkConfigBuilder so the chain can go on to
     * the location setters. The builder receives the same sub-config objects rather than copies,
     * so a config built from it shares them with this one. The constructor's merge skips event
     * keys that are already present.
     */
    @Override
    public LocationSdkConfigBuilder toBuilder() {
        return ((LocationSdkConfigBuilder) ((LocationSdkConfigBuilder) ((LocationSdkConfigBuilder) ((LocationSdkConfigBuilder) new LocationSdkConfigBuilder()
                .setTimestamp(timestamp))
                .setCoreConfig(coreConfig))
                .setConfigHandlerConfig(configHandlerConfig))
                .setPrivacyConfig(privacyConfig))
                .setScanConfig(scanConfig)
                .setServiceConfig(serviceConfig)
                .setUserApplicationsConfig(userApplicationsConfig)
                .setVisitManagerConfig(visitManagerConfig)
                .setVisitDetectionConfig(visitDetectionConfig)
                .setVisitPredictionConfig(visitPredictionConfig)
                .setVisitsModeManagerConfig(visitsModeManagerConfig)
                .setLocationAnalyticsConfig(locationAnalyticsConfig)
                .setEnvironmentDetectorConfig(environmentDetectorConfig)
                .setUserSessionConfig(userSessionConfig)
                .setCriticalErrorConfig(criticalErrorConfig);
    }

    public ScanConfig getScanConfig() {
        return scanConfig;
    }

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public UserApplicationsConfig getUserApplicationsConfig() {
        return userApplicationsConfig;
    }

    public VisitManagerConfig getVisitManagerConfig() {
        return visitManagerConfig;
    }

    public EnvironmentDetectorConfig getEnvironmentDetectorConfig() {
        return environmentDetectorConfig;
    }

    public AnalyticsConfig getLocationAnalyticsConfig() {
        return locationAnalyticsConfig;
    }

    public AnalyticsConfig getCriticalErrorConfig() {
        return criticalErrorConfig;
    }

    public VisitDetectionConfig getVisitDetectionConfig() {
        return visitDetectionConfig;
    }

    public VisitPredictionConfig getVisitPredictionConfig() {
        return visitPredictionConfig;
    }

    public VisitsModeManagerConfig getVisitsModeManagerConfig() {
        return visitsModeManagerConfig;
    }

    public UserSessionConfig getUserSessionConfig() {
        return userSessionConfig;
    }

    /**
     * Uses instanceof rather than getClass, so a subclass instance can compare equal, and checks
     * the inherited part through super.equals before any sub-config. Two null fields count as
     * equal, while a null against a non-null does not. A new sub-config field has to be added
     * here, in hashCode, toString, toBuilder and the constructor alike, to keep them consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationSdkConfig)) return false;
        if (!super.equals(o)) return false;

        LocationSdkConfig that = (LocationSdkConfig) o;

        if (scanConfig != null ? !scanConfig.equals(that.scanConfig) : that.scanConfig != null)
            return false;
        if (serviceConfig != null ? !serviceConfig.equals(that.serviceConfig) : that.serviceConfig != null)
            return false;
        if (userApplicationsConfig != null ? !userApplicationsConfig.equals(that.userApplicationsConfig) : that.userApplicationsConfig != null)
            return false;
        if (visitManagerConfig != null ? !visitManagerConfig.equals(that.visitManagerConfig) : that.visitManagerConfig != null)
            return false;
        if (visitDetectionConfig != null ? !visitDetectionConfig.equals(that.visitDetectionConfig) : that.visitDetectionConfig != null)
            return false;
        if (visitPredictionConfig != null ? !visitPredictionConfig.equals(that.visitPredictionConfig) : that.visitPredictionConfig != null)
            return false;
        if (visitsModeManagerConfig != null ? !visitsModeManagerConfig.equals(that.visitsModeManagerConfig) : that.visitsModeManagerConfig != null)
            return false;
        if (environmentDetectorConfig != null ? !environmentDetectorConfig.equals(that.environmentDetectorConfig) : that.environmentDetectorConfig != null)
            return false;
        if (userSessionConfig != null ? !userSessionConfig.equals(that.userSessionConfig) : that.userSessionConfig != null)
            return false;
        if (locationAnalyticsConfig != null ? !locationAnalyticsConfig.equals(that.locationAnalyticsConfig) : that.locationAnalyticsConfig != null)
            return false;
        return criticalErrorConfig != null ? criticalErrorConfig.equals(that.criticalErrorConfig) : that.criticalErrorConfig == null;
    }

    /**
     * Starts from the base hash and folds in each sub-config with the multiply-by-31 step, in the
     * same order as equals, using 0 for a null field. For example, a base hash of 1 and a
     * scanConfig hash of 5 give 31 * 1 + 5 = 36 before serviceConfig is added.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (scanConfig != null ? scanConfig.hashCode() : 0);
        result = 31 * result + (serviceConfig != null ? serviceConfig.hashCode() : 0);
        result = 31 * result + (userApplicationsConfig != null ? userApplicationsConfig.hashCode() : 0);
        result = 31 * result + (visitManagerConfig != null ? visitManagerConfig.hashCode() : 0);
        result = 31 * result + (visitDetectionConfig != null ? visitDetectionConfig.hashCode() : 0);
        result = 31 * result + (visitPredictionConfig != null ? visitPredictionConfig.hashCode() : 0);
        result = 31 * result + (visitsModeManagerConfig != null ? visitsModeManagerConfig.hashCode() : 0);
        result = 31 * result + (environmentDetectorConfig != null ? environmentDetectorConfig.hashCode() : 0);
        result = 31 * result + (userSessionConfig != null ? userSessionConfig.hashCode() : 0);
        result = 31 * result + (locationAnalyticsConfig != null ? locationAnalyticsConfig.hashCode() : 0);
        result = 31 * result + (criticalErrorConfig != null ? criticalErrorConfig.hashCode() : 0);
        return result;
    }

    /**
     * Names the four inherited fields itself instead of calling super.toString, then lists all
     * eleven sub-configs. Each is rendered by its own toString, or as null.
     */
    @Override
    public
    @NonNull
    String toString() {
        return "LocationSdkConfig{" +
                "timestamp=" + timestamp +
                ", coreConfig=" + coreConfig +
                ", configHandlerConfig=" + configHandlerConfig +
                ", privacyConfig=" + privacyConfig +
                ", scanConfig=" + scanConfig +
                ", serviceConfig=" + serviceConfig +
                ", userApplicationsConfig=" + userApplicationsConfig +
                ", visitManagerConfig=" + visitManagerConfig +
                ", visitDetectionConfig=" + visitDetectionConfig +
                ", visitPredictionConfig=" + visitPredictionConfig +
                ", visitsModeManagerConfig=" + visitsModeManagerConfig +
                ", environmentDetectorConfig=" + environmentDetectorConfig +
                ", userSessionConfig=" + userSessionConfig +
                ", locationAnalyticsConfig=" + locationAnalyticsConfig +
                ", criticalErrorConfig=" + criticalErrorConfig +
                '}';
    }

    /**
     * The base constructor takes the inherited fields from the builder first. Each sub-config is
     * then the builder's value if set, otherwise a new default instance, so an empty builder still
     * yields a complete config. The builder's private getters are reachable here because the
     * builder is nested in this class.
     */
    private LocationSdkConfig(LocationSdkConfigBuilder builder) {
        super(builder);

        this.scanConfig = builder.getScanConfig() != null ? builder.getScanConfig() : new ScanConfig();
        this.serviceConfig = builder.getServiceConfig() != null ? builder.getServiceConfig() : new ServiceConfig();
        this.userApplicationsConfig = builder.getUserApplicationsConfig() != null ? builder.getUserApplicationsConfig() : new
                UserApplicationsConfig();
        this.visitManagerConfig = builder.getVisitManagerConfig() != null ? builder.getVisitManagerConfig() : new
                VisitManagerConfig();
        this.visitDetectionConfig = builder.getVisitDetectionConfig() != null ? builder.getVisitDetectionConfig() : new VisitDetectionConfig();
        this.visitPredictionConfig = builder.getVisitPredictionConfig() != null ? builder.getVisitPredictionConfig() : new
                VisitPredictionConfig();
        this.visitsModeManagerConfig = builder.getVisitsModeManagerConfig() != null ? builder.getVisitsModeManagerConfig() : new
                VisitsModeManagerConfig();
        this.locationAnalyticsConfig = builder.getLocationAnalyticsConfig() != null ? builder.getLocationAnalyticsConfig() : new
                AnalyticsConfig();
        this.environmentDetectorConfig = builder.getEnvironmentDetectorConfig() != null ? builder.getEnvironmentDetectorConfig() : new
                EnvironmentDetectorConfig();
        this.userSessionConfig = builder.getUserSessionConfig() != null ? builder.getUserSessionConfig() : new UserSessionConfig();
        this.criticalErrorConfig = builder.getCriticalErrorConfig() != null ? builder.getCriticalErrorConfig() : new AnalyticsConfig();

        // Adds each default entry whose key is missing from the map that getEventConfigs returns,
        // so caller-supplied entries win over the defaults. For example, a caller map holding only
        // health_event keeps its own health_event and gains the other thirteen keys. The values
        // put are the same EventConfig objects held by the static table, not copies.
        Map<String, EventConfig> eventConfigs = locationAnalyticsConfig.getEventConfigs();
        // The class name is needed here because the local eventConfigs shadows the static field of
        // the same name.
        for (Map.Entry<String, EventConfig> entry : LocationSdkConfig.eventConfigs.entrySet()) {
            if (eventConfigs.containsKey(entry.getKey())) continue;
            eventConfigs.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Collects optional sub-configs, each null until set; null means the built config gets a
     * default instance. Fields are public and can be assigned directly, and each setter returns
     * this for chaining. Inherited fields are set through the base Builder's setters.
     */
    public static class LocationSdkConfigBuilder extends Builder {

        public ScanConfig scanConfig;
        public ServiceConfig serviceConfig;
        public UserApplicationsConfig userApplicationsConfig;
        public VisitManagerConfig visitManagerConfig;
        public VisitDetectionConfig visitDetectionConfig;
        public VisitPredictionConfig visitPredictionConfig;
        public VisitsModeManagerConfig visitsModeManagerConfig;
        public AnalyticsConfig locationAnalyticsConfig;
        public EnvironmentDetectorConfig environmentDetectorConfig;
        public UserSessionConfig userSessionConfig;
        public AnalyticsConfig criticalErrorConfig;

        private ScanConfig getScanConfig() {
            return scanConfig;
        }

        public LocationSdkConfigBuilder setScanConfig(ScanConfig scanConfig) {
            this.scanConfig = scanConfig;
            return this;
        }

        private ServiceConfig getServiceConfig() {
            return serviceConfig;
        }

        public LocationSdkConfigBuilder setServiceConfig(ServiceConfig serviceConfig) {
            this.serviceConfig = serviceConfig;
            return this;
        }

        private UserApplicationsConfig getUserApplicationsConfig() {
            return userApplicationsConfig;
        }

        public LocationSdkConfigBuilder setUserApplicationsConfig(UserApplicationsConfig
                                                                          userApplicationsConfig) {
            this.userApplicationsConfig = userApplicationsConfig;
            return this;
        }

        private VisitManagerConfig getVisitManagerConfig() {
            return visitManagerConfig;
        }

        public LocationSdkConfigBuilder setVisitManagerConfig(VisitManagerConfig visitManagerConfig) {
            this.visitManagerConfig = visitManagerConfig;
            return this;
        }

        private AnalyticsConfig getLocationAnalyticsConfig() {
            return locationAnalyticsConfig;
        }

        public LocationSdkConfigBuilder setLocationAnalyticsConfig(AnalyticsConfig analyticsConfig) {
            this.locationAnalyticsConfig = analyticsConfig;
            return this;
        }

        private AnalyticsConfig getCriticalErrorConfig() {
            return criticalErrorConfig;
        }

        public LocationSdkConfigBuilder setCriticalErrorConfig(AnalyticsConfig criticalErrorConfig) {
            this.criticalErrorConfig = criticalErrorConfig;
            return this;
        }

        private EnvironmentDetectorConfig getEnvironmentDetectorConfig() {
            return environmentDetectorConfig;
        }

        public LocationSdkConfigBuilder setEnvironmentDetectorConfig(EnvironmentDetectorConfig environmentDetectorConfig) {
            this.environmentDetectorConfig = environmentDetectorConfig;
            return this;
        }

        private VisitDetectionConfig getVisitDetectionConfig() {
            return visitDetectionConfig;
        }

        public LocationSdkConfigBuilder setVisitDetectionConfig(VisitDetectionConfig config) {
            this.visitDetectionConfig = config;
            return this;
        }

        private VisitPredictionConfig getVisitPredictionConfig() {
            return visitPredictionConfig;
        }

        public LocationSdkConfigBuilder setVisitPredictionConfig(VisitPredictionConfig config) {
            this.visitPredictionConfig = config;
            return this;
        }

        public VisitsModeManagerConfig getVisitsModeManagerConfig() {
            return visitsModeManagerConfig;
        }

        public LocationSdkConfigBuilder setVisitsModeManagerConfig(VisitsModeManagerConfig visitsModeManagerConfig) {
            this.visitsModeManagerConfig = visitsModeManagerConfig;
            return this;
        }

        private UserSessionConfig getUserSessionConfig() {
            return userSessionConfig;
        }

        public LocationSdkConfigBuilder setUserSessionConfig(UserSessionConfig config) {
            this.userSessionConfig = config;
            return this;
        }

        /**
         * Overrides the base Builder's self so it returns this concrete builder type.
         */
        @Override
        public LocationSdkConfigBuilder self() {
            return this;
        }

        /**
         * Creates a new config from the builder's current values on each call, so one builder can
         * produce several configs. Those configs share the sub-config objects the builder holds.
         */
        public LocationSdkConfig build() {
            return new LocationSdkConfig(this);
        }
    }
}
