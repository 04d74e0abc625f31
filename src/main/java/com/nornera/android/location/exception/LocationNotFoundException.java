/*
 * An SdkException subclass that only passes its message to the parent constructor and fixes its
 * serialVersionUID.
 */
package com.nornera.android.location.exception;

import com.nornera.android.core.private_.SdkException;

public class LocationNotFoundException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public LocationNotFoundException(String message)
    {
        super(message);
    }
}
