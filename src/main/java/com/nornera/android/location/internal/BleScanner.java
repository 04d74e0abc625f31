package com.nornera.android.location.internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper between Bluetooth Adapter and our scanner.
 * Makes all scan operations and handles all failures of the bluetooth ecosystem
 */
@RequiresApi(21)
public class BleScanner
{

    /** Log tag */
    public static final String TAG = LogTags.getTag(BleScanner.class);

    /** Scanner implementation */
    @VisibleForTesting
    public BluetoothLeScanner scanner;

    /** Adapter */
    @VisibleForTesting
    public BluetoothAdapter bluetoothAdapter;

    /** Scan settings */
    @VisibleForTesting
    public ScanSettings scanSettings;

    /** Result map */
    @VisibleForTesting
    public Map<String, ScanResult> results;

    /** Scan state */
    @VisibleForTesting
    public boolean scanning;

    /** Callback */
    public ScanCallbackHolder callbackHolder;

    /** Listener */
    public ErrorCallback listener;

    /**
     * Constructor
     */
    public BleScanner(ScanCallbackHolder callback, final ErrorCallback listener)
    {
        // The same holder instance is passed to both startScan and stopScan, so the platform
        // matches the stop request against the scan it started.
        this.callbackHolder = callback;
        this.results = new HashMap<>();
        this.listener = listener;

        // Real callback implementation
        callbackHolder.setCallback(new ScanCallback()
        {
            @Override
            public void onBatchScanResults(List<ScanResult> results)
            {
                for(ScanResult result : results)
                {
                    // Results are keyed by device address, so repeated sightings of one device
                    // keep only the latest result.
                    if(result.getDevice() != null && result.getDevice().getAddress() != null)
                    {
                        // put only valid results
                        BleScanner.this.results.put(result.getDevice().getAddress(), result);
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode)
            {
                // An already-started failure keeps the scanning flag set. Any other failure
                // reports a Bluetooth (7) service error and clears the flag so startScan can run
                // again.
                if(errorCode != ScanCallback.SCAN_FAILED_ALREADY_STARTED)
                {
                    // 7: bluetooth request
                    listener.onError(ServiceError.serviceError(7));
                    scanning = false;
                }

            }

            @Override
            public void onScanResult(int callbackType, ScanResult result)
            {
                if(result.getDevice() != null && result.getDevice().getAddress() != null)
                {
                    // put only valid results
                    BleScanner.this.results.put(result.getDevice().getAddress(), result);
                }
            }
        });
    }

    /**
     * Verifies if everything is configured properly
     */
    private boolean isBluetoothReady()
    {
        // The scanner is only usable when all four hold. The enabled check and the STATE_ON check
        // are both required.
        return bluetoothAdapter != null &&
               scanner != null &&
               bluetoothAdapter.isEnabled() &&
               bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }

    /**
     * Fulfills all required objects for the scanner to run
     */
    public void setup()
    {
        // setup can finish with a null scanner while Bluetooth is off. startScan fetches it again
        // later.
        BluetoothManager manager = (BluetoothManager) Preconditions.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if(manager != null)
        {
            // Gets the adapter
            bluetoothAdapter = manager.getAdapter();
        }

        // A not null adapter must be present to continue. Otherwise, bluetooth is not even supported
        if(bluetoothAdapter == null)
        {
            LogTags.log(Preconditions.getContext(), TAG, "Setup failed. Bluetooth not supported");
            // The settings and scanner stay null here. startScan then reports a Bluetooth error,
            // because the adapter is also null.
            return;
        }

        // Create settings
        scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();

        // Initialize scanner
        scanner = bluetoothAdapter.getBluetoothLeScanner();
    }

    /**
     * Starts the BLE scan
     * @return true if scan started or false otherwise
     */
    public boolean startScan()
    {
        // Dont restart already running scan
        if(scanning) return false;

        // Get the scanner again in case of bluetooth on hold
        if(scanner == null)
        {
            // getBluetoothLeScanner returns null while Bluetooth is off. In that case
            // isBluetoothReady fails below and the error path runs.
            if(bluetoothAdapter != null)
            {
                scanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            else
            {
                listener.onError(ServiceError.serviceError(7));
                return false;
            }
        }

        // Make sure ble is ready
        if(isBluetoothReady())
        {
            // Clear previous results
            results.clear();
            // The flag is set before starting so that an onScanFailed callback clears it
            // afterwards and is not overwritten.
            scanning = true;

            // Start scan
            scanner.startScan(new ArrayList<ScanFilter>(), scanSettings, callbackHolder);
            return true;
        }
        else
        {
            // Return error
            listener.onError(ServiceError.serviceError(7));
            return false;
        }
    }

    /**
     * Stops the current ble scan
     */
    public void stopScan()
    {
        // If Bluetooth went off in the meantime, the platform stop is skipped but the flag is
        // still cleared, so startScan is not blocked.
        if(!scanning) return;
        if(isBluetoothReady())
        {
            scanner.stopScan(callbackHolder);
        }
        scanning = false;
    }

    /**
     * Gets the beacon data as a set of devices
     */
    public Set<BeaconData> getDevices()
    {
        // Drains the collected results. A second call with no new sightings returns an empty set.
        Set<BeaconData> devices = new HashSet<>();

        // Parse results and put these inside a HashSet
        for(ScanResult result : results.values())
        {
            // Create temporary beacon data
            BeaconData.Builder beacon = new BeaconData.Builder()
                    .setName(result.getDevice().getName())
                    .setAddress(result.getDevice().getAddress())
                    .setRssi(result.getRssi());

            // Get bytes
            byte[] advBytes = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;

            // Parse the beacon data
            parseBeaconData(advBytes, beacon);

            // add to list
            devices.add(beacon.build());
        }
        // Cleared so each call returns only results gathered since the previous call.
        results.clear();
        return devices;
    }

    /**
     * Retrieves beacon data from the advertising bytes of a scan result
     */
    private void parseBeaconData(byte[] advBytes, BeaconData.Builder beacon)
    {
        // Without a scan record, only the name, address and rssi are set on the builder.
        if (advBytes == null)
        {
            return;
        }

        // Initial index
        int startByte = 2;
        // Flag
        boolean found = false;

        // Search for beacon flag
        while (!found && startByte <= 5 && startByte + 23 < advBytes.length)
        {
            // Looks for the 0x02 0x15 marker with startByte from 2 to 5. The length check ensures
            // that the minor bytes at startByte+23 exist. For example, startByte 5 needs at least
            // 29 bytes.
            if (((int) advBytes[startByte + 2] & 0xFF) == 0x02 && //Identifies an iBeacon
                    ((int) advBytes[startByte + 3] & 0xFF) == 0x15)
            { //Identifies correct data length
                found = true;
            }
            else
            {
                // Offset index
                startByte++;
            }
        }

        // Try parsing beacon data when flag is found
        if (found)
        {
            // The 16 UUID bytes start right after the two marker bytes, at startByte+4 through
            // startByte+19.
            byte[] uuidBytes = new byte[16];
            System.arraycopy(advBytes, startByte + 4, uuidBytes, 0, 16);
            // 32 hex chars are split 8-4-4-4-12 into standard UUID form.
            String hexString = bytesToHex(uuidBytes);

            // UUID
            String uuid =  hexString.substring(0,8) + "-" +
                    hexString.substring(8,12) + "-" +
                    hexString.substring(12,16) + "-" +
                    hexString.substring(16,20) + "-" +
                    hexString.substring(20,32);

            // Major value
            int major = (advBytes[startByte + 20] & 0xff) * 0x100 + (advBytes[startByte + 21] & 0xff);

            // Minor value
            int minor = (advBytes[startByte + 22] & 0xff) * 0x100 + (advBytes[startByte + 23] & 0xff);

            // Major and minor are big-endian 16-bit values from 0 to 65535. For example, bytes
            // 0x01 0x2C give 300.
            beacon.setUuid(uuid).setMajor(Integer.valueOf(major)).setMinor(Integer.valueOf(minor));
        }
    }

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private String bytesToHex(byte[] bytes)
    {
        // Each byte becomes two uppercase chars, so 16 bytes give 32 chars.
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // The mask maps negative bytes to 0..255, so the nibble indexes stay within 0..15. For
            // example, (byte)0xAB gives "AB".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

}
