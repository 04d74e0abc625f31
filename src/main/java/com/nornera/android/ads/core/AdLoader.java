/*
 * Runs one ad request from start to answer. load sends requestConfig through the given Registrar
 * and posts both the answer and the error to the main thread before anything else runs. onResponse
 * turns the JSON into T with build, tracks the request with its elapsed time, and then calls one
 * of the subclass hooks, onSuccess or onFailure. build uses loaderCallback when one is set;
 * otherwise it picks the ad model from "ad_content_type" and registers the ad before wrapping it.
 */
package com.nornera.android.ads.core;

import android.content.Context;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.AdContent;
import com.nornera.android.ads.models.AdRequestConfig;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.models.NativeAd;
import com.nornera.android.ads.models.VideoAd;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.private_.AdvertisementRegistry;
import com.nornera.android.core.private_.NoNetworkException;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.ThreadPools;

import org.json.JSONObject;

/**
 * One ad request: it asks the ad server, builds the response with the given LoaderCallback (or
 * from the ad's content type when there is none), and reports the ad or the error.
 */
public abstract class AdLoader<T extends AdResponse>
{
    public final Context context;
    public final AdRequestConfig requestConfig;
    public final LoaderCallback loaderCallback;

    /**
     * loaderCallback may be null, and a null one makes build use its own content-type switch.
     */
    public AdLoader(Context context, AdRequestConfig requestConfig, LoaderCallback loaderCallback)
    {
        this.context = context;
        this.requestConfig = requestConfig;
        this.loaderCallback = loaderCallback;
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(AdError error);

    /**
     * The answer is handled on the main thread, since the ad's views are built from it.
     */
    void load(Registrar registrar)
    {
        // Taken before the request is sent, so the tracked duration covers the network call and
        // the hop back to the main thread.
        final long start = System.currentTimeMillis();
        registrar.requestAd(requestConfig, new Callback<JSONObject>()
        {
            @Override
            public void onSuccess(final JSONObject response)
            {
                ThreadPools.mainThread().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onResponse(response);
                    }
                });
            }

            @Override
            public void onError(final SdkException exception)
            {
                ThreadPools.mainThread().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onRequestError(exception);
                    }
                });
            }

            void onResponse(JSONObject response)
            {
                // Measured on the main thread, after the posted Runnable has run.
                long duration = System.currentTimeMillis() - start;
                T result;
                try
                {
                    // Any throw from build, a parse error or an unsupported content type alike, is
                    // caught below and reported as INTERNAL_ERROR instead of escaping on the main
                    // thread.
                    result = build(response);
                }
                catch (Throwable e)
                {
                    // String.valueOf turns a null message into "null", so tracking never throws
                    // here.
                    AdsServices.getAdRequests().trackAdRequestFailure(AppSession.sessionId, duration, String.valueOf(e.getMessage()), requestConfig.getAdUnitId());
                    AdLoader.this.onFailure(AdError.INTERNAL_ERROR);
                    return;
                }
                // A null result or a result without an advertisement counts as no fill. For
                // example, an empty server body becomes an empty JSONObject, which has no "ad", so
                // build returns null and the caller gets NO_FILL.
                if (result == null || result.getAdvertisement() == null)
                {
                    AdsServices.getAdRequests().trackAdRequestFailure(AppSession.sessionId, duration, "no fill", requestConfig.getAdUnitId());
                    AdLoader.this.onFailure(AdError.NO_FILL);
                    return;
                }
                AdsServices.getAdRequests().trackAdRequest(AppSession.sessionId, duration, requestConfig.getAdUnitId(), result.getAdvertisement());
                AdLoader.this.onSuccess(result);
            }

            void onRequestError(SdkException exception)
            {
                // The failure is tracked before the error is mapped, so every kind of request
                // error is recorded.
                AdsServices.getAdRequests().trackAdRequestFailure(AppSession.sessionId, System.currentTimeMillis() - start, String.valueOf(exception.getMessage()), requestConfig.getAdUnitId());
                // NoNetworkException maps to NETWORK_NOT_FOUND, and AdvertisementException (server
                // errors of group "ads") maps to INVALID_REQUEST. Anything else,
                // SdkUnhandledException included, maps to INTERNAL_ERROR.
                if (exception instanceof NoNetworkException)
                {
                    AdLoader.this.onFailure(AdError.NETWORK_NOT_FOUND);
                }
                else if (exception instanceof AdvertisementException)
                {
                    AdLoader.this.onFailure(AdError.INVALID_REQUEST);
                }
                else
                {
                    AdLoader.this.onFailure(AdError.INTERNAL_ERROR);
                }
            }
        });
    }

    /**
     * The cast to T is unchecked, so a T that the built object does not satisfy fails only where
     * the subclass uses the result.
     */
    @SuppressWarnings("unchecked")
    private T build(JSONObject response) throws AdvertisementException
    {
        if (loaderCallback != null)
        {
            return (T) loaderCallback.create(context, response);
        }
        JSONObject adJson = response.optJSONObject("ad");
        if (adJson == null)
        {
            return null;
        }
        // When the answer names no unit type, the ad is built as "fullscreen".
        String adUnitType = response.optString("ad_unit_type", "fullscreen");
        Advertisement ad;
        // optString gives "" for a missing key, which falls to default and throws.
        switch (response.optString("ad_content_type"))
        {
            case "display":
                ad = new AdContent(adJson, adUnitType);
                break;
            case "video":
                ad = new VideoAd(adJson, adUnitType);
                break;
            case "native":
                ad = new NativeAd(adJson);
                break;
            default:
                // This is thrown from build inside onResponse, where it is caught as a Throwable,
                // so it ends as INTERNAL_ERROR rather than INVALID_REQUEST.
                throw new AdvertisementException("Unsupported AdContentType received: " + response.optString("ad_content_type"));
        }
        // The ad is registered before it is wrapped, so it is known to the registry by the time
        // onSuccess runs.
        AdvertisementRegistry.register(context, ad);
        return (T) new AdBase(ad, response);
    }
}
