/*
 * Packages a click url and its ad into an AdActivityConfig. The url and the ad go into an options
 * Bundle, and the factory creates a BrowserFragment with whatever bundle it receives.
 * BrowserFragment reads only the url back and loads it in a WebView, stepping back through page
 * history on back presses before letting the activity close.
 */
package com.nornera.android.ads.private_;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornera.android.ads.R;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.core.util.FragmentFactory;

/**
 * Builds the AdActivity screen that opens an ad's click url inside the app.
 */
public final class ClickIntentBuilder
{
    private static final String ARG_URL = "url";
    private static final String ARG_AD = "ad";

    private final String url;
    private final Advertisement advertisement;

    private ClickIntentBuilder(String url, Advertisement advertisement)
    {
        this.url = url;
        this.advertisement = advertisement;
    }

    public static ClickIntentBuilder from(String url, Advertisement advertisement)
    {
        return new ClickIntentBuilder(url, advertisement);
    }

    public AdActivityConfig build()
    {
        Bundle options = new Bundle();
        options.putString(ARG_URL, url);
        // The ad travels in the bundle alongside the url; BrowserFragment itself never reads it.
        options.putSerializable(ARG_AD, advertisement);
        return new AdActivityConfig(new FragmentFactory()
        {
            @Override
            public Fragment create(Activity activity, Bundle bundle)
            {
                BrowserFragment fragment = new BrowserFragment();
                // The fragment sees the url only through the bundle passed to create, so whatever
                // hosts it has to pass options along.
                fragment.setArguments(bundle);
                return fragment;
            }
        }, R.style.Theme_NorneRa_NoActionBar_Fullscreen, options, com.nornera.android.ads.AdActivity.class);
    }

    /**
     * A web view on the click url; back goes back in its history before closing.
     */
    public static class BrowserFragment extends AdFragment
    {
        private WebView webView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            webView = new WebView(getActivity());
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(getArguments().getString(ARG_URL));
            return webView;
        }

        @Override
        public boolean onBackPressed()
        {
            // Returning true after goBack keeps the activity open. Once the history is empty,
            // false lets the activity close.
            if (webView != null && webView.canGoBack())
            {
                webView.goBack();
                return true;
            }
            return false;
        }
    }
}
