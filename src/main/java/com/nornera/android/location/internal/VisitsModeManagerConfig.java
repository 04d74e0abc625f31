/*
 * Holds the settings for visit-mode detection. These are an on/off flag, a home/work geofence
 * radius, two latencies in milliseconds, a grocery-store Wi-Fi similarity threshold, two lists of
 * Wi-Fi name keywords and a velocity threshold. The public constructor calls applyDefaults. The
 * builder keeps each setting as a nullable boxed value, and the private constructor replaces every
 * null with the same default. Values are stored as given, with no range checks, and equals,
 * hashCode and toString cover all eight settings.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Contains the {@code VisitsModeManager} runtime configuration. Properties left unset on the
 * {@link VisitsModeManagerConfig.VisitsModeManagerConfigBuilder} receive the same defaults that
 * {@link #applyDefaults()} sets.
 */
public class VisitsModeManagerConfig
{
    /**
     * True by default. Only an explicit false from the builder, or a direct assignment, turns it
     * off.
     */
    public boolean enabled;

    /**
     * Defaults to 500. No unit conversion or bounds are applied anywhere here.
     */
    public int homeWorkGeofenceRadius;

    public long homeWorkLatency;

    public long shoppingMallsLatency;

    /**
     * Defaults to 0.05f.
     */
    public float groceryStoresWifiSimilarityThreshold;

    /**
     * Holds either the shared default list or the caller's own list; neither is copied.
     */
    public List<String> shoppingMallWifiNames;

    public List<String> groceryStoreWifiNames;

    /**
     * Defaults to 20.0.
     */
    public double velocityThreshold;

    /**
     * Both defaults are 30 minutes, which is 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static final long DEFAULT_HOME_WORK_LATENCY = TimeUnit.MINUTES.toMillis( 30 );
    public static final long DEFAULT_SHOPPING_MALLS_LATENCY = TimeUnit.MINUTES.toMillis( 30 );

    /**
     * Default Wi-Fi name keywords used to recognize shopping malls and grocery stores.
     */
    public static final List<String> SHOPPING_MALL_WIFI_NAMES = Arrays.asList( "shopping", "mall", "outlet" );
    /**
     * Arrays.asList gives fixed-size lists shared by every config that falls back to them. Calling
     * add or remove throws UnsupportedOperationException, and calling set would change the default
     * for all of those configs.
     */
    public static final List<String> GROCERY_STORE_WIFI_NAMES = Arrays.asList( "market", "grocery", "mercado", "walmart", "carrefour" );


    /**
     * Returns whether Visit Modes should be enabled or not.
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Returns the home/work geofence radius to be monitored for this specific Visit Mode.
     */
    public int getHomeWorkGeofenceRadius()
    {
        return homeWorkGeofenceRadius;
    }

    /**
     * Returns the latency, in milliseconds, used for Home and Work locations.
     */
    public long getHomeWorkLatency()
    {
        return homeWorkLatency;
    }

    /**
     * Returns the latency, in milliseconds, used for Shopping Mall locations.
     */
    public long getShoppingMallsLatency()
    {
        return shoppingMallsLatency;
    }

    /**
     * Returns the Wi-Fi similarity threshold used for grocery stores.
     */
    public float getGroceryStoresWifiSimilarityThreshold()
    {
        return groceryStoresWifiSimilarityThreshold;
    }

    /**
     * Returns the list of shopping mall wifi names.
     */
    public List<String> getShoppingMallWifiNames()
    {
        return shoppingMallWifiNames;
    }

    /**
     * Returns the list of grocery store wifi names.
     */
    public List<String> getGroceryStoreWifiNames()
    {
        return groceryStoreWifiNames;
    }

    /**
     * Returns the velocity threshold.
     */
    public double getVelocityThreshold()
    {
        return velocityThreshold;
    }

    /**
     * Sets every property of this configuration object to its default value.
     */
    public void applyDefaults()
    {
        // These values must stay in step with the fallbacks in the private builder constructor,
        // which repeats the radius, threshold and velocity as literals.
        enabled = true;
        homeWorkGeofenceRadius = 500;
        homeWorkLatency = DEFAULT_HOME_WORK_LATENCY;
        shoppingMallsLatency = DEFAULT_SHOPPING_MALLS_LATENCY;
        groceryStoresWifiSimilarityThreshold = 0.05f;
        shoppingMallWifiNames = SHOPPING_MALL_WIFI_NAMES;
        groceryStoreWifiNames = GROCERY_STORE_WIFI_NAMES;
        velocityThreshold = 20.0D;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = enabled ? 1 : 0;
        result = prime * result + homeWorkGeofenceRadius;
        // For a value below 2^32 the high half is zero, so the default 1,800,000 ms contributes
        // exactly 1,800,000.
        result = prime * result + (int)( homeWorkLatency ^ ( homeWorkLatency >>> 32 ) );
        result = prime * result + (int)( shoppingMallsLatency ^ ( shoppingMallsLatency >>> 32 ) );
        // Both +0.0f and -0.0f compare equal to +0.0f here, so both hash as 0. Other values
        // contribute their IEEE bit pattern.
        result = prime * result
                + ( groceryStoresWifiSimilarityThreshold != +0.0f ? Float.floatToIntBits( groceryStoresWifiSimilarityThreshold ) : 0 );
        result = prime * result + ( shoppingMallWifiNames != null ? shoppingMallWifiNames.hashCode() : 0 );
        result = prime * result + ( groceryStoreWifiNames != null ? groceryStoreWifiNames.hashCode() : 0 );
        // Folded the same way as the latencies, using the double's 64-bit pattern.
        long temp = Double.doubleToLongBits( velocityThreshold );
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if( this == obj )
            return true;
        if( obj == null )
            return false;
        if( getClass() != obj.getClass() )
            return false;
        VisitsModeManagerConfig other = (VisitsModeManagerConfig)obj;
        if( enabled != other.enabled )
            return false;
        if( homeWorkGeofenceRadius != other.homeWorkGeofenceRadius )
            return false;
        if( homeWorkLatency != other.homeWorkLatency )
            return false;
        if( shoppingMallsLatency != other.shoppingMallsLatency )
            return false;
        // Unlike ==, Float.compare and Double.compare treat NaN as equal to itself and -0.0 as
        // different from 0.0.
        if( Float.compare( other.groceryStoresWifiSimilarityThreshold, groceryStoresWifiSimilarityThreshold ) != 0 )
            return false;
        if( Double.compare( other.velocityThreshold, velocityThreshold ) != 0 )
            return false;
        // Lists compare by contents, so a caller's list with the same keywords in the same order
        // equals the default list.
        if( shoppingMallWifiNames != null ? !shoppingMallWifiNames.equals( other.shoppingMallWifiNames )
                : other.shoppingMallWifiNames != null )
            return false;
        if( groceryStoreWifiNames != null ? !groceryStoreWifiNames.equals( other.groceryStoreWifiNames )
                : other.groceryStoreWifiNames != null )
            return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @NonNull
    @Override
    public String toString()
    {
        // Prints the lists through their own toString, so the keywords appear in full.
        return "VisitsModeManagerConfig{" +
                "enabled=" + enabled +
                ", homeWorkGeofenceRadius=" + homeWorkGeofenceRadius +
                ", homeWorkLatency=" + homeWorkLatency +
                ", shoppingMallsLatency=" + shoppingMallsLatency +
                ", groceryStoresWifiSimilarityThreshold=" + groceryStoresWifiSimilarityThreshold +
                ", shoppingMallWifiNames=" + shoppingMallWifiNames +
                ", groceryStoreWifiNames=" + groceryStoreWifiNames +
                ", velocityThreshold=" + velocityThreshold +
                '}';
    }

    /**
     * The fields are boxed, so null means unset and is replaced by the default when the config is
     * built.
     */
    public static class VisitsModeManagerConfigBuilder
    {
        public Boolean enabled;

        public Integer homeWorkGeofenceRadius;

        public Long homeWorkLatency;

        public Long shoppingMallsLatency;

        public Float groceryStoresWifiSimilarityThreshold;

        public List<String> shoppingMallWifiNames;

        public List<String> groceryStoreWifiNames;

        public Double velocityThreshold;

        /**
         * Static accessors that take the builder. The private constructor reads every setting
         * through them.
         */
        public static Boolean getEnabled( VisitsModeManagerConfigBuilder builder )
        {
            return builder.enabled;
        }

        public static Integer getHomeWorkGeofenceRadius( VisitsModeManagerConfigBuilder builder )
        {
            return builder.homeWorkGeofenceRadius;
        }

        public static Long getHomeWorkLatency( VisitsModeManagerConfigBuilder builder )
        {
            return builder.homeWorkLatency;
        }

        public static Long getShoppingMallsLatency( VisitsModeManagerConfigBuilder builder )
        {
            return builder.shoppingMallsLatency;
        }

        public static Float getGroceryStoresWifiSimilarityThreshold( VisitsModeManagerConfigBuilder builder )
        {
            return builder.groceryStoresWifiSimilarityThreshold;
        }

        public static List<String> getShoppingMallWifiNames( VisitsModeManagerConfigBuilder builder )
        {
            return builder.shoppingMallWifiNames;
        }

        public static List<String> getGroceryStoreWifiNames( VisitsModeManagerConfigBuilder builder )
        {
            return builder.groceryStoreWifiNames;
        }

        public static Double getVelocityThreshold( VisitsModeManagerConfigBuilder builder )
        {
            return builder.velocityThreshold;
        }

        /**
         * Passing null is allowed and restores the default for that setting.
         */
        public VisitsModeManagerConfigBuilder setEnabled(Boolean enabled)
        {
            this.enabled = enabled;
            return this;
        }

        public VisitsModeManagerConfigBuilder setHomeWorkGeofenceRadius(Integer homeWorkGeofenceRadius)
        {
            this.homeWorkGeofenceRadius = homeWorkGeofenceRadius;
            return this;
        }

        public VisitsModeManagerConfigBuilder setHomeWorkLatency(Long homeWorkLatency)
        {
            this.homeWorkLatency = homeWorkLatency;
            return this;
        }

        public VisitsModeManagerConfigBuilder setShoppingMallsLatency(Long shoppingMallsLatency)
        {
            this.shoppingMallsLatency = shoppingMallsLatency;
            return this;
        }

        public VisitsModeManagerConfigBuilder setGroceryStoresWifiSimilarityThreshold(Float groceryStoresWifiSimilarityThreshold)
        {
            this.groceryStoresWifiSimilarityThreshold = groceryStoresWifiSimilarityThreshold;
            return this;
        }

        public VisitsModeManagerConfigBuilder setShoppingMallWifiNames(List<String> shoppingMallWifiNames)
        {
            this.shoppingMallWifiNames = shoppingMallWifiNames;
            return this;
        }

        public VisitsModeManagerConfigBuilder setGroceryStoreWifiNames(List<String> groceryStoreWifiNames)
        {
            this.groceryStoreWifiNames = groceryStoreWifiNames;
            return this;
        }

        public VisitsModeManagerConfigBuilder setVelocityThreshold(Double velocityThreshold)
        {
            this.velocityThreshold = velocityThreshold;
            return this;
        }

        /**
         * Creates a new {@link VisitsModeManagerConfig} instance with the settings specified on this
         * builder. Properties left unset receive their default values.
         */
        public VisitsModeManagerConfig build()
        {
            // Each call returns a new config, so the builder can be reused. List values set on it
            // are shared with every config it builds, not copied.
            return new VisitsModeManagerConfig( this );
        }
    }

    /**
     * Creates a new {@link VisitsModeManagerConfig} instance with default values set to each
     * configuration property.
     */
    public VisitsModeManagerConfig()
    {
        // Every setting starts at its default, which can then be overwritten through the public
        // fields.
        applyDefaults();
    }

    /**
     * Creates a new {@link VisitsModeManagerConfig} with properties set according to the values
     * passed by the specified builder, applying default values to the properties left unset.
     *
     * @param builder the builder holding the settings
     */
    private VisitsModeManagerConfig(VisitsModeManagerConfigBuilder builder)
    {
        // Each accessor is called twice: once to test for null and once for the value, which is
        // then unboxed. For example, a builder with only setVelocityThreshold(12.5) yields
        // velocity 12.5, enabled true, radius 500, both latencies at 1,800,000 ms, threshold 0.05f
        // and the default keyword lists.
        enabled = VisitsModeManagerConfigBuilder.getEnabled( builder ) != null ?
                VisitsModeManagerConfigBuilder.getEnabled( builder ) : true;
        homeWorkGeofenceRadius = VisitsModeManagerConfigBuilder.getHomeWorkGeofenceRadius( builder ) != null ?
                VisitsModeManagerConfigBuilder.getHomeWorkGeofenceRadius( builder ) : 500;
        homeWorkLatency = VisitsModeManagerConfigBuilder.getHomeWorkLatency( builder ) != null ?
                VisitsModeManagerConfigBuilder.getHomeWorkLatency( builder ) : DEFAULT_HOME_WORK_LATENCY;
        shoppingMallsLatency = VisitsModeManagerConfigBuilder.getShoppingMallsLatency( builder ) != null ?
                VisitsModeManagerConfigBuilder.getShoppingMallsLatency( builder ) : DEFAULT_SHOPPING_MALLS_LATENCY;
        groceryStoresWifiSimilarityThreshold =
                VisitsModeManagerConfigBuilder.getGroceryStoresWifiSimilarityThreshold( builder ) != null ?
                        VisitsModeManagerConfigBuilder.getGroceryStoresWifiSimilarityThreshold( builder ) : 0.05f;
        shoppingMallWifiNames = VisitsModeManagerConfigBuilder.getShoppingMallWifiNames( builder ) != null ?
                VisitsModeManagerConfigBuilder.getShoppingMallWifiNames( builder ) : SHOPPING_MALL_WIFI_NAMES;
        groceryStoreWifiNames = VisitsModeManagerConfigBuilder.getGroceryStoreWifiNames( builder ) != null ?
                VisitsModeManagerConfigBuilder.getGroceryStoreWifiNames( builder ) : GROCERY_STORE_WIFI_NAMES;
        velocityThreshold = VisitsModeManagerConfigBuilder.getVelocityThreshold( builder ) != null ?
                VisitsModeManagerConfigBuilder.getVelocityThreshold( builder ) : 20.0D;
    }
}
