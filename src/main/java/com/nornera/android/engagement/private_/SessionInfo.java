package com.nornera.android.engagement.private_;

import com.nornera.android.core.util.IdGenerator;

/**
 * The id of the app's current session: one per process, sent with every engagement event.
 */
public final class SessionInfo
{
    public static final String appSessionId = IdGenerator.generate();

    private SessionInfo()
    {
    }
}
