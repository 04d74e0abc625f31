package com.nornera.android.ads.nativeads;

import android.content.Context;

import com.nornera.android.ads.core.ClickUrls;
import com.nornera.android.ads.models.NativeAd;
import com.nornera.android.ads.private_.AdClickHandler;
import com.nornera.android.ads.private_.AdClickTracker;

import org.json.JSONObject;

/**
 * A native ad as the app gets it from NativeAdManager: the texts and images to lay out in its own
 * views, and the click to perform when the user taps it.
 */
public class NativeAdResponse extends NativeAd
{
    public NativeAdResponse(JSONObject json)
    {
        super(json);
    }

    public String getMainImageUrl()
    {
        return getImageUrl();
    }

    /**
     * Registers the click and opens the ad's url (or its deep link) as AdClickHandler decides.
     */
    public void performClick(Context context)
    {
        ClickUrls clickUrls = ClickUrls.build(this, getClickUrl());
        new AdClickTracker(this, clickUrls).registerClick(context);
        AdClickHandler.getFactory().create(this, clickUrls).handleClick(context);
    }
}
