package com.nornera.android.core.private_;

import java.util.Set;

/**
 * The country codes a part of the SDK checks the device's country against; the privacy section's
 * codes unless a config gives others.
 */
public class CountryConfig
{
    public static final Set<String> DEFAULT_COUNTRY_CODES = PrivacyConfig.euCountryCodes;

    private final Set<String> countryCodes;

    public CountryConfig(Set<String> countryCodes)
    {
        this.countryCodes = countryCodes;
    }

    public Set<String> getCountryCodes()
    {
        return countryCodes;
    }
}
