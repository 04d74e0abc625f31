/*
 * Immutable event pairing a RecognizedActivity with its detection time; the public final fields
 * and the getters expose the same values.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * The activity the user was detected doing, with the time it was detected.
 */
public class DetectedActivityEvent implements Event
{
    public final RecognizedActivity detectedActivity;
    public final long timestamp;

    public DetectedActivityEvent(RecognizedActivity detectedActivity, long timestamp)
    {
        this.detectedActivity = detectedActivity;
        this.timestamp = timestamp;
    }

    public RecognizedActivity getDetectedActivity()
    {
        return detectedActivity;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public String toString()
    {
        // Shows both fields for logging, using RecognizedActivity's own toString for the activity.
        return "DetectedActivityEvent{detectedActivity=" + detectedActivity + ", timestamp=" + timestamp + '}';
    }
}
