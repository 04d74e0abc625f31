/*
 * An SdkException subtype whose three constructors pass their message and cause straight to
 * SdkException, with a fixed serialVersionUID.
 */
package com.nornera.android.core.private_;

public class DataException extends SdkException
{
    public static final long serialVersionUID = 379313514765849112L;

    public DataException()
    {
        super();
    }

    public DataException(String detailMessage)
    {
        super(detailMessage);
    }

    public DataException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }
}
