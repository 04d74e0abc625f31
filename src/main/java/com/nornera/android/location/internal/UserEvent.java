/*
 * Collects one timestamped localization event: lists of Wi-Fi, GPS, Bluetooth and mobile network
 * scans, plus a time zone, event type, event and detection timestamps, visit id, GPS flag and
 * metadata. Events are made through the nested Builder, whose private-constructor path fills in
 * empty lists, the current time and the current time zone for anything left unset. They can also
 * be copied with the copy constructor, which shares the source's lists and set. Scans are appended
 * with the add methods, and addGpsScan also sets currentGps. compareTo orders events by event
 * timestamp, while equals and hashCode cover every field.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.Event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserEvent implements Event, Comparable
{
    @NonNull
    public List<WifiScanData> wifiScanList;
    @NonNull
    public List<GpsScanData> gpsScanList;
    @NonNull
    public List<BluetoothScan> bluetoothScanList;
    @NonNull
    public List<MobileNetworkScanData> mobileNetworkScanList;
    public String eventTimeZone;
    /**
     * Non-null: the Builder supplies localization unless setEventType is called.
     */
    @NonNull
    public String eventType;
    public long eventTimestamp;
    public long detectionTimestamp;
    public String visitId;
    public Set<MetadataEntry> metadataEntrySet;

    public boolean currentGps;

    @NonNull
    public List<WifiScanData> getWifiScanList()
    {
        return wifiScanList;
    }

    @NonNull
    public List<GpsScanData> getGpsScanList()
    {
        return gpsScanList;
    }

    @NonNull
    public List<BluetoothScan> getBluetoothScanList()
    {
        return bluetoothScanList;
    }

    @Override
    public int compareTo(@NonNull Object another)
    {
        // Orders by eventTimestamp ascending, so 1000 comes before 2000; a non-UserEvent argument
        // compares as 0, ranking it equal to every event.
        if (another instanceof UserEvent)
        {
            UserEvent e = (UserEvent) another;
            return Long.compare(eventTimestamp, e.eventTimestamp);
        }
        return 0;
    }

    @NonNull
    public List<MobileNetworkScanData> getMobileNetworkScanList()
    {
        return mobileNetworkScanList;
    }

    public String getEventTimeZone()
    {
        return eventTimeZone;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        UserEvent event = (UserEvent) o;

        if (eventTimestamp != event.eventTimestamp)
        {
            return false;
        }
        if (detectionTimestamp != event.detectionTimestamp)
        {
            return false;
        }
        if (currentGps != event.currentGps)
        {
            return false;
        }
        // The four scan lists are compared without null checks, relying on the constructors to
        // keep them non-null. List equality is order-sensitive, so the same scans in a different
        // order make two events unequal.
        if (!wifiScanList.equals(event.wifiScanList))
        {
            return false;
        }
        if (!gpsScanList.equals(event.gpsScanList))
        {
            return false;
        }
        if (!bluetoothScanList.equals(event.bluetoothScanList))
        {
            return false;
        }
        if (!mobileNetworkScanList.equals(event.mobileNetworkScanList))
        {
            return false;
        }
        if (eventTimeZone != null ? !eventTimeZone.equals(event.eventTimeZone) : event.eventTimeZone != null)
        {
            return false;
        }
        // eventType is compared directly because it is declared non-null and the Builder defaults
        // it to localization.
        if (!eventType.equals(event.eventType))
        {
            return false;
        }
        if (visitId != null ? !visitId.equals(event.visitId) : event.visitId != null)
        {
            return false;
        }
        return metadataEntrySet != null ? metadataEntrySet.equals(event.metadataEntrySet) : event.metadataEntrySet == null;
    }

    @NonNull
    public String getEventType()
    {
        return eventType;
    }

    public long getEventTimestamp()
    {
        return eventTimestamp;
    }

    public long getDetectionTimestamp()
    {
        return detectionTimestamp;
    }

    @Override
    public int hashCode()
    {
        // Mixes in the same eleven fields that equals compares, so equal events always hash the
        // same.
        int result = wifiScanList.hashCode();
        result = 31 * result + gpsScanList.hashCode();
        result = 31 * result + bluetoothScanList.hashCode();
        result = 31 * result + mobileNetworkScanList.hashCode();
        result = 31 * result + (eventTimeZone != null ? eventTimeZone.hashCode() : 0);
        result = 31 * result + eventType.hashCode();
        // Long timestamps are folded to int by XORing the upper 32 bits onto the lower 32.
        result = 31 * result + (int) (eventTimestamp ^ (eventTimestamp >>> 32));
        result = 31 * result + (int) (detectionTimestamp ^ (detectionTimestamp >>> 32));
        result = 31 * result + (visitId != null ? visitId.hashCode() : 0);
        result = 31 * result + (currentGps ? 1 : 0);
        result = 31 * result + (metadataEntrySet != null ? metadataEntrySet.hashCode() : 0);
        return result;
    }

    public String getVisitId()
    {
        return visitId;
    }

    public boolean isCurrentGps()
    {
        return currentGps;
    }

    @Nullable
    public GpsScanData getLastGpsScan()
    {
        // Returns the most recently appended GPS scan, which is the last list element, or null
        // when the list is empty.
        if (gpsScanList.isEmpty())
        {
            return null;
        }

        return gpsScanList.get(gpsScanList.size() - 1);
    }

    @NonNull
    public Set<MetadataEntry> getMetadataEntrySet()
    {
        return metadataEntrySet;
    }

    @Override
    public String toString()
    {
        return "VisitEvent{" +
                "wifiScanList=" + wifiScanList +
                ", gpsScanList=" + gpsScanList +
                ", bluetoothScanList=" + bluetoothScanList +
                ", mobileNetworkScanList=" + mobileNetworkScanList +
                ", eventTimeZone='" + eventTimeZone + '\'' +
                ", eventType='" + eventType + '\'' +
                ", eventTimestamp=" + eventTimestamp +
                ", detectionTimestamp=" + detectionTimestamp +
                ", visitId='" + visitId + '\'' +
                ", currentGps=" + currentGps +
                ", metadataEntrySet=" + metadataEntrySet +
                '}';
    }

    /**
     * Shallow copy: the new event holds the same list and set objects as the source, so adding a
     * scan to either event also adds it to the other.
     */
    public UserEvent(@NonNull UserEvent userEvent)
    {
        this.wifiScanList = userEvent.getWifiScanList();
        this.gpsScanList = userEvent.getGpsScanList();
        this.bluetoothScanList = userEvent.getBluetoothScanList();
        this.mobileNetworkScanList = userEvent.getMobileNetworkScanList();
        this.eventTimeZone = userEvent.getEventTimeZone();
        this.eventType = userEvent.getEventType();
        this.eventTimestamp = userEvent.getEventTimestamp();
        this.detectionTimestamp = userEvent.getDetectionTimestamp();
        this.visitId = userEvent.getVisitId();
        this.metadataEntrySet = userEvent.getMetadataEntrySet();
        this.currentGps = userEvent.isCurrentGps();
    }

    public void addWifiScan(WifiScanData wifiScan)
    {
        // Mutates the list in place; if the list given to the Builder was unmodifiable, this
        // throws UnsupportedOperationException.
        this.wifiScanList.add(wifiScan);
    }

    /**
     * Appending a GPS scan marks the event as having current GPS; none of the add methods clear
     * the flag.
     */
    public void addGpsScan(GpsScanData gpsScan)
    {
        this.gpsScanList.add(gpsScan);
        this.currentGps = true;
    }

    public void addMobileNetworkScan(MobileNetworkScanData mobileNetworkScan)
    {
        this.mobileNetworkScanList.add(mobileNetworkScan);
    }

    public void addBluetoothScan(BluetoothScan bluetoothScan)
    {
        this.bluetoothScanList.add(bluetoothScan);
    }

    private UserEvent(Builder b)
    {
        // Each read method is called twice, once for the null check and once for the value. A null
        // list becomes a new empty ArrayList, so the add methods and equals can use it.
        wifiScanList = Builder.readWifiScanList(b) != null ? Builder.readWifiScanList(b) : new ArrayList<WifiScanData>();
        gpsScanList = Builder.readGpsScanList(b) != null ? Builder.readGpsScanList(b) : new ArrayList<GpsScanData>();
        bluetoothScanList = Builder.readBluetoothScanList(b) != null ? Builder.readBluetoothScanList(b) : new ArrayList<BluetoothScan>();
        mobileNetworkScanList = Builder.readMobileNetworkScanList(b) != null ? Builder.readMobileNetworkScanList(b) : new ArrayList<MobileNetworkScanData>();
        eventType = Builder.readEventType(b);
        // A timestamp of 0 counts as unset and is replaced by the current time from Analytics. The
        // event and detection timestamps read the clock separately, so when both are unset they
        // can differ slightly.
        eventTimestamp = Builder.readEventTimestamp(b) != 0 ? Builder.readEventTimestamp(b) : Analytics.getInstance().currentTimeMillis();
        detectionTimestamp = Builder.readDetectionTimestamp(b) != 0 ? Builder.readDetectionTimestamp(b) : Analytics.getInstance().currentTimeMillis();
        // A null time zone falls back to the one returned by
        // Analytics.getInstance().getTimeZone().
        eventTimeZone = Builder.readEventTimeZone(b) != null ? Builder.readEventTimeZone(b) : Analytics.getInstance().getTimeZone();
        // visitId is kept as given and may be null, unlike the lists and the metadata set.
        visitId = Builder.readVisitId(b);
        currentGps = Builder.readCurrentGps(b);
        // A null metadata set becomes a new empty HashSet on this path.
        metadataEntrySet = Builder.readMetadataEntrySet(b) != null ? Builder.readMetadataEntrySet(b) : new HashSet<MetadataEntry>();
    }

    public static class Builder
    {
        // Sources
        public List<WifiScanData> wifiScanList;
        public List<GpsScanData> gpsScanList;
        public List<BluetoothScan> bluetoothScanList;
        public List<MobileNetworkScanData> mobileNetworkScanList;

        // Metadata
        public String eventTimeZone;
        /**
         * 0 acts as unset: the private constructor replaces it with the current time.
         */
        public long eventTimestamp;
        public long detectionTimestamp;
        public String visitId;
        /**
         * Defaults to false; it can be set here, and addGpsScan on the built event also sets it to
         * true.
         */
        public boolean currentGps;
        public Set<MetadataEntry> metadataEntrySet;
        /**
         * Defaults to localization, so a Builder that never calls setEventType still yields a
         * non-null event type.
         */
        @NonNull
        public String eventType = "localization";

        /**
         * The static readers return raw List and Set types, which the private constructor assigns
         * to typed fields without a checked conversion.
         */
        public static List readWifiScanList(Builder builder)
        {
            return builder.wifiScanList;
        }

        public static List readGpsScanList(Builder builder)
        {
            return builder.gpsScanList;
        }

        public static List readBluetoothScanList(Builder builder)
        {
            return builder.bluetoothScanList;
        }

        public static List readMobileNetworkScanList(Builder builder)
        {
            return builder.mobileNetworkScanList;
        }

        public static String readEventType(Builder builder)
        {
            return builder.eventType;
        }

        public static long readEventTimestamp(Builder builder)
        {
            return builder.eventTimestamp;
        }

        public static long readDetectionTimestamp(Builder builder)
        {
            return builder.detectionTimestamp;
        }

        public static String readEventTimeZone(Builder builder)
        {
            return builder.eventTimeZone;
        }

        public static String readVisitId(Builder builder)
        {
            return builder.visitId;
        }

        public static boolean readCurrentGps(Builder builder)
        {
            return builder.currentGps;
        }

        public static Set readMetadataEntrySet(Builder builder)
        {
            return builder.metadataEntrySet;
        }

        /**
         * Stores the caller's list by reference, and the built event appends to this same list.
         */
        public UserEvent.Builder setWifiScanList(List<WifiScanData> wifiScanList)
        {
            this.wifiScanList = wifiScanList;
            return this;
        }

        public UserEvent.Builder setGpsScanList(List<GpsScanData> gpsScanList)
        {
            this.gpsScanList = gpsScanList;
            return this;
        }

        public UserEvent.Builder setBluetoothScanList(List<BluetoothScan> bluetoothScanList)
        {
            this.bluetoothScanList = bluetoothScanList;
            return this;
        }

        public UserEvent.Builder setMobileNetworkScanList(List<MobileNetworkScanData> mobileNetworkScanList)
        {
            this.mobileNetworkScanList = mobileNetworkScanList;
            return this;
        }


        public UserEvent.Builder setEventTimeZone(String eventTimeZone)
        {
            this.eventTimeZone = eventTimeZone;
            return this;
        }

        public UserEvent.Builder setEventType(@NonNull String eventType)
        {
            this.eventType = eventType;
            return this;
        }

        public UserEvent.Builder setVisitId(String visitId)
        {
            this.visitId = visitId;
            return this;
        }

        public UserEvent.Builder setEventTimestamp(long eventTimestamp)
        {
            this.eventTimestamp = eventTimestamp;
            return this;
        }

        public UserEvent.Builder setDetectionTimestamp(long detectionTimestamp)
        {
            this.detectionTimestamp = detectionTimestamp;
            return this;
        }

        public UserEvent.Builder setCurrentGps(boolean currentGps)
        {
            this.currentGps = currentGps;
            return this;
        }

        public UserEvent.Builder setMetadataEntrySet(Set<MetadataEntry> metadataEntrySet)
        {
            this.metadataEntrySet = metadataEntrySet;
            return this;
        }

        /**
         * Each call runs the defaulting again. When no timestamps were set, building twice at
         * different moments gives different timestamps, while any lists set here are shared by
         * both events.
         */
        public UserEvent build()
        {
            return new UserEvent(this);
        }
    }
}
