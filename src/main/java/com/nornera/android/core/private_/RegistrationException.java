/*
 * An SdkException that carries a message given by the caller and no cause.
 */
package com.nornera.android.core.private_;

public class RegistrationException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public RegistrationException(String message)
    {
        super(message);
    }
}
