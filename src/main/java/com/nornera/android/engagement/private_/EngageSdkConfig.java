/*
 * Extends the shared base config with two analytics sections, engage analytics and critical error.
 * After construction neither section is null, because the constructor substitutes a fresh
 * AnalyticsConfig. Builder extends the base builder and self() returns it, so chained base setters
 * keep the engage type. toBuilder copies every section back into a builder for rebuilding, and
 * equals, hashCode and toString cover the base fields and both sections.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.BaseSdkConfig;

public class EngageSdkConfig extends BaseSdkConfig
{
    @VisibleForTesting
    public AnalyticsConfig engageAnalyticsConfig;
    public AnalyticsConfig criticalErrorConfig;

    //==============================================================================================

    private EngageSdkConfig(Builder builder)
    {
        super(builder);

        // A null on the builder becomes a default instance. The public fields can still be set to
        // null later.
        this.engageAnalyticsConfig = builder.engageAnalyticsConfig != null ? builder.engageAnalyticsConfig :
                new AnalyticsConfig();
        this.criticalErrorConfig = builder.criticalErrorConfig != null ? builder.criticalErrorConfig :
                new AnalyticsConfig();
    }

    //==============================================================================================

    public AnalyticsConfig getEngageAnalyticsConfig()
    {
        return engageAnalyticsConfig;
    }

    public AnalyticsConfig getCriticalErrorConfig()
    {
        return criticalErrorConfig;
    }

    /**
     * Returns an EngageSdkConfig.Builder holding every section. ConfigUpdatePolicy.refresh casts
     * the normalized builder to that type.
     */
    @Override
    public BaseSdkConfig.Builder toBuilder()
    {
        return toEngageBuilder();
    }

    public Builder toEngageBuilder()
    {
        // Sections are passed by reference and are not copied.
        Builder builder = new Builder().setEngageAnalyticsConfig(engageAnalyticsConfig)
                .setCriticalErrorConfig(criticalErrorConfig);
        // The base setters return the base builder type, so they are chained after the engage
        // setters, which keeps the local variable's type.
        builder.setTimestamp(getTimestamp()).setCoreConfig(getCoreConfig()).setConfigHandlerConfig(getConfigHandlerConfig())
                .setPrivacyConfig(getPrivacyConfig());
        return builder;
    }

    //==============================================================================================

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof EngageSdkConfig)) return false;
        // Base fields are compared first, and only then the two sections.
        if (!super.equals(o)) return false;

        EngageSdkConfig that = (EngageSdkConfig) o;

        // Null-safe comparison: two null sections count as equal.
        if (engageAnalyticsConfig != null ? !engageAnalyticsConfig.equals(that
                .engageAnalyticsConfig) : that.engageAnalyticsConfig != null) return false;
        return criticalErrorConfig != null ? criticalErrorConfig.equals(that.criticalErrorConfig) :
                that.criticalErrorConfig == null;
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Uses the same fields as equals, so equal configs hash alike.
        result = 31 * result + (engageAnalyticsConfig != null ? engageAnalyticsConfig.hashCode() :
                0);
        result = 31 * result + (criticalErrorConfig != null ? criticalErrorConfig.hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "EngageSdkConfig{" +
                "timestamp=" + timestamp +
                ", coreConfig=" + coreConfig +
                ", configHandlerConfig=" + configHandlerConfig +
                ", privacyConfig=" + privacyConfig +
                ", engageAnalyticsConfig=" + engageAnalyticsConfig +
                ", criticalErrorConfig=" + criticalErrorConfig +
                '}';
    }

    //==============================================================================================

    public static class Builder extends BaseSdkConfig.Builder
    {
        public AnalyticsConfig engageAnalyticsConfig;
        public AnalyticsConfig criticalErrorConfig;

        public Builder setCriticalErrorConfig(AnalyticsConfig criticalErrorConfig)
        {
            this.criticalErrorConfig = criticalErrorConfig;
            return this;
        }

        public Builder setEngageAnalyticsConfig(AnalyticsConfig engageAnalyticsConfig)
        {
            this.engageAnalyticsConfig = engageAnalyticsConfig;
            return this;
        }

        @Override
        public BaseSdkConfig.Builder self()
        {
            // Returning this lets base-builder code obtain the engage builder without a cast.
            return asEngageBuilder();
        }

        public Builder asEngageBuilder()
        {
            return this;
        }

        public EngageSdkConfig build()
        {
            return new EngageSdkConfig(this);
        }
    }
}
