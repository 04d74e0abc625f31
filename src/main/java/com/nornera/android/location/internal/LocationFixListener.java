package com.nornera.android.location.internal;

/**
 * Receives location fixes, or the error when no fix could be had, while its component is
 * active.
 */
public abstract class LocationFixListener extends WeakEventListener<LocationFix>
{
    public LocationFixListener(BaseLocationComponent component)
    {
        super(component);
    }

    public abstract void onLocationFix(LocationFix fix);

    public abstract void onError(ServiceError error);

    @Override
    public void handleEvent(LocationFix event)
    {
        onLocationFix(event);
    }

    @Override
    public void handleServiceError(ServiceError error)
    {
        onError(error);
    }
}
