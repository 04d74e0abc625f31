/*
 * Pairs an error code with a request type and turns both into readable text. The static factories
 * fix the error code and take the request type; equality and hashing use only the two ints.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.EventData;

/**
 * Event data class that is used to represent a service error
 */

public class ServiceError implements EventData
{

    /** Error code */
    public int errorCode = 0;

    /** Request type */
    public int requestType = 0;

    /**
     * Leaves both fields at 0, which toString shows as Unknown error and Unknown.
     */
    public ServiceError(){}

    public ServiceError(int errorCode, int requestType)
    {
        this.errorCode = errorCode;
        this.requestType = requestType;
    }

    public static ServiceError serviceUnavailable(int requestType)
    {
        return new ServiceError(2, requestType);
    }

    public static ServiceError timeout(int requestType)
    {
        return new ServiceError(1, requestType);
    }

    public static ServiceError externalApiError()
    {
        // The only factory with a fixed request type: errorCode 3 and requestType 6, printed as
        // External API error for Geofencing.
        return new ServiceError(3, 6);
    }

    public static ServiceError policyError(int requestType)
    {
        return new ServiceError(10, requestType);
    }

    public static ServiceError serviceError(int requestType){
        // For example, serviceError(7) gives errorCode 8 and requestType 7, printed as System
        // service error for Bluetooth.
        return new ServiceError(8, requestType);
    }

    public String describeError()
    {
        // Codes without a case, such as 0, fall through to Unknown error.
        switch (errorCode)
        {
            case 3:
                return "External API error";
            case 2:
                return "Service Unavailable";
            case 10:
                return "System policy error";
            case 8:
                return "System service error";
            case 1:
                return "Timeout";
            default:
                return "Unknown error";
        }
    }

    private String describeRequestType()
    {
        switch (requestType)
        {
            case 4:
                return "Wifi";
            case 5:
                return "Gps";
            case 10:
                return "MobileNetwork";
            case 6:
                return "Geofencing";
            case 9:
                return "ActivityRecognition";
            case 7:
                return "Bluetooth";
            default:
                return "Unknown";
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }

        ServiceError error = (ServiceError) o;

        if(errorCode != error.errorCode)
        {
            return false;
        }
        return requestType == error.requestType;

    }

    @Override
    public int hashCode()
    {
        // With serviceError(7), this gives 31 * 8 + 7 = 255.
        int result = errorCode;
        result = 31 * result + requestType;
        return result;
    }

    @Override
    public String toString()
    {
        // Prints descriptions rather than raw numbers, so two different unknown codes print alike
        // while still comparing unequal.
        return "ServiceError{" +
               "error=" + describeError() +
               ", requestType=" + describeRequestType() +
               '}';
    }

}
