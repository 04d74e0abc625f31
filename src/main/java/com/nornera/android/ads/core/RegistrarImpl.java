/*
 * Sends the ads SDK's network requests. Each request runs on the request pool and reports through
 * its Callback from a pool thread; an empty or null url list for register or track is the
 * exception, reported at once on the caller's thread. requestAd and requestConfig start from
 * signedBody, add their own fields and post through send. register and track fan out through
 * callAll, which reports a single outcome, and fetch downloads and decodes a bitmap. send turns an
 * HTTP status of 400 or more into an SdkException, parsed from the body by ERROR_PARSER when it
 * can be.
 */
package com.nornera.android.ads.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nornera.android.ads.NorneRaOptions;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.AdRequestConfig;
import com.nornera.android.ads.private_.AdsUrls;
import com.nornera.android.ads.profile.DeviceProfile;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.HttpHeaders;
import com.nornera.android.core.private_.Request;
import com.nornera.android.core.private_.RequestTracker;
import com.nornera.android.core.private_.ResponseErrorParser;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkUnhandledException;
import com.nornera.android.core.private_.TaskResult;
import com.nornera.android.core.private_.ThreadPools;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the ads SDK's requests on the request pool. Ad and config requests are JSON posts signed
 * with the app's ads key; registration urls come in the ads and are called as they are.
 */
public class RegistrarImpl implements Registrar
{
    public static final String TAG = LogTags.getTag(RegistrarImpl.class);

    /**
     * Shared by every instance; send uses it for each error body.
     */
    private static final ResponseErrorParser ERROR_PARSER = new ResponseErrorParser();

    static
    {
        // With this handler registered, server errors of group "ads" come out as
        // AdvertisementException, which AdLoader maps to INVALID_REQUEST.
        ERROR_PARSER.addHandler(AdvertisementException.ERROR_HANDLER);
    }

    public final Context context;
    public final NorneRaOptions options;
    public final RequestTracker requestTracker;
    public final Logger logger;
    public final DeviceProfile deviceProfile;

    private RegistrarImpl(Builder builder)
    {
        // Holding the application context keeps a short-lived Context such as an activity from
        // being retained by the registrar.
        this.context = builder.context.getApplicationContext();
        this.options = builder.options;
        this.requestTracker = builder.requestTracker;
        this.logger = builder.logger;
        this.deviceProfile = builder.deviceProfile;
    }

    @Override
    public void requestAd(final AdRequestConfig requestConfig, final Callback<JSONObject> callback)
    {
        ThreadPools.getRequestPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // A missing ads key throws an SdkException here, before any network call, and
                    // it reaches callback.onError.
                    JSONObject body = signedBody();
                    body.put("ad_unit_id", requestConfig.getAdUnitId());
                    body.put("close_delay", requestConfig.getCloseDelay());
                    // user_profile is sent only when both the request and its profile are present;
                    // otherwise the key is left out of the body.
                    if (requestConfig.getRequest() != null && requestConfig.getRequest().getUserProfile() != null)
                    {
                        body.put("user_profile", requestConfig.getRequest().getUserProfile().toJson());
                    }
                    byte[] response = send(AdsUrls.getAdForUrl(), body);
                    // An empty body becomes an empty JSONObject instead of a parse error. A
                    // non-empty body is decoded as UTF-8, and malformed JSON lands in the
                    // Throwable branch.
                    callback.onSuccess(response.length == 0 ? new JSONObject() : new JSONObject(new String(response, HttpHeaders.UTF8_CHARSET)));
                }
                catch (SdkException e)
                {
                    callback.onError(e);
                }
                catch (Throwable t)
                {
                    // Wrapping means the callback always receives an SdkException, whatever
                    // failed.
                    callback.onError(new SdkUnhandledException(t));
                }
            }
        });
    }

    @Override
    public void requestConfig(final Callback<byte[]> callback, final long version)
    {
        ThreadPools.getRequestPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    JSONObject body = signedBody();
                    body.put("version", version);
                    // The bytes are handed on undecoded, and the caller interprets them.
                    callback.onSuccess(send(AdsUrls.getConfigUrl(), body));
                }
                catch (SdkException e)
                {
                    callback.onError(e);
                }
                catch (Throwable t)
                {
                    callback.onError(new SdkUnhandledException(t));
                }
            }
        });
    }

    @Override
    public void register(String url, Callback<Void> callback)
    {
        register(Collections.singletonList(url), callback);
    }

    @Override
    public void register(String url, long elapsedMillis, Callback<Void> callback)
    {
        // For example, "/p?a=1" with 250 ms becomes "/p?a=1&elapsed_time=250", and "/p" becomes
        // "/p?elapsed_time=250".
        String separator = url != null && url.contains("?") ? "&" : "?";
        register(Collections.singletonList(url + separator + "elapsed_time=" + elapsedMillis), callback);
    }

    @Override
    public void register(final List<String> urls, final Callback<Void> callback)
    {
        callAll(urls, new Outcome()
        {
            @Override
            public void done(SdkException error)
            {
                // A null callback is allowed; the urls are still called and the outcome is
                // dropped.
                if (callback == null)
                {
                    return;
                }
                if (error == null)
                {
                    callback.onSuccess(null);
                }
                else
                {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void track(final List<String> urls, final Callback<Void> callback)
    {
        // Handles the outcome the same way register does; a null callback drops it.
        callAll(urls, new Outcome()
        {
            @Override
            public void done(SdkException error)
            {
                if (callback == null)
                {
                    return;
                }
                if (error == null)
                {
                    callback.onSuccess(null);
                }
                else
                {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void fetch(final String url, final Callback<Bitmap> callback)
    {
        ThreadPools.getRequestPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // A GET with no body. A status of 400 or more throws inside send, before any
                    // decoding.
                    byte[] image = send(Request.get(url), null);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                    // decodeByteArray returns null for bytes it cannot decode, which becomes an
                    // SdkException naming the url.
                    if (bitmap == null)
                    {
                        throw new SdkException("Not an image: " + url);
                    }
                    callback.onSuccess(bitmap);
                }
                catch (SdkException e)
                {
                    callback.onError(e);
                }
                catch (Throwable t)
                {
                    callback.onError(new SdkUnhandledException(t));
                }
            }
        });
    }

    /**
     * The single result of callAll: null when every url succeeded, otherwise the failure that was
     * reported.
     */
    private interface Outcome
    {
        void done(SdkException error);
    }

    /**
     * Calls each url on the request pool; the outcome comes once, after the last answer or at the
     * first failure.
     */
    private void callAll(final List<String> urls, final Outcome outcome)
    {
        // With nothing to call, success is reported at once on the calling thread.
        if (urls == null || urls.isEmpty())
        {
            outcome.done(null);
            return;
        }
        // Starts at the url count. Each success decrements it, and the one that reaches zero
        // reports success. A failure swaps in -1, and only the first failure reads a positive
        // value, so the outcome comes once. For example, with 3 urls where two succeed (3, 2, 1)
        // and the third fails, getAndSet returns 1 and the error is reported. Any later success
        // only takes the value further below zero, so it never reaches zero again.
        final AtomicInteger remaining = new AtomicInteger(urls.size());
        for (final String url : urls)
        {
            ThreadPools.getRequestPool().execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        send(Request.get(url), null);
                        if (remaining.decrementAndGet() == 0)
                        {
                            outcome.done(null);
                        }
                    }
                    catch (SdkException e)
                    {
                        if (remaining.getAndSet(-1) > 0)
                        {
                            outcome.done(e);
                        }
                    }
                    catch (Throwable t)
                    {
                        if (remaining.getAndSet(-1) > 0)
                        {
                            outcome.done(new SdkUnhandledException(t));
                        }
                    }
                }
            });
        }
    }

    /**
     * Every ad and config request names the app by its ads key and describes the device.
     */
    private JSONObject signedBody() throws JSONException, SdkException
    {
        // An empty key is rejected like a missing one, so no request ever goes out unsigned.
        String adsKey = deviceProfile.getAdsKey();
        if (adsKey == null || adsKey.isEmpty())
        {
            throw new SdkException("The ads key is missing");
        }
        JSONObject body = new JSONObject();
        body.put("ads_key", adsKey);
        body.put("device", deviceProfile.toJson());
        return body;
    }

    /**
     * A status of 400 or more fails with the error the body names, as the server's
     * {"errors":["group.code#detail"]} describes it.
     */
    private byte[] send(Request request, JSONObject body) throws Exception
    {
        TaskResult exchange = new TaskResult(context, request);
        // JSON headers go on every request, including the plain GETs of registration urls and
        // images.
        exchange.setHeaders(HttpHeaders.jsonHeaders());
        if (body != null)
        {
            exchange.setBody(body);
        }
        exchange.execute();
        byte[] response = exchange.getResponseBody();
        // Statuses below 400, redirects included, return the body as it is.
        if (exchange.getStatusCode() >= 400)
        {
            SdkException error = null;
            try
            {
                // The body is read as a {"errors":[...]} object; a body that is not JSON is
                // ignored and falls through to the generic error.
                error = ERROR_PARSER.parse(new JSONObject(new String(response, HttpHeaders.UTF8_CHARSET)));
            }
            catch (JSONException ignored)
            {
                // not an error body
            }
            // When nothing was parsed, the message is "HTTP <status> from <url>", for example
            // "HTTP 503 from /ads".
            throw error != null ? error : new SdkException("HTTP " + exchange.getStatusCode() + " from " + request.getUrl());
        }
        return response;
    }

    /**
     * The fields are public and unchecked. context must be set before build, since the constructor
     * calls getApplicationContext on it, and deviceProfile is needed by every ad or config
     * request.
     */
    public static class Builder
    {
        public Context context;
        public NorneRaOptions options;
        public RequestTracker requestTracker;
        public Logger logger;
        public DeviceProfile deviceProfile;

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setOptions(NorneRaOptions options)
        {
            this.options = options;
            return this;
        }

        public Builder setRequestTracker(RequestTracker requestTracker)
        {
            this.requestTracker = requestTracker;
            return this;
        }

        public Builder setLogger(Logger logger)
        {
            this.logger = logger;
            return this;
        }

        public Builder setDeviceProfile(DeviceProfile deviceProfile)
        {
            this.deviceProfile = deviceProfile;
            return this;
        }

        public Registrar build()
        {
            return new RegistrarImpl(this);
        }
    }
}
