/*
 * Event handler that holds its component only weakly and forwards bus events and service errors to
 * subclass handlers while that component is alive and active. Once the component is collected,
 * every callback does nothing.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventData;
import com.nornera.android.core.private_.TypedEventHandler;

import java.lang.ref.WeakReference;

public abstract class WeakEventListener< T extends Event > implements TypedEventHandler
{

    public WeakReference<BaseLocationComponent> activityRef;

    public WeakEventListener(BaseLocationComponent activity)
    {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onEventData(EventData eventData)
    {
        // Assumes the event data is a ServiceError; any other type fails the cast.
        dispatchServiceError((ServiceError)eventData);
    }

    public void dispatchServiceError(ServiceError error)
    {
        BaseLocationComponent listener = activityRef.get();
        if(listener != null)
        {
            if(listener.isActive())
            {
                handleServiceError(error);
            }
        }
    }

    @Override
    public void onEvent(Event event)
    {
        BaseLocationComponent listener = activityRef.get();
        if(listener != null)
        {
            // Events also pass when the component is starting and the event is a PauseEvent;
            // service errors get no such exception.
            if(listener.isActive() || shouldHandle(listener, event))
            {
                handleEvent((T)event);
            }
        }
    }

    private < T extends Event> boolean shouldHandle(BaseLocationComponent listener, T t)
    {
        return listener.isStarting() && t instanceof PauseEvent;
    }

    public abstract void handleEvent(T event);

    public abstract void handleServiceError(ServiceError error);

}
