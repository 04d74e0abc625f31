package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Starts and stops the location service.
 */
public interface ServiceStarter
{
    void start(@NonNull Context context);

    void stop(@NonNull Context context);
}
