/*
 * Collects the settings for NorneRa.init in a chainable form: each setter returns this same
 * object. init refuses to start when the ads key is null or empty.
 */
package com.nornera.android.ads;

/**
 * How the app initialises the ads SDK: its ads key and the user's privacy consent.
 */
public class NorneRaOptions
{
    private String adsKey;
    /**
     * Both consent flags are false until set.
     */
    private boolean userPrivacyConsentRequired;
    private boolean givenPrivacyConsent;

    public String getAdsKey()
    {
        return adsKey;
    }

    /**
     * Not checked here; an empty key is only rejected later by init.
     */
    public NorneRaOptions setAdsKey(String adsKey)
    {
        this.adsKey = adsKey;
        return this;
    }

    public boolean isUserPrivacyConsentRequired()
    {
        return userPrivacyConsentRequired;
    }

    public NorneRaOptions setUserPrivacyConsentRequired(boolean required)
    {
        this.userPrivacyConsentRequired = required;
        return this;
    }

    public boolean hasGivenPrivacyConsent()
    {
        return givenPrivacyConsent;
    }

    public NorneRaOptions setGivenPrivacyConsent(boolean given)
    {
        this.givenPrivacyConsent = given;
        return this;
    }
}
