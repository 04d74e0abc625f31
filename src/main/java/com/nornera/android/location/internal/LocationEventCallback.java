/*
 * Adapts the generic listener callbacks to two abstract hooks: an event is cast to
 * DetectedActivityEvent and passed through handleEvent to onResult, and event data is cast to
 * ServiceError and passed through handleServiceError to onError.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventData;

/**
 * Receives the answer to an activity recognition request: the detected activity or the error.
 */
public abstract class LocationEventCallback extends WeakEventListener<DetectedActivityEvent>
{
    public LocationEventCallback()
    {
        // The base listener gets a null component here.
        super(null);
    }

    public abstract void onResult(DetectedActivityEvent event);

    public abstract void onError(ServiceError error);

    @Override
    public void onEvent(Event event)
    {
        // Any event of another type throws ClassCastException at this cast.
        handleEvent((DetectedActivityEvent) event);
    }

    @Override
    public void onEventData(EventData eventData)
    {
        handleServiceError((ServiceError) eventData);
    }

    @Override
    public void handleEvent(DetectedActivityEvent event)
    {
        onResult(event);
    }

    @Override
    public void handleServiceError(ServiceError error)
    {
        onError(error);
    }
}
