package com.nornera.android.ads;

import com.nornera.android.ads.profile.UserProfile;

/**
 * The public parameters of an ad request: the AdUnit to load from and the user's profile.
 */
public class AdRequest
{
    private String adUnitId;
    private UserProfile userProfile;

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public UserProfile getUserProfile()
    {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile)
    {
        this.userProfile = userProfile;
    }

    @Override
    public String toString()
    {
        return "AdRequest{adUnitId=" + adUnitId + ", userProfile=" + userProfile + "}";
    }
}
