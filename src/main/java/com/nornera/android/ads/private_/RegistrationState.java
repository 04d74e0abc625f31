/*
 * States one URL's registration request can be in, as ViewabilityTracker records them.
 */
package com.nornera.android.ads.private_;

public enum RegistrationState
{
    REGISTERED,
    UNREGISTERED,
    REGISTERING,
    FAILURE
}
