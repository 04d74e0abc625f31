package com.nornera.android.ads.core;

import com.nornera.android.ads.models.Advertisement;

/**
 * What a loaded ad request yields: the advertisement to show.
 */
public interface AdResponse
{
    Advertisement getAdvertisement();
}
