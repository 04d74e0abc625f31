/*
 * Holds a single refresh latency, defaulting to eight hours in milliseconds, with equals, hashCode
 * and toString based on that value.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class VisitManagerConfig {

    /**
     * 8 × 60 × 60 × 1000 = 28,800,000 milliseconds.
     */
    public static final long DEFAULT_REFRESH_LATENCY = TimeUnit.HOURS.toMillis(8);

    public long refreshLatency;

    public long getRefreshLatency() {
        return refreshLatency;
    }

    public void resetRefreshLatency() {
        refreshLatency = DEFAULT_REFRESH_LATENCY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VisitManagerConfig.class != o.getClass()) return false;

        VisitManagerConfig that = (VisitManagerConfig) o;

        return refreshLatency == that.refreshLatency;
    }

    @Override
    public int hashCode() {
        // The default 28,800,000 lies within the low 32 bits, so it hashes to itself.
        return (int) (refreshLatency ^ (refreshLatency >>> 32));
    }

    @NonNull
    @Override
    public String toString() {
        return "VisitManagerConfig{" +
                "refreshLatency=" + refreshLatency +
                '}';
    }

    public VisitManagerConfig(Long refreshLatency) {
        // A null argument selects the default, so new VisitManagerConfig(null) equals new
        // VisitManagerConfig().
        this.refreshLatency = refreshLatency == null ? DEFAULT_REFRESH_LATENCY: refreshLatency;
    }

    public VisitManagerConfig() {
        resetRefreshLatency();
    }
}
