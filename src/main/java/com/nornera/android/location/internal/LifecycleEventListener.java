package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * Listener for the lifecycle events of a component. Lifecycle listeners ignore service errors.
 */
public abstract class LifecycleEventListener<T extends Event> extends WeakEventListener<T>
{
    public LifecycleEventListener(BaseLocationComponent component)
    {
        super(component);
    }

    @Override
    public void handleServiceError(ServiceError error)
    {
    }
}
