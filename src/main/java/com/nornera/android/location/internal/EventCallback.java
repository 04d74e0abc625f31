package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventData;

/**
 * Listener for events of one type. Made for a component, it hears events only while the
 * component is active; made without one, it hears them all. Service errors are ignored.
 */
public abstract class EventCallback<T> extends WeakEventListener
{
    public final boolean bound;

    public EventCallback()
    {
        super(null);
        bound = false;
    }

    public EventCallback(BaseLocationComponent component)
    {
        super(component);
        bound = true;
    }

    public void onEvent(T event)
    {
    }

    @Override
    public void onEvent(Event event)
    {
        if (bound)
        {
            super.onEvent(event);
        }
        else
        {
            handleEvent(event);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleEvent(Event event)
    {
        onEvent((T) event);
    }

    @Override
    public void onEventData(EventData eventData)
    {
        if (bound)
        {
            super.onEventData(eventData);
        }
    }

    @Override
    public void handleServiceError(ServiceError error)
    {
    }
}
