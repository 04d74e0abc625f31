/*
 * Holds the settings for visit prediction as a mutable object with public fields, plus a nested
 * builder. The settings cover feature flags, geofence radii and durations, sleep latencies, run
 * limits and two sets of transition pairs. The no-argument constructor fills every field through
 * setDefaults, while build() goes through a private constructor that keeps each non-null builder
 * value and otherwise uses the same defaults, written out a second time there. toBuilder and the
 * builder's copy constructor both load all fields of a config into a builder, so building from
 * either gives a config equal to the source. The three set fields pass by reference between
 * configs, builders and the static default sets.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Fields are public and non-final, so settings can be changed after construction; equals, hashCode
 * and toString read the live values.
 */
public class VisitPredictionConfig {

    /**
     * 5 × 60 × 1000 = 300,000 milliseconds; the transitGeofenceDwellTime default.
     */
    public static final long DEFAULT_TRANSIT_GEOFENCE_DWELL_TIME = TimeUnit.MINUTES.toMillis(5);

    /**
     * 10 × 60 × 1000 = 600,000 milliseconds; the defaultSleepLatency default.
     */
    public static final long DEFAULT_SLEEP_LATENCY = TimeUnit.MINUTES.toMillis(10);

    /**
     * 3 × 60 × 60 × 1000 = 10,800,000 milliseconds, eighteen times the default sleep latency; the
     * maxSleepLatency default.
     */
    public static final long DEFAULT_MAX_SLEEP_LATENCY = TimeUnit.HOURS.toMillis(3);

    /**
     * A mutable HashSet holding three entries. Every config left at its defaults holds this very
     * object, so adding or removing entries through any such config's getter changes the defaults
     * for all configs and for later builds. Membership and deduplication rely on
     * MeaningfulTimeData's equals and hashCode.
     */
    public static final Set<MeaningfulTimeData> DEFAULT_MEANINGFUL_TIMES = new HashSet<>(Arrays.asList(
            new MeaningfulTimeData(12, 0),
            new MeaningfulTimeData(12, 30),
            new MeaningfulTimeData(13, 0)));

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds; the geofenceDuration default.
     */
    public static final long DEFAULT_GEOFENCE_DURATION = TimeUnit.DAYS.toMillis(1);

    /**
     * 7 × 60 × 1000 = 420,000 milliseconds, narrowed to int; the cast keeps the value exactly
     * because it is far below Integer.MAX_VALUE.
     */
    public static final int DEFAULT_RESPONSIVENESS_DELAY =
            (int) TimeUnit.MINUTES.toMillis(7);

    @VisibleForTesting
    public static final Set<TransitionData> DEFAULT_STATIONARY_TRANSITIONS = new HashSet<>(Arrays.asList(
               new TransitionData(0, 0),
               new TransitionData(1, 0),
               new TransitionData(0, 1),
               new TransitionData(1, 1)
        ));

    /**
     * The same four pairs as DEFAULT_STATIONARY_TRANSITIONS plus (3, 0), so under the defaults the
     * transit set is a strict superset of the stationary one; it is shared by reference in the
     * same way.
     */
    @VisibleForTesting
    public static final Set<TransitionData> DEFAULT_TRANSIT_TRANSITIONS = new HashSet<>(Arrays.asList(
            new TransitionData(0, 0),
            new TransitionData(1, 0),
            new TransitionData(0, 1),
            new TransitionData(1, 1),
            new TransitionData(3, 0)
    ));

    /**
     * Defaults to true; of the four flags that follow, only activityTransitionsEnabled also
     * defaults to true.
     */
    public boolean enabled;

    public boolean transitGeofenceEnabled;

    public boolean proximityAlertEnabled;

    public boolean activityTransitionsEnabled;

    public boolean stationaryGeofenceEnabled;

    /**
     * Defaults to DEFAULT_TRANSIT_GEOFENCE_DWELL_TIME, so its default is in milliseconds.
     */
    public long transitGeofenceDwellTime;

    /**
     * A double defaulting to 500; the max radius below defaults to 4000, eight times larger.
     */
    public double transitGeofenceRadius;

    public double transitGeofenceMaxRadius;

    /**
     * An int, unlike the two transit radii which are double; it defaults to 350, and its max
     * counterpart defaults to 2800, again eight times larger.
     */
    public int stationaryGeofenceRadius;

    public int stationaryGeofenceMaxRadius;

    /**
     * Defaults to DEFAULT_SLEEP_LATENCY; the field after it defaults to DEFAULT_MAX_SLEEP_LATENCY.
     */
    public long defaultSleepLatency;

    public long maxSleepLatency;

    /**
     * Defaults to 10.
     */
    public int maxRunsPerInterval;

    /**
     * Defaults to 6.
     */
    public int exponentialThreshold;

    /**
     * Defaults to 0.
     */
    public int transitBackoff;

    @NonNull
    public Set<MeaningfulTimeData> meaningfulTimes;

    /**
     * Milliseconds held as int, unlike the other durations here which are long; defaults to
     * DEFAULT_RESPONSIVENESS_DELAY.
     */
    public int responsivenessDelay;

    @NonNull
    public Set<TransitionData> stationaryTransitions;

    @NonNull
    public Set<TransitionData> transitTransitions;

    /**
     * Defaults to true.
     */
    public boolean useWakeupAlarm;

    /**
     * Defaults to DEFAULT_GEOFENCE_DURATION, one day in milliseconds.
     */
    public long geofenceDuration;

    /**
     * The static accessors are what the builder's copy constructor calls; each dereferences its
     * argument, so a null instance throws NullPointerException.
     */
    public static boolean getEnabled(VisitPredictionConfig instance) {
        return instance.enabled;
    }

    public static boolean getTransitGeofenceEnabled(VisitPredictionConfig instance) {
        return instance.transitGeofenceEnabled;
    }

    public static boolean getProximityAlertEnabled(VisitPredictionConfig instance) {
        return instance.proximityAlertEnabled;
    }

    public static boolean getActivityTransitionsEnabled(VisitPredictionConfig instance) {
        return instance.activityTransitionsEnabled;
    }

    public static boolean getStationaryGeofenceEnabled(VisitPredictionConfig instance) {
        return instance.stationaryGeofenceEnabled;
    }

    public static long getTransitGeofenceDwellTime(VisitPredictionConfig instance) {
        return instance.transitGeofenceDwellTime;
    }

    public static double getTransitGeofenceRadius(VisitPredictionConfig instance) {
        return instance.transitGeofenceRadius;
    }

    public static double getTransitGeofenceMaxRadius(VisitPredictionConfig instance) {
        return instance.transitGeofenceMaxRadius;
    }

    public static int getStationaryGeofenceRadius(VisitPredictionConfig instance) {
        return instance.stationaryGeofenceRadius;
    }

    public static int getStationaryGeofenceMaxRadius(VisitPredictionConfig instance) {
        return instance.stationaryGeofenceMaxRadius;
    }

    public static long getDefaultSleepLatency(VisitPredictionConfig instance) {
        return instance.defaultSleepLatency;
    }

    public static long getMaxSleepLatency(VisitPredictionConfig instance) {
        return instance.maxSleepLatency;
    }

    public static int getMaxRunsPerInterval(VisitPredictionConfig instance) {
        return instance.maxRunsPerInterval;
    }

    public static int getExponentialThreshold(VisitPredictionConfig instance) {
        return instance.exponentialThreshold;
    }

    public static int getTransitBackoff(VisitPredictionConfig instance) {
        return instance.transitBackoff;
    }

    /**
     * Returns a raw Set that is the config's own object, not a copy.
     */
    public static Set getMeaningfulTimes(VisitPredictionConfig instance) {
        return instance.meaningfulTimes;
    }

    public static int getResponsivenessDelay(VisitPredictionConfig instance) {
        return instance.responsivenessDelay;
    }

    public static Set getStationaryTransitions(VisitPredictionConfig instance) {
        return instance.stationaryTransitions;
    }

    public static Set getTransitTransitions(VisitPredictionConfig instance) {
        return instance.transitTransitions;
    }

    public static boolean getUseWakeupAlarm(VisitPredictionConfig instance) {
        return instance.useWakeupAlarm;
    }

    public static long getGeofenceDuration(VisitPredictionConfig instance) {
        return instance.geofenceDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, unlike VisitDetectionConfig and VisitManagerConfig which require the
        // exact class, so an instance of a subclass can equal a plain config that has the same
        // values.
        if (!(o instanceof VisitPredictionConfig)) return false;

        VisitPredictionConfig that = (VisitPredictionConfig) o;

        if (enabled != that.enabled) return false;
        if (proximityAlertEnabled != that.proximityAlertEnabled) return false;
        if (transitGeofenceEnabled != that.transitGeofenceEnabled) return false;
        if (activityTransitionsEnabled != that.activityTransitionsEnabled) return false;
        if (stationaryGeofenceEnabled != that.stationaryGeofenceEnabled) return false;
        if (transitGeofenceDwellTime != that.transitGeofenceDwellTime) return false;
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, keeping equals reflexive
        // for a NaN radius.
        if (Double.compare(that.transitGeofenceRadius, transitGeofenceRadius) != 0) return false;
        if (Double.compare(that.transitGeofenceMaxRadius, transitGeofenceMaxRadius) != 0)
            return false;
        if (stationaryGeofenceRadius != that.stationaryGeofenceRadius) return false;
        if (stationaryGeofenceMaxRadius != that.stationaryGeofenceMaxRadius) return false;
        if (defaultSleepLatency != that.defaultSleepLatency) return false;
        if (maxSleepLatency != that.maxSleepLatency) return false;
        if (maxRunsPerInterval != that.maxRunsPerInterval) return false;
        if (exponentialThreshold != that.exponentialThreshold) return false;
        if (useWakeupAlarm != that.useWakeupAlarm) return false;
        if (geofenceDuration != that.geofenceDuration) return false;
        if (transitBackoff != that.transitBackoff) return false;
        if (responsivenessDelay != that.responsivenessDelay) return false;
        // The sets are compared by content through Set.equals, so configs holding distinct but
        // equal sets are equal; this dereferences meaningfulTimes, which relies on the @NonNull
        // contract.
        if (!meaningfulTimes.equals(that.meaningfulTimes)) return false;
        if (!stationaryTransitions.equals(that.stationaryTransitions)) return false;
        return transitTransitions.equals(that.transitTransitions);

    }

    @Override
    public int hashCode() {
        // Accumulates all twenty-one fields with multiplier 31, the same fields equals compares,
        // so equal configs always hash alike. The order differs from declaration order and from
        // equals; that does not affect correctness, but reordering these lines changes every hash
        // value.
        int result = (enabled ? 1 : 0);
        result = 31 * result + (proximityAlertEnabled ? 1 : 0);
        result = 31 * result + (transitGeofenceEnabled ? 1 : 0);
        result = 31 * result + (activityTransitionsEnabled ? 1 : 0);
        result = 31 * result + (stationaryGeofenceEnabled ? 1:0);
        result = 31 * result + (int) (transitGeofenceDwellTime ^ (transitGeofenceDwellTime >>> 32));
        // Double fields go through doubleToLongBits and the same XOR fold used for longs; unlike
        // the float handling in VisitDetectionConfig, 0.0 and -0.0 hash differently here, which
        // matches Double.compare in equals.
        long temp = Double.doubleToLongBits(transitGeofenceRadius);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(transitGeofenceMaxRadius);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + stationaryGeofenceRadius;
        result = 31 * result + stationaryGeofenceMaxRadius;
        result = 31 * result + (int) (defaultSleepLatency ^ (defaultSleepLatency >>> 32));
        result = 31 * result + (int) (maxSleepLatency ^ (maxSleepLatency >>> 32));
        result = 31 * result + maxRunsPerInterval;
        result = 31 * result + exponentialThreshold;
        result = 31 * result + (useWakeupAlarm ? 1 : 0);
        result = 31 * result + (int) (geofenceDuration ^ (geofenceDuration >>> 32));
        result = 31 * result + transitBackoff;
        // Set.hashCode sums the element hashes, so the result does not depend on iteration order
        // and agrees with Set.equals.
        result = 31 * result + meaningfulTimes.hashCode();
        result = 31 * result + responsivenessDelay;
        result = 31 * result + stationaryTransitions.hashCode();
        result = 31 * result + transitTransitions.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field; the sets are printed through their own toString, so the text for each
        // element comes from MeaningfulTimeData and TransitionData.
        return "VisitPredictionConfig{" +
                "enabled=" + enabled +
                ", proximityAlertEnabled=" + proximityAlertEnabled +
                ", transitGeofenceEnabled=" + transitGeofenceEnabled +
                ", activityTransitionsEnabled=" + activityTransitionsEnabled +
                ", stationaryGeofenceEnabled=" + stationaryGeofenceEnabled +
                ", transitGeofenceDwellTime=" + transitGeofenceDwellTime +
                ", transitGeofenceRadius=" + transitGeofenceRadius +
                ", transitGeofenceMaxRadius=" + transitGeofenceMaxRadius +
                ", stationaryGeofenceRadius=" + stationaryGeofenceRadius +
                ", stationaryGeofenceMaxRadius=" + stationaryGeofenceMaxRadius +
                ", defaultSleepLatency=" + defaultSleepLatency +
                ", maxSleepLatency=" + maxSleepLatency +
                ", maxRunsPerInterval=" + maxRunsPerInterval +
                ", exponentialThreshold=" + exponentialThreshold +
                ", useWakeupAlarm=" + useWakeupAlarm +
                ", geofenceDuration=" + geofenceDuration +
                ", transitBackoff=" + transitBackoff +
                ", meaningfulTimes=" + meaningfulTimes +
                ", responsivenessDelay=" + responsivenessDelay +
                ", stationaryTransitions=" + stationaryTransitions +
                ", transitTransitions=" + transitTransitions +
                '}';
    }

    /**
     * Returns the live field, like the other instance getters further down.
     */
    public long getGeofenceDuration() {
        return geofenceDuration;
    }

    /**
     * Resets every field. The three set fields receive the shared static sets rather than fresh
     * copies, so a later change to one of those sets reaches every config reset here.
     */
    public void setDefaults() {
        enabled = true;
        transitGeofenceEnabled = false;
        proximityAlertEnabled = false;
        activityTransitionsEnabled = true;
        stationaryGeofenceEnabled = false;
        transitGeofenceDwellTime = DEFAULT_TRANSIT_GEOFENCE_DWELL_TIME;
        // These radius literals, like every default here, must stay equal to the null fallbacks in
        // the private builder constructor.
        transitGeofenceRadius = 500;
        transitGeofenceMaxRadius = 4000;
        stationaryGeofenceRadius = 350;
        stationaryGeofenceMaxRadius = 2800;
        defaultSleepLatency = DEFAULT_SLEEP_LATENCY;
        maxSleepLatency = DEFAULT_MAX_SLEEP_LATENCY;
        maxRunsPerInterval = 10;
        exponentialThreshold = 6;
        transitBackoff = 0;
        meaningfulTimes = DEFAULT_MEANINGFUL_TIMES;
        responsivenessDelay = DEFAULT_RESPONSIVENESS_DELAY;
        stationaryTransitions = DEFAULT_STATIONARY_TRANSITIONS;
        transitTransitions = DEFAULT_TRANSIT_TRANSITIONS;
        useWakeupAlarm = true;
        geofenceDuration = DEFAULT_GEOFENCE_DURATION;
    }

    /**
     * Relies on setDefaults for every initial value, including the shared default sets.
     */
    public VisitPredictionConfig() {
        setDefaults();
    }

    public VisitPredictionConfigBuilder toBuilder() {
        // Every field is set from this config, so toBuilder().build() equals this. The primitives
        // are autoboxed, and the three sets are passed by reference, so the built config shares
        // those set objects with this one.
        return new VisitPredictionConfigBuilder()
                .setEnabled(enabled)
                .setTransitGeofenceEnabled(transitGeofenceEnabled)
                .setProximityAlertEnabled(proximityAlertEnabled)
                .setActivityTransitionsEnabled(activityTransitionsEnabled)
                .setStationaryGeofenceEnabled(stationaryGeofenceEnabled)
                .setTransitGeofenceDwellTime(transitGeofenceDwellTime)
                .setTransitGeofenceRadius(transitGeofenceRadius)
                .setTransitGeofenceMaxRadius(transitGeofenceMaxRadius)
                .setStationaryGeofenceRadius(stationaryGeofenceRadius)
                .setStationaryGeofenceMaxRadius(stationaryGeofenceMaxRadius)
                .setDefaultSleepLatency(defaultSleepLatency)
                .setMaxSleepLatency(maxSleepLatency)
                .setMaxRunsPerInterval(maxRunsPerInterval)
                .setExponentialThreshold(exponentialThreshold)
                .setTransitBackoff(transitBackoff)
                .setMeaningfulTimes(meaningfulTimes)
                .setResponsivenessDelay(responsivenessDelay)
                .setStationaryTransitions(stationaryTransitions)
                .setTransitTransitions(transitTransitions)
                .setUseWakeupAlarm(useWakeupAlarm)
                .setGeofenceDuration(geofenceDuration);
    }

    /**
     * The instance getters return the live field values, the same storage as the public fields and
     * the static getters.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public boolean getTransitGeofenceEnabled() {
        return transitGeofenceEnabled;
    }

    public boolean getProximityAlertEnabled() {
        return proximityAlertEnabled;
    }

    public boolean getActivityTransitionsEnabled() {
        return activityTransitionsEnabled;
    }

    public boolean getStationaryGeofenceEnabled() {
        return stationaryGeofenceEnabled;
    }

    public long getTransitGeofenceDwellTime() {
        return transitGeofenceDwellTime;
    }

    public double getTransitGeofenceRadius() {
        return transitGeofenceRadius;
    }

    public double getTransitGeofenceMaxRadius() {
        return transitGeofenceMaxRadius;
    }

    public int getStationaryGeofenceRadius() {
        return stationaryGeofenceRadius;
    }

    public int getStationaryGeofenceMaxRadius() {
        return stationaryGeofenceMaxRadius;
    }

    public long getDefaultSleepLatency() {
        return defaultSleepLatency;
    }

    public long getMaxSleepLatency() {
        return maxSleepLatency;
    }

    public int getMaxRunsPerInterval() {
        return maxRunsPerInterval;
    }

    public int getExponentialThreshold() {
        return exponentialThreshold;
    }

    public int getTransitBackoff() {
        return transitBackoff;
    }

    /**
     * Returns the config's own set, so a change made through it shows up in this config and in
     * every other config that shares the same set, including the static default.
     */
    @NonNull
    public Set<MeaningfulTimeData> getMeaningfulTimes() {
        return meaningfulTimes;
    }

    public int getResponsivenessDelay() {
        return responsivenessDelay;
    }

    @NonNull
    public Set<TransitionData> getStationaryTransitions() {
        return stationaryTransitions;
    }

    @NonNull
    public Set<TransitionData> getTransitTransitions() {
        return transitTransitions;
    }

    public boolean getUseWakeupAlarm() {
        return useWakeupAlarm;
    }

    /**
     * Every field keeps the builder's value when that value is non-null and otherwise falls back
     * to its default. For example, a builder with only setMaxRunsPerInterval(20) builds a config
     * whose maxRunsPerInterval is 20, whose exponentialThreshold is 6 and whose three sets are the
     * shared static defaults.
     */
    private VisitPredictionConfig(VisitPredictionConfigBuilder builder) {
        enabled = VisitPredictionConfigBuilder.getEnabled(builder) == null ? true:
                VisitPredictionConfigBuilder.getEnabled(builder);
        transitGeofenceEnabled = VisitPredictionConfigBuilder.getTransitGeofenceEnabled(builder) == null ? false:
                VisitPredictionConfigBuilder.getTransitGeofenceEnabled(builder);
        proximityAlertEnabled = VisitPredictionConfigBuilder.getProximityAlertEnabled(builder) == null ? false:
                VisitPredictionConfigBuilder.getProximityAlertEnabled(builder);
        activityTransitionsEnabled = VisitPredictionConfigBuilder.getActivityTransitionsEnabled(builder) == null ? true:
                VisitPredictionConfigBuilder.getActivityTransitionsEnabled(builder);
        stationaryGeofenceEnabled = VisitPredictionConfigBuilder.getStationaryGeofenceEnabled(builder) == null ? false:
                VisitPredictionConfigBuilder.getStationaryGeofenceEnabled(builder);
        transitGeofenceDwellTime = VisitPredictionConfigBuilder.getTransitGeofenceDwellTime(builder) == null ? DEFAULT_TRANSIT_GEOFENCE_DWELL_TIME:
                VisitPredictionConfigBuilder.getTransitGeofenceDwellTime(builder);
        // The int literal 500 and the unboxed Double unify to double, so an unset radius becomes
        // 500.0.
        transitGeofenceRadius = VisitPredictionConfigBuilder.getTransitGeofenceRadius(builder) == null ? 500:
                VisitPredictionConfigBuilder.getTransitGeofenceRadius(builder);
        transitGeofenceMaxRadius = VisitPredictionConfigBuilder.getTransitGeofenceMaxRadius(builder) == null ? 4000:
                VisitPredictionConfigBuilder.getTransitGeofenceMaxRadius(builder);
        stationaryGeofenceRadius = VisitPredictionConfigBuilder.getStationaryGeofenceRadius(builder) == null ? 350:
                VisitPredictionConfigBuilder.getStationaryGeofenceRadius(builder);
        stationaryGeofenceMaxRadius = VisitPredictionConfigBuilder.getStationaryGeofenceMaxRadius(builder) == null ? 2800:
                VisitPredictionConfigBuilder.getStationaryGeofenceMaxRadius(builder);
        defaultSleepLatency = VisitPredictionConfigBuilder.getDefaultSleepLatency(builder) == null ? DEFAULT_SLEEP_LATENCY:
                VisitPredictionConfigBuilder.getDefaultSleepLatency(builder);
        maxSleepLatency = VisitPredictionConfigBuilder.getMaxSleepLatency(builder) == null ? DEFAULT_MAX_SLEEP_LATENCY:
                VisitPredictionConfigBuilder.getMaxSleepLatency(builder);
        maxRunsPerInterval = VisitPredictionConfigBuilder.getMaxRunsPerInterval(builder) == null ? 10:
                VisitPredictionConfigBuilder.getMaxRunsPerInterval(builder);
        exponentialThreshold = VisitPredictionConfigBuilder.getExponentialThreshold(builder) == null ? 6:
                VisitPredictionConfigBuilder.getExponentialThreshold(builder);
        transitBackoff = VisitPredictionConfigBuilder.getTransitBackoff(builder) == null ? 0:
                VisitPredictionConfigBuilder.getTransitBackoff(builder);
        // Sets are taken as they are, so an empty builder set stays empty and does not fall back
        // to the default; only null triggers the fallback.
        meaningfulTimes = VisitPredictionConfigBuilder.getMeaningfulTimes(builder) == null ? DEFAULT_MEANINGFUL_TIMES:
                VisitPredictionConfigBuilder.getMeaningfulTimes(builder);
        // The ternary unboxes the Integer to int; DEFAULT_RESPONSIVENESS_DELAY is used only when
        // the builder value is null.
        responsivenessDelay = VisitPredictionConfigBuilder.getResponsivenessDelay(builder) == null ? DEFAULT_RESPONSIVENESS_DELAY:
                VisitPredictionConfigBuilder.getResponsivenessDelay(builder);
        stationaryTransitions = VisitPredictionConfigBuilder.getStationaryTransitions(builder) == null ? DEFAULT_STATIONARY_TRANSITIONS:
                VisitPredictionConfigBuilder.getStationaryTransitions(builder);
        transitTransitions = VisitPredictionConfigBuilder.getTransitTransitions(builder) == null ? DEFAULT_TRANSIT_TRANSITIONS:
                VisitPredictionConfigBuilder.getTransitTransitions(builder);
        useWakeupAlarm = VisitPredictionConfigBuilder.getUseWakeupAlarm(builder) == null ? true:
                VisitPredictionConfigBuilder.getUseWakeupAlarm(builder);
        geofenceDuration = VisitPredictionConfigBuilder.getGeofenceDuration(builder) == null ? DEFAULT_GEOFENCE_DURATION:
                VisitPredictionConfigBuilder.getGeofenceDuration(builder);
    }

    /**
     * The boxed fields and nullable sets let null mean "not set", and build() replaces null with a
     * default, so a fresh builder builds the default config.
     */
    public static class VisitPredictionConfigBuilder {

        public Boolean enabled;

        public Boolean transitGeofenceEnabled;

        public Boolean proximityAlertEnabled;

        public Boolean activityTransitionsEnabled;

        public Boolean stationaryGeofenceEnabled;

        public Long transitGeofenceDwellTime;

        public Double transitGeofenceRadius;

        public Double transitGeofenceMaxRadius;

        public Integer stationaryGeofenceRadius;

        public Integer stationaryGeofenceMaxRadius;

        public Long defaultSleepLatency;

        public Long maxSleepLatency;

        public Integer maxRunsPerInterval;

        public Integer exponentialThreshold;

        public Integer transitBackoff;

        public Set<MeaningfulTimeData> meaningfulTimes;

        public Integer responsivenessDelay;

        public Set<TransitionData> stationaryTransitions;

        public Set<TransitionData> transitTransitions;

        public Boolean useWakeupAlarm;

        public Long geofenceDuration;

        public static Boolean getEnabled(VisitPredictionConfigBuilder instance) {
            return instance.enabled;
        }

        public static Boolean getTransitGeofenceEnabled(VisitPredictionConfigBuilder instance) {
            return instance.transitGeofenceEnabled;
        }

        public static Boolean getProximityAlertEnabled(VisitPredictionConfigBuilder instance) {
            return instance.proximityAlertEnabled;
        }

        public static Boolean getActivityTransitionsEnabled(VisitPredictionConfigBuilder instance) {
            return instance.activityTransitionsEnabled;
        }

        public static Boolean getStationaryGeofenceEnabled(VisitPredictionConfigBuilder instance) {
            return instance.stationaryGeofenceEnabled;
        }

        public static Long getTransitGeofenceDwellTime(VisitPredictionConfigBuilder instance) {
            return instance.transitGeofenceDwellTime;
        }

        public static Double getTransitGeofenceRadius(VisitPredictionConfigBuilder instance) {
            return instance.transitGeofenceRadius;
        }

        public static Double getTransitGeofenceMaxRadius(VisitPredictionConfigBuilder instance) {
            return instance.transitGeofenceMaxRadius;
        }

        public static Integer getStationaryGeofenceRadius(VisitPredictionConfigBuilder instance) {
            return instance.stationaryGeofenceRadius;
        }

        public static Integer getStationaryGeofenceMaxRadius(VisitPredictionConfigBuilder instance) {
            return instance.stationaryGeofenceMaxRadius;
        }

        public static Long getDefaultSleepLatency(VisitPredictionConfigBuilder instance) {
            return instance.defaultSleepLatency;
        }

        public static Long getMaxSleepLatency(VisitPredictionConfigBuilder instance) {
            return instance.maxSleepLatency;
        }

        public static Integer getMaxRunsPerInterval(VisitPredictionConfigBuilder instance) {
            return instance.maxRunsPerInterval;
        }

        public static Integer getExponentialThreshold(VisitPredictionConfigBuilder instance) {
            return instance.exponentialThreshold;
        }

        public static Integer getTransitBackoff(VisitPredictionConfigBuilder instance) {
            return instance.transitBackoff;
        }

        /**
         * Returns the builder's set as a raw Set, the stored object itself.
         */
        public static Set getMeaningfulTimes(VisitPredictionConfigBuilder instance) {
            return instance.meaningfulTimes;
        }

        public static Integer getResponsivenessDelay(VisitPredictionConfigBuilder instance) {
            return instance.responsivenessDelay;
        }

        public static Set getStationaryTransitions(VisitPredictionConfigBuilder instance) {
            return instance.stationaryTransitions;
        }

        public static Set getTransitTransitions(VisitPredictionConfigBuilder instance) {
            return instance.transitTransitions;
        }

        public static Boolean getUseWakeupAlarm(VisitPredictionConfigBuilder instance) {
            return instance.useWakeupAlarm;
        }

        public static Long getGeofenceDuration(VisitPredictionConfigBuilder instance) {
            return instance.geofenceDuration;
        }

        /** Default Constructor*/
        public VisitPredictionConfigBuilder() {
        }

        /**
         * Gives the same result as toBuilder, but goes through the static getters; every field
         * becomes non-null, the three sets are shared rather than copied, and a null instance
         * throws NullPointerException.
         */
        public VisitPredictionConfigBuilder(VisitPredictionConfig instance) {
            this.enabled = VisitPredictionConfig.getEnabled(instance);
            this.transitGeofenceEnabled = VisitPredictionConfig.getTransitGeofenceEnabled(instance);
            this.proximityAlertEnabled = VisitPredictionConfig.getProximityAlertEnabled(instance);
            this.activityTransitionsEnabled = VisitPredictionConfig.getActivityTransitionsEnabled(instance);
            this.stationaryGeofenceEnabled = VisitPredictionConfig.getStationaryGeofenceEnabled(instance);
            this.transitGeofenceDwellTime = VisitPredictionConfig.getTransitGeofenceDwellTime(instance);
            this.transitGeofenceRadius = VisitPredictionConfig.getTransitGeofenceRadius(instance);
            this.transitGeofenceMaxRadius = VisitPredictionConfig.getTransitGeofenceMaxRadius(instance);
            this.stationaryGeofenceRadius = VisitPredictionConfig.getStationaryGeofenceRadius(instance);
            this.stationaryGeofenceMaxRadius = VisitPredictionConfig.getStationaryGeofenceMaxRadius(instance);
            this.defaultSleepLatency = VisitPredictionConfig.getDefaultSleepLatency(instance);
            this.maxSleepLatency = VisitPredictionConfig.getMaxSleepLatency(instance);
            this.maxRunsPerInterval = VisitPredictionConfig.getMaxRunsPerInterval(instance);
            this.exponentialThreshold = VisitPredictionConfig.getExponentialThreshold(instance);
            this.transitBackoff = VisitPredictionConfig.getTransitBackoff(instance);
            this.meaningfulTimes = VisitPredictionConfig.getMeaningfulTimes(instance);
            this.responsivenessDelay = VisitPredictionConfig.getResponsivenessDelay(instance);
            this.stationaryTransitions = VisitPredictionConfig.getStationaryTransitions(instance);
            this.transitTransitions = VisitPredictionConfig.getTransitTransitions(instance);
            this.useWakeupAlarm = VisitPredictionConfig.getUseWakeupAlarm(instance);
            this.geofenceDuration = VisitPredictionConfig.getGeofenceDuration(instance);
        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining; null
         * makes build() use the default for that field.
         */
        public VisitPredictionConfigBuilder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public VisitPredictionConfigBuilder setTransitGeofenceEnabled(Boolean transitGeofenceEnabled) {
            this.transitGeofenceEnabled = transitGeofenceEnabled;
            return this;
        }

        public VisitPredictionConfigBuilder setProximityAlertEnabled(Boolean proximityAlertEnabled) {
            this.proximityAlertEnabled = proximityAlertEnabled;
            return this;
        }

        public VisitPredictionConfigBuilder setActivityTransitionsEnabled(Boolean activityTransitionsEnabled) {
            this.activityTransitionsEnabled = activityTransitionsEnabled;
            return this;
        }

        public VisitPredictionConfigBuilder setStationaryGeofenceEnabled(Boolean stationaryGeofenceEnabled) {
            this.stationaryGeofenceEnabled = stationaryGeofenceEnabled;
            return this;
        }

        public VisitPredictionConfigBuilder setTransitGeofenceDwellTime(Long transitGeofenceDwellTime) {
            this.transitGeofenceDwellTime = transitGeofenceDwellTime;
            return this;
        }

        public VisitPredictionConfigBuilder setTransitGeofenceRadius(Double transitGeofenceRadius) {
            this.transitGeofenceRadius = transitGeofenceRadius;
            return this;
        }

        public VisitPredictionConfigBuilder setTransitGeofenceMaxRadius(Double transitGeofenceMaxRadius) {
            this.transitGeofenceMaxRadius = transitGeofenceMaxRadius;
            return this;
        }

        public VisitPredictionConfigBuilder setStationaryGeofenceRadius(Integer stationaryGeofenceRadius) {
            this.stationaryGeofenceRadius = stationaryGeofenceRadius;
            return this;
        }

        public VisitPredictionConfigBuilder setStationaryGeofenceMaxRadius(Integer stationaryGeofenceMaxRadius) {
            this.stationaryGeofenceMaxRadius = stationaryGeofenceMaxRadius;
            return this;
        }

        public VisitPredictionConfigBuilder setDefaultSleepLatency(Long defaultSleepLatency) {
            this.defaultSleepLatency = defaultSleepLatency;
            return this;
        }

        public VisitPredictionConfigBuilder setMaxSleepLatency(Long maxSleepLatency) {
            this.maxSleepLatency = maxSleepLatency;
            return this;
        }

        public VisitPredictionConfigBuilder setMaxRunsPerInterval(Integer maxRunsPerInterval) {
            this.maxRunsPerInterval = maxRunsPerInterval;
            return this;
        }

        public VisitPredictionConfigBuilder setExponentialThreshold(Integer exponentialThreshold) {
            this.exponentialThreshold = exponentialThreshold;
            return this;
        }

        public VisitPredictionConfigBuilder setTransitBackoff(Integer transitBackoff) {
            this.transitBackoff = transitBackoff;
            return this;
        }

        /**
         * Stores the caller's set object itself, so later changes the caller makes to it also
         * reach configs built from this builder.
         */
        public VisitPredictionConfigBuilder setMeaningfulTimes(Set<MeaningfulTimeData> meaningfulTimes) {
            this.meaningfulTimes = meaningfulTimes;
            return this;
        }

        public VisitPredictionConfigBuilder setResponsivenessDelay(Integer responsivenessDelay) {
            this.responsivenessDelay = responsivenessDelay;
            return this;
        }

        public VisitPredictionConfigBuilder setStationaryTransitions(Set<TransitionData> stationaryTransitions) {
            this.stationaryTransitions = stationaryTransitions;
            return this;
        }

        public VisitPredictionConfigBuilder setTransitTransitions(Set<TransitionData> transitTransitions) {
            this.transitTransitions = transitTransitions;
            return this;
        }

        public VisitPredictionConfigBuilder setUseWakeupAlarm(Boolean useWakeupAlarm) {
            this.useWakeupAlarm = useWakeupAlarm;
            return this;
        }

        public VisitPredictionConfigBuilder setGeofenceDuration(Long geofenceDuration) {
            this.geofenceDuration = geofenceDuration;
            return this;
        }

        /** Builds a VisitPredictionConfig with this VisitPredictionConfigBuilder*/
        public VisitPredictionConfig build() {
            // Creates a new config on each call, so the builder can be changed and built again
            // without touching configs built earlier, apart from any sets they share.
            return new VisitPredictionConfig(this);
        }
    }
}
