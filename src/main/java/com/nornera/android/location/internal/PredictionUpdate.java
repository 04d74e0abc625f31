/*
 * Wraps a VisitPredictionConfig as a VisitsModeUpdate; two updates are equal only when they are
 * the same class and hold equal configs, or both hold null.
 */
package com.nornera.android.location.internal;

/** Represents a prediction mode update information */
public class PredictionUpdate extends VisitsModeUpdate
{

    public VisitPredictionConfig config;

    public PredictionUpdate(VisitPredictionConfig config)
    {
        this.config = config;
    }

    public VisitPredictionConfig getConfig()
    {
        return config;
    }

    @Override public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PredictionUpdate that = (PredictionUpdate) o;

        return config != null ? config.equals(that.config) : that.config == null;
    }

    @Override public int hashCode()
    {
        // A null config hashes to 0, matching the null branch of equals.
        return config != null ? config.hashCode() : 0;
    }

    @Override public String toString()
    {
        return "PredictionModeEvent{" +
                "predictionConfig=" + config +
                '}';
    }
}
