/*
 * An SdkException subclass that only forwards its message to the parent constructor, with a fixed
 * serialVersionUID.
 */
package com.nornera.android.location.exception;

import com.nornera.android.core.private_.SdkException;

public class LocationRequestException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public LocationRequestException(String message)
    {
        super(message);
    }
}
