/*
 * Implements EngagementService by building each HTTP call as an anonymous BaseResult. Its
 * createTaskResult assembles the request, its parse turns the body into the callback's type, and
 * its onError forwards the failed Response to a shared handler. Each request is queued on
 * RequestExecutor and wrapped in a Cancellable. The context stored through Preconditions in the
 * constructor is read back by every request builder, and the optional interceptor is applied last
 * to each request so it sees the headers and body. Whether the executor checks connectivity is
 * read from remote configuration on each call.
 */
package com.nornera.android.engagement.private_;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Address;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.BackgroundTask;
import com.nornera.android.core.private_.BaseResult;
import com.nornera.android.core.private_.Cancellable;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.DataException;
import com.nornera.android.core.private_.DateUtils;
import com.nornera.android.core.private_.ErrorReporter;
import com.nornera.android.core.private_.NetworkConnectivity;
import com.nornera.android.core.private_.NoNetworkException;
import com.nornera.android.core.private_.Request;
import com.nornera.android.core.private_.RequestExecutor;
import com.nornera.android.core.private_.RequestInterceptor;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.ResponseErrorParser;
import com.nornera.android.core.private_.Response;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.TaskResult;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.Validator;
import com.nornera.android.core.util.WaitableValue;
import com.nornera.android.location.InLocoPrivate;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class EngagementServiceImpl implements EngagementService {

    /**
     * Shared by every request this class creates, to interpret error responses.
     */
    public static final ResponseErrorParser responseParser = new ResponseErrorParser();

    public static final String TAG = LogTags.getTag(EngagementService.class);

    /**
     * Queried only by trackUrls, which fails fast when offline instead of sending requests.
     */
    public final NetworkConnectivity networkChecker;
    /**
     * Clock used to stamp tracker request bodies when each request is built.
     */
    public final DateUtils appInfo;
    /**
     * May be null; applyInterceptor then leaves requests unchanged.
     */
    public final RequestInterceptor interceptor;
    /**
     * Builds the device profile sent by fetchConfig.
     */
    public final ProfileRequest settings;
    public final ErrorReporter requestDispatcher;

    /**
     * Builder fields are copied without checks. The context is stored globally through
     * Preconditions, and every request builder and geocode read it back later.
     */
    private EngagementServiceImpl(Builder builder) {
        Preconditions.setContext(builder.context);

        this.networkChecker = builder.networkChecker;
        this.appInfo = builder.appInfo;
        this.interceptor = builder.interceptor;
        this.settings = builder.settings;
        // This error logger is the ErrorReporter handed to the interceptor on every request.
        this.requestDispatcher = new ErrorLogger(builder.logger, EngageModules.rootModule, TAG);
    }

    /**
     * Only adds the JSON headers; trackUrls calls addJsonHeaders directly, and fetchConfig sets
     * just Content-Type.
     */
    private static void applyDefaultHeaders(TaskResult taskResult) {
        addJsonHeaders(taskResult);
    }

    /**
     * Runs after the headers and body are set, so the interceptor sees the finished request; an
     * absent or disabled interceptor is skipped.
     */
    private void applyInterceptor(TaskResult taskResult) {
        if (interceptor != null && interceptor.isEnabled()) {
            interceptor.intercept(taskResult, requestDispatcher);
        }
    }

    @Override
    public Cancellable sendRequest(final VersionedRegisterConfig registerConfig, Callback<Void> callback) {
        BaseResult<Void> request = new BaseResult<Void>(responseParser) {
            @Override
            public Void parse(byte[] stream) {
                return null;
            }

            @Override
            public void onError(Response result) {
                dispatchResponse(result);
            }

            @Override
            public TaskResult createTaskResult() throws UnsupportedEncodingException, JSONException {
                TaskResult result = new TaskResult(Preconditions.getContext(), EngageEndpoints.getPushRegisterUrl());
                applyDefaultHeaders(result);
                // The version is added as a top-level "version" key beside the serialized profile
                // fields.
                result.setBody(ProfileSerializer.toJson(registerConfig.getConfig()).put("version", registerConfig.getVersion()));
                applyInterceptor(result);
                return result;
            }
        };
        // Read on each call, so a change in remote configuration takes effect on the next request.
        request.setConnectivityCheckEnabled(isNetworkEnabled());
        return Cancellable.from(RequestExecutor.enqueue(request, callback));
    }

    @Override
    public Cancellable fetchImage(final String url, Callback<Bitmap> callback) {
        BaseResult<Bitmap> request = new BaseResult<Bitmap>(responseParser) {
            @Override
            @TargetApi(12)
            public Bitmap parse(byte[] stream) throws DataException {
                if (stream == null) {
                    throw new DataException("Null response for image request at url " + url);
                }
                Bitmap bitmap = BitmapUtils.decode(stream, null, 0, 0);
                if (bitmap == null || bitmap.getByteCount() == 0) {
                    throw new DataException("The bitmap could not be decoded for url " + url);
                }
                return bitmap;
            }

            @Override
            public TaskResult createTaskResult() {
                // The url is checked when the request is built, not when fetchImage is called.
                Validator.notNullNorEmpty(url, "url");
                TaskResult taskResult = new TaskResult(Preconditions.getContext(), Request.get(url));
                applyInterceptor(taskResult);
                return taskResult;
            }

            @Override
            public void onError(Response result) {
                dispatchResponse(result);
            }
        };
        request.setConnectivityCheckEnabled(isNetworkEnabled());
        return Cancellable.from(RequestExecutor.enqueue(request, callback));
    }

    @Override
    public Cancellable fetchConfig(Callback<byte[]> callback, final Long savedConfigTimestamp) {
        BaseResult<byte[]> request = new BaseResult<byte[]>(responseParser) {
            @Override
            public void onError(Response result) {
                dispatchResponse(result);
            }

            @Override
            public TaskResult createTaskResult() throws SdkParseException, UnsupportedEncodingException, JSONException {

                final JSONObject body = DeviceInfo.toJson(settings.buildProfile());

                // putOpt skips null values, so a null advertising id or savedConfigTimestamp
                // simply leaves that key out of the body.
                body.putOpt("mad_id", Device.getGoogleAdvertisingId(Preconditions.getContext()));
                body.putOpt("config_timestamp", savedConfigTimestamp);

                TaskResult taskResult = new TaskResult(Preconditions.getContext(), EngageEndpoints.getConfigUrl());
                // Only Content-Type is set here, unlike registration and tracking requests, which
                // also send the Accept header.
                taskResult.addHeader("Content-Type", "application/json");
                taskResult.setBody(body);
                applyInterceptor(taskResult);
                return taskResult;
            }

            @Override
            public byte[] parse(byte[] stream) {
                return stream;
            }
        };
        request.setConnectivityCheckEnabled(isNetworkEnabled());
        return Cancellable.from(RequestExecutor.enqueue(request, callback));
    }

    @Nullable
    @Override
    public Address geocode(@NonNull Locale locale, @NonNull String address) {
        return InLocoPrivate.requestGeocodingAddress(Preconditions.getContext(), locale, address);
    }

    /**
     * Every request's error path comes here, passing the failed Response along with the stored
     * context.
     */
    private void dispatchResponse(Response response) {
        GeocoderWrapper.responseInfoHandler().onResponse(Preconditions.getContext(), response);
    }

    @Override
    public List<Cancellable> trackReceivedUrls(List<String> urls, Callback<Void> callback) {
        return trackUrls(urls, callback);
    }

    @Override
    public List<Cancellable> trackImpressionUrls(List<String> urls, Callback<Void> callback) {
        return trackUrls(urls, callback);
    }

    @Override
    public List<Cancellable> trackEngagedUrls(List<String> urls, Callback<Void> callback) {
        return trackUrls(urls, callback);
    }

    /**
     * Sends one POST per url with a timestamp body and returns one Cancellable for each. All of
     * these requests share the caller's callback.
     */
    private List<Cancellable> trackUrls(Collection<String> urls, Callback<Void> callback) {
        // Counts the requests still pending; the completion that brings it to zero, success or
        // error, is the one that notifies the callback.
        final AtomicInteger remaining = new AtomicInteger(urls.size());
        // Holds the most recent error, so a later success can still report failure. Example: with
        // urls a, b and c, where b fails and c finishes last with success, c's onSuccess finds b's
        // error here and calls onError with it.
        final WaitableValue<SdkException> result = new WaitableValue<>();
        final List<Cancellable> cancellables = new ArrayList<>();

        // When offline, nothing is enqueued: NoNetworkException is delivered on a background
        // thread, and an empty list is returned, so there is nothing to cancel.
        if (!networkChecker.isOnline()) {
            TaskBuilder.create().setExecutor(ThreadPools.background()).setTask(new BackgroundTask() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(new NoNetworkException());
                    }
                }
            }).execute();
            return new ArrayList<>();
        }

        // With an empty urls list the loop does nothing, the counter starts at 0, and the callback
        // is never invoked.
        for (final String url : urls) {

            BaseResult<Void> request = new BaseResult<Void>(responseParser) {
                @Override
                public Void parse(byte[] stream) {
                    return null;
                }

                @Override
                public void onError(Response result) {
                    dispatchResponse(result);
                }

                @Override
                public TaskResult createTaskResult() throws UnsupportedEncodingException, JSONException {

                    Validator.notNull(url, "Register url");

                    TaskResult taskResult = new TaskResult(Preconditions.getContext(), Request.post(url));

                    addJsonHeaders(taskResult);

                    // The body is a single ISO-formatted "timestamp" taken when the request is
                    // built, not when trackUrls is called.
                    taskResult.setBody(TimestampSerializer.toJson(appInfo));

                    applyInterceptor(taskResult);

                    return taskResult;
                }
            };

            request.setConnectivityCheckEnabled(isNetworkEnabled());
            // The callback is notified once every url request has finished, with the last error if any failed
            cancellables.add(Cancellable.from(RequestExecutor.enqueue(request, new Callback<Void>() {
                @Override
                public void onSuccess(Void response) {
                    // The counter is decremented here only when a callback exists, since without
                    // one no completion needs reporting.
                    if (callback != null && remaining.decrementAndGet() == 0) {
                        SdkException sdkException = result.get();
                        if (sdkException == null) {
                            callback.onSuccess(null);
                        } else {
                            callback.onError(sdkException);
                        }
                    }
                }

                @Override
                public void onError(SdkException exception) {
                    // The error is recorded before the decrement, so a success that finishes last
                    // still sees it. If this error is itself the final completion, its own
                    // exception is reported.
                    if (callback != null) {
                        result.set(exception);
                        if (remaining.decrementAndGet() == 0) {
                            callback.onError(exception);
                        }
                    }
                }
            })));
        }
        return cancellables;
    }

    /**
     * Shared by registration and tracking requests; the Accept value selects a versioned response
     * format.
     */
    private static void addJsonHeaders(TaskResult result) {
        result.addHeader("Content-Type", "application/json");
        result.addHeader("Accept", "application/vnd.inloco.inlocoengagement-v1+json");
    }

    /**
     * Falls back to the CoreConfig default when no remote configuration has been loaded yet.
     */
    private boolean isNetworkEnabled() {
        CoreConfig config = GeocoderWrapper.configManager().getRemoteConfig();
        return config != null ? config.isConnectivityCheckEnabled() :
                CoreConfig.DEFAULT_CONNECTIVITY_CHECK_ENABLED;
    }

    /**
     * Fluent setters with no validation or defaults, so any field left unset stays null in the
     * built service. The logger is used only to build the ErrorLogger.
     */
    public static class Builder {
        public Context context;
        public NetworkConnectivity networkChecker;
        public DateUtils appInfo;
        public RequestInterceptor interceptor;
        public Logger logger;
        public ProfileRequest settings;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setNetworkChecker(NetworkConnectivity networkChecker) {
            this.networkChecker = networkChecker;
            return this;
        }

        public Builder setAppInfo(DateUtils appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setInterceptor(RequestInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setSettings(ProfileRequest settings) {
            this.settings = settings;
            return this;
        }

        public EngagementServiceImpl build() {
            return new EngagementServiceImpl(this);
        }
    }
}
