/*
 * Bundles the beacon readings of one Bluetooth scan with a single timestamp for the whole scan,
 * and compares and hashes on both.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.Collection;

public class BluetoothScan {

    public Collection<BeaconData> bluetoothScanResults;

    public long timestamp;

    public BluetoothScan(@NonNull Collection<BeaconData> bluetoothScanResults,
                         long timestamp) {
        this.bluetoothScanResults = bluetoothScanResults;
        this.timestamp = timestamp;
    }

    public Collection<BeaconData> getBluetoothScanResults() {
        return bluetoothScanResults;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BluetoothScan that = (BluetoothScan) o;

        if (timestamp != that.timestamp) return false;
        // The collection is used without a null check, so it must be non-null, as the constructor
        // requires, or equals and hashCode throw NullPointerException. Comparison follows the
        // collection's own equals.
        return bluetoothScanResults.equals(that.bluetoothScanResults);
    }

    @Override
    public int hashCode() {
        int result = bluetoothScanResults.hashCode();
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its halves; for 2^32 + 5 this gives 5
        // XOR 1 = 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "BluetoothScan{" +
                "bluetoothScanResults=" + bluetoothScanResults +
                ", timestamp=" + timestamp +
                '}';
    }
}
