/*
 * Turns SDK, consent and push lifecycle calls into analytics event maps and hands them to a
 * DataController on the background pool. Each track method builds a map, addCommonFields stamps
 * the shared profile fields, and dispatchEvent drops disabled events before sending the entry
 * immediately or storing it. The store, requestor and JSON processor are wired once in the
 * constructor from the analytics config read at that moment. start() replaces the repeating
 * scheduler and posts the general data. Consent changes and reportable dispatch errors also act on
 * the controller.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.annotations.Internal;
import com.nornera.android.core.log.LogConfig;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.ConsentListener;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.DataController;
import com.nornera.android.core.private_.DataRequestor;
import com.nornera.android.core.private_.DatabaseManager;
import com.nornera.android.core.private_.DateUtils;
import com.nornera.android.core.private_.ErrorCallback;
import com.nornera.android.core.private_.ErrorReporter;
import com.nornera.android.core.private_.EventEntry;
import com.nornera.android.core.private_.EventStore;
import com.nornera.android.core.private_.JsonDataProcessor;
import com.nornera.android.core.private_.RequestInfoMapper;
import com.nornera.android.core.private_.RequestTracker;
import com.nornera.android.core.private_.Response;
import com.nornera.android.core.private_.ResponseListener;
import com.nornera.android.core.private_.ResponseErrorParser;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.StorageInfoMapper;
import com.nornera.android.core.private_.StorageInfo;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.profile.Profile;
import com.nornera.android.core.util.RepeatingTask;
import com.nornera.android.engagement.InLocoEngagementOptions;
import com.nornera.android.engagement.request.PushProvider;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Tracks SDK analytics events through a store, requestor and controller built from the remote
 * analytics config. It is also the uncaught-exception handler, so a failure in the controller logs
 * and stops periodic uploads.
 */
public class EngageEventTracker implements EngagementApi, ResponseListener, Thread.UncaughtExceptionHandler
{
    //==============================================================================================
    // Constants
    //==============================================================================================

    public static final String TAG = LogTags.getTag(EngageEventTracker.class);

    //==============================================================================================
    // Dependencies
    //==============================================================================================

    public static final ResponseErrorParser serializer = new ResponseErrorParser();

    static
    {
        // Runs once when the class loads, so every requestor built here shares this parser and its
        // registered handler.
        serializer.addHandler(EngageFilter.engageListener);
    }

    public Logger logger;
    public ProfileRequest profileProvider;
    public ConfigProvider configProvider;
    public RequestTracker requestTracker;
    @VisibleForTesting
    public RepeatingTask scheduler;
    public ErrorReporter errorReporter;
    @VisibleForTesting
    public JsonDataProcessor dataSender;
    @Internal
    @VisibleForTesting
    public DataController eventManager;
    public ConsentState connectivity;

    //==============================================================================================
    // Builder support
    //==============================================================================================

    private EngageEventTracker(Builder builder)
    {
        // Must run first, because initDispatchers and everything after it read the context through
        // Preconditions.getContext().
        Preconditions.setContext(builder.context);
        this.logger = builder.logger;
        this.profileProvider = builder.profileProvider;
        this.configProvider = builder.configProvider;
        this.requestTracker = builder.requestTracker;
        // Built here from the logger rather than taken from the builder.
        this.errorReporter = new ErrorLogger(logger, EngageModules.analyticsModule, TAG);

        this.connectivity = builder.connectivity;
        // initDispatchers reads configProvider and connectivity, so both must be assigned before
        // this call.
        initDispatchers();

        // Each consent change moves to the background pool. A denial narrows the pending events to
        // the forced names, and under v2 the general data is posted again.
        this.connectivity.addListener(new ConsentListener()
        {
            @Override
            public void onConsentChanged(final boolean allowed)
            {
                TaskBuilder.create().setExecutor(ThreadPools.background()).setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        // Read when the change happens, so it reflects the latest fetched config.
                        AnalyticsConfig config = configProvider.getEngageConfig();

                        if (!allowed)
                        {
                            eventManager.retainEvents(config.getForcedEventNames());
                        }

                        if (config.isV2Enabled())
                        {
                            sendGeneralData(dataSender);
                        }
                    }
                }).setExceptionHandler(EngageModules.analyticsModule).execute();
            }
        });
    }

    public static class Builder
    {
        public Context context;
        public Logger logger;
        public ProfileRequest profileProvider;
        public ConfigProvider configProvider;
        public RequestTracker requestTracker;
        public ConsentState connectivity;

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setLogger(Logger logger)
        {
            this.logger = logger;
            return this;
        }

        public Builder setProfileProvider(ProfileRequest profileProvider)
        {
            this.profileProvider = profileProvider;
            return this;
        }

        public Builder setConfigProvider(ConfigProvider configProvider)
        {
            this.configProvider = configProvider;
            return this;
        }

        public Builder setRequestTracker(RequestTracker requestTracker)
        {
            this.requestTracker = requestTracker;
            return this;
        }

        public Builder setConnectivity(ConsentState connectivity)
        {
            this.connectivity = connectivity;
            return this;
        }

        public EngageEventTracker build()
        {
            return new EngageEventTracker(this);
        }
    }

    private void initDispatchers()
    {
        // Its name and version name the database, and its name and request give the controller's
        // id and service.
        LogConfig analyticsLog = LogConfigs.createAnalyticsLog();

        // Get shared Analytics configuration
        AnalyticsConfig config = configProvider.getEngageConfig();

        // Define Event Manager parameters
        CoreConfig coreConfig = configProvider.getRemoteConfig();
        DatabaseManager dbManager = new DatabaseManager(Preconditions.getContext(),
                                                        analyticsLog.getName(),
                                                        null,
                                                        analyticsLog.getVersion(),
                                                        this);


        // Row and byte caps and priority groups are fixed from the config at construction, and
        // later config fetches do not rebuild the store. Priority groups apply only under v2 and
        // are null otherwise.
        EventStore dataStore = new EventStore.Builder()
                .setMaxRows(config.getMaxDatabaseRows())
                .setMaxBytes(config.getMaxFileSize())
                .setTypeGroups(config.isV2Enabled() ? config.getEventNamesByPriority() : null)
                .setDbManager(dbManager)
                .setListener(createConnectivityListener()).build();
        // Each response comes back to onResponse, which records it as a request_performed_event.
        DataRequestor dataRequestor = new DataRequestor.DataRequestorBuilder()
                .setContext(Preconditions.getContext()).setErrorParser(serializer)
                .setResponseListener(this)
                .build();
        dataSender = new JsonDataProcessor();
        eventManager = new DataController.DataControllerBuilder().setContext(Preconditions.getContext())
                .setConfig(config).setEventStorage(dataStore).setProcessor(dataSender)
                .setRequestor(dataRequestor).setUncaughtExceptionHandler(this).setConsentState(connectivity)
                .setId(analyticsLog.getName()).setService(analyticsLog.getRequest())
                .build();
    }

    private EventStore.StatusListener createConnectivityListener()
    {
        return new EventStore.StatusListener()
        {
            @Override
            public void onStatus(StorageInfo info)
            {
                // Every storage status is turned into a storage_operation_event, which goes
                // through the same dispatch path.
                trackStorageOperation(info);
            }
        };
    }

    /**
     * Synchronized so concurrent calls cannot leave two timers running. The old timer is stopped
     * before the module check, so calling start() while the module is disabled halts the ticks.
     */
    @Override
    public synchronized void start()
    {
        // Will stop the previous timer
        if (this.scheduler != null)
        {
            this.scheduler.cancel();
        }

        if (!EngageModules.analyticsModule.isEnabled())
        {
            return;
        }

        // Without tracking consent, pending events are narrowed to the forced names before
        // anything new is posted.
        if (!connectivity.isTrackingAllowed())
        {
            eventManager.retainEvents(configProvider.getEngageConfig().getForcedEventNames());
        }

        // Under v2 the general data goes into the JSON processor, and otherwise it is dispatched
        // as a general_data_event.
        if (configProvider.getEngageConfig().isV2Enabled())
        {
            sendGeneralData(dataSender);
        }
        else
        {
            trackGeneralData();
        }

        // Each tick turns the controller's uploads on while the module is enabled. A disabled
        // module only skips that; the timer keeps running.
        this.scheduler = new RepeatingTask()
        {
            @Override
            public void onExecute()
            {
                // Ticks only turn uploads on. Turning them off happens in stopScheduler.
                if (EngageModules.analyticsModule.isEnabled())
                {
                    eventManager.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable error)
            {
                logger.logError(TAG, error, EngageModules.analyticsModule);
            }
        };

        // TAG is passed as the task's name.
        scheduler.start(TAG);
    }

    //==============================================================================================
    // Callbacks
    //==============================================================================================

    @Override
    public void onResponse(Context context, Response requestInfo)
    {
        trackRequestPerformed(requestInfo);
    }

    //==============================================================================================
    // Handlers
    //==============================================================================================

    @Override
    public void clear()
    {
        // Each of these five handlers only emits an engage_integration_event with a fixed step
        // name and no extra info.
        trackEngageIntegration("remote_message_decoded_string", null);
    }

    @Override
    public void pause()
    {
        trackEngageIntegration("remote_message_presented", null);
    }

    @Override
    public void resume()
    {
        trackEngageIntegration("user_added", null);
    }

    @Override
    public void stop()
    {
        trackEngageIntegration("remote_message_decoded_map", null);
    }

    @Override
    public void release()
    {
        trackEngageIntegration("user_address_added", null);
    }

    @Override
    public void track(String tag)
    {
        // Opt-in event. A non-null tag is stored under error_message, and a null tag leaves that
        // key out.
        Map<String, Serializable> map = new HashMap<>();
        map.put("event_type", "device_opt_in_event");
        if (tag != null)
        {
            map.put("error_message", tag);
        }
        addCommonFields(map);
        dispatchEvent(map, "device_opt_in_event");
    }

    @Override
    public void removeTag(String tag)
    {
        // Same shape as track, with the opt-out event type.
        Map<String, Serializable> map = new HashMap<>();
        map.put("event_type", "device_opt_out_event");
        if (tag != null)
        {
            map.put("error_message", tag);
        }
        addCommonFields(map);
        dispatchEvent(map, "device_opt_out_event");
    }

    @Override
    public void addEvent(EngagementData info)
    {
        // These three differ only in the state string recorded for the push.
        trackPushNotification("received", info);
    }

    @Override
    public void replaceEvent(EngagementData info)
    {
        trackPushNotification("clicked", info);
    }

    @Override
    public void removeEvent(EngagementData info)
    {
        trackPushNotification("presented", info);
    }

    @Override
    public void setPushProvider(PushProvider pushProvider)
    {
        // Create the event fields
        Map<String, Serializable> map = new HashMap<>();
        // pushProvider is dereferenced, so it must not be null.
        map.put("push_provider", pushProvider.getName());
        map.put("push_provider_token", pushProvider.getToken());

        // Send to engage integration
        trackEngageIntegration("push_provider_added", map);
    }

    @Override
    public void trackWithLabel(String token, String tag)
    {
        Map<String, Serializable> map = new HashMap<>();
        map.put("event_type", "device_registered_event");
        // The token argument is stored under the push_provider key.
        map.put("push_provider", token);
        if (tag != null)
        {
            map.put("error_message", tag);
        }
        addCommonFields(map);
        dispatchEvent(map, "device_registered_event");
    }

    @Override
    public void setDelay(long loadDuration)
    {
        // Create the event fields
        Map<String, Serializable> fields = new HashMap<>();
        fields.put("event_type", "resource_request_event");
        // Autoboxed to Long.
        fields.put("load_duration", loadDuration);
        addCommonFields(fields);
        dispatchEvent(fields, "resource_request_event");
    }

    @Override
    public void trackWithValue(String tag, long val)
    {
        // Create the event fields
        Map<String, Serializable> fields = new HashMap<>();
        fields.put("event_type", "scheduler_triggered_event");
        fields.put("action_triggered", tag);
        // The value is stored as an hour string produced by DateUtils.formatHour.
        fields.put("triggering_hour", DateUtils.formatHour(val));
        addCommonFields(fields);
        dispatchEvent(fields, "scheduler_triggered_event");
    }

    @Override
    public void scheduleWithFlag(long val, boolean mainThread)
    {
        // Create the event fields
        Map<String, Serializable> fields = new HashMap<>();
        fields.put("event_type", "sdk_initialization_time_event");
        fields.put("sdk_initialization_time", val);
        fields.put("sdk_main_thread_initialization", mainThread);
        // The module is fixed to "engage".
        fields.put("sdk_module", "engage");
        addCommonFields(fields);
        dispatchEvent(fields, "sdk_initialization_time_event");
    }

    //==============================================================================================
    // Uncaught exceptions
    //==============================================================================================

    @Override
    public void uncaughtException(Thread thread, Throwable error)
    {
        // Logs first, then stops the scheduler and the controller's uploads.
        logger.logError(TAG, error, EngageModules.analyticsModule);
        // The scheduler and uploads stop, while stored events remain in the controller.
        stopScheduler();
    }

    //==============================================================================================
    // Data trackers
    //==============================================================================================

    public void stopScheduler()
    {
        // Before start() there is no scheduler, so nothing is stopped. Stored events stay for the
        // next start.
        if (this.scheduler != null)
        {
            // Uploads are switched off first, then the timer is cancelled. The field keeps the
            // cancelled task.
            eventManager.setEnabled(false);
            this.scheduler.cancel();
        }
    }

    @VisibleForTesting
    public void trackRequestPerformed(Response requestInfo)
    {
        Map<String, Serializable> map = new HashMap<>();
        map.put("event_type", "request_performed_event");
        // Mapper fields are merged after event_type, so a mapper key named event_type would
        // replace it.
        map.putAll(RequestInfoMapper.toMap(requestInfo));
        addCommonFields(map);

        dispatchEvent(map, "request_performed_event");
    }

    @VisibleForTesting
    public void trackGeneralData()
    {
        // The same base map as sendGeneralData, but dispatched as a regular event rather than
        // handed to the processor.
        HashMap<String, Serializable> map = createBaseEventMap();
        addCommonFields(map);
        dispatchEvent(map, "general_data_event");
    }

    @VisibleForTesting
    public void sendGeneralData(JsonDataProcessor dataSender)
    {
        HashMap<String, Serializable> map = createBaseEventMap();
        addCommonFields(map);
        // Goes straight to the processor, so the enabled and real-time checks in dispatchEvent do
        // not apply.
        dataSender.addGeneralData(map);
    }

    @VisibleForTesting
    public void trackStorageOperation(StorageInfo storageInfo)
    {
        Map<String, Serializable> eventFields = new HashMap<>();
        eventFields.put("event_type", "storage_operation_event");
        // Storage fields come from StorageInfoMapper and are merged after event_type.
        eventFields.putAll(StorageInfoMapper.toMap(storageInfo));
        addCommonFields(eventFields);

        dispatchEvent(eventFields, "storage_operation_event");
    }

    @VisibleForTesting
    public void trackEngageIntegration(String integrationStep, Map<String, Serializable> extraInfo)
    {
        Map<String, Serializable> eventFields = new HashMap<>();
        eventFields.put("event_type", "engage_integration_event");
        eventFields.put("integration_step", integrationStep);
        // An empty map is treated like null. Otherwise it is copied into a HashMap so the nested
        // value is Serializable whatever the caller's Map type.
        if (extraInfo != null && !extraInfo.isEmpty())
        {
            eventFields.put("extra_info", new HashMap<String, Serializable>(extraInfo));
        }
        addCommonFields(eventFields);

        dispatchEvent(eventFields, "engage_integration_event");
    }

    public void trackPushNotification(String state, EngagementData info)
    {
        Map<String, Serializable> map = new HashMap<>();
        map.put("event_type", "push_notification_event");
        // info is dereferenced and must not be null.
        map.put("push_id", info.getId());
        map.put("state", state);
        addCommonFields(map);
        dispatchEvent(map, "push_notification_event");
    }


    //==============================================================================================
    // Event dispatching
    //==============================================================================================

    /**
     * Dispatches an analytics event
     *
     * @param map       Structure containing the data`s name and value.
     * @param eventName Name that identifies the event type
     */
    private void dispatchEvent(final Map<String, Serializable> map, final String eventName)
    {
        // The config is read on every call, so enabled and real-time choices follow the latest
        // fetched config.
        AnalyticsConfig config = configProvider.getEngageConfig();
        // Events are dropped when the module is disabled. Under v2, events not enabled by name are
        // also dropped, and without v2 every name passes this check.
        if (!EngageModules.analyticsModule.isEnabled() || (config.isV2Enabled() && !config.isEventEnabled(
                eventName)))
        {
            return;
        }

        final boolean forced;
        // In the development environment, every event except request_performed_event is sent at
        // once. Otherwise, the config decides per event name.
        if (InLocoEngagementOptions.getInstance(Preconditions.getContext()).isDevelopmentEnvironment())
        {
            // Send everything in real time except request performed
            forced = !eventName.equals("request_performed_event");
        }
        else
        {
            forced = config.isEventRealTime(eventName);
        }

        TaskBuilder.create().setExecutor(ThreadPools.background()).setTask(new BackgroundTask()
        {
            @Override
            public void run()
            {
                // The cast relies on addCommonFields having put event_timestamp as a Long. Every
                // caller of dispatchEvent calls it first.
                EventEntry entry = new EventEntry((Long) map.get("event_timestamp"), map, eventName);
                if (forced)
                {
                    // Forced entries go out immediately, and the rest are stored for the scheduled
                    // upload.
                    eventManager.sendEvent(entry);
                }
                else
                {
                    eventManager.addEvent(entry);
                }
            }
        }).setErrorCallback(new ErrorCallback()
        {
            @Override
            public void onError(Throwable throwable)
            {
                // Only reportable errors stop the scheduler. Other errors are left to the module's
                // exception handler.
                if (SdkException.isReportable(throwable))
                {
                    stopScheduler();
                }
            }
        }).setExceptionHandler(EngageModules.analyticsModule).execute();
    }

    /**
     * Adds the fields common to every event
     */
    private void addCommonFields(Map<String, Serializable> commonFields)
    {
        // For time and Date formatting
        Profile profile = profileProvider.buildProfile();

        // Create Date time stamp
        final long timestamp = profile.getTimestamp();
        // sdt and event_timestamp describe the same instant, as an ISO string and as epoch
        // milliseconds.
        final Date date = new Date(timestamp);
        commonFields.put("sdt", DateUtils.toIsoString(date));
        commonFields.put("event_timestamp", timestamp);
        commonFields.put("event_time_zone", profile.getTimeZone());
        commonFields.put("sdk_code_version", profile.getSdkVersionCode());
        commonFields.put("os_version", String.valueOf(profile.getOsVersion()));
        // Read from a static field shared by all events of the app session.
        commonFields.put("app_session_id", SessionInfo.appSessionId);
        // A new random id is created per event, so two dispatches of the same data get distinct
        // ids.
        commonFields.put("event_id", UUID.randomUUID().toString());
        commonFields.put("mad_id", profile.getMadId());
    }

    private HashMap<String, Serializable> createBaseEventMap()
    {
        Profile generalData = profileProvider.buildProfile();
        HashMap<String, Serializable> baseEvent = new HashMap<>();
        baseEvent.put("event_type", "general_data_event");
        baseEvent.put("type", "sdk_engage_analytics");
        // Starts from the full device-info map and then drops the keys below.
        baseEvent.putAll(DeviceInfo.toMap(generalData));

        // Drop fields that are not part of this event
        baseEvent.remove("ts");
        baseEvent.remove("tz");
        baseEvent.remove("privacy_consent");

        return baseEvent;
    }
}
