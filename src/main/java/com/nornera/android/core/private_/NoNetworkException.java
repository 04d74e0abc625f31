/*
 * An SdkException with a fixed message, raised when a request finds no network.
 */
package com.nornera.android.core.private_;

public class NoNetworkException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public NoNetworkException()
    {
        super("No network connection");
    }
}
