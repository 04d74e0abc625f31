package com.nornera.android.ads.core;

import com.nornera.android.ads.models.AdRequestConfig;
import com.nornera.android.core.private_.ResultCallback;
import com.nornera.android.core.private_.SdkCallback;

import org.json.JSONObject;

import java.util.List;

/**
 * The ads SDK's requests to its servers: ads, the ads config, and the urls that register an ad's
 * page views, clicks, viewability and video events.
 */
public interface Registrar
{
    /**
     * Asks the ad server for an ad; the callback gets the server's answer.
     */
    void requestAd(AdRequestConfig requestConfig, ResultCallback<JSONObject> callback);

    /**
     * Asks for the ads config newer than the given version; an empty answer means unchanged.
     */
    void requestConfig(ResultCallback<byte[]> callback, long version);

    void register(String url, SdkCallback<Void> callback);

    /**
     * Registers a url with the time elapsed since the event it follows, such as a return to the
     * app after a click.
     */
    void register(String url, long elapsedMillis, SdkCallback<Void> callback);

    /**
     * Succeeds once every url is registered, fails at the first that fails.
     */
    void register(List<String> urls, SdkCallback<Void> callback);

    void track(List<String> urls, ResultCallback<Void> callback);
}
