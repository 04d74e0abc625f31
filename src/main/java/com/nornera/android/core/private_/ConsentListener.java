/*
 * Receives the new tracking answer each time ConsentState's update flips it.
 */
package com.nornera.android.core.private_;

public interface ConsentListener
{
    void onConsentChanged(boolean allowed);
}
