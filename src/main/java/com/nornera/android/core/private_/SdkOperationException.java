/*
 * A checked SdkException subtype built from a message alone.
 */
package com.nornera.android.core.private_;

public class SdkOperationException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public SdkOperationException(String message)
    {
        super(message);
    }
}
