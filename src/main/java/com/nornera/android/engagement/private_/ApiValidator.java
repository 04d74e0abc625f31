/*
 * Declares four pre-registration checks: the SDK version, a location SDK check that may throw
 * SdkException, a query for whether the location SDK is present, and an authentication id check
 * against a PersistedValue.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.AuthenticationException;
import com.nornera.android.core.private_.PersistedValue;
import com.nornera.android.core.private_.SdkException;

/**
 * The checks that run before the device is registered.
 */
public interface ApiValidator
{
    void checkSdkVersion();

    void checkLocationSdk() throws SdkException;

    boolean isLocationSdkPresent();

    void validateAuthenticationId(PersistedValue store) throws AuthenticationException;
}
