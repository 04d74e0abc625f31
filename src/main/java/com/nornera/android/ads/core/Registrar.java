package com.nornera.android.ads.core;

import android.graphics.Bitmap;

import com.nornera.android.ads.models.AdRequestConfig;
import com.nornera.android.core.private_.Callback;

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
    void requestAd(AdRequestConfig requestConfig, Callback<JSONObject> callback);

    /**
     * Asks for the ads config newer than the given version; an empty answer means unchanged.
     */
    void requestConfig(Callback<byte[]> callback, long version);

    void register(String url, Callback<Void> callback);

    /**
     * Registers a url with the time elapsed since the event it follows, such as a return to the
     * app after a click.
     */
    void register(String url, long elapsedMillis, Callback<Void> callback);

    /**
     * Succeeds once every url is registered, fails at the first that fails.
     */
    void register(List<String> urls, Callback<Void> callback);

    void track(List<String> urls, Callback<Void> callback);

    /**
     * Downloads an image an ad names, such as the picture of a storePicture command.
     */
    void fetch(String url, Callback<Bitmap> callback);
}
