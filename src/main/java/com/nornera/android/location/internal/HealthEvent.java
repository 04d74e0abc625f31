/*
 * Holds one snapshot of location-component health: seven Long timestamps, several Boolean and
 * String status fields, and a list of missing permission names, any of which may be null.
 * Instances come only from HealthEventBuilder.build(). That hands the builder to a private
 * constructor, which copies each field through the builder's static getters. equals and hashCode
 * cover all twenty fields. sameStatus compares only the twelve status fields and ignores the
 * timestamps and irregularityInfo, so a change of state can be told apart from newer activity
 * times alone.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Fields are public and non-final, so a built event can still be changed. hashCode is computed
 * from them on each call, so an event must not be changed while it is a key in a hash-based
 * collection.
 */
public class HealthEvent {

    /**
     * Boxed Longs, so each can be null. A null timestamp matches only another null in equals and
     * contributes 0 to hashCode.
     */
    public Long lastErrorTimestamp;
    public Long lastAlarmTimestamp;
    public Long lastLocalizationTimestamp;
    public Long lastVisitTimestamp;
    public Long lastGpsScanTimestamp;
    public Long lastWifiScanTimestamp;
    public Long lastBluetoothScanTimestamp;
    /**
     * Boolean rather than boolean, so each status has three states: TRUE, FALSE and null. equals
     * treats null as different from FALSE.
     */
    public Boolean locationSensorsOk;
    public Boolean wifiSensorsOk;
    public Boolean staticPermissionsOk;
    public Boolean runtimePermissionsOk;
    public Boolean regularDevice;
    /**
     * Compared in equals and hashCode but left out of sameStatus, so a change in this string alone
     * does not count as a status change.
     */
    public String irregularityInfo;
    /**
     * Stored by reference exactly as passed to the builder. equals, sameStatus and hashCode defer
     * to the list's own equals and hashCode, which for standard Java lists depend on element
     * order, so the same names in a different order make two events unequal.
     */
    public List<String> missingPermissions;
    public Boolean deviceToApRttSupported;
    public Boolean hasPrivacyConsent;
    public String privacyConsentInfo;
    public Boolean locationTrackingEnabled;
    public String locationTrackingInfo;
    /**
     * Included in sameStatus as well as equals, so a change of bucket alone makes two events
     * differ in status.
     */
    public String standbyBucket;

    /**
     * Getters return the fields as they are, null included, with no defaulting.
     * HealthMonitor.register copies each one back into its own fields.
     */
    public Long getLastErrorTimestamp()
    {
        return lastErrorTimestamp;
    }

    public Long getLastAlarmTimestamp()
    {
        return lastAlarmTimestamp;
    }

    public Long getLastLocalizationTimestamp() {
        return lastLocalizationTimestamp;
    }

    public Long getLastVisitTimestamp() {
        return lastVisitTimestamp;
    }

    public Long getLastGpsScanTimestamp() {
        return lastGpsScanTimestamp;
    }

    public Long getLastWifiScanTimestamp() {
        return lastWifiScanTimestamp;
    }

    public Long getLastBluetoothScanTimestamp() {
        return lastBluetoothScanTimestamp;
    }

    public Boolean getLocationSensorsOk() {
        return locationSensorsOk;
    }

    public Boolean getWifiSensorsOk() {
        return wifiSensorsOk;
    }

    public Boolean getStaticPermissionsOk() {
        return staticPermissionsOk;
    }

    public Boolean getRuntimePermissionsOk() {
        return runtimePermissionsOk;
    }

    public Boolean getRegularDevice() {
        return regularDevice;
    }

    public String getIrregularityInfo() {
        return irregularityInfo;
    }

    /**
     * Returns the very list object the event holds. A caller that modifies it also modifies this
     * event and the builder the event came from, since both hold the same reference.
     */
    public List<String> getMissingPermissions() {
        return missingPermissions;
    }

    public Boolean getDeviceToApRttSupported() {
        return deviceToApRttSupported;
    }

    public Boolean getHasPrivacyConsent() {
        return hasPrivacyConsent;
    }

    public String getPrivacyConsentInfo() {
        return privacyConsentInfo;
    }

    public Boolean getLocationTrackingEnabled() {
        return locationTrackingEnabled;
    }

    public String getLocationTrackingInfo() {
        return locationTrackingInfo;
    }

    public String getStandbyBucket() {
        return standbyBucket;
    }

    @Override
    @NonNull
    public String toString() {
        // Strings are wrapped in single quotes and other values are not. A null String therefore
        // prints as 'null' in quotes, while a null Long or Boolean prints as bare null. The list
        // is rendered by its own toString.
        return "HealthEvent{" +
                "lastErrorTimestamp=" + lastErrorTimestamp +
                ", lastAlarmTimestamp=" + lastAlarmTimestamp +
                ", lastLocalizationTimestamp=" + lastLocalizationTimestamp +
                ", lastVisitTimestamp=" + lastVisitTimestamp +
                ", lastGpsScanTimestamp=" + lastGpsScanTimestamp +
                ", lastWifiScanTimestamp=" + lastWifiScanTimestamp +
                ", lastBluetoothScanTimestamp=" + lastBluetoothScanTimestamp +
                ", locationSensorsOk=" + locationSensorsOk +
                ", wifiSensorsOk=" + wifiSensorsOk +
                ", staticPermissionsOk=" + staticPermissionsOk +
                ", runtimePermissionsOk=" + runtimePermissionsOk +
                ", regularDevice=" + regularDevice +
                ", irregularityInfo='" + irregularityInfo + '\'' +
                ", missingPermissions=" + missingPermissions +
                ", deviceToApRttSupported=" + deviceToApRttSupported +
                ", hasPrivacyConsent=" + hasPrivacyConsent +
                ", privacyConsentInfo='" + privacyConsentInfo + '\'' +
                ", locationTrackingEnabled=" + locationTrackingEnabled +
                ", locationTrackingInfo='" + locationTrackingInfo + '\'' +
                ", standbyBucket='" + standbyBucket + '\'' +
                '}';
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch. Every field
     * counts, so two events that differ only by a timestamp are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes instead of using instanceof, so an instance of a subclass
        // is never equal to a plain HealthEvent, and equals stays symmetric.
        if (o == null || HealthEvent.class != o.getClass()) return false;

        HealthEvent that = (HealthEvent) o;

        // Each check uses the null-safe pattern: when this side is non-null, its equals decides;
        // otherwise the other side must also be null. For example, 5L versus 5L passes, 5L versus
        // null fails, and null versus null passes.
        if (lastErrorTimestamp != null ? !lastErrorTimestamp.equals(that.lastErrorTimestamp) : that.lastErrorTimestamp != null)
            return false;
        if (lastAlarmTimestamp != null ? !lastAlarmTimestamp.equals(that.lastAlarmTimestamp) : that.lastAlarmTimestamp != null)
            return false;
        if (lastLocalizationTimestamp != null ? !lastLocalizationTimestamp.equals(that.lastLocalizationTimestamp) : that.lastLocalizationTimestamp != null)
            return false;
        if (lastVisitTimestamp != null ? !lastVisitTimestamp.equals(that.lastVisitTimestamp) : that.lastVisitTimestamp != null)
            return false;
        if (lastGpsScanTimestamp != null ? !lastGpsScanTimestamp.equals(that.lastGpsScanTimestamp) : that.lastGpsScanTimestamp != null)
            return false;
        if (lastWifiScanTimestamp != null ? !lastWifiScanTimestamp.equals(that.lastWifiScanTimestamp) : that.lastWifiScanTimestamp != null)
            return false;
        if (lastBluetoothScanTimestamp != null ? !lastBluetoothScanTimestamp.equals(that.lastBluetoothScanTimestamp) : that.lastBluetoothScanTimestamp != null)
            return false;
        if (locationSensorsOk != null ? !locationSensorsOk.equals(that.locationSensorsOk) : that.locationSensorsOk != null)
            return false;
        if (wifiSensorsOk != null ? !wifiSensorsOk.equals(that.wifiSensorsOk) : that.wifiSensorsOk != null)
            return false;
        if (staticPermissionsOk != null ? !staticPermissionsOk.equals(that.staticPermissionsOk) : that.staticPermissionsOk != null)
            return false;
        if (runtimePermissionsOk != null ? !runtimePermissionsOk.equals(that.runtimePermissionsOk) : that.runtimePermissionsOk != null)
            return false;
        if (regularDevice != null ? !regularDevice.equals(that.regularDevice) : that.regularDevice != null)
            return false;
        if (irregularityInfo != null ? !irregularityInfo.equals(that.irregularityInfo) : that.irregularityInfo != null)
            return false;
        // List equality is element by element, in order, so [A, B] and [B, A] differ. An empty
        // list and null also differ.
        if (missingPermissions != null ? !missingPermissions.equals(that.missingPermissions) : that.missingPermissions != null)
            return false;
        if (deviceToApRttSupported != null ? !deviceToApRttSupported.equals(that.deviceToApRttSupported) : that.deviceToApRttSupported != null)
            return false;
        if (hasPrivacyConsent != null ? !hasPrivacyConsent.equals(that.hasPrivacyConsent) : that.hasPrivacyConsent != null)
            return false;
        if (privacyConsentInfo != null ? !privacyConsentInfo.equals(that.privacyConsentInfo) : that.privacyConsentInfo != null)
            return false;
        if (locationTrackingEnabled != null ? !locationTrackingEnabled.equals(that.locationTrackingEnabled) : that.locationTrackingEnabled != null)
            return false;
        if (locationTrackingInfo != null ? !locationTrackingInfo.equals(that.locationTrackingInfo) : that.locationTrackingInfo != null)
            return false;
        // The last field's comparison is returned directly instead of being followed by a separate
        // return true.
        return standbyBucket != null ? standbyBucket.equals(that.standbyBucket) : that.standbyBucket == null;
    }

    /**
     * Applies the same exact-class and null-safe checks as equals to the twelve status fields:
     * sensors, permissions, device regularity, missing permissions, RTT support, consent, tracking
     * and standby bucket. The seven timestamps and irregularityInfo are skipped, so an event whose
     * only changes are newer activity times has the same status as its predecessor.
     * HealthMonitor.isStale relies on this to decide whether to report. Null or another type gives
     * false rather than an exception.
     */
    public boolean sameStatus(Object o) {
        if (this == o) return true;
        if (o == null || HealthEvent.class != o.getClass()) return false;

        HealthEvent that = (HealthEvent) o;

        // Field order follows equals without the skipped fields. A field added to HealthEvent but
        // not listed here will never count as a status change.
        if (locationSensorsOk != null ? !locationSensorsOk.equals(that.locationSensorsOk) : that.locationSensorsOk != null)
            return false;
        if (wifiSensorsOk != null ? !wifiSensorsOk.equals(that.wifiSensorsOk) : that.wifiSensorsOk != null)
            return false;
        if (staticPermissionsOk != null ? !staticPermissionsOk.equals(that.staticPermissionsOk) : that.staticPermissionsOk != null)
            return false;
        if (runtimePermissionsOk != null ? !runtimePermissionsOk.equals(that.runtimePermissionsOk) : that.runtimePermissionsOk != null)
            return false;
        if (regularDevice != null ? !regularDevice.equals(that.regularDevice) : that.regularDevice != null)
            return false;
        if (missingPermissions != null ? !missingPermissions.equals(that.missingPermissions) : that.missingPermissions != null)
            return false;
        if (deviceToApRttSupported != null ? !deviceToApRttSupported.equals(that.deviceToApRttSupported) : that.deviceToApRttSupported != null)
            return false;
        if (hasPrivacyConsent != null ? !hasPrivacyConsent.equals(that.hasPrivacyConsent) : that.hasPrivacyConsent != null)
            return false;
        if (privacyConsentInfo != null ? !privacyConsentInfo.equals(that.privacyConsentInfo) : that.privacyConsentInfo != null)
            return false;
        if (locationTrackingEnabled != null ? !locationTrackingEnabled.equals(that.locationTrackingEnabled) : that.locationTrackingEnabled != null)
            return false;
        if (locationTrackingInfo != null ? !locationTrackingInfo.equals(that.locationTrackingInfo) : that.locationTrackingInfo != null)
            return false;
        return standbyBucket != null ? standbyBucket.equals(that.standbyBucket) : that.standbyBucket == null;
    }

    /**
     * Uses the usual 31-multiplier fold over the same twenty fields as equals, so equal events
     * hash alike. sameStatus has no matching hash, so events with equal status but different
     * timestamps usually hash differently. The int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode()
    {
        // Null fields contribute 0. With every field null the result is 0. With only standbyBucket
        // set, every earlier step yields 0, so the result is just standbyBucket.hashCode(). With
        // only lastErrorTimestamp set to 5L, Long.hashCode gives 5, which is then multiplied by 31
        // nineteen times, wrapping around int.
        int result = lastErrorTimestamp != null ? lastErrorTimestamp.hashCode() : 0;
        result = 31 * result + (lastAlarmTimestamp != null ? lastAlarmTimestamp.hashCode() : 0);
        result = 31 * result + (lastLocalizationTimestamp != null ? lastLocalizationTimestamp.hashCode() : 0);
        result = 31 * result + (lastVisitTimestamp != null ? lastVisitTimestamp.hashCode() : 0);
        result = 31 * result + (lastGpsScanTimestamp != null ? lastGpsScanTimestamp.hashCode() : 0);
        result = 31 * result + (lastWifiScanTimestamp != null ? lastWifiScanTimestamp.hashCode() : 0);
        result = 31 * result + (lastBluetoothScanTimestamp != null ? lastBluetoothScanTimestamp.hashCode() : 0);
        result = 31 * result + (locationSensorsOk != null ? locationSensorsOk.hashCode() : 0);
        result = 31 * result + (wifiSensorsOk != null ? wifiSensorsOk.hashCode() : 0);
        result = 31 * result + (staticPermissionsOk != null ? staticPermissionsOk.hashCode() : 0);
        result = 31 * result + (runtimePermissionsOk != null ? runtimePermissionsOk.hashCode() : 0);
        result = 31 * result + (regularDevice != null ? regularDevice.hashCode() : 0);
        result = 31 * result + (irregularityInfo != null ? irregularityInfo.hashCode() : 0);
        result = 31 * result + (missingPermissions != null ? missingPermissions.hashCode() : 0);
        result = 31 * result + (deviceToApRttSupported != null ? deviceToApRttSupported.hashCode() : 0);
        result = 31 * result + (hasPrivacyConsent != null ? hasPrivacyConsent.hashCode() : 0);
        result = 31 * result + (privacyConsentInfo != null ? privacyConsentInfo.hashCode() : 0);
        result = 31 * result + (locationTrackingEnabled != null ? locationTrackingEnabled.hashCode() : 0);
        result = 31 * result + (locationTrackingInfo != null ? locationTrackingInfo.hashCode() : 0);
        result = 31 * result + (standbyBucket != null ? standbyBucket.hashCode() : 0);

        return result;
    }

    /**
     * Private, so build() is the only way to get an instance. It copies every field from the
     * builder without checks or defaults, so anything not set on the builder stays null.
     */
    private HealthEvent(HealthEventBuilder healthEventBuilder) {
        this.lastErrorTimestamp = HealthEventBuilder.getLastErrorTimestamp(healthEventBuilder);
        this.lastAlarmTimestamp = HealthEventBuilder.getLastAlarmTimestamp(healthEventBuilder);
        this.lastLocalizationTimestamp = HealthEventBuilder.getLastLocalizationTimestamp(healthEventBuilder);
        this.lastVisitTimestamp = HealthEventBuilder.getLastVisitTimestamp(healthEventBuilder);
        this.lastGpsScanTimestamp = HealthEventBuilder.getLastGpsScanTimestamp(healthEventBuilder);
        this.lastWifiScanTimestamp = HealthEventBuilder.getLastWifiScanTimestamp(healthEventBuilder);
        this.lastBluetoothScanTimestamp = HealthEventBuilder.getLastBluetoothScanTimestamp(healthEventBuilder);
        this.locationSensorsOk = HealthEventBuilder.getLocationSensorsOk(healthEventBuilder);
        this.wifiSensorsOk = HealthEventBuilder.getWifiSensorsOk(healthEventBuilder);
        this.staticPermissionsOk = HealthEventBuilder.getStaticPermissionsOk(healthEventBuilder);
        this.runtimePermissionsOk = HealthEventBuilder.getRuntimePermissionsOk(healthEventBuilder);
        this.regularDevice = HealthEventBuilder.getRegularDevice(healthEventBuilder);
        this.irregularityInfo = HealthEventBuilder.getIrregularityInfo(healthEventBuilder);
        // The event and the builder now hold the same list object, so later changes made through
        // either are seen by both.
        this.missingPermissions = HealthEventBuilder.getMissingPermissions(healthEventBuilder);
        this.deviceToApRttSupported = HealthEventBuilder.getDeviceToApRttSupported(healthEventBuilder);
        this.hasPrivacyConsent = HealthEventBuilder.getHasPrivacyConsent(healthEventBuilder);
        this.privacyConsentInfo = HealthEventBuilder.getPrivacyConsentInfo(healthEventBuilder);
        this.locationTrackingEnabled = HealthEventBuilder.getLocationTrackingEnabled(healthEventBuilder);
        this.locationTrackingInfo = HealthEventBuilder.getLocationTrackingInfo(healthEventBuilder);
        this.standbyBucket = HealthEventBuilder.getStandbyBucket(healthEventBuilder);
    }

    /**
     * Fluent builder: each setter stores its argument and returns this, so calls chain as in
     * HealthMonitor.buildEvent. Nothing is validated, and every field may be left null.
     */
    public static class HealthEventBuilder {

        /**
         * Public and mutable like the event's own fields, so they can also be assigned directly
         * instead of through the setters.
         */
        public Long lastErrorTimestamp;
        public Long lastAlarmTimestamp;
        public Long lastLocalizationTimestamp;
        public Long lastVisitTimestamp;
        public Long lastGpsScanTimestamp;
        public Long lastWifiScanTimestamp;
        public Long lastBluetoothScanTimestamp;
        public Boolean locationSensorsOk;
        public Boolean wifiSensorsOk;
        public Boolean staticPermissionsOk;
        public Boolean runtimePermissionsOk;
        public Boolean regularDevice;
        public String irregularityInfo;
        public List<String> missingPermissions;
        public Boolean deviceToApRttSupported;
        public Boolean hasPrivacyConsent;
        public String privacyConsentInfo;
        public Boolean locationTrackingEnabled;
        public String locationTrackingInfo;
        public String standbyBucket;

        /**
         * Setters overwrite any earlier value, null included, so the last call for a field wins.
         */
        public HealthEventBuilder setLastErrorTimestamp(Long timestamp)
        {
            this.lastErrorTimestamp = timestamp;
            return this;
        }

        public HealthEventBuilder setLastAlarmTimestamp(Long timestamp)
        {
            this.lastAlarmTimestamp = timestamp;
            return this;
        }

        public HealthEventBuilder setLastLocalizationTimestamp(Long lastLocalizationTimestamp)
        {
            this.lastLocalizationTimestamp = lastLocalizationTimestamp;
            return this;
        }

        public HealthEventBuilder setLastVisitTimestamp(Long lastVisitTimestamp)
        {
            this.lastVisitTimestamp = lastVisitTimestamp;
            return this;
        }

        public HealthEventBuilder setLastGpsScanTimestamp(Long lastGpsScanTimestamp)
        {
            this.lastGpsScanTimestamp = lastGpsScanTimestamp;
            return this;
        }

        public HealthEventBuilder setLastWifiScanTimestamp(Long lastWifiScanTimestamp)
        {
            this.lastWifiScanTimestamp = lastWifiScanTimestamp;
            return this;
        }

        public HealthEventBuilder setLastBluetoothScanTimestamp(Long lastBluetoothScanTimestamp)
        {
            this.lastBluetoothScanTimestamp = lastBluetoothScanTimestamp;
            return this;
        }

        public HealthEventBuilder setLocationSensorsOk(Boolean locationSensorsOk)
        {
            this.locationSensorsOk = locationSensorsOk;
            return this;
        }

        public HealthEventBuilder setWifiSensorsOk(Boolean wifiSensorsOk)
        {
            this.wifiSensorsOk = wifiSensorsOk;
            return this;
        }

        public HealthEventBuilder setStaticPermissionsOk(Boolean staticPermissionsOk) {
            this.staticPermissionsOk = staticPermissionsOk;
            return this;
        }

        public HealthEventBuilder setRuntimePermissionsOk(Boolean runtimePermissionsOk) {
            this.runtimePermissionsOk = runtimePermissionsOk;
            return this;
        }

        public HealthEventBuilder setRegularDevice(Boolean regularDevice) {
            this.regularDevice = regularDevice;
            return this;
        }

        public HealthEventBuilder setIrregularityInfo(String irregularityInfo) {
            this.irregularityInfo = irregularityInfo;
            return this;
        }

        /**
         * Keeps the caller's list reference instead of copying it.
         */
        public HealthEventBuilder setMissingPermissions(List<String> missingPermissions) {
            this.missingPermissions = missingPermissions;
            return this;
        }

        public HealthEventBuilder setDeviceToApRttSupported(Boolean deviceToApRttSupported) {
            this.deviceToApRttSupported = deviceToApRttSupported;
            return this;
        }

        public HealthEventBuilder setHasPrivacyConsent(Boolean hasPrivacyConsent) {
            this.hasPrivacyConsent = hasPrivacyConsent;
            return this;
        }

        public HealthEventBuilder setPrivacyConsentInfo(String privacyConsentInfo) {
            this.privacyConsentInfo = privacyConsentInfo;
            return this;
        }

        public HealthEventBuilder setLocationTrackingEnabled(Boolean locationTrackingEnabled) {
            this.locationTrackingEnabled = locationTrackingEnabled;
            return this;
        }

        public HealthEventBuilder setLocationTrackingInfo(String locationTrackingInfo) {
            this.locationTrackingInfo = locationTrackingInfo;
            return this;
        }

        public HealthEventBuilder setStandbyBucket(String standbyBucket) {
            this.standbyBucket = standbyBucket;
            return this;
        }

        /**
         * Each call creates a fresh event from the builder's values at that moment. The builder is
         * not reset, so later setter calls affect only events built afterwards, apart from the
         * shared list object.
         */
        public HealthEvent build() {
            return new HealthEvent(this);
        }

        /**
         * Static accessors that take the builder as an argument, one per field. The private
         * HealthEvent constructor reads the builder only through these.
         */
        public static Long getLastErrorTimestamp(HealthEventBuilder healthEventBuilder)
        {
            return healthEventBuilder.lastErrorTimestamp;
        }

        public static Long getLastAlarmTimestamp(HealthEventBuilder healthEventBuilder)
        {
            return healthEventBuilder.lastAlarmTimestamp;
        }

        public static Long getLastLocalizationTimestamp(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.lastLocalizationTimestamp;
        }

        public static Long getLastVisitTimestamp(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.lastVisitTimestamp;
        }

        public static Long getLastGpsScanTimestamp(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.lastGpsScanTimestamp;
        }

        public static Long getLastWifiScanTimestamp(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.lastWifiScanTimestamp;
        }

        public static Long getLastBluetoothScanTimestamp(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.lastBluetoothScanTimestamp;
        }

        public static Boolean getLocationSensorsOk(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.locationSensorsOk;
        }

        public static Boolean getWifiSensorsOk(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.wifiSensorsOk;
        }

        public static Boolean getStaticPermissionsOk(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.staticPermissionsOk;
        }

        public static Boolean getRuntimePermissionsOk(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.runtimePermissionsOk;
        }

        public static Boolean getRegularDevice(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.regularDevice;
        }

        public static String getIrregularityInfo(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.irregularityInfo;
        }

        public static List getMissingPermissions(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.missingPermissions;
        }

        public static Boolean getDeviceToApRttSupported(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.deviceToApRttSupported;
        }

        public static Boolean getHasPrivacyConsent(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.hasPrivacyConsent;
        }

        public static String getPrivacyConsentInfo(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.privacyConsentInfo;
        }

        public static Boolean getLocationTrackingEnabled(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.locationTrackingEnabled;
        }

        public static String getLocationTrackingInfo(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.locationTrackingInfo;
        }

        public static String getStandbyBucket(HealthEventBuilder healthEventBuilder) {
            return healthEventBuilder.standbyBucket;
        }
    }
}
