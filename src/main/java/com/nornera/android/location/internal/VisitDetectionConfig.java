/*
 * Holds the tunable settings for visit detection as a mutable object with public fields, plus a
 * nested builder that produces one. A config made with the no-argument constructor takes its
 * values from setDefaults. build() instead hands the builder to a private constructor, which
 * copies each boxed builder field and substitutes a hard-coded default wherever that field is
 * null. The builder's copy constructor reads every field of an existing config through the static
 * getters, so new VisitDetectionConfigBuilder(c).build() yields a config equal to c. The default
 * values are written out twice, in setDefaults and in the private constructor, and both places
 * must change together for the two creation paths to agree.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Every field is public and non-final, so any holder of a reference can change a setting after
 * construction; equals, hashCode and toString always read the live values.
 */
public class VisitDetectionConfig {

    /**
     * Three minutes in milliseconds, 3 × 60 × 1000 = 180,000; it is the relevantTime default on
     * both the setDefaults path and the builder path.
     */
    public static final long DEFAULT_RELEVANT_TIME = TimeUnit.MINUTES.toMillis(3);

    /**
     * Defaults to true on both creation paths.
     */
    public boolean enabled;

    /**
     * Defaults to false on both creation paths.
     */
    public boolean wifiWeightEnabled;

    /**
     * Defaults to DEFAULT_RELEVANT_TIME, so its default is expressed in milliseconds like that
     * constant.
     */
    public long relevantTime;

    /**
     * Defaults to 200.
     */
    public float gpsDistanceThreshold;

    /**
     * Defaults to 0.15.
     */
    public float wifiSimilarityThreshold;

    /**
     * Defaults to 1.
     */
    public int connectedFactor;

    /**
     * Defaults to 3, below the high threshold's default of 10; this class does not enforce any
     * order between the two, so callers that set one must keep them consistent themselves.
     */
    public int mediumConfidenceThreshold;

    /**
     * Defaults to 10.
     */
    public int highConfidenceThreshold;

    /**
     * Defaults to 75.
     */
    public int activityRecognitionMinConfidence;

    /**
     * Defaults to 0.6.
     */
    public float mobileNetworkMinimumCommonRatio;

    /**
     * Defaults to 10.
     */
    public int fingerprintsBufferSizeLimit;

    /**
     * This flag and the two matcher flags below all default to true.
     */
    public boolean wifiMatcherEnabled;

    public boolean gpsMatcherEnabled;

    public boolean mobileNetworkMatcherEnabled;

    /**
     * The static accessors mirror the instance getters and are what the builder's copy constructor
     * calls; each dereferences its argument, so passing null throws NullPointerException.
     */
    public static boolean getEnabled(VisitDetectionConfig instance) {
        return instance.enabled;
    }

    public static boolean getWifiWeightEnabled(VisitDetectionConfig instance) {
        return instance.wifiWeightEnabled;
    }

    public static long getRelevantTime(VisitDetectionConfig instance) {
        return instance.relevantTime;
    }

    public static float getGpsDistanceThreshold(VisitDetectionConfig instance) {
        return instance.gpsDistanceThreshold;
    }

    public static float getWifiSimilarityThreshold(VisitDetectionConfig instance) {
        return instance.wifiSimilarityThreshold;
    }

    public static int getConnectedFactor(VisitDetectionConfig instance) {
        return instance.connectedFactor;
    }

    public static int getMediumConfidenceThreshold(VisitDetectionConfig instance) {
        return instance.mediumConfidenceThreshold;
    }

    public static int getHighConfidenceThreshold(VisitDetectionConfig instance) {
        return instance.highConfidenceThreshold;
    }

    public static int getActivityRecognitionMinConfidence(VisitDetectionConfig instance) {
        return instance.activityRecognitionMinConfidence;
    }

    public static float getMobileNetworkMinimumCommonRatio(VisitDetectionConfig instance) {
        return instance.mobileNetworkMinimumCommonRatio;
    }

    public static int getFingerprintsBufferSizeLimit(VisitDetectionConfig instance) {
        return instance.fingerprintsBufferSizeLimit;
    }

    public static boolean getWifiMatcherEnabled(VisitDetectionConfig instance) {
        return instance.wifiMatcherEnabled;
    }

    public static boolean getGpsMatcherEnabled(VisitDetectionConfig instance) {
        return instance.gpsMatcherEnabled;
    }

    public static boolean getMobileNetworkMatcherEnabled(VisitDetectionConfig instance) {
        return instance.mobileNetworkMatcherEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a
        // VisitDetectionConfig, even with identical values.
        if (o == null || VisitDetectionConfig.class != o.getClass()) return false;

        VisitDetectionConfig that = (VisitDetectionConfig) o;

        if (enabled != that.enabled) return false;
        if (wifiWeightEnabled != that.wifiWeightEnabled) return false;
        if (relevantTime != that.relevantTime) return false;
        // Float.compare rather than != makes NaN equal to NaN and treats 0.0f and -0.0f as
        // different, which keeps equals reflexive even for a NaN threshold.
        if (Float.compare(that.gpsDistanceThreshold, gpsDistanceThreshold) != 0) return false;
        if (Float.compare(that.wifiSimilarityThreshold, wifiSimilarityThreshold) != 0) return false;
        if (connectedFactor != that.connectedFactor) return false;
        if (mediumConfidenceThreshold != that.mediumConfidenceThreshold) return false;
        if (highConfidenceThreshold != that.highConfidenceThreshold) return false;
        if (activityRecognitionMinConfidence != that.activityRecognitionMinConfidence) return false;
        if (Float.compare(that.mobileNetworkMinimumCommonRatio, mobileNetworkMinimumCommonRatio) !=
            0) return false;
        if (fingerprintsBufferSizeLimit != that.fingerprintsBufferSizeLimit) return false;
        if (wifiMatcherEnabled != that.wifiMatcherEnabled) return false;
        if (gpsMatcherEnabled != that.gpsMatcherEnabled) return false;
        // The fourteen comparisons cover every instance field, so two configs are equal only when
        // all settings match.
        return mobileNetworkMatcherEnabled == that.mobileNetworkMatcherEnabled;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 accumulation over the same fourteen fields that equals
        // compares, so equal configs always produce equal hashes.
        int result = (enabled ? 1 : 0);
        result = 31 * result + (wifiWeightEnabled ? 1 : 0);
        // Folds the 64-bit long into 32 bits by XOR of its high and low halves; the default
        // 180,000 fits entirely in the low half, so it contributes 180,000 unchanged.
        result = 31 * result + (int) (relevantTime ^ (relevantTime >>> 32));
        // Maps +0.0f, and also -0.0f because the two compare equal with !=, to 0; every other
        // value contributes its raw bits. Configs that differ only in the sign of zero therefore
        // share a hash, which equals still tells apart.
        result = 31 * result + (gpsDistanceThreshold != +0.0f ?
                Float.floatToIntBits(gpsDistanceThreshold) : 0);
        result = 31 * result + (wifiSimilarityThreshold != +0.0f ?
                Float.floatToIntBits(wifiSimilarityThreshold) : 0);
        result = 31 * result + connectedFactor;
        result = 31 * result + mediumConfidenceThreshold;
        result = 31 * result + highConfidenceThreshold;
        result = 31 * result + activityRecognitionMinConfidence;
        result = 31 * result + (mobileNetworkMinimumCommonRatio != +0.0f ?
                Float.floatToIntBits(mobileNetworkMinimumCommonRatio) : 0);
        result = 31 * result + fingerprintsBufferSizeLimit;
        result = 31 * result + (wifiMatcherEnabled ? 1 : 0);
        result = 31 * result + (gpsMatcherEnabled ? 1 : 0);
        result = 31 * result + (mobileNetworkMatcherEnabled ? 1 : 0);
        return result;
    }

    /**
     * Overwrites every field, so calling it on a config that has been changed discards all earlier
     * changes; the no-argument constructor relies on it for its initial values.
     */
    public void setDefaults() {
        enabled = true;
        wifiWeightEnabled = false;
        relevantTime = DEFAULT_RELEVANT_TIME;
        // These literals must stay equal to the null fallbacks in the private builder constructor,
        // or default-constructed and builder-built configs will differ.
        gpsDistanceThreshold = 200f;
        wifiSimilarityThreshold = 0.15f;
        connectedFactor = 1;
        mediumConfidenceThreshold = 3;
        highConfidenceThreshold = 10;
        activityRecognitionMinConfidence = 75;
        mobileNetworkMinimumCommonRatio = 0.6f;
        fingerprintsBufferSizeLimit = 10;
        wifiMatcherEnabled = true;
        gpsMatcherEnabled = true;
        mobileNetworkMatcherEnabled = true;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field by name and value, in declaration order.
        return "VisitDetectionConfig{" +
                "enabled=" + enabled +
                ", wifiWeightEnabled=" + wifiWeightEnabled +
                ", relevantTime=" + relevantTime +
                ", gpsDistanceThreshold=" + gpsDistanceThreshold +
                ", wifiSimilarityThreshold=" + wifiSimilarityThreshold +
                ", connectedFactor=" + connectedFactor +
                ", mediumConfidenceThreshold=" + mediumConfidenceThreshold +
                ", highConfidenceThreshold=" + highConfidenceThreshold +
                ", activityRecognitionMinConfidence=" + activityRecognitionMinConfidence +
                ", mobileNetworkMinimumCommonRatio=" + mobileNetworkMinimumCommonRatio +
                ", fingerprintsBufferSizeLimit=" + fingerprintsBufferSizeLimit +
                ", wifiMatcherEnabled=" + wifiMatcherEnabled +
                ", gpsMatcherEnabled=" + gpsMatcherEnabled +
                ", mobileNetworkMatcherEnabled=" + mobileNetworkMatcherEnabled +
                '}';
    }

    public VisitDetectionConfig() {
        setDefaults();
    }

    /**
     * The instance getters return the live field values and read the same storage as the public
     * fields and the static getters.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public boolean getWifiWeightEnabled() {
        return wifiWeightEnabled;
    }

    public long getRelevantTime() {
        return relevantTime;
    }

    public float getGpsDistanceThreshold() {
        return gpsDistanceThreshold;
    }

    public float getWifiSimilarityThreshold() {
        return wifiSimilarityThreshold;
    }

    public int getConnectedFactor() {
        return connectedFactor;
    }

    public int getMediumConfidenceThreshold() {
        return mediumConfidenceThreshold;
    }

    public int getHighConfidenceThreshold() {
        return highConfidenceThreshold;
    }

    public int getActivityRecognitionMinConfidence() {
        return activityRecognitionMinConfidence;
    }

    public float getMobileNetworkMinimumCommonRatio() {
        return mobileNetworkMinimumCommonRatio;
    }

    public int getFingerprintsBufferSizeLimit() {
        return fingerprintsBufferSizeLimit;
    }

    public boolean getWifiMatcherEnabled() {
        return wifiMatcherEnabled;
    }

    public boolean getGpsMatcherEnabled() {
        return gpsMatcherEnabled;
    }

    public boolean getMobileNetworkMatcherEnabled() {
        return mobileNetworkMatcherEnabled;
    }

    /**
     * Each field takes the builder's value when it is non-null and otherwise the same default that
     * setDefaults uses. For example, a builder with only setGpsDistanceThreshold(50f) yields 50
     * for that field, 180,000 for relevantTime and true for every matcher flag. Each ternary calls
     * the static getter twice: once for the null test and once for the value.
     */
    private VisitDetectionConfig(VisitDetectionConfigBuilder builder) {
        // The ternary's result type is primitive boolean, so the Boolean is unboxed; the null test
        // in front is what keeps that unboxing from throwing.
        enabled = VisitDetectionConfigBuilder.getEnabled(builder) == null ? true:
                VisitDetectionConfigBuilder.getEnabled(builder);
        wifiWeightEnabled = VisitDetectionConfigBuilder.getWifiWeightEnabled(builder) == null ? false:
                VisitDetectionConfigBuilder.getWifiWeightEnabled(builder);
        relevantTime = VisitDetectionConfigBuilder.getRelevantTime(builder) == null ? DEFAULT_RELEVANT_TIME:
                VisitDetectionConfigBuilder.getRelevantTime(builder);
        gpsDistanceThreshold = VisitDetectionConfigBuilder.getGpsDistanceThreshold(builder) == null ? 200f:
                VisitDetectionConfigBuilder.getGpsDistanceThreshold(builder);
        wifiSimilarityThreshold = VisitDetectionConfigBuilder.getWifiSimilarityThreshold(builder) == null ? 0.15f:
                VisitDetectionConfigBuilder.getWifiSimilarityThreshold(builder);
        connectedFactor = VisitDetectionConfigBuilder.getConnectedFactor(builder) == null ? 1:
                VisitDetectionConfigBuilder.getConnectedFactor(builder);
        mediumConfidenceThreshold = VisitDetectionConfigBuilder.getMediumConfidenceThreshold(builder) == null ? 3:
                VisitDetectionConfigBuilder.getMediumConfidenceThreshold(builder);
        highConfidenceThreshold = VisitDetectionConfigBuilder.getHighConfidenceThreshold(builder) == null ? 10:
                VisitDetectionConfigBuilder.getHighConfidenceThreshold(builder);
        activityRecognitionMinConfidence = VisitDetectionConfigBuilder.getActivityRecognitionMinConfidence(builder) == null ? 75:
                VisitDetectionConfigBuilder.getActivityRecognitionMinConfidence(builder);
        mobileNetworkMinimumCommonRatio = VisitDetectionConfigBuilder.getMobileNetworkMinimumCommonRatio(builder) == null ? 0.6f:
                VisitDetectionConfigBuilder.getMobileNetworkMinimumCommonRatio(builder);
        fingerprintsBufferSizeLimit = VisitDetectionConfigBuilder.getFingerprintsBufferSizeLimit(builder) == null ? 10:
                VisitDetectionConfigBuilder.getFingerprintsBufferSizeLimit(builder);
        wifiMatcherEnabled = VisitDetectionConfigBuilder.getWifiMatcherEnabled(builder) == null ? true:
                VisitDetectionConfigBuilder.getWifiMatcherEnabled(builder);
        gpsMatcherEnabled = VisitDetectionConfigBuilder.getGpsMatcherEnabled(builder) == null ? true:
                VisitDetectionConfigBuilder.getGpsMatcherEnabled(builder);
        mobileNetworkMatcherEnabled = VisitDetectionConfigBuilder.getMobileNetworkMatcherEnabled(builder) == null ? true:
                VisitDetectionConfigBuilder.getMobileNetworkMatcherEnabled(builder);
    }

    /**
     * The boxed fields let null mean "not set", and build() turns null into a default, so a fresh
     * builder with all fields null builds the default config.
     */
    public static class VisitDetectionConfigBuilder {

        public Boolean enabled;

        public Boolean wifiWeightEnabled;

        public Long relevantTime;

        public Float gpsDistanceThreshold;

        public Float wifiSimilarityThreshold;

        public Integer connectedFactor;

        public Integer mediumConfidenceThreshold;

        public Integer highConfidenceThreshold;

        public Integer activityRecognitionMinConfidence;

        public Float mobileNetworkMinimumCommonRatio;

        public Integer fingerprintsBufferSizeLimit;

        public Boolean wifiMatcherEnabled;

        public Boolean gpsMatcherEnabled;

        public Boolean mobileNetworkMatcherEnabled;

        /**
         * The static getters feed the private config constructor; each returns the field as
         * stored, null included.
         */
        public static Boolean getEnabled(VisitDetectionConfigBuilder instance) {
            return instance.enabled;
        }

        public static Boolean getWifiWeightEnabled(VisitDetectionConfigBuilder instance) {
            return instance.wifiWeightEnabled;
        }

        public static Long getRelevantTime(VisitDetectionConfigBuilder instance) {
            return instance.relevantTime;
        }

        public static Float getGpsDistanceThreshold(VisitDetectionConfigBuilder instance) {
            return instance.gpsDistanceThreshold;
        }

        public static Float getWifiSimilarityThreshold(VisitDetectionConfigBuilder instance) {
            return instance.wifiSimilarityThreshold;
        }

        public static Integer getConnectedFactor(VisitDetectionConfigBuilder instance) {
            return instance.connectedFactor;
        }

        public static Integer getMediumConfidenceThreshold(VisitDetectionConfigBuilder instance) {
            return instance.mediumConfidenceThreshold;
        }

        public static Integer getHighConfidenceThreshold(VisitDetectionConfigBuilder instance) {
            return instance.highConfidenceThreshold;
        }

        public static Integer getActivityRecognitionMinConfidence(VisitDetectionConfigBuilder instance) {
            return instance.activityRecognitionMinConfidence;
        }

        public static Float getMobileNetworkMinimumCommonRatio(VisitDetectionConfigBuilder instance) {
            return instance.mobileNetworkMinimumCommonRatio;
        }

        public static Integer getFingerprintsBufferSizeLimit(VisitDetectionConfigBuilder instance) {
            return instance.fingerprintsBufferSizeLimit;
        }

        public static Boolean getWifiMatcherEnabled(VisitDetectionConfigBuilder instance) {
            return instance.wifiMatcherEnabled;
        }

        public static Boolean getGpsMatcherEnabled(VisitDetectionConfigBuilder instance) {
            return instance.gpsMatcherEnabled;
        }

        public static Boolean getMobileNetworkMatcherEnabled(VisitDetectionConfigBuilder instance) {
            return instance.mobileNetworkMatcherEnabled;
        }

        /** Default Constructor*/
        public VisitDetectionConfigBuilder() {
        }

        /**
         * Each primitive from the instance is autoboxed, so every builder field ends up non-null
         * and build() reproduces the source config exactly; a null instance throws
         * NullPointerException at the first getter.
         */
        public VisitDetectionConfigBuilder(VisitDetectionConfig instance) {
            this.enabled = VisitDetectionConfig.getEnabled(instance);
            this.wifiWeightEnabled = VisitDetectionConfig.getWifiWeightEnabled(instance);
            this.relevantTime = VisitDetectionConfig.getRelevantTime(instance);
            this.gpsDistanceThreshold = VisitDetectionConfig.getGpsDistanceThreshold(instance);
            this.wifiSimilarityThreshold = VisitDetectionConfig.getWifiSimilarityThreshold(instance);
            this.connectedFactor = VisitDetectionConfig.getConnectedFactor(instance);
            this.mediumConfidenceThreshold = VisitDetectionConfig.getMediumConfidenceThreshold(instance);
            this.highConfidenceThreshold = VisitDetectionConfig.getHighConfidenceThreshold(instance);
            this.activityRecognitionMinConfidence = VisitDetectionConfig.getActivityRecognitionMinConfidence(instance);
            this.mobileNetworkMinimumCommonRatio = VisitDetectionConfig.getMobileNetworkMinimumCommonRatio(instance);
            this.fingerprintsBufferSizeLimit = VisitDetectionConfig.getFingerprintsBufferSizeLimit(instance);
            this.wifiMatcherEnabled = VisitDetectionConfig.getWifiMatcherEnabled(instance);
            this.gpsMatcherEnabled = VisitDetectionConfig.getGpsMatcherEnabled(instance);
            this.mobileNetworkMatcherEnabled = VisitDetectionConfig.getMobileNetworkMatcherEnabled(instance);
        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining; passing
         * null clears the value so that build() falls back to the default.
         */
        public VisitDetectionConfigBuilder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public VisitDetectionConfigBuilder setWifiWeightEnabled(Boolean wifiWeightEnabled) {
            this.wifiWeightEnabled = wifiWeightEnabled;
            return this;
        }

        public VisitDetectionConfigBuilder setRelevantTime(Long relevantTime) {
            this.relevantTime = relevantTime;
            return this;
        }

        public VisitDetectionConfigBuilder setGpsDistanceThreshold(Float gpsDistanceThreshold) {
            this.gpsDistanceThreshold = gpsDistanceThreshold;
            return this;
        }

        public VisitDetectionConfigBuilder setWifiSimilarityThreshold(Float wifiSimilarityThreshold) {
            this.wifiSimilarityThreshold = wifiSimilarityThreshold;
            return this;
        }

        public VisitDetectionConfigBuilder setConnectedFactor(Integer connectedFactor) {
            this.connectedFactor = connectedFactor;
            return this;
        }

        public VisitDetectionConfigBuilder setMediumConfidenceThreshold(Integer mediumConfidenceThreshold) {
            this.mediumConfidenceThreshold = mediumConfidenceThreshold;
            return this;
        }

        public VisitDetectionConfigBuilder setHighConfidenceThreshold(Integer highConfidenceThreshold) {
            this.highConfidenceThreshold = highConfidenceThreshold;
            return this;
        }

        public VisitDetectionConfigBuilder setActivityRecognitionMinConfidence(Integer activityRecognitionMinConfidence) {
            this.activityRecognitionMinConfidence = activityRecognitionMinConfidence;
            return this;
        }

        public VisitDetectionConfigBuilder setMobileNetworkMinimumCommonRatio(Float mobileNetworkMinimumCommonRatio) {
            this.mobileNetworkMinimumCommonRatio = mobileNetworkMinimumCommonRatio;
            return this;
        }

        public VisitDetectionConfigBuilder setFingerprintsBufferSizeLimit(Integer fingerprintsBufferSizeLimit) {
            this.fingerprintsBufferSizeLimit = fingerprintsBufferSizeLimit;
            return this;
        }

        public VisitDetectionConfigBuilder setWifiMatcherEnabled(Boolean wifiMatcherEnabled) {
            this.wifiMatcherEnabled = wifiMatcherEnabled;
            return this;
        }

        public VisitDetectionConfigBuilder setGpsMatcherEnabled(Boolean gpsMatcherEnabled) {
            this.gpsMatcherEnabled = gpsMatcherEnabled;
            return this;
        }

        public VisitDetectionConfigBuilder setMobileNetworkMatcherEnabled(Boolean mobileNetworkMatcherEnabled) {
            this.mobileNetworkMatcherEnabled = mobileNetworkMatcherEnabled;
            return this;
        }

        /** Builds a VisitDetectionConfig with this VisitDetectionConfigBuilder*/
        public VisitDetectionConfig build() {
            // Creates a new config on each call and keeps no link to it, so the builder can be
            // changed and built again without touching configs already built.
            return new VisitDetectionConfig(this);
        }
    }
}
