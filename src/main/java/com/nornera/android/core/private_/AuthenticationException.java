/*
 * An SdkException subclass that carries only a message and no cause.
 */
package com.nornera.android.core.private_;

public class AuthenticationException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public AuthenticationException(String message)
    {
        super(message);
    }
}
