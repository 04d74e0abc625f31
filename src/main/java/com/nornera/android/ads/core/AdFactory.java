package com.nornera.android.ads.core;

/**
 * A LoaderCallback that builds one kind of ad, such as RewardedAdFactory.
 */
public interface AdFactory extends LoaderCallback
{
}
