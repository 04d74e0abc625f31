package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;

/** Triggers travelling mode based on the scan count event */
public class ScanCountVisitHandler implements PlaceEventHandler
{
    /** Stores state */
    public VisitsModeStore placeState;
    /** Controls transition */
    public VisitsModeManagerConfig timingConfig;

    public ScanCountVisitHandler(VisitsModeStore placeState, VisitsModeManagerConfig timingConfig)
    {
        this.placeState = placeState;
        this.timingConfig = timingConfig;
    }

    @Override
    public boolean handleEvent(@NonNull Event event)
    {
        // Mode events are checked before visits. Any other event returns the stored travelling
        // flag.
        if(event instanceof ModeEvent)
        {
            return handleScanCount((ModeEvent) event);
        }
        else if(event instanceof VisitResult)
        {
            return handleVisit((VisitResult) event);
        }
        return placeState.isTravelling();
    }

    /**
     * Transit geofencing is switched off for this mode. All other request fields are kept.
     */
    @Override
    public VisitPredictionConfig decorateRequest(@NonNull VisitPredictionConfig defaultRequest)
    {
        // disable transit geofence
        return new VisitPredictionConfig.VisitPredictionConfigBuilder(defaultRequest)
                .setTransitGeofenceEnabled(false)
                .build();
    }

    /** Determines if travelling mode should be activated or deactivated */
    private boolean handleScanCount(ModeEvent event)
    {
        // Determine if number of scans is high enough to indicate travelling
        boolean isTravelling = event.getAverageVelocity() >= timingConfig.getVelocityThreshold();
        // The threshold is inclusive: a count equal to the velocity threshold already means
        // travelling. Every mode event overwrites the flag, so it can switch travelling on or off.
        placeState.setTravelling(isTravelling);
        return isTravelling;
    }

    /** Stops travelling mode if the stop is a visit */
    private boolean handleVisit(VisitResult event)
    {
        // Visits end travelling mode
        if("visit".equals(event.getEventType()))
        {
            // Only the "visit" type ends travelling. Exits and other types leave the flag as
            // stored.
            placeState.setTravelling(false);
        }
        return placeState.isTravelling();
    }

    @Override
    public VisitDetectionConfig handleResult(@NonNull VisitDetectionConfig result)
    {
        return result;
    }

}
