/*
 * Sends device registration and push tracking to the remote service and keeps the local
 * registration record in step. Each tracking call first updates the matching EngagementApi event,
 * then reports the message's tracker URLs through a callback that logs. updateRemoteConfiguration
 * validates the prerequisites, builds a RegisterDeviceConfig from profile and registry data, and
 * skips sending when that exact config was registered within seven days; otherwise it resolves the
 * address, sends a versioned request, then stores the config and schedules a refresh on success or
 * schedules a retry on failure. Every consent change runs this same update on a background pool.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.ErrorNotifier;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.ConsentListener;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.ErrorCallback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkOperationException;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.profile.Profile;
import com.nornera.android.core.util.Validator;
import com.nornera.android.engagement.request.PushProvider;
import com.nornera.android.engagement.user.EngageUser;

import java.util.concurrent.TimeUnit;

public class PushManager implements PushApi
{

    public static final String TAG = LogTags.getTag(PushApi.class);

    /**
     * Seven days in milliseconds (604,800,000); a stored config older than this is sent again even
     * when unchanged.
     */
    @VisibleForTesting
    public static final long CONFIG_REFRESH_INTERVAL = TimeUnit.DAYS.toMillis(7);

    public final EngagementService requestApi;

    public final AuthenticationManager authenticationManager;

    public final RegistrationStore deviceRegistry;

    public final ProfileRequest userParamsProvider;

    public final ApiValidator apiValidator;

    public final ErrorNotifier errorNotifier;

    public final PushAlarmHelper pushAlarmHelper;

    public final EngagementApi analyticsManager;

    /**
     * Its listener is added in the constructor, and isTrackingAllowed decides whether the user
     * address goes into the config.
     */
    public final ConsentState privacyManager;

    public final TimeProvider timeProvider;


    /**
     * Reachable only through Builder.build, which checks each dependency first; the context is
     * stored globally through Preconditions, which later calls read back.
     */
    private PushManager(Builder builder)
    {
        Preconditions.setContext(builder.context);
        requestApi = builder.requestApi;
        authenticationManager = builder.authenticationManager;
        apiValidator = builder.apiValidator;
        errorNotifier = builder.errorNotifier;
        deviceRegistry = builder.deviceRegistry;
        pushAlarmHelper = builder.pushAlarmHelper;
        analyticsManager = builder.analyticsManager;
        userParamsProvider = builder.userParamsProvider;
        timeProvider = builder.timeProvider;
        privacyManager = builder.privacyManager;
        // The config carries the consent state, so a consent change makes the new config differ
        // from the stored one and gets it sent; errors in the background task are reported under
        // the root module.
        privacyManager.addListener(new ConsentListener()
        {
            @Override
            public void onConsentChanged(boolean privacyConsentGiven)
            {
                TaskBuilder.create().setExecutor(ThreadPools.background()).setTask(new BackgroundTask()
                {
                    @Override
                    public void run()
                    {
                        updateRemoteConfiguration(null);
                    }
                }).setErrorCallback(new ErrorCallback()
                {
                    @Override
                    public void onError(Throwable throwable)
                    {
                        errorNotifier.notifyError(getTag(), throwable, EngageModules.rootModule);
                    }
                }).execute();
            }
        });
    }

    /**
     * Removes the message's pending analytics event, then reports its impression URLs; the
     * callback receives null on success.
     */
    @Override
    public void registerPushPresented(EngagementData pushMessage, Callback<Void> callback)
    {
        DevLogger.i("Registering push message presented on screen");

        EngagementData.Trackers trackers = pushMessage.getTrackers();
        analyticsManager.removeEvent(pushMessage);

        requestApi.trackImpressionUrls(trackers.getImpressionUrls(),
                createCallback("Registered push presented", "Failed to register push presented", callback));
    }

    /**
     * Adds the message as an analytics event before reporting its received URLs; the presented and
     * engaged calls later remove or replace that event.
     */
    @Override
    public void registerPushReceived(EngagementData pushMessage, Callback<Void> callback)
    {
        DevLogger.i("Registering message received");

        EngagementData.Trackers trackers = pushMessage.getTrackers();
        analyticsManager.addEvent(pushMessage);

        requestApi.trackReceivedUrls(trackers.getReceivedUrls(),
                createCallback("Registered push received", "Failed to register push received", callback));
    }

    @Override
    public void refreshConfiguration()
    {
        this.updateRemoteConfiguration(null);
    }

    /**
     * Same as refreshConfiguration: runs the full update with no callback, so the seven-day skip
     * still applies.
     */
    @Override
    public void updateConfigurationNow()
    {
        this.updateRemoteConfiguration(null);
    }

    @Override
    public void cancelAlarms()
    {
        pushAlarmHelper.cancel();
    }

    /**
     * Replaces the message's analytics event, then reports its engaged URLs.
     */
    @Override
    public void registerPushEngaged(final EngagementData pushMessage, final Callback<Void> callback)
    {
        DevLogger.i("Registering push message clicked");

        EngagementData.Trackers trackers = pushMessage.getTrackers();
        analyticsManager.replaceEvent(pushMessage);

        requestApi.trackEngagedUrls(trackers.getEngagedUrls(),
                createCallback("Registered push engaged", "Failed to register push engaged", callback));
    }

    @Override
    @VisibleForTesting
    public void updateRemoteConfiguration(final Callback<Void> callback)
    {
        // Any Throwable, whether a failed check or a runtime error, ends in handleError, so
        // callers learn of failures only through the callback.
        try
        {
            // The first check that throws skips the rest, and nothing is sent.
            apiValidator.checkLocationSdk();
            apiValidator.checkSdkVersion();
            apiValidator.validateAuthenticationId(authenticationManager.getStore());
            Profile profile = userParamsProvider.buildProfile();
            final EngageUser user = deviceRegistry.getUser();
            final PushProvider pushProvider = deviceRegistry.getPushProvider();
            // Push provider name, token and user id become null when absent; a null ad-tracking
            // answer counts as false; the address is included only while tracking is allowed.
            final RegisterDeviceConfig config = new RegisterDeviceConfig.Builder()
                    .setApplicationId(authenticationManager.getStore().getValue())
                    .setAdvertisingId(profile.getMadId())
                    .setNorneRaId(profile.getIlmId())
                    .setPrivacyConsentState(profile.getPrivacyConsent())
                    .setPushNotificationsEnabled(deviceRegistry.isPushNotificationsEnabled())
                    .setPushProvider(pushProvider != null ? pushProvider.getName() : null)
                    .setPushProviderToken(pushProvider != null ? pushProvider.getToken() : null)
                    .setUserId(user != null ? user.getUserId() : null)
                    .setAdTrackingEnabled(Boolean.TRUE.equals(Device.isAdTrackingEnabled(Preconditions.getContext())))
                    .setUserAddress(privacyManager.isTrackingAllowed() ? deviceRegistry.getUserAddress() : null)
                    .build();

            RegisterDeviceConfig registeredConfig = deviceRegistry.getRegisteredConfig();
            // Skips only when all three hold: a stored config exists, it equals the new one, and
            // its timestamp is within seven days. For example, an unchanged config registered
            // three days ago only calls onSuccess; after eight days the same config is sent again.
            if(registeredConfig != null && registeredConfig.equals(config)
                    && !timeProvider.isExpired(deviceRegistry.getRegisteredConfigTimestamp(), CONFIG_REFRESH_INTERVAL))
            {
                if (callback != null)
                {
                    callback.onSuccess(null);
                }
            }
            else
            {
                DevLogger.i("Updating remote server configuration.");
                // Coordinates are resolved only for the outgoing request; on success the
                // unresolved config is stored, so the next comparison is against that form.
                UserAddress address = null;
                if (config.getUserAddress() != null)
                {
                    address = GeoLocationResolver.resolveCoordinates(config.getUserAddress());
                }
                RegisterDeviceConfig geoResolvedConfig = config.toBuilder().setUserAddress(address).build();
                // Each send takes the version from nextRegisteredConfigVersion on the registry.
                VersionedRegisterConfig registerConfig = new VersionedRegisterConfig(geoResolvedConfig, deviceRegistry.nextRegisteredConfigVersion());
                requestApi.sendRequest(registerConfig, new Callback<Void>()
                {
                    @Override
                    public void onSuccess(Void result)
                    {
                        DevLogger.i("Remote server configuration update was successful");
                        analyticsManager.trackWithLabel(config.getPushProvider(), null);
                        deviceRegistry.setRegisteredConfig(config);
                        // The timestamp comes from getElapsedRealtime and is what isExpired
                        // receives on the next comparison.
                        deviceRegistry.setRegisteredConfigTimestamp(timeProvider.getElapsedRealtime());
                        pushAlarmHelper.scheduleRefresh();

                        if (callback != null)
                        {
                            callback.onSuccess(null);
                        }
                    }


                    @Override
                    public void onError(SdkException exception)
                    {
                        // The failure is tracked with the error message as label and a retry is
                        // scheduled before the error goes through handleError.
                        analyticsManager.trackWithLabel(config.getPushProvider(), exception.getMessage());
                        pushAlarmHelper.scheduleRetry();
                        handleError(callback, exception, "Remote server configuration update has failed");
                    }
                });
            }
        }
        catch (Throwable e)
        {
            handleError(callback, e, "Failed to update remote server configuration");
        }
    }

    /**
     * After the update, tracks the outcome with a null label on success or the error message on
     * failure, using track when authenticated and removeTag otherwise, then forwards to the
     * optional callback.
     */
    @Override
    public void setAuthenticationEnabled(final boolean isAuthenticated, final Callback<Void> callback)
    {
        updateRemoteConfiguration(new Callback<Void>()
        {
            @Override
            public void onSuccess(Void aVoid)
            {
                if (isAuthenticated)
                {
                    analyticsManager.track((String) null);
                }
                else
                {
                    analyticsManager.removeTag(null);
                }

                if (callback != null)
                {
                    callback.onSuccess(aVoid);
                }
            }

            @Override
            public void onError(SdkException exception)
            {
                if (isAuthenticated)
                {
                    analyticsManager.track(exception.getMessage());
                }
                else
                {
                    analyticsManager.removeTag(exception.getMessage());
                }

                if (callback != null)
                {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Passes SdkException through unchanged and wraps any other Throwable in one; only
     * SdkOperationException reaches the error notifier, under sdkModule. A null callback just
     * skips the forwarding.
     */
    private void handleError(Callback<Void> callback, Throwable e, String message)
    {
        DevLogger.w(message + ". Error: " + e.getMessage());
        if (callback != null)
        {
            if (e instanceof SdkException)
            {
                callback.onError((SdkException) e);
            }
            else
            {
                callback.onError(new SdkException(e));
            }
        }
        if (e instanceof SdkOperationException)
        {
            errorNotifier.notifyError(TAG, e, EngageModules.sdkModule);
        }
    }

    /**
     * Callback for tracking requests: logs the given message, reports SdkOperationException, and
     * forwards to the optional callback with a null result, dropping the request's own result of
     * type T.
     */
    private <T> Callback<T> createCallback(final String successMessage, final String failureMessage,
                                                 final Callback<Void> callback)
    {
        return new Callback<T>()
        {
            @Override
            public void onSuccess(T result)
            {
                DevLogger.i(successMessage);
                if (callback != null)
                {
                    callback.onSuccess(null);
                }
            }


            @Override
            public void onError(SdkException exception)
            {
                DevLogger.w(failureMessage);
                if (exception instanceof SdkOperationException)
                {
                    errorNotifier.notifyError(getTag(), exception, EngageModules.sdkModule);
                }
                if (callback != null)
                {
                    callback.onError(exception);
                }
            }
        };
    }

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Fields are public and are set through chained setters; none is optional.
     */
    public static class Builder
    {

        public Context context;

        public EngagementService requestApi;

        public AuthenticationManager authenticationManager;

        public ApiValidator apiValidator;

        public ErrorNotifier errorNotifier;

        public RegistrationStore deviceRegistry;

        public PushAlarmHelper pushAlarmHelper;

        public EngagementApi analyticsManager;

        public ProfileRequest userParamsProvider;

        public ConsentState privacyManager;

        public TimeProvider timeProvider;


        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setRequestApi(EngagementService requestApi)
        {
            this.requestApi = requestApi;
            return this;
        }

        public Builder setAuthenticationManager(AuthenticationManager authenticationManager)
        {
            this.authenticationManager = authenticationManager;
            return this;
        }

        public Builder setApiValidator(ApiValidator apiValidator)
        {
            this.apiValidator = apiValidator;
            return this;
        }

        public Builder setErrorNotifier(ErrorNotifier errorNotifier)
        {
            this.errorNotifier = errorNotifier;
            return this;
        }

        public Builder setDeviceRegistry(RegistrationStore deviceRegistry)
        {
            this.deviceRegistry = deviceRegistry;
            return this;
        }

        public Builder setPushAlarmHelper(PushAlarmHelper pushAlarmHelper)
        {
            this.pushAlarmHelper = pushAlarmHelper;
            return this;
        }

        public Builder setAnalyticsManager(EngagementApi analyticsManager)
        {
            this.analyticsManager = analyticsManager;
            return this;
        }

        public Builder setUserParamsProvider(ProfileRequest userParamsProvider)
        {
            this.userParamsProvider = userParamsProvider;
            return this;
        }

        public Builder setPrivacyManager(ConsentState privacyManager)
        {
            this.privacyManager = privacyManager;
            return this;
        }

        public Builder setTimeProvider(TimeProvider timeProvider)
        {
            this.timeProvider = timeProvider;
            return this;
        }

        /**
         * Every dependency is checked before construction, because the constructor adds a consent
         * listener right away and copies the rest into final fields.
         */
        public PushManager build()
        {
            Validator.notNull(context, "Context");
            Validator.notNull(requestApi, "Request API");
            Validator.notNull(authenticationManager, "Authentication Manager");
            Validator.notNull(apiValidator, "API Validator");
            Validator.notNull(errorNotifier, "Error Notifier");
            Validator.notNull(deviceRegistry, "Device Registry");
            Validator.notNull(pushAlarmHelper, "Push Alarm Helper");
            Validator.notNull(analyticsManager, "Analytics Manager");
            Validator.notNull(userParamsProvider, "User Params Provider");
            Validator.notNull(timeProvider, "Time Provider");
            Validator.notNull(privacyManager, "Privacy Manager");

            return new PushManager(this);
        }
    }
}
