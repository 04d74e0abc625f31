package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

/**
 * Follows the user's sessions in the app and the screens they see.
 */
public interface UserSessionController
{
    void start(@NonNull Thread.UncaughtExceptionHandler handler);
}
