/*
 * Requests a single high-accuracy location fix from the Play Services fused provider and reports
 * start, location, availability and errors to one listener. The constructor stores the context in
 * Preconditions; init then decides once whether the feature is enabled and builds the client and
 * callback. requestUpdates and stopUpdates act only after that. When an EventThread is given,
 * provider callbacks and task results are re-posted onto it, so the listener runs on that thread.
 * Each delivered location first removes the update request and then reaches the listener.
 */
package com.nornera.android.location.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.DeviceUtils;
import com.nornera.android.core.util.EventThread;
import com.nornera.android.core.util.Validator;

public class FusedLocationManager
{

    public static final String TAG = LogTags.getTag(FusedLocationManager.class);

    /**
     * Callbacks for one request cycle: onStarted after the provider accepts the request,
     * onLocation per fix, onError carrying requestType 5, and onAvailabilityChanged when the
     * provider reports availability.
     */
    public interface FusedLocationListener
    {

        void onStarted();

        void onLocation(Location location);

        void onError(@NonNull ServiceError serviceError);

        void onAvailabilityChanged(boolean available);

    }

    public FusedLocationProviderClient locationClient;

    public EventThread executor;

    public LocationCallback locationCallback;

    public FusedLocationListener listener;

    // Field used to check feature enabler
    public boolean enabled;

    public FusedLocationManager(Context context)
    {
        // The context goes into the shared Preconditions holder, which init, the permission check
        // and isLocationEnabled all read back.
        Preconditions.setContext(context);
    }

    public void init(@Nullable EventThread executor)
    {
        this.executor = executor;

        // enabled is computed only here, so a later change to location settings or scan config has
        // no effect until init runs again.
        enabled = isLocationEnabled();

        // When disabled, locationClient and locationCallback stay null, which makes requestUpdates
        // report service unavailable and stopUpdates do nothing.
        if(enabled)
        {
            // Instantiate the location client
            locationClient = LocationServices.getFusedLocationProviderClient(Preconditions.getContext());

            locationCallback = new LocationCallback()
            {
                @Override
                public void onLocationAvailability(final LocationAvailability availability)
                {
                    if(availability != null)
                    {
                        if(FusedLocationManager.this.executor != null)
                        {
                            FusedLocationManager.this.executor.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    notifyAvailability(availability.isLocationAvailable());
                                }
                            });
                        }
                        else
                        {
                            notifyAvailability(availability.isLocationAvailable());
                        }
                    }
                }


                @Override
                public void onLocationResult(final LocationResult result)
                {
                    // A null result is dropped. Otherwise only getLastLocation is forwarded, so
                    // earlier locations batched into the same result are discarded.
                    if(result != null)
                    {
                        if(FusedLocationManager.this.executor != null)
                        {
                            FusedLocationManager.this.executor.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    notifyLocation(result.getLastLocation());
                                }
                            });
                        }
                        else
                        {
                            notifyLocation(result.getLastLocation());
                        }
                    }
                }
            };
        }
    }

    @SuppressLint("MissingPermission")
    public void requestUpdates()
    {

        // Both fallback branches report serviceUnavailable(5), which is errorCode 2 with
        // requestType 5 and prints as Service Unavailable for Gps. A request the provider rejects
        // reports serviceError(5) instead, which is errorCode 8.
        if(enabled && locationClient != null)
        {
            if(hasLocationPermission())
            {
                // Single Request
                LocationRequest locationRequest = LocationRequest.create()
                        .setNumUpdates(1)
                        // Always high accuracy (GPS)
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                // The callback is registered on the executor's looper when there is one. The
                // success and failure results of the registration task are re-posted to the
                // executor too, so onStarted and errors use the same threading as locations.
                locationClient.requestLocationUpdates(locationRequest, locationCallback, executor != null ? executor.getLooper() : null)
                        .addOnSuccessListener(new OnSuccessListener<Void>()
                        {
                            @Override
                            public void onSuccess(Void result)
                            {
                                if(executor != null)
                                {
                                    executor.post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            onStarted();
                                        }
                                    });
                                }
                                else
                                {
                                    onStarted();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener()
                        {
                            @Override
                            public void onFailure(@NonNull Exception e)
                            {
                                if(executor != null)
                                {
                                    executor.post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            notifyError(ServiceError.serviceError(5));
                                        }
                                    });
                                }
                                else
                                {
                                    notifyError(ServiceError.serviceError(5));
                                }
                            }
                        });
            }
            else
            {
                notifyError(ServiceError.serviceUnavailable(5));
            }
        }
        else
        {
            notifyError(ServiceError.serviceUnavailable(5));
        }
    }

    private void onStarted()
    {
        if(listener != null)
        {
            listener.onStarted();
        }
    }

    public void stopUpdates()
    {
        if(enabled && locationClient != null)
        {
            // Success and failure of the removal are both ignored, so callers get no signal either
            // way.
            locationClient.removeLocationUpdates(locationCallback)
                    .addOnSuccessListener(new OnSuccessListener<Void>()
                    {
                        @Override
                        public void onSuccess(Void aVoid)
                        {
                            // No-op
                        }
                    })
                    .addOnFailureListener(new OnFailureListener()
                    {
                        @Override
                        public void onFailure(@NonNull Exception e)
                        {
                            // No-op
                        }
                    });
        }
    }

    // Auxiliary Methods

    private boolean hasLocationPermission()
    {
        // Only fine location permission is checked, so coarse permission alone counts as no
        // permission.
        return Validator.isPermissionEnabled(Preconditions.getContext(), "android.permission.ACCESS_FINE_LOCATION");
    }

    private boolean isLocationEnabled()
    {
        boolean locationAvailable = DeviceUtils.isLocationAvailable(Preconditions.getContext());
        ScanConfig config = Analytics.getInstance().getScanConfig();
        // A missing scan config counts as allowed, so only an explicit config with fused location
        // disabled turns the feature off. Device-level location availability must also hold.
        boolean gpsEnabled = config == null || config.isFusedLocationEnabled();
        return locationAvailable && gpsEnabled;
    }

    public void setListener(@NonNull FusedLocationListener listener)
    {
        // Only one listener is kept: setting another replaces it, and with none set every
        // notification is dropped.
        this.listener = listener;
    }

    private void notifyError(@NonNull ServiceError error)
    {
        if(listener != null)
        {
            listener.onError(error);
        }
    }

    private void notifyAvailability(boolean availability)
    {
        if(listener != null)
        {
            listener.onAvailabilityChanged(availability);
        }
    }

    private void notifyLocation(Location location)
    {
        // Updates are removed before the listener is called, which ends the single-shot request
        // before the fix is handed on.
        stopUpdates();
        if(listener != null)
        {
            listener.onLocation(location);
        }
    }

    public boolean isActive()
    {
        // Permission is checked on each call, while enabled reflects the state at init time.
        return enabled && hasLocationPermission();
    }
}
