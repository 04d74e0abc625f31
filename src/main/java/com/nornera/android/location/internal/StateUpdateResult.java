/*
 * Carries the outcome of one state update: an integer new state, flags saying whether an exit or a
 * visit may be generated, and a set of metadata entries. It also holds optional visit and exit
 * detection timestamps and the previous fingerprint. Instances come only from
 * StateUpdateResultBuilder, whose constructor requires the new state while every other value is
 * optional. Building copies the builder's values once and replaces a null metadata set with a new
 * empty HashSet, so getMetadata never returns null on a built result. Unset flags default to false
 * and unset objects to null, and value equality and hashing cover all seven fields.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Result of a state update
 */
public class StateUpdateResult
{
    public int newState;

    public boolean canGenerateExit;

    public boolean canGenerateVisit;

    @NonNull
    public Set<MetadataEntry> metadata;

    /**
     * Boxed so that null can mean no detection time; the same applies to exitDetectionTimestamp.
     */
    public Long visitDetectionTimestamp;

    public Long exitDetectionTimestamp;

    /**
     * Compared through Fingerprint.equals below, so two results whose fingerprints are distinct
     * objects but hold equal values count as equal.
     */
    public Fingerprint previousFingerprint;

    public int getNewState()
    {
        return newState;
    }

    public boolean isCanGenerateExit()
    {
        return canGenerateExit;
    }

    public boolean isCanGenerateVisit()
    {
        return canGenerateVisit;
    }

    @NonNull
    public Set<MetadataEntry> getMetadata()
    {
        return metadata;
    }

    public Long getVisitDetectionTimestamp()
    {
        return visitDetectionTimestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        // Requires the exact class, so a subclass instance never equals a StateUpdateResult.
        if((o == null) || (StateUpdateResult.class != o.getClass()))
        {
            return false;
        }

        StateUpdateResult that = (StateUpdateResult) o;

        if(newState != that.newState)
        {
            return false;
        }
        if(canGenerateExit != that.canGenerateExit)
        {
            return false;
        }
        if(canGenerateVisit != that.canGenerateVisit)
        {
            return false;
        }
        // Set equality ignores order, so the same entries in any iteration order compare equal.
        if(metadata != null ? !metadata.equals(that.metadata) : that.metadata != null)
        {
            return false;
        }
        // The Long values are compared with equals rather than ==, so two distinct boxed objects
        // with the same value still match.
        if(visitDetectionTimestamp != null
                ? !visitDetectionTimestamp.equals(that.visitDetectionTimestamp)
                : that.visitDetectionTimestamp != null)
        {
            return false;
        }
        if(exitDetectionTimestamp != null
                ? !exitDetectionTimestamp.equals(that.exitDetectionTimestamp)
                : that.exitDetectionTimestamp != null)
        {
            return false;
        }
        return previousFingerprint != null
                ? previousFingerprint.equals(that.previousFingerprint)
                : that.previousFingerprint == null;

    }

    public Long getExitDetectionTimestamp()
    {
        return exitDetectionTimestamp;
    }

    public Fingerprint getPreviousFingerprint()
    {
        return previousFingerprint;
    }

    @Override
    public int hashCode()
    {
        // Starts from the state value. Take state 2, both flags false, an empty metadata set (hash
        // 0) and every other field null: each of the six remaining steps multiplies by 31 and adds
        // 0, giving 2 times 31 to the sixth, which is 1775007362.
        int result = newState;
        result = 31 * result + (canGenerateExit ? 1 : 0);
        result = 31 * result + (canGenerateVisit ? 1 : 0);
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + (visitDetectionTimestamp != null
                ? visitDetectionTimestamp.hashCode()
                : 0);
        result = 31 * result + (exitDetectionTimestamp != null
                ? exitDetectionTimestamp.hashCode()
                : 0);
        result = 31 * result + (previousFingerprint != null ? previousFingerprint.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "StateUpdateResult{" +
                "newState=" + newState +
                ", canGenerateExit=" + canGenerateExit +
                ", canGenerateVisit=" + canGenerateVisit +
                ", metadata=" + metadata +
                ", visitDetectionTimestamp=" + visitDetectionTimestamp +
                ", exitDetectionTimestamp=" + exitDetectionTimestamp +
                ", previousFingerprint=" + previousFingerprint +
                '}';
    }

    private StateUpdateResult(StateUpdateResultBuilder builder)
    {
        newState = StateUpdateResultBuilder.getNewState(builder);
        canGenerateExit = StateUpdateResultBuilder.isCanGenerateExit(builder);
        canGenerateVisit = StateUpdateResultBuilder.isCanGenerateVisit(builder);
        // A null metadata set from the builder becomes a new empty HashSet, which keeps the
        // field's NonNull contract. A non-null set is used as the same reference and is not
        // copied.
        metadata =
                StateUpdateResultBuilder.getMetadata(builder) != null
                        ? StateUpdateResultBuilder.getMetadata(builder)
                        : new HashSet<MetadataEntry>();
        visitDetectionTimestamp = StateUpdateResultBuilder.getVisitDetectionTimestamp(builder);
        exitDetectionTimestamp = StateUpdateResultBuilder.getExitDetectionTimestamp(builder);
        previousFingerprint = StateUpdateResultBuilder.getPreviousFingerprint(builder);
    }

    /**
     * Builder whose new state is fixed at construction. The setters return the builder for
     * chaining, and build can be called repeatedly, each time producing a new result from the
     * current values.
     */
    public static class StateUpdateResultBuilder
    {
        public boolean canGenerateExit;

        public boolean canGenerateVisit;

        public Set<MetadataEntry> metadata;

        public Long visitDetectionTimestamp;

        public Long exitDetectionTimestamp;

        public Fingerprint previousFingerprint;

        public int newState;

        public StateUpdateResultBuilder(int newState)
        {
            this.newState = newState;
        }

        public StateUpdateResultBuilder setCanGenerateExit(boolean canGenerateExit)
        {
            this.canGenerateExit = canGenerateExit;
            return this;
        }

        public StateUpdateResultBuilder setCanGenerateVisit(boolean canGenerateVisit)
        {
            this.canGenerateVisit = canGenerateVisit;
            return this;
        }

        public StateUpdateResultBuilder setMetadata(Set<MetadataEntry> metadata)
        {
            this.metadata = metadata;
            return this;
        }

        public StateUpdateResultBuilder setVisitDetectionTimestamp(Long visitDetectionTimestamp)
        {
            this.visitDetectionTimestamp = visitDetectionTimestamp;
            return this;
        }

        public StateUpdateResultBuilder setExitDetectionTimestamp(Long exitDetectionTimestamp)
        {
            this.exitDetectionTimestamp = exitDetectionTimestamp;
            return this;
        }

        public StateUpdateResultBuilder setPreviousFingerprint(Fingerprint previousFingerprint)
        {
            this.previousFingerprint = previousFingerprint;
            return this;
        }

        public StateUpdateResult build()
        {
            return new StateUpdateResult(this);
        }

        /**
         * Static accessors read by the StateUpdateResult constructor. getMetadata is called twice
         * there, once for the null check and once for the value.
         */
        public static int getNewState(StateUpdateResultBuilder builder)
        {
            return builder.newState;
        }

        public static boolean isCanGenerateExit(StateUpdateResultBuilder builder)
        {
            return builder.canGenerateExit;
        }

        public static boolean isCanGenerateVisit(StateUpdateResultBuilder builder)
        {
            return builder.canGenerateVisit;
        }

        public static Set getMetadata(StateUpdateResultBuilder builder)
        {
            return builder.metadata;
        }

        public static Long getVisitDetectionTimestamp(StateUpdateResultBuilder builder)
        {
            return builder.visitDetectionTimestamp;
        }

        public static Long getExitDetectionTimestamp(StateUpdateResultBuilder builder)
        {
            return builder.exitDetectionTimestamp;
        }

        public static Fingerprint getPreviousFingerprint(StateUpdateResultBuilder builder)
        {
            return builder.previousFingerprint;
        }
    }
}
