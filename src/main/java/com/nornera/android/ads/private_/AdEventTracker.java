/*
 * Records ad, video, click, storage, request and SDK-startup events as maps of fields and hands
 * them to a DataController, either immediately or for later delivery. The constructor builds the
 * chain of database, event store, requestor, JSON processor and controller through initComponents,
 * then registers a consent listener. start sends the common headers and launches a repeating task
 * that re-enables sending. Each track method fills a HashMap and routes it through
 * trackWithRequestId or trackEvent to a background task; that task stamps common fields (server
 * time, session id, event id) and calls sendEvent for real-time events or addEvent otherwise. The
 * same instance also serves as the requestor's response listener, turning each finished request
 * into another tracked event, and as the controller's uncaught exception handler, which stops
 * tracking.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.AppConfig;
import com.nornera.android.ads.core.AppSession;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.profile.DeviceProfileProvider;
import com.nornera.android.ads.rewarded.RewardInfo;
import com.nornera.android.ads.video.VideoEvent;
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
import com.nornera.android.core.private_.DataProcessor;
import com.nornera.android.core.private_.DataRequestor;
import com.nornera.android.core.private_.DatabaseManager;
import com.nornera.android.core.private_.DateUtils;
import com.nornera.android.core.private_.ErrorCallback;
import com.nornera.android.core.private_.EventEntry;
import com.nornera.android.core.private_.EventStore;
import com.nornera.android.core.private_.FloatSize;
import com.nornera.android.core.private_.JsonDataProcessor;
import com.nornera.android.core.private_.RequestTracker;
import com.nornera.android.core.private_.Response;
import com.nornera.android.core.private_.RequestInfoMapper;
import com.nornera.android.core.private_.ResponseListener;
import com.nornera.android.core.private_.ResponseErrorParser;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.StorageInfo;
import com.nornera.android.core.private_.StorageInfoMapper;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.profile.DeviceInfo;
import com.nornera.android.core.util.IdGenerator;
import com.nornera.android.core.util.RepeatingTask;
import com.nornera.android.core.util.Validator;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Class responsible for tracking analytics events.
 */
public class AdEventTracker implements ResponseListener, EventTracker, Thread.UncaughtExceptionHandler
{
    /**
     * The tag comes from the EventTracker interface, not this class. It is used both for logging
     * and as the name passed when the heartbeat task starts.
     */
    public static final String TAG = LogTags.getTag(EventTracker.class);

    /**
     * Date formats.
     */
    public static final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    /**
     * Has the same pattern as isoFormat; both are pinned to UTC in the static block and passed
     * together to DateUtils.format in addCommonFields.
     */
    public static final DateFormat isoFormatSecondary = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    /**
     * One parser is shared by every DataRequestor built in initComponents. The static block
     * registers the advertisement error handler on it once, when the class loads.
     */
    @Internal
    public static final ResponseErrorParser errorHandler;

    /**
     * Runs once at class load. Both formatters are set to UTC so that the literal 'Z' in their
     * pattern matches the printed time. The shared error parser is also created here.
     */
    static
    {
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        isoFormatSecondary.setTimeZone(TimeZone.getTimeZone("UTC"));
        errorHandler = new ResponseErrorParser();
        errorHandler.addHandler(AdvertisementException.ERROR_HANDLER);
    }

    public Logger logger;

    /**
     * Created in initComponents and receives every EventEntry. Consent changes, start, the
     * heartbeat and stopTracking all switch it on or off.
     */
    @VisibleForTesting
    public DataController eventSender;

    /**
     * Supplies the timestamp and the time zone id that addCommonFields writes into every event.
     */
    public TimeProvider serverClock;

    /**
     * Supplies the analytics and core configs. The analytics config is fetched again on each track
     * call, so later events see whatever it returns at that moment.
     */
    public AdsManager adConfig;

    public RequestTracker requestTracker;

    /**
     * Read on every header build and every stamped event, so device info is fetched fresh each
     * time rather than cached here.
     */
    public DeviceProfileProvider deviceProfile;

    /**
     * An error callback built from the logger with the ADS category and TAG.
     */
    public final ErrorCallback eventStore;

    /**
     * Stays null until start runs. stopTracking treats null as "not started" and then does
     * nothing.
     */
    @VisibleForTesting
    public RepeatingTask heartbeatTask;

    /**
     * The same processor instance is handed to eventSender. In V2 mode, sendHeaders writes the
     * common headers into it as general data.
     */
    @VisibleForTesting
    public DataProcessor queue;

    /**
     * Decides whether mad_id is added to headers and events, and whether sending stays enabled
     * when consent is missing.
     */
    public ConsentState privacyConfig;

    /**
     * Preconditions.setContext must run first, because buildCommonHeaders and addCommonFields read
     * the context back from Preconditions. adConfig and privacyConfig must be assigned before
     * initComponents, which reads the analytics config and passes the consent state to the
     * controller. privacyConfig must be non-null, because a listener is added to it here.
     */
    public AdEventTracker(Builder builder)
    {
        Preconditions.setContext(Builder.getContext(builder));
        this.logger = Builder.getLogger(builder);
        this.serverClock = Builder.getServerClock(builder);
        this.adConfig = Builder.getAdConfig(builder);
        this.requestTracker = Builder.getRequestTracker(builder);
        this.deviceProfile = Builder.getDeviceProfile(builder);
        this.privacyConfig = Builder.getPrivacyConfig(builder);
        this.eventStore = new AdErrorHandler(logger, LogCategory.ADS, TAG);

        initComponents(Builder.getContext(builder));

        // Each consent change is handled on a background pool. Losing consent sets the sender to
        // whatever the config allows without consent; gaining consent leaves the sender's state
        // untouched here. In V2 mode, headers are rebuilt under a new session id and pushed into
        // the queue, so mad_id follows the new consent state.
        privacyConfig.addListener(new ConsentListener()
        {
            @Override
            public void onConsentChanged(final boolean allowed)
            {
                TaskBuilder.create().setExecutor(ThreadPools.background()).setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        AnalyticsConfig analyticsConfig = AdEventTracker.getAdConfig(AdEventTracker.this).getAnalyticsConfig();
                        if (!allowed)
                        {
                            eventSender.setEnabled(analyticsConfig.isSendingAllowedWithoutConsent());
                        }

                        if (analyticsConfig.isV2Enabled())
                        {
                            dispatchHeaders(AdEventTracker.this, queue, IdGenerator.generate());
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * These static accessors return the fields of the given tracker; the anonymous heartbeat task
     * uses getLogger this way.
     */
    public static AdsManager getAdConfig(AdEventTracker tracker)
    {
        return tracker.adConfig;
    }

    public static Logger getLogger(AdEventTracker tracker)
    {
        return tracker.logger;
    }

    public static TimeProvider getServerClock(AdEventTracker tracker)
    {
        return tracker.serverClock;
    }

    /**
     * Adapts EventStore status callbacks so that each storage result becomes its own
     * storage_operation_event via trackStorageOperation.
     */
    private EventStore.StatusListener createEventListener()
    {
        return new EventStore.StatusListener()
        {
            @Override
            public void onStatus(StorageInfo storageInfo)
            {
                trackStorageOperation(storageInfo);
            }
        };
    }

    /**
     * Builds a new map on each call. It holds the session-wide fields: device details from
     * addDeviceInfo, the app session id, app id, device id, OS and package name. mad_id is added
     * only while tracking is allowed. Callers either stamp the map with common fields or pass it
     * to trackEvent.
     */
    private HashMap<String, Serializable> buildCommonHeaders()
    {
        Context context = Preconditions.getContext();
        HashMap<String, Serializable> headers = new HashMap<String, Serializable>();

        headers.put("event_type", "analytics_headers");
        addDeviceInfo(headers);
        headers.put("type", "sdk_analytics");
        headers.put("app_session_id", AppSession.sessionId);
        headers.put("app_id", String.valueOf(AppConfig.getInstance(context).getAppId()));
        headers.put("ilm_id", Device.getDeviceId(context));
        headers.put("os", "android");
        headers.put("app_package_name", context.getPackageName());
        if (privacyConfig.isTrackingAllowed())
        {
            headers.put("mad_id", Device.getAdOrDeviceId(context));
        }

        return headers;
    }

    /**
     * The controller calls this, since it receives this instance in initComponents. The error is
     * logged, and tracking stops if start has already created the heartbeat.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        logger.logError(TAG, ex, LogCategory.ADS);
        stopTracking();
    }

    /**
     * A static bridge that lets the consent listener's background task call the private
     * sendHeaders on the outer instance.
     */
    public static void dispatchHeaders(final AdEventTracker tracker, final DataProcessor queue, final String sessionId)
    {
        tracker.sendHeaders(queue, sessionId);
    }

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Stop tracking events and stops the heartbeat task.
     */
    public void stopTracking()
    {
        // Both steps are skipped until start has created the heartbeat, so calling this earlier
        // leaves the sender's enabled state unchanged.
        if (heartbeatTask != null)
        {
            eventSender.setEnabled(false);
            heartbeatTask.cancel();
        }
    }

    /**
     * Send page view events.
     *
     * @param ad The ad.
     * @param loadDuration The page view delay.
     */
    @Override
    public void trackPageView(Advertisement ad, long loadDuration)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "page_view");
        // The duration is stored under "delay" here, whereas the other duration events in this
        // class use "load_duration".
        eventDetails.put("delay", loadDuration);

        trackWithRequestId(eventDetails, ad, "page_view");
    }

    /**
     * Build order matters. The store and requestor must exist before the controller, and queue
     * must be assigned before the controller takes it. requestTracker may be null, because the Builder
     * defaults it to null.
     */
    private void initComponents(Context context)
    {
        LogConfig logConfig = AdsLogs.createAnalyticsLogConfig();

        /** Components **/
        AnalyticsConfig config = adConfig.getAnalyticsConfig();
        CoreConfig coreConfig = adConfig.getCoreConfig();
        // The database name and version are taken from the analytics log config.
        DatabaseManager dbManager = new DatabaseManager(context, logConfig.getName(), null, logConfig.getVersion(), this);
        // Row and byte limits come from the analytics config. Priority-based type groups are set
        // only in V2 mode; otherwise null is passed. The listener feeds storage status back into
        // trackStorageOperation.
        EventStore store = new EventStore.Builder().setMaxRows(config.getMaxDatabaseRows())
                                                   .setMaxBytes(config.getMaxFileSize())
                                                   .setTypeGroups(config.isV2Enabled() ? config.getEventNamesByPriority() : null)
                                                   .setDbManager(dbManager)
                                                   .setListener(createEventListener())
                                                   .build();

        // This instance is registered as the response listener, so every finished request reaches
        // onResponse and is recorded as a request_performed_event.
        DataRequestor requestor = new DataRequestor.DataRequestorBuilder()
                                                .setContext(context)
                                                .setErrorParser(errorHandler)
                                                .setResponseListener(this)
                                                .build();

        // The field must be assigned before the controller is built, because the controller takes
        // this same processor and sendHeaders later writes headers into it.
        queue = new JsonDataProcessor();

        // The controller receives this instance as its uncaught exception handler, along with the
        // consent state. Its service and id come from the same log config as the database.
        eventSender = new DataController.DataControllerBuilder()
                                .setContext(context)
                                .setConfig(config)
                                .setEventStorage(store)
                                .setProcessor(queue)
                                .setRequestor(requestor)
                                .setUncaughtExceptionHandler(this)
                                .setConsentState(privacyConfig)
                                .setService(logConfig.getRequest())
                                .setId(logConfig.getName())
                                .build();
    }

    /**
     * Send back to app events.
     *
     * @param ad The ad.
     * @param loadDuration The load duration.
     */
    @Override
    public void trackBackToApp(Advertisement ad, long loadDuration)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "back_to_app");
        eventDetails.put("load_duration", loadDuration);

        trackWithRequestId(eventDetails, ad, "back_to_app");
    }

    /**
     * Send impression event.
     *
     * @param ad The ad.
     * @param imprTimestamp The impression date.
     */
    @Override
    public void trackImpression(Advertisement ad, long imprTimestamp)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "impression");
        eventDetails.put("impression_ts", imprTimestamp);

        trackWithRequestId(eventDetails, ad, "impression");
    }

    /**
     * Send page view error events.
     *
     * @param ad The ad.
     * @param error The error.
     */
    @Override
    public void trackPageViewError(Advertisement ad, Throwable error)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "page_view_error");
        // error must be non-null because its message is read directly; a null message is stored as
        // a null value in the map.
        eventDetails.put("error_msg", error.getMessage());

        trackWithRequestId(eventDetails, ad, "page_view_error");
    }

    /**
     * Send back to app error events.
     *
     * @param ad The ad.
     * @param error The error.
     */
    @Override
    public void trackBackToAppError(Advertisement ad, Throwable error)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "back_to_app_error");
        eventDetails.put("error_msg", error.getMessage());

        trackWithRequestId(eventDetails, ad, "back_to_app_error");
    }

    /**
     * Send impression error event.
     *
     * @param error The error.
     */
    @Override
    public void trackImpressionError(Advertisement ad, Throwable error)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "impression_error");
        eventDetails.put("error_msg", error.getMessage());

        trackWithRequestId(eventDetails, ad, "impression_error");
    }

    /**
     * Send page load event.
     *
     * @param loadDuration The page load duration.
     */
    @Override
    public void trackPageLoad(Advertisement ad, long loadDuration)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "page_load");
        eventDetails.put("load_duration", loadDuration);

        trackWithRequestId(eventDetails, ad, "page_load");
    }

    /**
     * Start tracking events and creates the heartbeat task.
     */
    @Override
    public synchronized void start()
    {
        // Any earlier heartbeat is cancelled first, so repeated calls do not leave an older task
        // running. The cancel happens even when the ADS category is disabled and the method
        // returns below, which leaves the cancelled task in the field.
        if (heartbeatTask != null)
        {
            heartbeatTask.cancel();
        }

        if (!LogCategory.ADS.isEnabled())
        {
            return;
        }

        // Without consent, sending stays on only if the config allows sending without consent.
        // With consent, the sender's state is left as it was.
        if (!privacyConfig.isTrackingAllowed())
        {
            eventSender.setEnabled(adConfig.getAnalyticsConfig().isSendingAllowedWithoutConsent());
        }

        // Each start call creates one new session id, used only for the header record.
        String sessionId = IdGenerator.generate();

        /**
         * Send common information for all events
         * such as app id and ilm_id
         */
        if (adConfig.getAnalyticsConfig().isV2Enabled())
        {
            // V2 mode writes the headers straight into the processor as general data, on this
            // thread. Otherwise they go out as an ordinary analytics_headers event through
            // trackEvent.
            sendHeaders(queue, sessionId);
        }
        else
        {
            sendHeadersForSession(sessionId);
        }

        // Each run turns the sender on whenever the ADS category is enabled. Errors from the task
        // are sent to the logger under the tag from getTag.
        heartbeatTask = new RepeatingTask()
        {
            @Override
            public void onExecute()
            {
                if (LogCategory.ADS.isEnabled())
                {
                    eventSender.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable error)
            {
                getLogger(AdEventTracker.this).logError(getTag(), error, LogCategory.ADS);
            }
        };

        heartbeatTask.start(TAG);
    }

    /**
     * Send common information for all events
     * such as app id and ilm_id
     *
     * @param sessionId the session id to be used.
     */
    public void sendHeadersForSession(@NonNull String sessionId)
    {
        // Routed through trackEvent, so common fields are added on the background thread, and
        // nothing is sent while the ADS category is disabled.
        Map<String, Serializable> map = buildCommonHeaders();
        trackEvent(map, sessionId, "analytics_headers");
    }

    /**
     * Unlike trackEvent, this runs on the caller's thread. The headers are stamped with the
     * current server time and handed to the processor rather than to the controller.
     */
    private void sendHeaders(@NonNull DataProcessor queue, @NonNull String sessionId)
    {
        HashMap<String, Serializable> headers = buildCommonHeaders();
        addCommonFields(headers, sessionId, serverClock.getServerTime());
        queue.addGeneralData(headers);
    }

    /**
     * The four operator and country lists are added only when non-empty, so missing data leaves
     * the key out instead of sending an empty list. Each list is copied into an ArrayList, which
     * satisfies the map's Serializable value type.
     */
    private void addDeviceInfo(Map<String, Serializable> device)
    {
        DeviceInfo dvInfo = deviceProfile.getDeviceInfo();
        // addCommonFields later writes the same os_version key again from the same device info.
        device.put("os_version", String.valueOf(dvInfo.getOsVersion()));
        device.put("manufacturer", dvInfo.getManufacturer());
        device.put("model", dvInfo.getModel());
        device.put("density_ratio", dvInfo.getDensityRatio());

        if (!Validator.isNullOrEmpty(dvInfo.getSimCountryIsoList()))
        {
            device.put("sim_country_iso_list", new ArrayList<Serializable>(dvInfo.getSimCountryIsoList()));
        }

        if (!Validator.isNullOrEmpty(dvInfo.getNetCountryIsoList()))
        {
            device.put("net_country_iso_list", new ArrayList<Serializable>(dvInfo.getNetCountryIsoList()));
        }

        if (!Validator.isNullOrEmpty(dvInfo.getSimOperatorList()))
        {
            device.put("sim_operator_list", new ArrayList<Serializable>(dvInfo.getSimOperatorList()));
        }

        if (!Validator.isNullOrEmpty(dvInfo.getNetOperatorList()))
        {
            device.put("net_operator_list", new ArrayList<Serializable>(dvInfo.getNetOperatorList()));
        }

        device.put("con", dvInfo.getConnectionType());
        device.put("mob_con_type", dvInfo.getMobileConnectionType());
    }

    /**
     * Send ad request events.
     *
     * @param sessionId the session that originated the request.
     * @param loadDuration The load duration.
     */
    @Override
    public void trackAdRequest(@NonNull String sessionId, long loadDuration, String targetId, Advertisement ad)
    {
        // This event is keyed by the caller's session id, not by the ad's request id. ad must be
        // non-null, because its ids and types are read directly.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "ad_request");
        eventDetails.put("load_duration", loadDuration);
        eventDetails.put("cr_id", ad.getCreativeId());
        eventDetails.put("ad_id", ad.getAdId());
        eventDetails.put("req_target_id", targetId);
        eventDetails.put("ad_unit_type", ad.getAdUnitType());
        eventDetails.put("ad_content_type", ad.getAdContentType());
        trackEvent(eventDetails, sessionId, "ad_request");
    }

    /**
     * Send ad request failure events.
     *
     * @param sessionId the session that originated the request.
     * @param loadDuration The load duration.
     */
    @Override
    public void trackAdRequestFailure(@NonNull String sessionId, long loadDuration, String error, String targetId)
    {
        // No ad exists on failure, so only the error text, duration and target id are recorded,
        // under the given session id.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "ad_request_failure");
        eventDetails.put("error_msg", error);
        eventDetails.put("load_duration", loadDuration);
        eventDetails.put("req_target_id", targetId);
        trackEvent(eventDetails, sessionId, "ad_request_failure");
    }

    /**
     * Tracks the webview's loading process.
     *
     * @param ad           The ad.
     * @param loadDuration The webview load duration.
     * @param timestamp    The load timestamp.
     */
    @Override
    public void trackWebviewLoading(@NonNull Advertisement ad, long loadDuration, long timestamp)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "webview_loading");
        eventDetails.put("load_duration", loadDuration);
        eventDetails.put("load_ts", timestamp);
        trackWithRequestId(eventDetails, ad, "webview_loading");
    }

    /**
     * Tracks the webview's loading process in case of a error.
     *
     * @param ad           The ad.
     * @param loadDuration The webview load duration.
     */
    @Override
    public void trackWebviewLoadingError(@NonNull Advertisement ad, long loadDuration, String error)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "webview_loading_error");
        eventDetails.put("load_duration", loadDuration);
        eventDetails.put("error_msg", error);
        trackWithRequestId(eventDetails, ad, "webview_loading_error");
    }

    /**
     * Send click coord event.
     *
     * @param coord The user coordinates.
     * @param accepted If the click was accepted.
     * @param origin The click origin.
     */
    @Override
    public void trackClickCoord(@NonNull Advertisement ad, PointF coord, boolean accepted, String origin, String destination, long clickTimestamp)
    {
        // Coordinates, origin and destination are optional and are left out of the map when null.
        // accepted and click_ts are always present.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "click_coord");

        if (coord != null)
        {
            eventDetails.put("click_x", coord.x);
            eventDetails.put("click_y", coord.y);
        }

        eventDetails.put("accepted", accepted);

        if (origin != null) eventDetails.put("origin", origin);
        if (destination != null) eventDetails.put("destination", destination);
        eventDetails.put("click_ts", clickTimestamp);
        trackWithRequestId(eventDetails, ad, "click_coord");
    }

    /**
     * Send clicked ad event.
     *
     * @param ad The ad.
     * @param clickTimestamp The time of the click.
     */
    @Override
    public void trackClick(Advertisement ad, long clickTimestamp)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "click");
        eventDetails.put("click_ts", clickTimestamp);
        trackWithRequestId(eventDetails, ad, "click");
    }

    /**
     * Send click error event.
     *
     * @param ad The ad.
     * @param error The error.
     */
    @Override
    public void trackClickError(Advertisement ad, Throwable error)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "click_error");
        eventDetails.put("error_msg", error.getMessage());

        trackWithRequestId(eventDetails, ad, "click_error");
    }

    /**
     * Send the Ad's screen impression events.
     *
     * @param ad The ad.
     * @param viewTracker The ad's ViewTracker event.
     */
    @Override
    public void trackScreenImpression(@NonNull Advertisement ad, ViewTracker viewTracker)
    {
        // All timing values come from the view tracker. Width and height are added only when the
        // ad reports a size.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();

        eventDetails.put("event_type", "screen_impression_info");
        eventDetails.put("viewability_ts", viewTracker.getShownTime());
        eventDetails.put("impression_ts", viewTracker.getStartTime());
        eventDetails.put("viewability_duration", viewTracker.getVisibleDuration());
        eventDetails.put("total_duration", viewTracker.getTotalDuration());
        eventDetails.put("ad_unit_type", ad.getAdUnitType());
        eventDetails.put("ad_content_type", ad.getAdContentType());

        FloatSize adSize = ad.getSize();
        if (adSize != null)
        {
            eventDetails.put("ad_width", adSize.width);
            eventDetails.put("ad_height", adSize.height);
        }

        trackWithRequestId(eventDetails, ad, "screen_impression_info");
    }

    /**
     * Register video events.
     *
     * @param ad         The ad.
     * @param videoEvent The event type.
     * @param data       Custom data.
     */
    @Override
    public void trackVideo(final Advertisement ad, final VideoEvent videoEvent, final Map<String, Object> data)
    {
        // Each custom value is stored as its string form, so any object can be passed, but every
        // value must be non-null. The event name is "video_" followed by the video event's string,
        // so the real-time lookup in trackEvent sees each video event separately.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "video");
        eventDetails.put("video_event", videoEvent.toString());
        if (data != null)
        {
            for (String dataKey : data.keySet())
            {
                eventDetails.put(dataKey, data.get(dataKey).toString());
            }
        }

        trackWithRequestId(eventDetails, ad, "video_" + videoEvent.toString());
    }

    /**
     * Register video error.
     *
     * @param ad         The ad.
     * @param videoEvent The event type.
     * @param error      The error message or code.
     */
    @Override
    public void trackVideoError(final Advertisement ad, final VideoEvent videoEvent, final String error)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "video_event_error");
        eventDetails.put("video_event", videoEvent.toString());
        eventDetails.put("error", error);

        // Uses the same event name as trackVideo for the same video event, so the real-time
        // decision is the same for both.
        trackWithRequestId(eventDetails, ad, "video_" + videoEvent.toString());
    }

    /**
     * Register the storage operations.
     *
     * @param storageInfo The storage operation status and data.
     */
    public void trackStorageOperation(StorageInfo storageInfo)
    {
        // Each storage event gets a freshly generated id in place of a session id. The mapped
        // fields are added after event_type and would replace it if the mapper returned that key.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();

        eventDetails.put("event_type", "storage_operation_event");
        eventDetails.putAll(StorageInfoMapper.toMap(storageInfo));

        trackEvent(eventDetails, IdGenerator.generate(), "storage_operation_event");
    }

    /**
     * Register the request performed.
     *
     * @param requestInfo The request operation status and data.
     */
    @Override
    public void trackRequestPerformed(Response requestInfo)
    {
        // Built the same way as storage events: mapper fields plus a new id. Every response passed
        // to onResponse ends up here.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();

        eventDetails.put("event_type", "request_performed_event");
        eventDetails.putAll(RequestInfoMapper.toMap(requestInfo));

        trackEvent(eventDetails, IdGenerator.generate(), "request_performed_event");
    }

    /**
     * Register rewards.
     *
     * @param reward The user reward.
     */
    @Override
    public void trackReward(Advertisement ad, RewardInfo reward)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "reward");
        eventDetails.put("item", reward.getItem());
        eventDetails.put("amount", reward.getAmount());
        trackWithRequestId(eventDetails, ad, "reward");
    }

    /**
     * Register ad load generic events.
     *
     * @param eventType The event type.
     * @param ad        The advertisement.
     * @param data      The data that will be sent with the event.
     */
    @Override
    public void trackAdLoadEvent(Advertisement ad, String eventType, Map<String, Object> data)
    {
        // Custom values are cast rather than converted, so each must already be Serializable or a
        // ClassCastException is thrown. The caller's eventType becomes the event_type field, but
        // the name used for the real-time lookup is always "ad_load".
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", eventType);

        if (data != null)
        {
            for (final String dataKey : data.keySet())
            {
                eventDetails.put(dataKey, (Serializable) data.get(dataKey));
            }
        }

        trackWithRequestId(eventDetails, ad, "ad_load");
    }

    /**
     * Register ad load events.
     *
     * @param ad The advertisement model.
     * @param loadDuration The ad loading time duration.
     * @param success Whether the ad was successfully loaded or not.
     */
    @Override
    public void trackAdLoad(@Nullable Advertisement ad, long loadDuration, boolean success)
    {
        // With an ad, the event is tied to the ad's request id and carries its unit and content
        // types. With null, only duration and success are sent, under a newly generated id.
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "ad_load");
        eventDetails.put("load_duration", loadDuration);
        eventDetails.put("success", success);

        if (ad != null)
        {
            eventDetails.put("ad_unit_type", ad.getAdUnitType());
            eventDetails.put("ad_content_type", ad.getAdContentType());
            trackWithRequestId(eventDetails, ad, "ad_load");
        }
        else
        {
            trackEvent(eventDetails, IdGenerator.generate(), "ad_load");
        }
    }

    /**
     * Register SDK initialization event.
     *
     * @param timeDuration           The initialization time duration.
     * @param initializedInMainThread Whether the SDK was initialized on the main thread or not.
     */
    @Override
    public void trackSdkInitialization(long timeDuration, boolean initializedInMainThread)
    {
        Map<String, Serializable> eventDetails = new HashMap<String, Serializable>();
        eventDetails.put("event_type", "sdk_initialization_time_event");
        eventDetails.put("sdk_initialization_time", timeDuration);
        eventDetails.put("sdk_main_thread_initialization", initializedInMainThread);
        // The module is fixed to "ads" so this initialization event is labelled by the sending
        // module.
        eventDetails.put("sdk_module", "ads");

        trackEvent(eventDetails, IdGenerator.generate(), "sdk_initialization_time_event");
    }

    /**
     * Assigns a request id to the ad on first use and writes it back, so every later event for
     * that ad shares it as session_id. For example, the first impression on an ad with no id
     * generates one, and a later click on the same ad reuses it.
     */
    private void trackWithRequestId(@NonNull Map<String, Serializable> eventDetails, @NonNull Advertisement ad, @NonNull String event)
    {
        String requestId = ad.getAdRequestId();
        if (requestId == null)
        {
            requestId = IdGenerator.generate();
            ad.setAdRequestId(requestId);
        }

        trackEvent(eventDetails, requestId, event);
    }

    /**
     * Returns at once while the ADS category is disabled, so no task is queued. The real-time
     * choice is made on the caller's thread from the event name; a null analytics config counts as
     * not real-time.
     */
    private void trackEvent(@NonNull final Map<String, Serializable> eventDetails, @NonNull final String sessionId, @NonNull final String eventName)
    {
        if (!LogCategory.ADS.isEnabled())
        {
            return;
        }

        final boolean isRealTime;
        AnalyticsConfig config = adConfig.getAnalyticsConfig();
        isRealTime = config != null && config.isEventRealTime(eventName);

        // Stamping and storing happen on the background pool. The timestamp is read there, so it
        // reflects when the task runs rather than when the track method was called.
        TaskBuilder.create().setExecutor(ThreadPools.background()).setTask(new BackgroundTask()
        {
            @Override
            public void run()
            {
                long timestamp = getServerClock(AdEventTracker.this).getServerTime();
                addCommonFields(eventDetails, sessionId, timestamp);

                EventEntry entry = new EventEntry(timestamp, eventDetails, eventName);

                // Real-time entries go straight to sendEvent; all others are handed to addEvent.
                if (isRealTime)
                {
                    eventSender.sendEvent(entry);
                }
                else
                {
                    eventSender.addEvent(entry);
                }
            }
        }).setErrorCallback(new ErrorCallback()
        {
            @Override
            public void onError(Throwable error)
            {
                // Only errors that SdkException treats as reportable stop tracking; any other
                // error ends here without further action.
                if (SdkException.isReportable(error))
                {
                    stopTracking();
                }
            }
        }).execute();
    }

    /**
     * Mutates the given map in place, overwriting earlier values for these keys. sdt and
     * event_timestamp come from the same timestamp, one as UTC text and one as the raw number.
     * Each call adds a new random event_id, so a map stamped twice gets a different id each time.
     */
    public void addCommonFields(@NonNull Map<String, Serializable> map, String sessionId, long timestamp)
    {
        DeviceInfo info = deviceProfile.getDeviceInfo();

        map.put("sdk_code_version", 40601);
        map.put("os_version", String.valueOf(info.getOsVersion()));
        map.put("sdt", DateUtils.format(new Date(timestamp), isoFormat, isoFormatSecondary));
        map.put("event_timestamp", timestamp);
        map.put("event_time_zone", serverClock.getTimeZoneId());
        map.put("session_id", sessionId);
        if (privacyConfig.isTrackingAllowed())
        {
            map.put("mad_id", Device.getAdOrDeviceId(Preconditions.getContext()));
        }
        map.put("event_id", UUID.randomUUID().toString());
    }

    /**
     * Called for each request reported by the DataRequestor built in initComponents. The context
     * argument is not used.
     */
    @Override
    public void onResponse(final Context context, final Response requestInfo)
    {
        trackRequestPerformed(requestInfo);
    }

    /**
     * build passes the builder straight to the constructor. Context, adConfig and privacyConfig
     * are used during construction, so they must be set before build. requestTracker is the only
     * field with an explicit default, null.
     */
    public static class Builder
    {
        public Context context;

        public Logger logger;

        public TimeProvider serverClock;

        public AdsManager adConfig;

        public RequestTracker requestTracker = null;

        public DeviceProfileProvider deviceProfile;

        public ConsentState privacyConfig;

        /**
         * These static getters are how the tracker's constructor reads the builder's fields.
         */
        public static Context getContext(Builder builder)
        {
            return builder.context;
        }

        public static Logger getLogger(Builder builder)
        {
            return builder.logger;
        }

        public static TimeProvider getServerClock(Builder builder)
        {
            return builder.serverClock;
        }

        public static AdsManager getAdConfig(Builder builder)
        {
            return builder.adConfig;
        }

        public static RequestTracker getRequestTracker(Builder builder)
        {
            return builder.requestTracker;
        }

        public static DeviceProfileProvider getDeviceProfile(Builder builder)
        {
            return builder.deviceProfile;
        }

        public static ConsentState getPrivacyConfig(Builder builder)
        {
            return builder.privacyConfig;
        }

        public Builder setContext(@NonNull Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setAdConfig(@NonNull AdsManager adConfig)
        {
            this.adConfig = adConfig;
            return this;
        }

        public Builder setLogger(@NonNull Logger logger)
        {
            this.logger = logger;
            return this;
        }

        public Builder setServerClock(@NonNull TimeProvider serverClock)
        {
            this.serverClock = serverClock;
            return this;
        }

        public Builder setRequestTracker(RequestTracker requestTracker)
        {
            this.requestTracker = requestTracker;
            return this;
        }

        public Builder setDeviceProfile(@NonNull DeviceProfileProvider deviceProfile)
        {
            this.deviceProfile = deviceProfile;
            return this;
        }

        public Builder setPrivacyConfig(ConsentState privacyConfig)
        {
            this.privacyConfig = privacyConfig;
            return this;
        }

        public AdEventTracker build()
        {
            return new AdEventTracker(this);
        }
    }
}
