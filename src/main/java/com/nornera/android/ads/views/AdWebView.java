/*
 * A WebView with JavaScript enabled that shows an ad's HTML and routes what the page does to an
 * AdWebViewClient. Bridge sends every url the page tries to open through handleUrl. There, mraid
 * urls become commands and all other urls go to the client as clicks, each with the TouchTracker's
 * answer on whether the user touched the view just before. Bridge also reports the first finished
 * page of each load and any main-frame error. Every callback is skipped while the client is null,
 * so it must be set before loading for these reports to be made.
 */
package com.nornera.android.ads.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.core.AdWebViewClient;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.private_.CustomActionType;
import com.nornera.android.ads.private_.CustomActionUrlBuilder;
import com.nornera.android.ads.private_.MraidCommand;
import com.nornera.android.ads.private_.OrientationProperties;
import com.nornera.android.ads.private_.TouchTracker;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows an ad's HTML markup. The page talks to the SDK with mraid://COMMAND?params urls (open,
 * close, useCustomClose, setOrientationProperties; playVideo, storePicture and createCalendarEvent
 * are opened as the ubee:// action urls of the same name); any other url it opens is a click when
 * the user touched the ad just before.
 */
public class AdWebView extends WebView
{
    private AdWebViewClient adWebViewClient;
    private Advertisement ad;
    private AdContentView contentView;
    private final TouchTracker touchTracker;
    /**
     * This holds defaults until the page sends setOrientationProperties, which replaces the whole
     * object.
     */
    private OrientationProperties orientationProperties = new OrientationProperties();
    private boolean useCustomClose;
    /**
     * Set when the first page finish of a load is reported; load clears it.
     */
    private boolean loaded;

    @SuppressLint("SetJavaScriptEnabled")
    public AdWebView(Context context)
    {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        touchTracker = new TouchTracker(this);
        // Bridge takes over url loading, page finishes and errors.
        setWebViewClient(new Bridge());
    }

    public void setAdWebViewClient(AdWebViewClient adWebViewClient)
    {
        this.adWebViewClient = adWebViewClient;
    }

    /**
     * The content view the ad is shown in.
     */
    public void attachTo(AdContentView contentView)
    {
        this.contentView = contentView;
    }

    public AdContentView getContentView()
    {
        return contentView;
    }

    public void load(Advertisement ad, String html)
    {
        this.ad = ad;
        this.loaded = false;
        // No base url is given, and the markup is loaded as UTF-8 HTML.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void loadAd(Advertisement ad, String html)
    {
        load(ad, html);
    }

    public Advertisement getAd()
    {
        return ad;
    }

    /**
     * Forgets the last touch, so the next url the page opens is not taken for a click.
     */
    public void resetClick()
    {
        touchTracker.lastTouchTime = 0;
    }

    public OrientationProperties getOrientationProperties()
    {
        return orientationProperties;
    }

    public boolean isUseCustomClose()
    {
        return useCustomClose;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN && adWebViewClient != null)
        {
            // The client hears of the touch first, and the page still gets it through super.
            adWebViewClient.onUserInteraction(this);
        }
        return super.onTouchEvent(event);
    }

    /**
     * @return true when the url was an MRAID command or a handled click
     */
    boolean handleUrl(String url)
    {
        Uri uri = Uri.parse(url);
        if ("mraid".equals(uri.getScheme()))
        {
            Map<String, Object> params = new HashMap<>();
            for (String name : uri.getQueryParameterNames())
            {
                // Each query parameter is kept once, with the first value getQueryParameter
                // returns for it.
                params.put(name, uri.getQueryParameter(name));
            }
            // A url with no host is looked up with an empty name.
            MraidCommand command = MraidCommand.fromWireName(uri.getHost() == null ? "" : uri.getHost());
            switch (command)
            {
                case OPEN:
                    if (adWebViewClient != null)
                    {
                        // open passes the target from the url parameter as a click, with the same
                        // recent-touch check used for plain links.
                        adWebViewClient.onClick(this, (String) params.get("url"), touchTracker.isRecentlyTouched());
                    }
                    break;
                case CLOSE:
                    if (adWebViewClient != null)
                    {
                        adWebViewClient.onClose(this);
                    }
                    break;
                case USE_CUSTOM_CLOSE:
                    // parseBoolean gives false for a missing value or any value other than "true",
                    // ignoring case, so leaving out the parameter turns custom close off.
                    useCustomClose = Boolean.parseBoolean((String) params.get("useCustomClose"));
                    break;
                case SET_ORIENTATION_PROPERTIES:
                    orientationProperties = OrientationProperties.fromMap(params);
                    if (adWebViewClient != null)
                    {
                        adWebViewClient.onOrientationPropertiesChanged(this);
                    }
                    break;
                case PLAY_VIDEO:
                case STORE_PICTURE:
                case CREATE_CALENDAR_EVENT:
                    if (adWebViewClient != null)
                    {
                        try
                        {
                            String actionUrl = CustomActionUrlBuilder.buildActionUrl(CustomActionType.fromHost(command.wireName), params);
                            adWebViewClient.onClick(this, actionUrl, touchTracker.isRecentlyTouched());
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            // A command whose parameters can't be written into its action url is dropped.
                        }
                    }
                    break;
                default:
                    break;
            }
            // Every mraid url is consumed, known or not, so the WebView never tries to navigate to
            // one.
            return true;
        }
        // For other urls the client's answer decides: true stops the WebView from loading the url.
        // Without a client, the url loads normally.
        return adWebViewClient != null && adWebViewClient.onClick(this, url, touchTracker.isRecentlyTouched());
    }

    private class Bridge extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            return handleUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // onPageFinished can fire more than once for one load, so the flag lets only the first
            // one be reported.
            if (!loaded && adWebViewClient != null)
            {
                loaded = true;
                adWebViewClient.onLoaded(AdWebView.this);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            // Failures of subresources such as images are not reported; only a failure of the main
            // document becomes an ad error.
            if (request.isForMainFrame() && adWebViewClient != null)
            {
                adWebViewClient.onError(AdWebView.this, AdError.NETWORK_NOT_FOUND,
                        String.valueOf(error.getErrorCode()), String.valueOf(error.getDescription()));
            }
        }
    }
}
