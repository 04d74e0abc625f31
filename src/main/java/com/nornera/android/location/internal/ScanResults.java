/*
 * Carries one scan snapshot, made of optional Wi-Fi, GPS and mobile network scans plus two
 * timestamps. It converts that snapshot to and from JSON through ScanResultsJson, and to and from
 * Fingerprint. An absent scan stays null on every path.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;

public class ScanResults implements JsonModel
{
    public WifiScan wifiScan;

    public GpsScan gpsScan;

    public MobileNetworkScan mobileScan;

    public long elapsedTs;

    public long currentTs;

    public ScanResults()
    {

    }

    /**
     * Both timestamps are always set. Each scan is passed to the builder only when present, so a
     * missing scan is left unset in the Fingerprint.
     */
    public Fingerprint toScanResult()
    {
        Fingerprint.FingerprintBuilder result = new Fingerprint.FingerprintBuilder()
                .setElapsedTimestamp(elapsedTs)
                .setCurrentTimestamp(currentTs);

        if (wifiScan != null)
        {
            result.setWifiScan(wifiScan.toData());
        }

        if (gpsScan != null)
        {
            result.setGpsScan(gpsScan.toData());
        }

        if (mobileScan != null)
        {
            result.setMobileNetworkScan(mobileScan.toData());
        }

        return result.build();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        ScanResultsJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return ScanResultsJson.toJson(this);
    }

    /**
     * this() runs first so parsing fills a fresh object. Timestamps missing from the JSON keep
     * their default of 0.
     */
    public ScanResults(@NonNull JSONObject json)
    {
        this();
        parseFromJSON(json);
    }

    /**
     * Each scan present in the fingerprint is rewrapped in its JSON model, and the timestamps are
     * copied as they are.
     */
    public ScanResults(@NonNull Fingerprint fingerprint)
    {
        this.wifiScan = fingerprint.getWifiScan() != null ? new WifiScan(fingerprint
                .getWifiScan()) : null;
        this.gpsScan = fingerprint.getGpsScan() != null ? new GpsScan(fingerprint.getGpsScan()) : null;
        this.mobileScan = fingerprint.getMobileNetworkScan() != null ? new MobileNetworkScan(fingerprint
                .getMobileNetworkScan()) : null;
        this.elapsedTs = fingerprint.getElapsedTimestamp();
        this.currentTs = fingerprint.getCurrentTimestamp();
    }
}
