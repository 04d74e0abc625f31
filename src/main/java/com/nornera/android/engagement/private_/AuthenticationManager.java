package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.PersistedValue;

/**
 * Keeps the application id that every engagement request is authenticated with.
 */
public interface AuthenticationManager
{
    void setAuthenticationId(String id);

    PersistedValue getStore();
}
