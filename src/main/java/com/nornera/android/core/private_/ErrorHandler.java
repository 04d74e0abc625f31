/*
 * Contract used by ResponseErrorParser: canHandle is asked with an error group, and handle gets
 * the error text and may throw an advertisement or location exception.
 */
package com.nornera.android.core.private_;

import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.location.exception.LocationNotFoundException;
import com.nornera.android.location.exception.LocationRequestException;
import com.nornera.android.location.exception.LocationTimeoutException;

public abstract class ErrorHandler
{
    public abstract boolean canHandle(String errorType);
    public abstract void handle(String error) throws AdvertisementException, LocationNotFoundException, LocationRequestException, LocationTimeoutException;
}
