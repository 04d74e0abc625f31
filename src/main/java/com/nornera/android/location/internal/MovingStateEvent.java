/*
 * Carries an integer moving state together with the current and previous Fingerprint as an Event.
 * All three values are set by the constructor and exposed through getters. equals and hashCode
 * compare the state first and then both fingerprints, treating two nulls as equal.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * Moving state event.
 */
public class MovingStateEvent implements Event
{
    public int state;
    public Fingerprint currentFingerprint;
    public Fingerprint previousFingerprint;

    public MovingStateEvent(int state, Fingerprint currentFingerprint, Fingerprint previousFingerprint)
    {
        this.state = state;
        this.currentFingerprint = currentFingerprint;
        this.previousFingerprint = previousFingerprint;
    }

    public int getState()
    {
        return state;
    }

    public Fingerprint getCurrentFingerprint()
    {
        return currentFingerprint;
    }

    public Fingerprint getPreviousFingerprint()
    {
        return previousFingerprint;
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

        MovingStateEvent that = (MovingStateEvent) o;

        if (state != that.state)
        {
            return false;
        }

        // Null-safe comparison: a null current fingerprint matches only a null one, and otherwise
        // Fingerprint.equals decides; the previous fingerprint is compared the same way below.
        if (currentFingerprint != null ? !currentFingerprint.equals(that.currentFingerprint) : that.currentFingerprint != null)
        {
            return false;
        }
        return previousFingerprint != null ? previousFingerprint.equals(that.previousFingerprint) : that.previousFingerprint == null;
    }

    @Override
    public int hashCode()
    {
        // Starts from the state and mixes in each fingerprint with the usual 31 multiplier, so
        // swapping the current and previous fingerprints generally changes the hash.
        int result = state;
        result = 31 * result + (currentFingerprint != null ? currentFingerprint.hashCode() : 0);
        result = 31 * result + (previousFingerprint != null ? previousFingerprint.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "MovingStateUpdateEvent{" +
                "state=" + state +
                ", currentFingerprint=" + currentFingerprint +
                ", previousFingerprint=" + previousFingerprint +
                '}';
    }
}
