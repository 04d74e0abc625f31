package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;

/**
 * A step of the visits FilterChain: it claims the events it knows and adjusts the detection and
 * prediction configs while its place is current.
 */
public interface PlaceEventHandler
{
    boolean handleEvent(@NonNull Event event);

    VisitPredictionConfig decorateRequest(@NonNull VisitPredictionConfig request);

    VisitDetectionConfig handleResult(@NonNull VisitDetectionConfig result);
}
