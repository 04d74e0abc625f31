/*
 * Starts and stops the location service by intent. It tries a plain start first and retries as a
 * foreground service only when the platform refuses and the options allow it.
 */
package com.nornera.android.location.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.nornera.android.core.util.Validator;
import com.nornera.android.location.InLocoOptions;
import com.nornera.android.location.LocationService;

/**
 * Handles the low level intent launching for starting the {@link com.nornera.android.location.LocationService}
 */
public class LocationServiceStarter implements ServiceStarter {

  /**
   * Checks whether the service may be started as a foreground service.
   *
   * @param context
   *   the context used to read the options.
   */
  private boolean isForegroundServiceAllowed(Context context) {
    InLocoOptions inLocoOptions = InLocoOptions.getInstance(context);
    // All four conditions must hold. The version check comes first, so the stored enabled state is
    // not loaded on older platforms.
    return Validator.isAboveOrEqualsAndroid26()
            && LocationConfigHandler.loadEnabledState(context)
            && inLocoOptions.isForegroundServiceEnabled()
            && inLocoOptions.isBackgroundWakeupEnabled();
  }

  @Override
  public void start(@NonNull Context context) {
    Intent intent = new Intent(context, LocationService.class);
    intent.setAction("com.nornera.android.location.35P9UYOU7RMPTCR0VX7B");
    startServiceCompat(context, intent);
  }

  @Override
  public void stop(@NonNull Context context) {
    context.stopService(new Intent(context, LocationService.class));
  }

  @SuppressLint("NewApi")
  private void startServiceCompat(Context context, Intent intent) {
    try {
      // The boolean extra marks which start path was used: false for the plain start, true for the
      // foreground retry.
      intent.putExtra("com.nornera.android.YSVTR97ZBHO72JCGQ8RQ", false);
      context.startService(intent);
    } catch (IllegalStateException e) {
      // If a foreground start is not allowed, the refusal is swallowed and the service is not
      // started.
      if (isForegroundServiceAllowed(context)) {
        intent.putExtra("com.nornera.android.YSVTR97ZBHO72JCGQ8RQ", true);
        context.startForegroundService(intent);
      }
    }
  }
}
