/*
 * Gathers device facts once, at construction, into public final fields that the getters return as
 * they are. Build constants and the display density come straight from the platform, the country
 * lists from Helper, the operator strings from TelephonyManager and the connection kind from the
 * active network. The getters return the same list objects the instance holds, so a caller that
 * changes a list changes it for every reader.
 */
package com.nornera.android.core.profile;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.nornera.android.core.private_.NetworkConnectivity;
import com.nornera.android.core.util.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device facts that ad requests and ads analytics carry: system, maker, screen density, the
 * SIM's and network's countries and operators, and the connection in use.
 */
public class DeviceInfo
{
    public final int osVersion;
    public final String manufacturer;
    public final String model;
    public final float densityRatio;
    public final List<String> simCountryIsoList;
    public final List<String> netCountryIsoList;
    /**
     * Start empty and gain at most one entry each; they stay empty when there is no
     * TelephonyManager or the operator string is null or empty.
     */
    public final List<String> simOperatorList = new ArrayList<>();
    public final List<String> netOperatorList = new ArrayList<>();
    public final String connectionType;
    public final String mobileConnectionType;

    public DeviceInfo(Context context)
    {
        osVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        // A logical density such as 2.0 means two pixels per density-independent pixel.
        densityRatio = context.getResources().getDisplayMetrics().density;
        Helper helper = new Helper();
        simCountryIsoList = helper.getSimCountryIsos(context);
        netCountryIsoList = helper.getNetworkCountryIsos(context);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService may return null, and then both operator lists stay empty.
        if (telephony != null)
        {
            addIfPresent(simOperatorList, telephony.getSimOperator());
            addIfPresent(netOperatorList, telephony.getNetworkOperator());
        }
        NetworkInfo network = NetworkConnectivity.getActiveNetworkInfo(context);
        boolean connected = network != null && network.isConnected();
        // Not connected, or no active network, gives "none"; connected wifi gives "wifi"; every
        // other connected type, ethernet included, gives "mobile".
        connectionType = !connected ? "none" : network.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        // Filled only in the "mobile" case, so a subtype name such as "LTE" is never paired with
        // "wifi" or "none".
        mobileConnectionType = connected && "mobile".equals(connectionType) ? network.getSubtypeName() : null;
    }

    /**
     * Drops both null and empty strings, so the lists hold only real operator codes.
     */
    private static void addIfPresent(List<String> list, String value)
    {
        if (value != null && !value.isEmpty())
        {
            list.add(value);
        }
    }

    public int getOsVersion()
    {
        return osVersion;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public String getModel()
    {
        return model;
    }

    public float getDensityRatio()
    {
        return densityRatio;
    }

    public List<String> getSimCountryIsoList()
    {
        return simCountryIsoList;
    }

    public List<String> getNetCountryIsoList()
    {
        return netCountryIsoList;
    }

    public List<String> getSimOperatorList()
    {
        return simOperatorList;
    }

    public List<String> getNetOperatorList()
    {
        return netOperatorList;
    }

    public String getConnectionType()
    {
        return connectionType;
    }

    public String getMobileConnectionType()
    {
        return mobileConnectionType;
    }
}
