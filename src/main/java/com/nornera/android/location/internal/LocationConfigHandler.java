/*
 * Keeps the current LocationSdkConfig in memory, serves its sections through the ConfigHandler
 * getters, and refreshes it on a repeating timer. requestConfigUpdate starts one RepeatingTimer.
 * Each tick records the tick time and asks the LocationClient for new bytes, passing the current
 * config timestamp. On success the bytes go to applyConfigBytes and the timer moves to the
 * self-update interval; on failure it flags the failure and moves to the backoff interval.
 * applyConfigBytes parses into the LocationSdkConfigStore, rebuilds and clamps the config,
 * schedules the next job, persists, and notifies listeners. A failure flag and the last tick time,
 * both kept in shared preferences, set the timer's starting values across restarts.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.ConfigHandlerConfig;
import com.nornera.android.core.private_.ConfigListener;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.CountryConfig;
import com.nornera.android.core.private_.PrivacyConfig;
import com.nornera.android.core.private_.RepeatingTimer;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.Scheduler;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SdkUnhandledException;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.private_.Storage;
import com.nornera.android.core.private_.TickListener;
import com.nornera.android.location.LocationClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationConfigHandler implements ConfigHandler
{
    public static final String TAG = LogTags.getTag(ConfigHandler.class);

    public Storage storage;
    public Scheduler scheduler;
    public Logger logger;

    // Reloaders & listeners
    public LocationClient locationClient;
    /**
     * Non-null while a refresh timer exists; requestConfigUpdate refuses to start a second one,
     * and reset cancels and clears it.
     */
    @VisibleForTesting
    public RepeatingTimer reloader;
    public ConsentState enabledListener;
    public ConfigListener configListener;
    public LocationConfigBounds bounds;

    // Configs
    @VisibleForTesting
    public LocationSdkConfigStore configManager;
    /**
     * Rebuilt only after a parse succeeds, so a failed update leaves the previous config in place
     * for every getter.
     */
    public LocationSdkConfig config;

    private LocationConfigHandler(Builder builder)
    {
        // The store is created from the context, and the config is built from its stored values
        // before any other dependency is copied.
        Preconditions.checkNotNull(builder.context);

        configManager = new LocationSdkConfigStore(builder.context);
        config = configManager.buildConfig();

        logger = builder.logger;
        scheduler = builder.scheduler;
        storage = builder.storage;
        locationClient = builder.locationClient;
        enabledListener = builder.enabledListener;
        bounds = builder.bounds;
        configListener = builder.configListener;
    }

    /**
     * Reads the foreground-service flag once per process and caches it; later calls return the
     * cached value, even after config updates, until cachedEnabled is set back to null.
     */
    public static boolean loadEnabledState(Context context)
    {
        if (cachedEnabled == null)
        {
            LocationSdkConfigStore configManager = new LocationSdkConfigStore(context);
            // Catching Throwable means a missing service section or an unreadable store both yield
            // false instead of failing the caller.
            try
            {
                cachedEnabled = configManager.buildConfig().getServiceConfig().isForegroundServiceEnabled();
            }
            catch (Throwable e)
            {
                // Fall back to disabled and clear the stored configuration
                cachedEnabled = false;
                configManager.clear(context);
            }
        }
        return cachedEnabled;
    }

    /**
     * Null means not yet loaded. The field is static and public, so all instances share it and it
     * can be cleared to force a reload.
     */
    public static Boolean cachedEnabled = null;

    @Override
    public PrivacyConfig getPrivacyConfig()
    {
        return config.getPrivacyConfig();
    }

    @Override
    public ScanConfig getScanConfig()
    {
        return config.getScanConfig();
    }

    @Override
    public ServiceConfig getServiceConfig()
    {
        return config.getServiceConfig();
    }

    @Override
    public CoreConfig getCoreConfig()
    {
        return config.getCoreConfig();
    }

    @Override
    public UserApplicationsConfig getUserApplicationsConfig()
    {
        return config.getUserApplicationsConfig();
    }

    @Override
    public VisitManagerConfig getVisitManagerConfig()
    {
        return config.getVisitManagerConfig();
    }

    @Override
    public VisitDetectionConfig getVisitDetectionConfig()
    {
        return config.getVisitDetectionConfig();
    }

    @Override
    public VisitPredictionConfig getVisitPredictionConfig()
    {
        return config.getVisitPredictionConfig();
    }

    @Override
    public VisitsModeManagerConfig getVisitsModeManagerConfig()
    {
        return config.getVisitsModeManagerConfig();
    }

    @Override
    public EnvironmentDetectorConfig getEnvironmentDetectorConfig()
    {
        return config.getEnvironmentDetectorConfig();
    }

    /**
     * The countries where the SDK runs in limited mode are the privacy section's countries.
     */
    @Override
    public CountryConfig getCountryConfig()
    {
        return new CountryConfig(config.getPrivacyConfig().getCountryCodes());
    }

    @Override
    public AnalyticsConfig getDataConfig()
    {
        return config.getLocationAnalyticsConfig();
    }

    @Override
    public long getUserSessionUpdateInterval()
    {
        return config.getUserSessionConfig().getUserSessionUpdateInterval();
    }

    @Override
    public boolean isOptedOut()
    {
        return config.getPrivacyConfig().isOptOut();
    }

    @Override
    public boolean requestConfigUpdate(@Nullable final Callback<byte[]> callback)
    {
        // Only one timer may exist; a second call returns false without using the callback, until
        // reset clears reloader.
        if (reloader != null)
        {
            return false;
        }

        // The timer is seeded with the stored last update time (0 if none) and an interval chosen
        // from the stored failure flag, so a restart after a failed update begins in backoff.
        reloader = new RepeatingTimer(getLastUpdateTime(),
                getUpdateInterval(),
                new TickListener()
                {
                    @Override
                    public void onTick(long elapsedTime)
                    {
                        // Tick started, save last update time
                        saveLastUpdateTimeOf(LocationConfigHandler.this, elapsedTime);

                        // The static accessors read the outer instance's state at the moment each
                        // tick runs, not when the listener was created.
                        locationClientOf(LocationConfigHandler.this).requestLocation(new Callback<byte[]>()
                        {
                            @Override
                            public void onSuccess(byte[] result)
                            {
                                // The flag is cleared before the bytes are applied, so it stays
                                // false even if applyConfigBytes then fails to parse. That failure
                                // reaches the callback through onConfigError.
                                saveUpdateFailed(false);
                                applyConfigBytes(result, callback);

                                // Tick completed successfully, schedule next update based on self-update time
                                if (reloader != null)
                                {
                                    reloader.setInterval(fastIntervalOf(LocationConfigHandler.this));
                                }
                            }

                            @Override
                            public void onError(SdkException exception)
                            {
                                // Persisted so that getUpdateInterval chooses backoff on the next
                                // start.
                                saveUpdateFailed(true);

                                // Tick failed, switch the update period to backoff
                                if (reloader != null)
                                {
                                    reloader.setInterval(slowIntervalOf(LocationConfigHandler.this));
                                }

                                if (callback != null)
                                {
                                    callback.onError(exception);
                                }
                            }
                        }, configOf(LocationConfigHandler.this).getTimestamp());
                    }

                    @Override
                    public void onError(Throwable error)
                    {
                        onConfigError(error, callback);
                    }
                });

        // Kick off timer
        reloader.start();

        return true;
    }

    @VisibleForTesting
    public void applyConfigBytes(byte[] result, Callback<byte[]> callback)
    {
        try
        {
            // An empty body changes nothing: no parse, scheduling, persistence or listener call
            // happens, and the callback still gets onSuccess with the empty array.
            if (result.length == 0)
            {
                if (callback != null)
                {
                    callback.onSuccess(result);
                }
                return;
            }

            // The section parsers rethrow SdkParseException without declaring it
            if (false)
            {
                // Java only allows catching a checked exception that the try block can throw. This
                // unreachable throw makes the SdkParseException catch legal, so exceptions from
                // the @SneakyThrows parsers land there.
                throw (SdkParseException) null;
            }
            // Parse from json before invalidating the older config
            JSONObject input = new JSONObject(new String(result));
            // parseFromJSON changes the store in place; if it throws, config still holds the old
            // build, because config is rebuilt only below.
            configManager.parseFromJSON(input);

            // Apply timestamp on the config
            configManager.lastUpdateTimestamp = System.currentTimeMillis();
            // The timestamp is set before the build, so the new config carries the time of this
            // apply.
            config = configManager.buildConfig();

            // Load and apply bounds
            if (!bounds.isValidConfig(config))
            {
                config = bounds.clampConfig(config);
                // Clamped values are written back into the store so that the save below persists
                // them instead of the raw received values.
                configManager.loadFrom(config);
            }

            // Schedule next job
            scheduleNextUpdate();

            // Persist the config
            configManager.save(Preconditions.getContext());

            // Push the values to the various components
            if (enabledListener != null)
            {
                // Listeners run only after the save. An exception thrown from here on is neither
                // JSONException nor SdkParseException, so it escapes to the caller.
                enabledListener.setRemoteOptedOut(config.getPrivacyConfig().isOptOut());
            }
            if (configListener != null)
            {
                configListener.onJobSchedulerChanged(config.getCoreConfig().isJobSchedulerEnabled());
            }
            Analytics.getInstance().setLocationTracking(config.getServiceConfig().isLocationTrackingEnabled());

            if (callback != null)
            {
                callback.onSuccess(result);
            }
        }
        catch (JSONException | SdkParseException e)
        {
            // An exception has been encountered
            onConfigError(e, callback);
        }
    }

    @Override
    public void onConfigError(Throwable error, Callback<byte[]> callback)
    {
        // Whatever the error type, the callback receives it wrapped in SdkUnhandledException.
        logger.logError(TAG, error, SdkModules.configurableModelsModule, false);
        if (callback != null)
        {
            callback.onError(new SdkUnhandledException(error));
        }
    }

    private void scheduleNextUpdate()
    {
        CoreConfig coreConfig = config.getCoreConfig();
        if (coreConfig != null)
        {
            // The core section's server timestamp is handed to the scheduler unchanged; without a
            // core section nothing is scheduled.
            long nextUpdate = coreConfig.getServerTimestamp();
            scheduler.schedule(nextUpdate);
        }
    }

    @Override
    @VisibleForTesting
    public void reset()
    {
        if (reloader != null)
        {
            reloader.cancel();
            reloader = null;
        }
        // Only the store is cleared; the in-memory config and both preference values keep what
        // they held.
        configManager.clear(Preconditions.getContext());
    }

    private long getFastInterval()
    {
        // Uses the self-update time from the handler section, or
        // ConfigHandlerConfig.DEFAULT_SELF_UPDATE_TIME when the config or that section is null.
        return config != null && config.getConfigHandlerConfig() != null ?
                config.getConfigHandlerConfig().getSelfUpdateTime() :
                ConfigHandlerConfig.DEFAULT_SELF_UPDATE_TIME;
    }

    private long getSlowInterval()
    {
        return config != null && config.getConfigHandlerConfig() != null ?
                config.getConfigHandlerConfig().getBackoffTime() :
                ConfigHandlerConfig.DEFAULT_BACKOFF_TIME;
    }

    @VisibleForTesting
    public long getUpdateInterval()
    {
        // A flag that was never written reads as false, so a fresh install starts on the fast
        // interval.
        boolean failed = getPrefs().getBooleanOrDefault("LocationConfigHandlerLAST_UPDATE_FAILED", false);
        return failed ? getSlowInterval() : getFastInterval();
    }

    @VisibleForTesting
    public void saveUpdateFailed(boolean failed)
    {
        getPrefs().putBoolean("LocationConfigHandlerLAST_UPDATE_FAILED", failed).save();
    }

    private void storeLastUpdateTime(long timestamp)
    {
        getPrefs().putLong("LocationConfigHandlerLAST_UPDATE_TIMESTAMP", timestamp).save();
    }

    private long getLastUpdateTime()
    {
        return getPrefs().getLongOrDefault("LocationConfigHandlerLAST_UPDATE_TIMESTAMP", 0L);
    }

    @VisibleForTesting
    public SharedPreferencesManager.PreferenceEntry getPrefs()
    {
        // The failure flag and the last update time share this one preference entry.
        return SharedPreferencesManager.getInstance(Preconditions.getContext())
                .getEntry("com.nornera.android.core.config.CyclicReloader");
    }

    /**
     * These static accessors let the anonymous timer and callback listeners reach this instance's
     * state.
     */
    public static long fastIntervalOf(LocationConfigHandler instance)
    {
        return instance.getFastInterval();
    }

    public static long slowIntervalOf(LocationConfigHandler instance)
    {
        return instance.getSlowInterval();
    }

    public static LocationSdkConfig configOf(LocationConfigHandler instance)
    {
        return instance.config;
    }

    public static LocationClient locationClientOf(LocationConfigHandler instance)
    {
        return instance.locationClient;
    }

    public static void saveLastUpdateTimeOf(LocationConfigHandler instance, long timestamp)
    {
        instance.storeLastUpdateTime(timestamp);
    }

    /**
     * Collects the handler's dependencies. Only context is checked when the handler is built.
     * bounds, scheduler and logger must be set before updates are applied, because
     * applyConfigBytes, scheduleNextUpdate and onConfigError call them directly.
     */
    public static class Builder
    {
        public Context context;

        public Logger logger;
        public Scheduler scheduler;
        public Storage storage;
        public LocationClient locationClient;
        public ConsentState enabledListener;
        public ConfigListener configListener;
        public LocationConfigBounds bounds;

        public Builder()
        {
        }

        public static Context contextOf(Builder instance)
        {
            return instance.context;
        }

        public static Logger loggerOf(Builder instance)
        {
            return instance.logger;
        }

        public static Scheduler schedulerOf(Builder instance)
        {
            return instance.scheduler;
        }

        public static Storage storageOf(Builder instance)
        {
            return instance.storage;
        }

        public static LocationClient locationClientOf(Builder instance)
        {
            return instance.locationClient;
        }

        public static ConsentState enabledListenerOf(Builder instance)
        {
            return instance.enabledListener;
        }

        public static LocationConfigBounds boundsOf(Builder instance)
        {
            return instance.bounds;
        }

        public static ConfigListener configListenerOf(Builder instance)
        {
            return instance.configListener;
        }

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

        public Builder setScheduler(Scheduler scheduler)
        {
            this.scheduler = scheduler;
            return this;
        }

        public Builder setStorage(Storage storage)
        {
            this.storage = storage;
            return this;
        }

        public Builder setLocationClient(LocationClient locationClient)
        {
            this.locationClient = locationClient;
            return this;
        }

        public Builder setEnabledListener(ConsentState enabledListener)
        {
            this.enabledListener = enabledListener;
            return this;
        }

        public Builder setConfigListener(ConfigListener configListener)
        {
            this.configListener = configListener;
            return this;
        }

        public Builder setBounds(LocationConfigBounds bounds)
        {
            this.bounds = bounds;
            return this;
        }

        /**
         * The constructor reads the stored config at once, so building touches the store.
         */
        public LocationConfigHandler build()
        {
            return new LocationConfigHandler(this);
        }
    }
}
