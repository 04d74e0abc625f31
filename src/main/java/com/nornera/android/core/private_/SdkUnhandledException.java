package com.nornera.android.core.private_;

/**
 * Wraps an unexpected throwable so that callbacks only ever receive SdkException types.
 */
public class SdkUnhandledException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public SdkUnhandledException(Throwable cause)
    {
        super(String.valueOf(cause), cause);
    }
}
