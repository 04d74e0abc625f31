package com.nornera.android.ads.core;

import android.content.Context;

import com.nornera.android.ads.exception.AdvertisementException;

import org.json.JSONObject;

/**
 * Turns the ad server's answer to an ad request into the response an AdLoader hands on.
 */
public interface LoaderCallback
{
    AdBase create(Context context, JSONObject ad) throws AdvertisementException;
}
