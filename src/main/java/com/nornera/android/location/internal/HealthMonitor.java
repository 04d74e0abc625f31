/*
 * Tracks the health of location tracking and publishes it as HealthEvent snapshots. Event-bus
 * listeners record when errors, alarms, localizations, visits, GPS fixes, Wi-Fi scans and
 * Bluetooth scans last happened, plus the standby bucket, and each rewrites the store's current
 * snapshot. onTick and every alarm refresh permission, consent, tracking, sensor and device-type
 * fields and report a new irregular device type. They then save a snapshot, reporting it when
 * isStale agrees. register restores fields from the stored snapshot before subscribing; onStop
 * unsubscribes, clears fields and unregisters.
 */
package com.nornera.android.location.internal;

import android.Manifest;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.private_.UncaughtExceptionInfo;
import com.nornera.android.core.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each status and timestamp field mirrors a HealthEvent field of the same name. buildEvent copies
 * them out and register copies them back in, so a new field must be added to HealthEvent, its
 * builder, buildEvent, register and clearFields.
 */
public class HealthMonitor extends BaseLocationComponent
{
    // =============================================================================================
    // Constants
    // =============================================================================================

    public static final String TAG = LogTags.getTag(HealthMonitor.class);
    /**
     * Passed to CalendarUtils.hasElapsed in isStale: 8 hours, that is 28,800,000 ms, applied to
     * SystemClock.elapsedRealtime readings.
     */
    public static final long MAX_AGE_MS = TimeUnit.HOURS.toMillis(8);

    // =============================================================================================
    // Members
    // =============================================================================================

    public LocationProvider sensors;
    /**
     * Dependencies taken from the builder. The tick sequence calls each of them, and none is
     * checked for null.
     */
    public PermissionsInfo permissions;
    public ConsentState privacyConsent;
    public TrackingState trackingState;
    public DeviceInfo deviceInfo;
    public EventManager reporter;

    /**
     * Working copy of the next HealthEvent: null until first recorded, restored in register and
     * reset in clearFields. The timestamps come from different clocks. Errors and localizations
     * use System.currentTimeMillis, GPS uses the fix's Date, and the rest take whatever value the
     * event supplies.
     */
    @VisibleForTesting public Long lastErrorTimestamp;
    @VisibleForTesting public Long lastAlarmTimestamp;
    @VisibleForTesting public Long lastLocalizationTimestamp;
    @VisibleForTesting public Long lastVisitTimestamp;
    @VisibleForTesting public Long lastGpsScanTimestamp;
    @VisibleForTesting public Long lastWifiScanTimestamp;
    @VisibleForTesting public Long lastBluetoothScanTimestamp;
    @VisibleForTesting public Boolean locationSensorsOk;
    @VisibleForTesting public Boolean wifiSensorsOk;
    @VisibleForTesting public Boolean staticPermissionsOk;
    @VisibleForTesting public Boolean runtimePermissionsOk;
    @VisibleForTesting public Boolean regularDevice;
    @VisibleForTesting public String irregularityInfo;
    @VisibleForTesting public List<String> missingPermissions;
    @VisibleForTesting public Boolean deviceToApRttSupported;
    @VisibleForTesting public Boolean hasPrivacyConsent;
    @VisibleForTesting public String privacyConsentInfo;
    @VisibleForTesting public Boolean locationTrackingEnabled;
    @VisibleForTesting public String locationTrackingInfo;
    @VisibleForTesting public String standbyBucket;

    /**
     * Created in the constructor from the context. It holds the current snapshot, rewritten on
     * every update, and the last reported snapshot with its elapsedRealtime timestamp, which
     * isStale and reportIrregularity read.
     */
    @VisibleForTesting public HealthEventStore eventStore;

    /**
     * Kept in fields so that onStop passes to unsubscribe the same listener instances that
     * register subscribed.
     */
    @VisibleForTesting public TaggedEventListener<LocationFix> gpsScanListener;
    @VisibleForTesting public TaggedEventListener<ScanEvent> wifiScanListener;
    @VisibleForTesting public TaggedEventListener<ScanResultSource> bluetoothScanListener;
    @VisibleForTesting public TaggedEventListener<UncaughtExceptionInfo> errorListener;
    @VisibleForTesting public TaggedEventListener<ActionEvent> alarmListener;
    @VisibleForTesting public TaggedEventListener<LocationEvent> localizationListener;
    @VisibleForTesting public TaggedEventListener<UserEvent> visitListener;
    @VisibleForTesting public TaggedEventListener<StandbyBucketEvent> standbyListener;

    // =============================================================================================
    // Tick Lifetime
    // =============================================================================================

    @Override
    public void onTick()
    {
        // Order matters. The first three calls fill the fields the snapshot is built from.
        // reportIrregularity must read the store's last event before saveEvent may replace it, or
        // a new value would already match and go unreported. saveEvent runs last so the snapshot
        // holds this tick's values.
        isTerminated();
        refreshSensors();
        refreshDeviceType();
        reportIrregularity();
        saveEvent();
    }

    // =============================================================================================
    // Events
    // =============================================================================================

    @Override
    public void onResume() { }

    @Override
    public void onPause()
    {
        // Dispatches a StandbyBucketRequest carrying standbyListener, the same listener that
        // records StandbyBucketEvent values into standbyBucket.
        dispatchEvent(new StandbyBucketRequest(standbyListener));
    }

    @Override
    public void onStop()
    {
        // Mirrors the eight subscriptions in register, type for type, on the inherited eventBus.
        eventBus.unsubscribe(UncaughtExceptionInfo.class, errorListener);
        eventBus.unsubscribe(ActionEvent.class, alarmListener);
        eventBus.unsubscribe(LocationEvent.class, localizationListener);
        eventBus.unsubscribe(UserEvent.class, visitListener);
        eventBus.unsubscribe(LocationFix.class, gpsScanListener);
        eventBus.unsubscribe(ScanEvent.class, wifiScanListener);
        eventBus.unsubscribe(ScanResultSource.class, bluetoothScanListener);
        eventBus.unsubscribe(StandbyBucketEvent.class, standbyListener);

        // Fields are cleared only after the listeners are unsubscribed. The next register reloads
        // them from the store's current snapshot.
        clearFields();
        unregister();
    }

    @Override
    public void register()
    {
        // The listeners are subscribed only after the fields are restored, so the first snapshot a
        // listener writes builds on the restored values rather than on nulls.
        super.register();

        HealthEvent lastHealthEvent = eventStore.getCurrentHealthEvent();

        // With no stored snapshot, the fields keep their present values, which are null after
        // construction or clearFields.
        if (lastHealthEvent != null)
        {
            lastErrorTimestamp = lastHealthEvent.getLastErrorTimestamp();
            lastAlarmTimestamp = lastHealthEvent.getLastAlarmTimestamp();
            lastLocalizationTimestamp = lastHealthEvent.getLastLocalizationTimestamp();
            lastVisitTimestamp = lastHealthEvent.getLastVisitTimestamp();
            lastGpsScanTimestamp = lastHealthEvent.getLastGpsScanTimestamp();
            lastWifiScanTimestamp = lastHealthEvent.getLastWifiScanTimestamp();
            lastBluetoothScanTimestamp = lastHealthEvent.getLastBluetoothScanTimestamp();
            locationSensorsOk = lastHealthEvent.getLocationSensorsOk();
            wifiSensorsOk = lastHealthEvent.getWifiSensorsOk();
            staticPermissionsOk = lastHealthEvent.getStaticPermissionsOk();
            runtimePermissionsOk = lastHealthEvent.getRuntimePermissionsOk();
            regularDevice = lastHealthEvent.getRegularDevice();
            irregularityInfo = lastHealthEvent.getIrregularityInfo();
            missingPermissions = lastHealthEvent.getMissingPermissions();
            deviceToApRttSupported = lastHealthEvent.getDeviceToApRttSupported();
            hasPrivacyConsent = lastHealthEvent.getHasPrivacyConsent();
            privacyConsentInfo = lastHealthEvent.getPrivacyConsentInfo();
            locationTrackingEnabled = lastHealthEvent.getLocationTrackingEnabled();
            locationTrackingInfo = lastHealthEvent.getLocationTrackingInfo();
            standbyBucket = lastHealthEvent.getStandbyBucket();
        }

        eventBus.subscribe(UncaughtExceptionInfo.class, errorListener);
        eventBus.subscribe(ActionEvent.class, alarmListener);
        eventBus.subscribe(LocationEvent.class, localizationListener);
        eventBus.subscribe(UserEvent.class, visitListener);
        eventBus.subscribe(LocationFix.class, gpsScanListener);
        eventBus.subscribe(ScanEvent.class, wifiScanListener);
        eventBus.subscribe(ScanResultSource.class, bluetoothScanListener);
        eventBus.subscribe(StandbyBucketEvent.class, standbyListener);
    }

    /**
     * Resets every field that buildEvent reads; the dependencies, the store and the listeners are
     * left in place.
     */
    private void clearFields()
    {
        lastErrorTimestamp = null;
        lastAlarmTimestamp = null;
        lastLocalizationTimestamp = null;
        lastVisitTimestamp = null;
        lastGpsScanTimestamp = null;
        lastWifiScanTimestamp = null;
        lastBluetoothScanTimestamp = null;
        locationSensorsOk = null;
        wifiSensorsOk = null;
        staticPermissionsOk = null;
        runtimePermissionsOk = null;
        regularDevice = null;
        irregularityInfo = null;
        missingPermissions = null;
        deviceToApRttSupported = null;
        hasPrivacyConsent = null;
        privacyConsentInfo = null;
        locationTrackingEnabled = null;
        locationTrackingInfo = null;
        standbyBucket = null;
    }

    // =============================================================================================
    // Business logic
    // =============================================================================================

    @VisibleForTesting
    public boolean isStale(HealthEvent newHealthEvent)
    {
        // Reads the last reported snapshot, not the current one. The event is stale when there is
        // none, when sameStatus finds a status difference, or when either CalendarUtils check
        // succeeds. Both checks take the stored elapsedRealtime timestamp and the present reading,
        // and the second also takes MAX_AGE_MS. elapsedRealtime counts from boot, so a value
        // stored before a reboot can exceed the present reading. Timestamp-only changes never
        // matter here.
        HealthEvent lastHealthEvent = eventStore.getLastHealthEvent();
        // There was no previous device data
        return lastHealthEvent == null ||
                !lastHealthEvent.sameStatus(newHealthEvent) ||
                CalendarUtils.isAfter(eventStore.getLastHealthEventTimestamp(), SystemClock.elapsedRealtime()) ||
                CalendarUtils.hasElapsed(eventStore.getLastHealthEventTimestamp(), SystemClock.elapsedRealtime(), MAX_AGE_MS);
    }

    @VisibleForTesting
    public void isTerminated()
    {
        // Static permissions count as ok only when both CHANGE_WIFI_STATE and
        // RECEIVE_BOOT_COMPLETED are granted. Runtime permissions count as ok when either fine or
        // coarse location is granted.
        boolean statePermission = deviceInfo.canChangeWifiState();
        boolean bootPermission = deviceInfo.canReceiveBootCompleted();

        staticPermissionsOk = statePermission && bootPermission;

        boolean accessFine = deviceInfo.hasFineLocationPermission();
        boolean accessCoarse = deviceInfo.hasCoarseLocationPermission();

        runtimePermissionsOk = accessFine || accessCoarse;

        // A new list is built on each call, so a stored snapshot never shares it with the next
        // one. sameStatus compares it by contents and order: boot, Wi-Fi state, fine, coarse.
        List<String> missingPermList = new ArrayList<>();

        if (!bootPermission)
        {
            missingPermList.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        }

        if (!statePermission)
        {
            missingPermList.add(Manifest.permission.CHANGE_WIFI_STATE);
        }

        // Coarse is listed only when fine is missing too. With fine denied and coarse granted,
        // runtimePermissionsOk is true and the list holds only ACCESS_FINE_LOCATION. With fine
        // granted and coarse denied, neither is listed.
        if (!accessFine)
        {
            missingPermList.add(Manifest.permission.ACCESS_FINE_LOCATION);

            if (!accessCoarse)
            {
                missingPermList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        missingPermissions = missingPermList;

        // Consent and tracking values, their info strings included, are all part of sameStatus, so
        // a change in any of them makes saveEvent report.
        hasPrivacyConsent = privacyConsent.hasConsent();
        privacyConsentInfo = privacyConsent.getConsentInfo();

        locationTrackingEnabled = trackingState.isEnabled();
        locationTrackingInfo = trackingState.getStatusName();
    }

    @VisibleForTesting
    public void refreshSensors()
    {
        // wifiSensorsOk and RTT support come from the permissions dependency, not from sensors.
        locationSensorsOk = sensors.isLocationSensorOk();
        wifiSensorsOk = permissions.isWifiEnabled();
        deviceToApRttSupported = permissions.isDeviceToApRttSupported();
    }

    @VisibleForTesting
    public void refreshDeviceType()
    {
        irregularityInfo = deviceInfo.getDeviceIrregularity();
        // An exact, case-sensitive match. A null irregularityInfo gives false rather than an
        // exception, because the literal is the receiver.
        regularDevice = "regular".equals(irregularityInfo);
    }

    @VisibleForTesting
    public HealthEvent buildEvent()
    {
        // Snapshot of the current field values. The missingPermissions list is shared with the
        // monitor until the next isTerminated replaces it.
        return new HealthEvent.HealthEventBuilder()
                .setLastErrorTimestamp(lastErrorTimestamp)
                .setLastAlarmTimestamp(lastAlarmTimestamp)
                .setLastLocalizationTimestamp(lastLocalizationTimestamp)
                .setLastVisitTimestamp(lastVisitTimestamp)
                .setLastGpsScanTimestamp(lastGpsScanTimestamp)
                .setLastWifiScanTimestamp(lastWifiScanTimestamp)
                .setLastBluetoothScanTimestamp(lastBluetoothScanTimestamp)
                .setLocationSensorsOk(locationSensorsOk)
                .setWifiSensorsOk(wifiSensorsOk)
                .setStaticPermissionsOk(staticPermissionsOk)
                .setRuntimePermissionsOk(runtimePermissionsOk)
                .setRegularDevice(regularDevice)
                .setIrregularityInfo(irregularityInfo)
                .setMissingPermissions(missingPermissions)
                .setDeviceToApRttSupported(deviceToApRttSupported)
                .setHasPrivacyConsent(hasPrivacyConsent)
                .setPrivacyConsentInfo(privacyConsentInfo)
                .setLocationTrackingEnabled(locationTrackingEnabled)
                .setLocationTrackingInfo(locationTrackingInfo)
                .setStandbyBucket(standbyBucket)
                .build();
    }

    @VisibleForTesting
    public void reportIrregularity()
    {
        // Skips null and the same "regular" literal that refreshDeviceType tests.
        if (irregularityInfo != null && !irregularityInfo.equals("regular"))
        {
            HealthEvent lastEvent = eventStore.getLastHealthEvent();
            // Reports when nothing has been saved yet or the saved value differs. The last event
            // is replaced only when saveEvent finds it stale, and irregularityInfo is not part of
            // sameStatus. A switch between two irregular values therefore repeats the report on
            // each tick until a status change or the age check replaces the last event.
            if (lastEvent == null || !irregularityInfo.equals(lastEvent.getIrregularityInfo()))
            {
                reporter.reportIrregularDevice(irregularityInfo);
            }
        }
    }

    @VisibleForTesting
    public void saveEvent()
    {
        HealthEvent newEvent = buildEvent();

        // The current slot is written on every tick, stale or not, so register restores the newest
        // values.
        eventStore.setCurrentHealthEvent(newEvent);

        // isStale reads the last reported event, which is replaced only inside this branch.
        if (isStale(newEvent))
        {
            eventStore.setLastHealthEvent(newEvent);
            // Stored as elapsedRealtime so that isStale compares readings from the same clock.
            eventStore.setLastHealthEventTimestamp(SystemClock.elapsedRealtime());
            reporter.reportHealthEvent(newEvent);
        }
    }

    // =============================================================================================
    // Builder
    // =============================================================================================

    private HealthMonitor(HealthMonitorBuilder healthMonitorBuilder)
    {
        super(HealthMonitorBuilder.getEventDispatcher(healthMonitorBuilder));

        // Only the context is checked; the other dependencies are stored as given.
        Preconditions.checkContext(HealthMonitorBuilder.getContext(healthMonitorBuilder));

        // The store is built here from the context rather than supplied through the builder.
        this.eventStore = new HealthEventStore(HealthMonitorBuilder.getContext(healthMonitorBuilder));
        this.sensors = HealthMonitorBuilder.getSensors(healthMonitorBuilder);
        this.permissions = HealthMonitorBuilder.getPermissions(healthMonitorBuilder);
        this.reporter = HealthMonitorBuilder.getReporter(healthMonitorBuilder);
        this.deviceInfo = HealthMonitorBuilder.getDeviceInfo(healthMonitorBuilder);
        this.trackingState = HealthMonitorBuilder.getTrackingState(healthMonitorBuilder);
        this.privacyConsent = HealthMonitorBuilder.getPrivacyConsent(healthMonitorBuilder);

        // Except for alarmListener, each listener records one value and rewrites only the current
        // snapshot. None of them checks staleness or reports, which is left to saveEvent.
        gpsScanListener = new TaggedEventListener<>(new LocationFixListener(this)
        {
            @Override
            public void onLocationFix(LocationFix scan)
            {
                // Epoch milliseconds taken from the fix's Date.
                lastGpsScanTimestamp = scan.getDate().getTime();
                eventStore.setCurrentHealthEvent(buildEvent());
            }

            @Override
            public void onError(ServiceError error)
            {
            }
        });

        wifiScanListener = new TaggedEventListener<>(new ScanListener(this)
        {
            @Override
            public void onScanEvent(ScanEvent scan)
            {
                lastWifiScanTimestamp = scan.getScanTimestamp();
                eventStore.setCurrentHealthEvent(buildEvent());
            }

            @Override
            public void onError(ServiceError error)
            {
            }
        });

        bluetoothScanListener = new TaggedEventListener<>(new BeaconListener(this)
        {
            @Override
            public void onBeaconsFound(Collection<BeaconData> scanResult, long timestamp)
            {
                lastBluetoothScanTimestamp = timestamp;
                eventStore.setCurrentHealthEvent(buildEvent());
            }

            @Override
            public void onError(ServiceError error)
            {
            }
        });

        errorListener = new TaggedEventListener<>(new EventCallback<UncaughtExceptionInfo>(this)
        {
            @Override
            public void onEvent(UncaughtExceptionInfo errorInfo)
            {
                // Uses the wall-clock time of receipt, not a time carried by the error.
                lastErrorTimestamp = System.currentTimeMillis();
                eventStore.setCurrentHealthEvent(buildEvent());
            }
        });

        alarmListener = new TaggedEventListener<>(new EventCallback<ActionEvent>(this)
        {
            @Override
            public void onEvent(ActionEvent alarmEvent)
            {
                // An alarm records its own timestamp and then runs the full onTick sequence, so
                // each alarm can produce a report.
                lastAlarmTimestamp = alarmEvent.getTimestamp();
                isTerminated();
                refreshSensors();
                refreshDeviceType();
                reportIrregularity();
                saveEvent();
            }
        });

        localizationListener = new TaggedEventListener<>(new EventCallback<LocationEvent>(this)
        {
            @Override
            public void onEvent(LocationEvent localizationEvent)
            {
                lastLocalizationTimestamp = System.currentTimeMillis();
                eventStore.setCurrentHealthEvent(buildEvent());
            }
        });

        visitListener = new TaggedEventListener<>(new EventCallback<UserEvent>(this)
        {
            @Override
            public void onEvent(UserEvent visit)
            {
                lastVisitTimestamp = visit.getEventTimestamp();
                eventStore.setCurrentHealthEvent(buildEvent());
            }
        });

        standbyListener = new TaggedEventListener<>(new EventCallback<StandbyBucketEvent>(this)
        {
            @Override
            public void onEvent(StandbyBucketEvent standbyBucketEvent)
            {
                // standbyBucket is part of sameStatus, so a new bucket is reported at the next
                // saveEvent.
                standbyBucket = standbyBucketEvent.getStandbyBucket();
                eventStore.setCurrentHealthEvent(buildEvent());
            }
        });
    }

    /**
     * Context and dispatcher are required by the constructor. The remaining dependencies come through
     * setters with no defaults, and the monitor uses all of them.
     */
    public static class HealthMonitorBuilder
    {
        public Context context;
        public EventDispatcher eventDispatcher;
        public LocationProvider sensors;
        public PermissionsInfo permissions;
        public ConsentState privacyConsent;
        public TrackingState trackingState;
        public DeviceInfo deviceInfo;
        public EventManager reporter;

        public HealthMonitorBuilder(Context context, EventDispatcher eventDispatcher)
        {
            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        public HealthMonitorBuilder setReporter(EventManager reporter)
        {
            this.reporter = reporter;
            return this;
        }

        public HealthMonitorBuilder setSensors(LocationProvider sensors)
        {
            this.sensors = sensors;
            return this;
        }

        public HealthMonitorBuilder setPermissions(PermissionsInfo permissions)
        {
            this.permissions = permissions;
            return this;
        }

        public HealthMonitorBuilder setDeviceInfo(DeviceInfo deviceInfo)
        {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public HealthMonitorBuilder setPrivacyConsent(ConsentState consentState)
        {
            this.privacyConsent = consentState;
            return this;
        }

        public HealthMonitorBuilder setTrackingState(TrackingState trackingState)
        {
            this.trackingState = trackingState;
            return this;
        }

        /**
         * Builds a monitor from the builder's current values. The builder keeps its references, so
         * further monitors built from it share the same dependencies.
         */
        public HealthMonitor build()
        {
            return new HealthMonitor(this);
        }

        public static Context getContext(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.context;
        }

        public static EventDispatcher getEventDispatcher(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.eventDispatcher;
        }

        public static LocationProvider getSensors(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.sensors;
        }

        public static PermissionsInfo getPermissions(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.permissions;
        }

        public static EventManager getReporter(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.reporter;
        }

        public static DeviceInfo getDeviceInfo(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.deviceInfo;
        }

        public static TrackingState getTrackingState(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.trackingState;
        }

        public static ConsentState getPrivacyConsent(HealthMonitorBuilder healthMonitorBuilder)
        {
            return healthMonitorBuilder.privacyConsent;
        }

    }

}
