/*
 * Estimates movement between two fingerprints from their GPS scans and picks a transit geofence
 * radius, returning both in a ModeEvent. The radius starts as average velocity times the
 * configured dwell time, is raised to at least the current GPS accuracy, and is then clamped to
 * the configured minimum and maximum radius.
 */
package com.nornera.android.location.internal;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpeedCalculator
{
    @NonNull
    public VisitPredictionConfig limits;

    public SpeedCalculator(@NonNull VisitPredictionConfig limits)
    {
        this.limits = limits;
    }

    public ModeEvent estimateSpeed(@Nullable Fingerprint lastFingerprint,
                                   @NonNull Fingerprint currentFingerprint)
    {
        GpsScanData gpsScan = currentFingerprint.getGpsScan();

        // Stays 0 without a previous fingerprint, so the clamp below yields the minimum radius.
        double radius = 0;

        // Current accuracy, the lower bound of the radius when there is a previous fingerprint
        double accuracy = gpsScan != null ?
                gpsScan.getAccuracy() :
                0;

        ModeEvent.Builder speedEventBuilder = new ModeEvent.Builder();

        if(lastFingerprint != null)
        {
            // Calculate speed if there is previous fingerprint
            ModeEvent speedEvent = calculateSpeed(lastFingerprint.getGpsScan(), gpsScan);

            // Starts from the computed speed event, so the result carries movement duration,
            // distance and velocity when they were set.
            speedEventBuilder = new ModeEvent.Builder(speedEvent);

            // If there was a sequence of movements, this will set the radius to be at least the current accuracy
            radius = Math.max(speedEvent.getAverageVelocity() * limits.getTransitGeofenceDwellTime(), accuracy);
        }

        // Example: velocity 0.01, dwell time 60000 and accuracy 20 give 600; with minimum 100 and
        // maximum 500 the clamp returns 500. If the minimum exceeds the maximum, the maximum wins
        // because Math.min is applied last.
        double minRadius = limits.getTransitGeofenceRadius();
        double maxRadius = limits.getTransitGeofenceMaxRadius();

        // Find an acceptable radius for transit
        radius = Math.min(maxRadius, Math.max(minRadius, radius));

        ModeEvent speedEvent = speedEventBuilder
                .setGeofenceRadius(radius)
                .build();

        return speedEvent;
    }


    private ModeEvent calculateSpeed(@Nullable GpsScanData lastScan,
                                     @Nullable GpsScanData currentScan)
    {
        ModeEvent.Builder builder = new ModeEvent.Builder();

        // Both scans are required; otherwise the event is built with no speed fields set.
        if(lastScan != null && currentScan != null)
        {

            Location lastLocation = GpsScanData.toLocation(lastScan);
            Location currentLocation = GpsScanData.toLocation(currentScan);

            // Location times are in milliseconds and distanceTo returns meters, so the velocity is
            // in meters per millisecond.
            final long elapsedMillis = currentLocation.getTime() - lastLocation.getTime();
            // Guards the division: equal or out-of-order timestamps leave the speed fields unset.
            if(elapsedMillis > 0)
            {
                double distance = currentLocation.distanceTo(lastLocation);
                builder
                        .setMovementDuration(elapsedMillis)
                        .setDistance(distance)
                        .setAverageVelocity(distance / elapsedMillis);
            }
        }

        return builder.build();
    }
}
