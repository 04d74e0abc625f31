/*
 * Keeps the authentication id in one persisted value built at construction; setAuthenticationId
 * writes through it with the context registered in Preconditions, and getStore hands that same
 * value to callers such as the validator.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.PersistedValue;

public class AuthenticationIdStore implements AuthenticationManager
{

    public PersistedValue authenticationStore;

    public AuthenticationIdStore(Context context)
    {
        Preconditions.setContext(context);
        // Must follow setContext, because createStore reads the context back from Preconditions.
        createStore();
    }

    @Override
    public void setAuthenticationId(String id)
    {
        authenticationStore.setValue(Preconditions.getContext(), id);
    }

    public PersistedValue createStore()
    {
        authenticationStore = new PersistedValue(Preconditions.getContext(), "EngagementAuthenticationId");
        return authenticationStore;
    }

    @Override
    public PersistedValue getStore()
    {
        return authenticationStore;
    }
}
