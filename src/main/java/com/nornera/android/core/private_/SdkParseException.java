package com.nornera.android.core.private_;

/**
 * A model could not be read from or written to JSON.
 */
public class SdkParseException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public SdkParseException(String message)
    {
        super(message);
    }

    public SdkParseException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
