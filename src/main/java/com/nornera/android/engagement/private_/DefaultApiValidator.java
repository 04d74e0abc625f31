/*
 * Implements ApiValidator by delegating to Validator's static checks and to the cached
 * LocationSdkAvailability answer; checkLocationSdk turns an absent location SDK into an
 * SdkException, while isLocationSdkPresent returns the same answer as a boolean without throwing.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.AuthenticationException;
import com.nornera.android.core.private_.PersistedValue;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.util.Validator;

public class DefaultApiValidator implements ApiValidator
{

    @Override
    public void checkSdkVersion()
    {
        Validator.sdkVersion();
    }

    @Override
    public void checkLocationSdk() throws SdkException
    {
        if (!LocationSdkAvailability.isLocationSdkAvailable())
        {
            throw new SdkException("Missing com.nornera.android:android-sdk-location");
        }
    }

    @Override
    public boolean isLocationSdkPresent()
    {
        return LocationSdkAvailability.isLocationSdkAvailable();
    }


    @Override
    public void validateAuthenticationId(PersistedValue store) throws AuthenticationException
    {
        // Declared to throw AuthenticationException; callers pass the store from
        // AuthenticationManager.getStore().
        Validator.authenticationIdAccess(store);
    }
}
