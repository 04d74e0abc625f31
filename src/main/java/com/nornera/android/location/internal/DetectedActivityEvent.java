package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * The activity the user was detected doing, with the time it was detected.
 */
public class DetectedActivityEvent implements Event
{
    public final DetectedActivity2 detectedActivity;
    public final long timestamp;

    public DetectedActivityEvent(DetectedActivity2 detectedActivity, long timestamp)
    {
        this.detectedActivity = detectedActivity;
        this.timestamp = timestamp;
    }

    public DetectedActivity2 getDetectedActivity()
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
        return "DetectedActivityEvent{detectedActivity=" + detectedActivity + ", timestamp=" + timestamp + '}';
    }
}
