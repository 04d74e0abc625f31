package com.nornera.android.core.private_;

/**
 * Changes a built request just before it is sent (headers, body), reporting its own failures to
 * the given reporter. Requests go out unchanged while it is disabled.
 */
public interface RequestInterceptor
{
    boolean isEnabled();

    void intercept(TaskResult request, ErrorReporter errorReporter);
}
