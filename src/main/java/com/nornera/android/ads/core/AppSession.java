package com.nornera.android.ads.core;

import java.util.UUID;

/**
 * The id of this run of the app, sent with the ads analytics headers.
 */
public final class AppSession
{
    public static final String sessionId = UUID.randomUUID().toString();

    private AppSession()
    {
    }
}
