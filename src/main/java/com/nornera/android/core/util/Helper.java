/*
 * Reads carrier and connection facts from the telephony and connectivity system services. Each of
 * the four operator and country getters fetches one value from TelephonyManager. It then wraps
 * that value with listOf into a list of zero or one entries, so callers get an empty list rather
 * than null when the service or the value is missing. The two connection getters share
 * getActiveNetwork and give null when no network is connected.
 */
package com.nornera.android.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device facts that go into a profile: the SIM and network operators and countries, and
 * the kind of connection in use.
 */
public class Helper
{
    public List<String> getSimOperators(Context context)
    {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return listOf(telephony != null ? telephony.getSimOperatorName() : null);
    }

    public List<String> getSimCountryIsos(Context context)
    {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return listOf(telephony != null ? telephony.getSimCountryIso() : null);
    }

    public List<String> getNetworkOperators(Context context)
    {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return listOf(telephony != null ? telephony.getNetworkOperatorName() : null);
    }

    public List<String> getNetworkCountryIsos(Context context)
    {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return listOf(telephony != null ? telephony.getNetworkCountryIso() : null);
    }

    /**
     * "wifi" or "mobile", null when offline.
     */
    public String getConnectionType(Context context)
    {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected())
        {
            return null;
        }
        // Any connected type other than wifi, not only cellular, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * The mobile network's subtype name (LTE, HSPA, ...), null unless on mobile data.
     */
    public String getMobileConnectionType(Context context)
    {
        NetworkInfo info = getActiveNetwork(context);
        // Wifi and other non-mobile types give null here, unlike getConnectionType.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE)
        {
            return null;
        }
        return info.getSubtypeName();
    }

    private static NetworkInfo getActiveNetwork(Context context)
    {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing, which both callers treat as offline.
        return connectivity != null ? connectivity.getActiveNetworkInfo() : null;
    }

    private static List<String> listOf(String value)
    {
        List<String> values = new ArrayList<>();
        // Null and empty text both give an empty list; "X" gives ["X"].
        if (!Validator.isNullOrEmpty(value))
        {
            values.add(value);
        }
        return values;
    }
}
