/*
 * A PersistedValue bound to one fixed key, optionally seeded with an id when built.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import com.nornera.android.core.private_.PersistedValue;

/**
 * The app's location key, kept across restarts.
 */
public class SessionIdStore extends PersistedValue
{
    public static final String KEY = "com.nornera.android.location.SessionIdStore";

    public SessionIdStore(Context context)
    {
        super(context, KEY);
    }

    public SessionIdStore(Context context, String sessionId)
    {
        this(context);
        // Persists the id right after the base constructor binds KEY.
        setValue(context, sessionId);
    }
}
