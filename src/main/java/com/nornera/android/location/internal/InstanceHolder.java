/*
 * Keeps one shared PersistedValue, created lazily as a SessionIdStore with double-checked locking
 * on the class. setInstance replaces it with a store built from a given session id, and
 * getInstanceId reads its value, turning null into an empty string.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.nornera.android.core.private_.PersistedValue;

public class InstanceHolder
{
    /**
     * Volatile, so a store assigned inside the lock is fully visible to threads that read it
     * without locking.
     */
    public static volatile PersistedValue instance;

    public static PersistedValue getInstance( Context context )
    {
        // The context is used only on first creation. Later calls return the existing store
        // whatever context they pass.
        if( instance == null )
        {
            synchronized( InstanceHolder.class )
            {
                if( instance == null )
                {
                    instance = new SessionIdStore( context );
                }
            }
        }

        return instance;
    }

    @Nullable
    public static String getInstanceId( Context context )
    {
        String id = getInstance( context ).getValue();

        if( id == null )
        {
            id = "";
        }

        return id;
    }

    public static void setInstance( Context context, String sessionId )
    {
        synchronized( InstanceHolder.class )
        {
            instance = new SessionIdStore( context, sessionId );
        }
    }
}
