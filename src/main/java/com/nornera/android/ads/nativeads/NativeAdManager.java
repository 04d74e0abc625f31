/*
 * Requests one native ad per call through the shared ads core and hands the result to a
 * RequestListener. requestAd first checks the SDK version and the ads log category, then gives the
 * loader a callback that turns the server response into a NativeAdResponse, registers it in
 * AdvertisementRegistry and wraps it in an AdBase. Success, loader failure and the early checks
 * all reach the listener through tasks posted to ThreadPools.mainThread(), so the early failures
 * are posted rather than delivered inside requestAd.
 */
package com.nornera.android.ads.nativeads;

import android.content.Context;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.core.AdBase;
import com.nornera.android.ads.core.AdLoader;
import com.nornera.android.ads.core.LoaderCallback;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.AdRequestConfig;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.private_.AdvertisementRegistry;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.core.util.Validator;

import org.json.JSONObject;

/**
 * Requests native ads for the app to lay out itself. The listener is called on the main thread.
 */
public final class NativeAdManager
{
    private NativeAdManager()
    {
    }

    public interface RequestListener
    {
        void onAdReceived(NativeAdResponse nativeAd);

        void onAdError(AdError error);
    }

    /**
     * Fails without a request when the SDK version is unsupported or the SDK was not initialised
     * with an ads key.
     */
    public static void requestAd(final Context context, AdRequest request, final RequestListener listener)
    {
        if (!Validator.isValidSDKVersion())
        {
            deliverError(listener, AdError.INVALID_SDK_VERSION);
            return;
        }
        if (!LogCategory.ADS.isEnabled())
        {
            deliverError(listener, AdError.INTERNAL_ERROR);
            return;
        }
        // A response with no "ad" object yields null, not an error. A content type other than
        // "native" throws, so display or video ads served for the AdUnit stop here.
        LoaderCallback nativeFactory = new LoaderCallback()
        {
            @Override
            public AdBase create(Context context, JSONObject response) throws AdvertisementException
            {
                JSONObject adJson = response.optJSONObject("ad");
                if (adJson == null)
                {
                    return null;
                }
                if (!"native".equals(response.optString("ad_content_type")))
                {
                    throw new AdvertisementException("Unsupported AdContentType received: " + response.optString("ad_content_type"));
                }
                NativeAdResponse ad = new NativeAdResponse(adJson);
                // The ad is registered before it is returned so later lookups by its id find it;
                // register skips ads that have no id.
                AdvertisementRegistry.register(context, ad);
                return new AdBase(ad, response);
            }
        };
        // No default AdUnit id is given, so the id comes only from request.getAdUnitId() and is
        // null when the request or its id is null; the close delay is 0.
        AdsServices.getAdsCore().requestAd(new AdLoader<AdBase>(context, new AdRequestConfig(null, request, 0), nativeFactory)
        {
            @Override
            public void onSuccess(final AdBase response)
            {
                ThreadPools.mainThread().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // create wraps only a NativeAdResponse, which this cast relies on.
                        listener.onAdReceived((NativeAdResponse) response.getAdvertisement());
                    }
                });
            }

            @Override
            public void onFailure(AdError error)
            {
                deliverError(listener, error);
            }
        });
    }

    /**
     * Errors are posted to the main thread like successes, so the listener sees both outcomes on
     * the same thread.
     */
    private static void deliverError(final RequestListener listener, final AdError error)
    {
        ThreadPools.mainThread().execute(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onAdError(error);
            }
        });
    }
}
