package com.nornera.android.location.internal;

import android.location.Location;

import com.nornera.android.core.private_.DataController;
import com.nornera.android.core.private_.EventEntry;
import com.nornera.android.location.models.SerializableAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Records the location SDK's analytics events: each becomes a typed record that the analytics
 * DataController stores and sends in batches to the analytics endpoint.
 */
public class EventManager
{
    public final DataController controller;

    public EventManager(DataController controller)
    {
        this.controller = controller;
    }

    public void track(String eventType, Map<String, Serializable> data)
    {
        long now = System.currentTimeMillis();
        Map<String, Serializable> record = new HashMap<>(data);
        record.put("event_type", eventType);
        record.put("timestamp", now);
        controller.addEvent(new EventEntry(now, record, eventType));
    }

    public void trackInitialization(long elapsedMillis, boolean mainThread)
    {
        Map<String, Serializable> data = new HashMap<>();
        data.put("elapsed_time", elapsedMillis);
        data.put("main_thread", mainThread);
        track("initialization", data);
    }

    public void trackHistorySize(int size)
    {
        Map<String, Serializable> data = new HashMap<>();
        data.put("history_size", size);
        track("history_size", data);
    }

    public void dispatch(ScanResultSource scan)
    {
        ArrayList<Serializable> beacons = new ArrayList<>();
        for (BeaconData beacon : scan.getBeacons())
        {
            HashMap<String, Serializable> map = new HashMap<>();
            map.put("address", beacon.getAddress());
            map.put("name", beacon.getName());
            map.put("rssi", beacon.getRssi());
            map.put("uuid", beacon.getUuid());
            map.put("major", beacon.getMajor());
            map.put("minor", beacon.getMinor());
            beacons.add(map);
        }
        Map<String, Serializable> data = new HashMap<>();
        data.put("beacons", beacons);
        data.put("scan_timestamp", scan.getTimestamp());
        track("bluetooth_scan", data);
    }

    public void onCellScan(CellScanEvent scan)
    {
        ArrayList<Serializable> cells = new ArrayList<>();
        for (MobileNetworkInfo info : scan.getNetworks())
        {
            HashMap<String, Serializable> map = new HashMap<>();
            map.put("type", info.getType());
            map.put("cell_id", info.getCellId());
            map.put("area_code", info.getAreaCode());
            map.put("mcc", info.getMcc());
            map.put("mnc", info.getMnc());
            map.put("signal_strength", info.getSignalStrength());
            cells.add(map);
        }
        Map<String, Serializable> data = new HashMap<>();
        data.put("cells", cells);
        data.put("scan_timestamp", scan.getTimestamp());
        track("mobile_network_scan", data);
    }

    public void onConnectionEvent(NetworkConnectionEvent event)
    {
        track("network_connection", event.toMap());
    }

    /**
     * The device left the countries where the SDK may run.
     */
    public void handle(Location location, SerializableAddress address)
    {
        Map<String, Serializable> data = LocationMapper.toMap(location);
        data.put("country_code", address != null ? address.getCountryCode() : null);
        track("out_of_country", data);
    }

    public void onEvent(DataCollectionEvent event)
    {
        track("data_collection_status", new DataCollectionStatusRecord(event).toMap());
    }

    public void report(LocationFix fix)
    {
        Map<String, Serializable> data = LocationMapper.toMap(fix.getLocation());
        data.put("requested", fix.isRequested());
        data.put("allowed", fix.isAllowed());
        track("location", data);
    }

    public void save(DetectedActivityEvent event)
    {
        Map<String, Serializable> data = new HashMap<>();
        data.put("activity_type", event.getDetectedActivity().getActivityType());
        data.put("confidence", event.getDetectedActivity().getConfidence());
        data.put("detection_timestamp", event.getTimestamp());
        track("detected_activity", data);
    }

    /**
     * A visit: where the user stayed (the access points, cells and beacons seen) and since when.
     */
    public void trackVisit(UserEvent visit)
    {
        ArrayList<Serializable> accessPoints = new ArrayList<>();
        for (WifiScanData scan : visit.getWifiScanList())
        {
            for (AccessPointMeasure measure : scan.getAccessPointMeasures())
            {
                accessPoints.add(measure.getBssid());
            }
        }
        ArrayList<Serializable> cells = new ArrayList<>();
        for (MobileNetworkScanData scan : visit.getMobileNetworkScanList())
        {
            for (MobileNetworkInfo info : scan.getMobileNetworkInfo())
            {
                cells.add(info.getCellId());
            }
        }
        ArrayList<Serializable> beacons = new ArrayList<>();
        for (BluetoothScan scan : visit.getBluetoothScanList())
        {
            for (BeaconData beacon : scan.getBluetoothScanResults())
            {
                beacons.add(beacon.getAddress());
            }
        }
        Map<String, Serializable> data = new HashMap<>();
        data.put("visit_id", visit.getVisitId());
        data.put("detection_timestamp", visit.getDetectionTimestamp());
        data.put("time_zone", visit.getEventTimeZone());
        data.put("access_points", accessPoints);
        data.put("cells", cells);
        data.put("beacons", beacons);
        track("visit", data);
    }

    public void reportHealthEvent(HealthEvent event)
    {
        track("health", new LocationStatus(event).toMap());
    }

    public void reportIrregularDevice(String irregularityInfo)
    {
        Map<String, Serializable> data = new HashMap<>();
        data.put("irregularity_info", irregularityInfo);
        track("irregular_device", data);
    }

    public void publish(PrivacyEvent event)
    {
        track("privacy", new PrivacyEventData(event).toMap());
    }

    public void track(StandbyBucketAnalyticsEvent event)
    {
        track("standby_bucket", new StandbyBucketAnalyticsEventMapper(event).toMap());
    }

    public void trackUserSession(UserSession session)
    {
        track("user_session", sessionMap(session));
    }

    public void trackScreenSession(UserSession screenSession, UserSession userSession)
    {
        Map<String, Serializable> data = sessionMap(screenSession);
        data.put("user_session_id", userSession != null ? userSession.getSessionId() : null);
        track("screen_session", data);
    }

    public void trackFirstOpening()
    {
        track("first_opening", new HashMap<String, Serializable>());
    }

    private static Map<String, Serializable> sessionMap(UserSession session)
    {
        Map<String, Serializable> data = new HashMap<>();
        data.put("session_id", session.getSessionId());
        data.put("start_time", session.getStartTime());
        data.put("end_time", session.getEndTime());
        return data;
    }
}
