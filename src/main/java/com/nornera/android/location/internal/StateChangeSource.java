/*
 * Describes a transition from a previous integer state to a current one, together with a set of
 * MetadataEntry values. Instances come only from the nested Builder, whose build hands itself to
 * the private constructor. The constructor reads the two states through the Builder's static
 * readers and takes the metadata set by reference. equals and hashCode call metadata directly, so
 * they rely on it being non-null.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class StateChangeSource
{
    public int previousState;
    public int currentState;
    @NonNull
    public Set<MetadataEntry> metadata;

    public int getPreviousState()
    {
        return previousState;
    }

    public int getCurrentState()
    {
        return currentState;
    }

    @NonNull
    public Set<MetadataEntry> getMetadata()
    {
        return metadata;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        StateChangeSource that = (StateChangeSource) o;

        if (previousState != that.previousState)
        {
            return false;
        }
        if (currentState != that.currentState)
        {
            return false;
        }
        // Requires non-null metadata; the Builder supplies an empty set by default.
        return metadata.equals(that.metadata);
    }

    @Override
    public int hashCode()
    {
        int result = previousState;
        result = 31 * result + currentState;
        result = 31 * result + metadata.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        return "DetectionEvent{" +
                "previousState=" + previousState +
                ", currentState=" + currentState +
                ", metadata=" + metadata +
                '}';
    }

    private StateChangeSource(Builder builder)
    {
        previousState = Builder.readPreviousState(builder);
        currentState = Builder.readCurrentState(builder);
        // The Builder's set is shared rather than copied, so two instances built from one Builder
        // hold the same set object.
        metadata = builder.metadata;
    }

    public static class Builder
    {
        /**
         * Both states default to 3 unless a setter is called, so an untouched Builder yields an
         * instance with previousState and currentState both 3.
         */
        public int previousState = 3;
        public int currentState = 3;
        /**
         * Starts as an empty set, so build hands the constructor a non-null set unless setMetadata
         * replaces it.
         */
        public Set<MetadataEntry> metadata = new HashSet<>();

        public static int readPreviousState(Builder builder)
        {
            return builder.previousState;
        }

        public static int readCurrentState(Builder builder)
        {
            return builder.currentState;
        }

        public StateChangeSource.Builder setPreviousState(int previousState)
        {
            this.previousState = previousState;
            return this;
        }
        
        public StateChangeSource.Builder setCurrentState(int currentState)
        {
            this.currentState = currentState;
            return this;
        }

        public StateChangeSource.Builder setMetadata(Set<MetadataEntry> metadata)
        {
            this.metadata = metadata;
            return this;
        }

        public StateChangeSource build()
        {
            return new StateChangeSource(this);
        }
    }
}
