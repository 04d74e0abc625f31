/*
 * Keeps the ads SDK config and refreshes it on a repeating timer. The constructor loads the stored
 * config, and getters serve its sections. startUpdates creates one timer whose ticks call the
 * registrar for a new config. A success parses, validates, saves and applies the response, while a
 * failure switches the timer to the backoff interval. A preferences entry records the last tick
 * time and whether the last request failed, so a new timer starts from that state.
 */
package com.nornera.android.ads.private_;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.core.Registrar;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.ConfigHandlerConfig;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.PrivacyConfig;
import com.nornera.android.core.private_.RepeatingTimer;
import com.nornera.android.core.private_.RequestTracker;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.SdkUnhandledException;
import com.nornera.android.core.private_.TimeProvider;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.private_.TickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigHandler implements AdsManager {

    public static final String LOG_TAG = LogTags.getTag(AdsManager.class);
    @VisibleForTesting
    public AdsSdkConfig config;
    @VisibleForTesting
    public AdsSdkConfigStore configParser;
    @VisibleForTesting
    public RepeatingTimer configRequest;
    public Logger logger;
    public TimeProvider serverClock;
    public RequestTracker tracker;
    public Registrar registrar;
    public ConsentState listener;
    public ConfigValidator configUpdater;

    /**
     * The shared context must be set first, because getCyclicReloader, reset and save all read it
     * back through Preconditions.getContext().
     */
    private AdsConfigHandler(Builder builder) {
        Preconditions.setContext(builder.context);
        this.configParser = new AdsSdkConfigStore(builder.context);
        this.config = configParser.toConfig();
        this.logger = builder.logger;
        this.serverClock = builder.serverClock;
        this.tracker = builder.tracker;
        this.registrar = builder.registrar;
        this.listener = builder.listener;
        this.configUpdater = builder.reloader;
    }

    /**
     * Picks the delay from the stored failure flag: after a failed request it returns the backoff
     * time, otherwise the self-update time; a missing flag counts as success.
     */
    @VisibleForTesting
    public long getCacheDuration() {
        final SharedPreferencesManager.PreferenceEntry preferences = this.getCyclicReloader();
        final boolean lastUpdateFailed = preferences
                .getBooleanOrDefault("AdsConfigHandlerLAST_UPDATE_FAILED", false);

        if (lastUpdateFailed) {
            return this.getCachedTimeout();
        } else {
            return this.getCachedInterval();
        }
    }

    /**
     * This entry holds the failure flag and the last tick timestamp, so both outlive this object
     * and seed the next timer.
     */
    @VisibleForTesting
    public SharedPreferencesManager.PreferenceEntry getCyclicReloader() {
        return SharedPreferencesManager.getInstance(Preconditions.getContext())
                .getEntry("com.nornera.android.core.config.CyclicReloader");
    }

    /**
     * Falls back to the default self-update time when there is no config or it has no handler
     * section.
     */
    private long getCachedInterval() {
        return config != null && config.getConfigHandlerConfig() != null
                ? config.getConfigHandlerConfig().getSelfUpdateTime()
                : ConfigHandlerConfig.DEFAULT_SELF_UPDATE_TIME;
    }

    /**
     * Same fallback rule as getCachedInterval, but for the backoff time used after a failed
     * request.
     */
    private long getCachedTimeout() {
        return config != null && config.getConfigHandlerConfig() != null
                ? config.getConfigHandlerConfig().getBackoffTime()
                : ConfigHandlerConfig.DEFAULT_BACKOFF_TIME;
    }

    /**
     * Returns 0 when no tick has ever been recorded; the value is the start time handed to the
     * timer.
     */
    private long getLastUpdateTimestamp() {
        return this.getCyclicReloader()
                .getLongOrDefault("AdsConfigHandlerLAST_UPDATE_TIMESTAMP", 0L);
    }

    /**
     * Aligns the server clock with the timestamp in the core config; without a core config the
     * clock is left unchanged.
     */
    private void applyConfigTimestamp() {
        final CoreConfig coreConfig = this.config.getCoreConfig();
        if (coreConfig != null) {
            final long timestamp = coreConfig.getServerTimestamp();
            this.serverClock.sync(timestamp);
        }

    }

    @Override
    public CoreConfig getCoreConfig() {
        return this.config.getCoreConfig();
    }

    @Override
    public PrivacyConfig getPrivacyConfig() {
        return this.config.getPrivacyConfig();
    }

    /**
     * Viewable configurations
     */
    @Override
    public ViewabilityConfig getViewabilityConfig() {
        return this.config.getViewabilityConfig();
    }

    @Override
    public AnalyticsConfig getAnalyticsConfig() {
        return this.config.getAdsAnalyticsConfig();
    }

    /**
     * Logs under the CONFIG category and hands the caller the throwable wrapped in an
     * SdkUnhandledException.
     */
    @Override
    public void handleError(Throwable throwable, @Nullable final Callback<byte[]> callback) {
        logger.logError(AdsConfigHandler.LOG_TAG, throwable, LogCategory.CONFIG, false);

        if (callback != null) {
            callback.onError(new SdkUnhandledException(throwable));
        }
    }

    /**
     * Nulling the timer after cancelling lets a later startUpdates create a new one. The stored
     * config is cleared, but the in-memory config field is not replaced here.
     */
    @Override
    @VisibleForTesting
    public void reset() {
        if (this.configRequest != null) {
            this.configRequest.cancel();
            this.configRequest = null;
        }

        configParser.clear(Preconditions.getContext());
    }

    @Override
    public boolean isOptOut() {
        return config.getPrivacyConfig().isOptOut();
    }

    /**
     * Only one timer exists at a time; a second call while one is running returns false and
     * changes nothing.
     */
    @Override
    public boolean startUpdates(@Nullable final Callback<byte[]> callback) {
        if (this.configRequest != null) {
            return false;
        }

        this.configRequest = new RepeatingTimer(getLastUpdateTimestamp(), getCacheDuration(), new TickListener() {
            @Override
            public void onTick(long timestamp) {
                // Recorded on every tick before the request is sent, so the time is stored whether
                // the request succeeds or fails.
                persistLastUpdateTimestamp(timestamp);

                // The current config's timestamp is passed along with the request, so the
                // registrar knows which config version is held.
                registrar.requestConfig(new Callback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] response) {
                        // Clears the failure flag first, then processes the response. The interval
                        // is read after processing, so a self-update time in the new config takes
                        // effect. The null check covers a reset that ran while the request was in
                        // flight.
                        storeUpdateFailed(false);
                        processConfigResponse(response, callback);
                        if (configRequest != null) {
                            configRequest.setInterval(getCachedInterval());
                        }
                    }

                    @Override
                    public void onError(@NonNull SdkException exception) {
                        // Storing the flag makes getCacheDuration return the backoff time for the
                        // next timer too, not just this one.
                        storeUpdateFailed(true);
                        if (configRequest != null) {
                            configRequest.setInterval(getCachedTimeout());
                        }
                        if (callback != null) {
                            callback.onError(exception);
                        }
                    }
                }, config.getTimestamp());
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors raised by the timer itself take the same path as parse errors: they are
                // logged and passed to the callback.
                AdsConfigHandler.this.handleError(throwable, callback);
            }
        });

        this.configRequest.start();
        return true;
    }

    @VisibleForTesting
    public void processConfigResponse(byte[] response, final Callback<byte[]> callback) {
        try {
            // An empty body counts as success with nothing to apply, and the current config stays
            // in place.
            if (response.length == 0) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
                return;
            }

            // Decodes the bytes with the platform default charset. A JSONException here leaves
            // both config and storage untouched.
            final JSONObject json = new JSONObject(new String(response));
            // The JSON parsing rethrows SdkParseException without declaring it; this branch never
            // runs and only lets the compiler accept the catch below.
            if (false) throw (SdkParseException) null;
            this.configParser.parseFromJSON(json);

            // Uses the device's wall clock, not the synced server clock.
            configParser.lastUpdateTimestamp = System.currentTimeMillis();

            config = this.configParser.toConfig();

            // When the validator rejects the parsed config, the refreshed copy is written back
            // into the store, so the save below persists it.
            if (!configUpdater.isValid(config)) {
                config = configUpdater.refreshExpiry(config);
                configParser.applyConfig(config);
            }

            applyConfigTimestamp();

            // Saved only after validation and clock sync, so the stored config matches the
            // in-memory one.
            configParser.save(Preconditions.getContext());

            // Keeps the shared consent state's remote opt-out in step with each newly applied
            // config.
            if (this.listener != null) {
                this.listener.setRemoteOptedOut(config.getPrivacyConfig().isOptOut());
            }

            if (callback != null) {
                callback.onSuccess(response);
            }

        } catch (JSONException | SdkParseException e) {
            this.handleError(e, callback);
        }
    }

    @VisibleForTesting
    public void storeUpdateFailed(final boolean updateFailed) {
        this.getCyclicReloader()
                .putBoolean("AdsConfigHandlerLAST_UPDATE_FAILED", updateFailed)
                .save();
    }

    private void persistLastUpdateTimestamp(final long timestamp) {
        this.getCyclicReloader()
                .putLong("AdsConfigHandlerLAST_UPDATE_TIMESTAMP", timestamp)
                .save();
    }

    /**
     * Plain setters with no checks; any field left unset reaches the handler as null.
     */
    public static class Builder {

        public Context context;
        public Logger logger;
        public TimeProvider serverClock;
        public RequestTracker tracker;
        public Registrar registrar;
        public ConsentState listener;
        public ConfigValidator reloader;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setServerClock(TimeProvider serverClock) {
            this.serverClock = serverClock;
            return this;
        }

        public Builder setTracker(RequestTracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder setRegistrar(Registrar registrar) {
            this.registrar = registrar;
            return this;
        }

        public Builder setListener(ConsentState listener) {
            this.listener = listener;
            return this;
        }

        public Builder setReloader(ConfigValidator reloader) {
            this.reloader = reloader;
            return this;
        }

        public AdsConfigHandler build() {
            return new AdsConfigHandler(this);
        }

    }

}
