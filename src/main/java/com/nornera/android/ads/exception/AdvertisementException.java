package com.nornera.android.ads.exception;

import com.nornera.android.core.private_.ErrorHandler;
import com.nornera.android.core.private_.SdkException;

/**
 * An ad could not be served. ERROR_HANDLER turns the server errors of group "ads" into it.
 */
public class AdvertisementException extends SdkException
{
    public static final long serialVersionUID = 1L;

    public static final ErrorHandler ERROR_HANDLER = new ErrorHandler()
    {
        @Override
        public boolean canHandle(String errorType)
        {
            return "ads".equals(errorType);
        }

        @Override
        public void handle(String error) throws AdvertisementException
        {
            throw new AdvertisementException(error);
        }
    };

    public AdvertisementException(String message)
    {
        super(message);
    }
}
