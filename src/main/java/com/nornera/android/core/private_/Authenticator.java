package com.nornera.android.core.private_;

/**
 * Adds authentication to an outgoing request when required.
 */
public interface Authenticator
{
    boolean isAuthRequired();

    void authenticate(TaskResult request, Credentials credentials);
}
