/*
 * Copies the parts of an android.location.Address into plain strings, keeping the locale in its
 * toString form. toAddress rebuilds an Address from those strings and turns the locale text back
 * into a Locale through parseLocale. equals and hashCode both go through toString, so two
 * instances match exactly when their toString texts match.
 */
package com.nornera.android.location.models;

import android.location.Address;

import java.io.Serializable;
import java.util.Locale;

/**
 * The parts of a geocoded address that the SDK keeps, in a form that can be stored.
 */
public class SerializableAddress implements Serializable
{
    public String locale;
    public String countryCode;
    public String countryName;
    public String adminArea;
    public String subAdminArea;
    public String locality;
    public String subLocality;
    public String thoroughfare;
    public String subThoroughfare;
    public String postalCode;

    public SerializableAddress()
    {
    }

    public SerializableAddress(Address address)
    {
        // Locale.toString gives forms such as en_US, or sr__#Latn when a script is set. A null
        // locale stays null here, and toAddress then falls back to the default locale.
        this.locale = address.getLocale() != null ? address.getLocale().toString() : null;
        this.countryCode = address.getCountryCode();
        this.countryName = address.getCountryName();
        this.adminArea = address.getAdminArea();
        this.subAdminArea = address.getSubAdminArea();
        this.locality = address.getLocality();
        this.subLocality = address.getSubLocality();
        this.thoroughfare = address.getThoroughfare();
        this.subThoroughfare = address.getSubThoroughfare();
        this.postalCode = address.getPostalCode();
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public Address toAddress()
    {
        Address address = new Address(locale != null ? parseLocale(locale) : Locale.getDefault());
        address.setCountryCode(countryCode);
        address.setCountryName(countryName);
        address.setAdminArea(adminArea);
        address.setSubAdminArea(subAdminArea);
        address.setLocality(locality);
        address.setSubLocality(subLocality);
        address.setThoroughfare(thoroughfare);
        address.setSubThoroughfare(subThoroughfare);
        address.setPostalCode(postalCode);
        return address;
    }

    /**
     * Cuts everything from '#' on, which drops the script, and strips trailing underscores before
     * splitting into at most three parts. For example, "sr__#Latn" becomes "sr" and gives
     * Locale("sr", "", ""); "en_US_POSIX" gives language en, country US and variant POSIX. The
     * limit of 3 keeps any further underscores inside the variant.
     */
    private static Locale parseLocale(String value)
    {
        int hash = value.indexOf('#');
        String base = (hash >= 0 ? value.substring(0, hash) : value).replaceAll("_+$", "");
        String[] parts = base.split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return toString().equals(o.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        return "SerializableAddress{locale=" + locale + ", countryCode=" + countryCode + ", countryName=" + countryName
                + ", adminArea=" + adminArea + ", subAdminArea=" + subAdminArea + ", locality=" + locality
                + ", subLocality=" + subLocality + ", thoroughfare=" + thoroughfare + ", subThoroughfare="
                + subThoroughfare + ", postalCode=" + postalCode + '}';
    }
}
