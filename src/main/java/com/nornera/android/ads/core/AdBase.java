package com.nornera.android.ads.core;

import com.nornera.android.ads.models.Advertisement;

import org.json.JSONObject;

/**
 * An ad response built by an AdFactory: the advertisement and the response JSON it came from.
 */
public class AdBase implements AdResponse
{
    public Advertisement advertisement;
    public JSONObject response;

    public AdBase(Advertisement advertisement, JSONObject response)
    {
        this.advertisement = advertisement;
        this.response = response;
    }

    @Override
    public Advertisement getAdvertisement()
    {
        return advertisement;
    }
}
