/*
 * An SdkException subclass whose only constructor passes its message up, with a fixed
 * serialVersionUID.
 */
package com.nornera.android.location.exception;

import com.nornera.android.core.private_.SdkException;

public class LocationTimeoutException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public LocationTimeoutException(String message)
    {
        super(message);
    }
}
