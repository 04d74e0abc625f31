package com.nornera.android.ads.core;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.views.AdWebView;

/**
 * Hears what an ad's AdWebView does: it loaded, it failed, it asks to open a url, it is touched,
 * it asks to close, it sets its orientation. Every method is empty so users override only what
 * they need.
 */
public abstract class AdWebViewClient
{
    public void onLoaded(AdWebView webView) {}

    public void onError(AdWebView webView, AdError error, String errorCode, String errorMessage) {}

    /**
     * @param wasAdTouched whether the user touched the ad just before, so the url is a click
     * @return true when the url was handled and the web view must not load it
     */
    public boolean onClick(AdWebView webView, String clickUrl, boolean wasAdTouched)
    {
        return false;
    }

    public void onUserInteraction(AdWebView webView) {}

    public void onClose(AdWebView webView) {}

    public void onOrientationPropertiesChanged(AdWebView webView) {}
}
