/*
 * Groups the mobile network readings of one scan with the time of that scan, and compares and
 * hashes on both.
 */
package com.nornera.android.location.internal;

import java.util.Collection;

public class MobileNetworkScanData {

    public Collection<MobileNetworkInfo> mobileNetworkInfo;

    public long timestamp;

    public MobileNetworkScanData(Collection<MobileNetworkInfo> mobileNetworkInfo, long timestamp) {
        this.mobileNetworkInfo = mobileNetworkInfo;
        this.timestamp = timestamp;
    }

    public Collection<MobileNetworkInfo> getMobileNetworkInfo() {
        return mobileNetworkInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MobileNetworkScanData that = (MobileNetworkScanData) o;

        if (timestamp != that.timestamp) return false;
        // Null-safe on the collection: two instances with null collections and equal timestamps
        // are equal. Otherwise equality follows the collection's own equals, so it depends on the
        // collection's concrete type, for example a List comparing in order.
        return mobileNetworkInfo != null ? mobileNetworkInfo.equals(that.mobileNetworkInfo) : that.mobileNetworkInfo == null;
    }

    @Override
    public int hashCode() {
        int result = mobileNetworkInfo != null ? mobileNetworkInfo.hashCode() : 0;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The printed label is MobileNetworkScan rather than the class name, which matters when
        // searching logs.
        return "MobileNetworkScan{" +
                "mobileNetworkInfo=" + mobileNetworkInfo +
                ", timestamp=" + timestamp +
                '}';
    }
}
