/*
 * Holds the current engage SDK config and keeps it up to date from the server on a repeating
 * timer. The constructor loads the last persisted config from EngageSdkConfigStore, so the getters
 * answer before any fetch. fetchConfig starts a single RepeatingTimer. Each tick records its time
 * and requests a config, and on success handleResponse parses, corrects, saves and applies it. The
 * result of the last fetch is kept as a flag in shared preferences, and the timer interval
 * switches between the configured self-update time and the backoff time.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.ConfigHandlerConfig;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.JobSchedulerListener;
import com.nornera.android.core.private_.PrivacyConfig;
import com.nornera.android.core.private_.RepeatingTimer;
import com.nornera.android.core.private_.RequestTracker;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkUnhandledException;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.private_.TickListener;

import org.json.JSONObject;

public class EngageConfigHandler implements ConfigProvider
{
    //==============================================================================================
    // Constants
    //==============================================================================================

    public static final String TAG = LogTags.getTag(EngageConfigHandler.class);

    //==============================================================================================
    // Dependencies
    //==============================================================================================

    public final Logger logger;
    /**
     * Synced to the server timestamp carried by each applied core config.
     */
    public final TimeProvider serverClock;
    public final RequestTracker requestTracker;
    public final EngagementService service;
    @VisibleForTesting
    public EngageSdkConfigStore configLoader;
    @VisibleForTesting
    public EngageSdkConfig currentConfig;
    public final ConsentState connectivity;
    @VisibleForTesting
    public RepeatingTimer updateTask;
    /**
     * handleResponse calls this without a null check, so the builder must supply it.
     */
    public final ConfigUpdatePolicy updatePolicy;
    public final JobSchedulerListener listener;

    //==============================================================================================
    // Builder
    //==============================================================================================

    private EngageConfigHandler(Builder builder)
    {
        // Create local context
        Preconditions.setContext(builder.context);
        // setContext runs first so that later reads through Preconditions.getContext(), such as
        // the preference helpers, see this context.
        this.configLoader = new EngageSdkConfigStore(builder.context);
        // Starts from the last saved config, so getters return stored values before the first
        // fetch completes.
        this.currentConfig = configLoader.build();

        this.logger = builder.logger;
        this.serverClock = builder.serverClock;
        this.requestTracker = builder.requestTracker;
        this.service = builder.service;
        this.connectivity = builder.connectivity;
        this.updatePolicy = builder.updatePolicy;
        this.listener = builder.listener;
    }

    /**
     * Plain holder with no checks: any dependency left unset stays null until something uses it.
     */
    public static class Builder
    {
        public Context context;
        public Logger logger;
        public TimeProvider serverClock;
        public RequestTracker requestTracker;
        public EngagementService service;
        public ConsentState connectivity;

        public ConfigUpdatePolicy updatePolicy;
        public JobSchedulerListener listener;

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

        public Builder setServerClock(TimeProvider serverClock)
        {
            this.serverClock = serverClock;
            return this;
        }

        public Builder setRequestTracker(RequestTracker requestTracker)
        {
            this.requestTracker = requestTracker;
            return this;
        }

        public Builder setService(EngagementService service)
        {
            this.service = service;
            return this;
        }

        public Builder setConnectivity(ConsentState connectivity)
        {
            this.connectivity = connectivity;
            return this;
        }

        public Builder setUpdatePolicy(ConfigUpdatePolicy updatePolicy)
        {
            this.updatePolicy = updatePolicy;
            return this;
        }

        public Builder setListener(JobSchedulerListener listener)
        {
            this.listener = listener;
            return this;
        }

        public EngageConfigHandler build()
        {
            return new EngageConfigHandler(this);
        }
    }

    //==============================================================================================
    // Timers helpers
    //==============================================================================================

    private long readLastUpdateTimestamp()
    {
        // Time of the last tick, written by saveUpdateTime, or 0 if none was stored. It becomes
        // the timer's starting timestamp.
        return getPreferences().getLongOrDefault("EngagementConfigHandlerLAST_UPDATE_TIMESTAMP", 0L);
    }

    @VisibleForTesting
    public SharedPreferencesManager.PreferenceEntry getPreferences()
    {
        // The update-timestamp and failure-flag keys share this one preference entry.
        return SharedPreferencesManager.getInstance(Preconditions.getContext())
                .getEntry("com.nornera.android.core.config.CyclicReloader");
    }

    private long getLastUpdateTime()
    {
        // Falls back to the default when there is no config or no handler section.
        if (currentConfig != null && currentConfig.getConfigHandlerConfig() != null)
        {
            return currentConfig.getConfigHandlerConfig().getSelfUpdateTime();
        }

        // Default value
        return ConfigHandlerConfig.DEFAULT_SELF_UPDATE_TIME;
    }

    private long getLastFailedUpdateTime()
    {
        if (currentConfig != null && currentConfig.getConfigHandlerConfig() != null)
        {
            return currentConfig.getConfigHandlerConfig().getBackoffTime();
        }

        // Default value
        return ConfigHandlerConfig.DEFAULT_BACKOFF_TIME;
    }

    @VisibleForTesting
    public long getEffectiveUpdateTime()
    {
        // A failed last fetch selects the backoff time, and otherwise the self-update time is
        // used. It is read only when the timer is created, and later the callbacks change the
        // interval directly.
        if (getPreferences().getBooleanOrDefault("EngagementConfigHandlerLAST_UPDATE_FAILED", false))
        {
            return getLastFailedUpdateTime();
        }

        return getLastUpdateTime();
    }

    public static long getNextUpdateDelay(EngageConfigHandler self)
    {
        // Gives the normal self-update interval, which the success path uses to reset the timer.
        return self.getLastUpdateTime();
    }

    //==============================================================================================
    // Getters
    //==============================================================================================

    @Override
    public CoreConfig getRemoteConfig()
    {
        return currentConfig.getCoreConfig();
    }

    @Override
    public AnalyticsConfig getEngageConfig()
    {
        return currentConfig.getEngageAnalyticsConfig();
    }

    @Override
    public PrivacyConfig getPrivacyConfig()
    {
        return currentConfig.getPrivacyConfig();
    }

    @Override
    public boolean isCacheEnabled()
    {
        return currentConfig.getPrivacyConfig().isOptOut();
    }

    //==============================================================================================
    // Fetching
    //==============================================================================================

    @Override
    public boolean fetchConfig(final Callback<byte[]> callback)
    {
        // A timer already exists, so the call is refused with false. reset must run before
        // fetching can start again.
        if (this.updateTask != null)
        {
            return false;
        }

        // Resumes from the last stored tick time, with the interval chosen by the last fetch
        // outcome.
        this.updateTask = new RepeatingTimer(
                readLastUpdateTimestamp(),
                getEffectiveUpdateTime(), new TickListener()
        {
            @Override
            public void onTick(long timestamp)
            {
                // Persisted before the request is made, so the tick time is recorded even when the
                // fetch fails.
                storeUpdateTime(EngageConfigHandler.this, timestamp);

                // The request carries the timestamp of the config held when the tick fires.
                getService(EngageConfigHandler.this).fetchConfig(new Callback<byte[]>()
                {
                    @Override
                    public void onSuccess(byte[] result)
                    {
                        // Cleared before the response is handled, so a parse failure inside
                        // handleResponse still leaves the flag false.
                        saveUpdateFailed(false);

                        handleResponse(result, callback);

                        if (updateTask != null)
                        {
                            // Restores the normal interval after a backoff. The null check covers
                            // a reset that happens while the request is in flight.
                            updateTask.setInterval(getNextUpdateDelay(EngageConfigHandler.this));
                        }
                    }

                    @Override
                    public void onError(SdkException error)
                    {
                        // If communication failed, try it again after the backoff time
                        saveUpdateFailed(true);
                        // Uses the configured backoff, or the default when none is configured.
                        if (updateTask != null)
                        {
                            updateTask.setInterval(getLastFailedUpdateTime());
                        }

                        if (callback != null)
                        {
                            // The SdkException is passed on as is, whereas handleError wraps the
                            // error.
                            callback.onError(error);
                        }
                    }
                }, currentConfig.getTimestamp());
            }

            @Override
            public void onError(Throwable error)
            {
                // Timer failures are reported the same way as response-handling failures.
                handleError(error, callback);
            }
        });

        this.updateTask.start();

        return true;
    }

    public static EngagementService getService(EngageConfigHandler self)
    {
        return self.service;
    }

    @VisibleForTesting
    public void handleResponse(byte[] response, Callback<byte[]> callback)
    {
        // An empty body reports success with the empty array and changes nothing. A null response
        // throws and goes to handleError.
        try
        {
            //Parse shared SDK configuration
            if (response.length == 0)
            {
                if (callback != null)
                {
                    callback.onSuccess(response);
                }
                return;
            }

            // Bytes are decoded with the platform default charset.
            JSONObject object = new JSONObject(new String(response));
            this.configLoader.parseFromJSON(object);

            // Store the time when config was updated
            this.configLoader.lastUpdateTimestamp = System.currentTimeMillis();
            // Built after lastUpdateTimestamp is set, so the new config carries the local update time.
            this.currentConfig = this.configLoader.build();
            // Example: a server interval of 1000 ms fails the policy, so refresh raises it to
            // 60000 and init reloads the store with the corrected config.
            if (!this.updatePolicy.isValid(this.currentConfig))
            {
                // Correct unreasonable configs passed by the server
                this.currentConfig = this.updatePolicy.refresh(this.currentConfig);
                // Without this, the save below would persist the uncorrected values held in the
                // store.
                this.configLoader.init(this.currentConfig);
            }

            // Skipped when the core section is null, in which case the server clock keeps its
            // previous sync.
            applyUpdateTimestamp();
            // Saved only after correction, so the stored copy is the one the policy accepted.
            this.configLoader.save(Preconditions.getContext());

            // Update Analytics consent settings following configs
            if (connectivity != null)
            {
                // Copies the remote opt-out flag into the consent state on every applied config.
                connectivity.setRemoteOptedOut(this.currentConfig.getPrivacyConfig().isOptOut());
            }

            if (listener != null)
            {
                // Tells the listener whether the core config enables the job scheduler.
                listener.onJobSchedulerEnabled(this.currentConfig.getCoreConfig().isJobSchedulerEnabled());
            }

            if (callback != null)
            {
                callback.onSuccess(response);
            }
        }
        catch (Exception error)
        {
            // parseFromJSON rethrows SdkParseException undeclared, hence Exception. currentConfig
            // is replaced only after parseFromJSON succeeds. A parse error leaves
            // the previous config in place.
            handleError(error, callback);
        }
    }

    @Override
    public void handleError(Throwable error, Callback<byte[]> callback)
    {
        // Every error is logged, and callers receive it wrapped in SdkUnhandledException.
        logger.logError(TAG, error, EngageModules.configurableModelsModule, false);

        if (callback != null)
        {
            callback.onError(new SdkUnhandledException(error));
        }
    }

    @Override
    @VisibleForTesting
    public void reset()
    {
        if (this.updateTask != null)
        {
            // The timer is cancelled before the field is cleared, so the old timer stops and
            // fetchConfig can create a new one.
            this.updateTask.cancel();
            this.updateTask = null;
        }

        // The in-memory currentConfig is left as it was.
        this.configLoader.clear(Preconditions.getContext());
    }

    private void applyUpdateTimestamp()
    {
        CoreConfig coreConfig = currentConfig.getCoreConfig();
        if (coreConfig != null)
        {
            long timestamp = coreConfig.getServerTimestamp();
            this.serverClock.sync(timestamp);
        }
    }

    public static void storeUpdateTime(EngageConfigHandler self, long timestamp)
    {
        // Static bridge called from the anonymous tick listener.
        self.saveUpdateTime(timestamp);
    }

    private void saveUpdateTime(long timestamp)
    {
        getPreferences().putLong("EngagementConfigHandlerLAST_UPDATE_TIMESTAMP", timestamp).save();
    }

    @VisibleForTesting
    public void saveUpdateFailed(boolean failed)
    {
        getPreferences().putBoolean("EngagementConfigHandlerLAST_UPDATE_FAILED", failed).save();
    }

}
