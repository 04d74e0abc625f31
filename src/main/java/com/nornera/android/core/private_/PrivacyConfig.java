package com.nornera.android.core.private_;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PrivacyConfig
{
	/**
	 * Read only when a config is constructed, so changing it affects configs built afterwards, not
	 * existing ones.
	 */
	public static boolean defaultOptOut = false;

	// Default set of ISO 3166-1 alpha-2 country codes
	public static final Set<String> euCountryCodes = new HashSet<>(Arrays.asList(
			"AT", // Austria
			"BE", // Belgium
			"BG", // Bulgaria
			"HR", // Croatia
			"CY", // Cyprus
			"CZ", // Czech Republic
			"DK", // Denmark
			"EE", // Estonia
			"FI", // Finland
			"FR", // France
			"DE", // Germany
			"GR", // Greece
			"HU", // Hungary
			"IE", // Ireland
			"IT", // Italy
			"LV", // Latvia
			"LT", // Lithuania
			"LU", // Luxembourg
			"MT", // Malta
			"NL", // Netherlands
			"PL", // Poland
			"PT", // Portugal
			"RO", // Romania
			"SK", // Slovakia
			"SI", // Slovenia
			"ES", // Spain
			"SE", // Sweden
			"GB", // United Kingdom
			"GF", // French Guiana
			"GP", // Guadeloupe
			"MQ", // Martinique
			"ME", // Montenegro
			"YT", // Mayotte
			"RE", // Réunion
			"MF", // Saint Martin
			"GI", // Gibraltar
			"AX", // Åland Islands
			"PM", // Saint Pierre and Miquelon
			"GL", // Greenland
			"BL", // Saint Barthélemy
			"SX", // Sint Maarten
			"AW", // Aruba
			"CW", // Curaçao
			"WF", // Wallis and Futuna
			"PF", // French Polynesia
			"NC", // New Caledonia
			"TF", // French Southern Territories
			"AI", // Anguilla
			"BM", // Bermuda
			"IO", // British Indian Ocean Territory
			"VG", // British Virgin Islands
			"KY", // Cayman Islands
			"FK", // Falkland Islands
			"MS", // Montserrat
			"PN", // Pitcairn Islands
			"SH", // Saint Helena
			"GS", // South Georgia and the South Sandwich Islands
			"TC", // Turks and Caicos Islands
			"AD", // Andorra
			"LI", // Liechtenstein
			"MC", // Monaco
			"SM", // San Marino
			"VA", // Vatican City
			"JE", // Jersey
			"GG", // Guernsey
			"GI", // Gibraltar
			"CH"  // Switzerland
	));

	public boolean optOut;
	public Set<String> countryCodes;

	public PrivacyConfig(Boolean optOut, Set<String> countryCodes)
	{
		this.optOut = optOut != null ? optOut.booleanValue() : defaultOptOut;
		// With null, the shared static set itself is stored, so changes made through
		// getCountryCodes reach every config that took this default.
		this.countryCodes = (countryCodes != null ? countryCodes : euCountryCodes);
	}

	public PrivacyConfig()
	{
		// countryCodes stays null here; only the two-argument constructor falls back to
		// euCountryCodes.
		this.optOut = defaultOptOut;
	}

	public boolean isOptOut()
	{
		return optOut;
	}

	public Set<String> getCountryCodes()
	{
		return countryCodes;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (!(o instanceof PrivacyConfig))
		{
			return false;
		}

		PrivacyConfig that = (PrivacyConfig) o;

		// Only optOut takes part in equality and hashing, so configs that differ only in
		// countryCodes compare equal.
		return optOut == that.optOut;
	}

	@Override
	public int hashCode()
	{
		return (optOut ? 1 : 0);
	}

	@Override
	public String toString()
	{
		return "PrivacyConfig{" + "optOut=" + optOut + '}';
	}
}
