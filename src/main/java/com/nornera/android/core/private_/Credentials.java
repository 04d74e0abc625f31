package com.nornera.android.core.private_;

/**
 * A client id and secret with the access token obtained for them.
 */
public interface Credentials
{
    String getClientId();

    String getClientSecret();

    String getAccessToken();
}
