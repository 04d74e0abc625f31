package com.nornera.android.core;

import android.app.Fragment;

/**
 * A fragment of the SDK. Its failures are reported through onError and uncaughtException instead
 * of reaching the host app.
 */
public abstract class BaseFragment extends Fragment implements Thread.UncaughtExceptionHandler
{
    public abstract void onError(String message, Throwable throwable);
}
