package com.nornera.android.location.internal;

/**
 * Receives the answer to a location request, the fix or the error, while its component is
 * active.
 */
public abstract class ServiceEventListener extends WeakEventListener<LocationFix>
{
    public ServiceEventListener(BaseLocationComponent component)
    {
        super(component);
    }

    public abstract void onEvent(LocationFix locationFix);

    public abstract void onServiceError(ServiceError serviceError);

    @Override
    public void handleEvent(LocationFix event)
    {
        onEvent(event);
    }

    @Override
    public void handleServiceError(ServiceError error)
    {
        onServiceError(error);
    }
}
