/*
 * Identifies a Wi-Fi network by its BSSID and SSID, either of which may be null, and compares and
 * hashes on both.
 */
package com.nornera.android.location.internal;

public class WifiKey {

    /**
     * The fields are final and Strings are immutable, so a key's hash cannot change while it sits
     * in a map or set.
     */
    public final String bssid;
    public final String ssid;

    public WifiKey(String bssid, String ssid) {
        this.bssid = bssid;
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * False only when both values are null; a key with just one of them still passes.
     */
    public boolean hasBssidOrSsid() {
        return bssid != null || ssid != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WifiKey wifiKey = (WifiKey) o;

        // Null-safe on both fields: two keys with null BSSIDs and the same SSID are equal.
        if (bssid != null ? !bssid.equals(wifiKey.bssid) : wifiKey.bssid != null) return false;
        return ssid != null ? ssid.equals(wifiKey.ssid) : wifiKey.ssid == null;
    }

    @Override
    public int hashCode() {
        int result = bssid != null ? bssid.hashCode() : 0;
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiKey{" +
                "bssid='" + bssid + '\'' +
                ", ssid='" + ssid + '\'' +
                '}';
    }
}
