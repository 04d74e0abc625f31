package com.nornera.android.location.internal;

/**
 * The active network: its type (1 none, 2 Wi-Fi, 3 mobile, 4 other), its state (5 unknown,
 * 6 connected, 7 disconnected) and, for mobile, its subtype name.
 */
public class ConnectivityState
{
    public final int type;
    public final int state;
    public final String subtype;

    public ConnectivityState(int type, int state, String subtype)
    {
        this.type = type;
        this.state = state;
        this.subtype = subtype;
    }

    public int getType()
    {
        return type;
    }

    public int getState()
    {
        return state;
    }

    public String getSubtype()
    {
        return subtype;
    }
}
