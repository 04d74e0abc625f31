package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Shared by GeoIP and its Builder; unset strings read as empty, unset coordinates as 0.
 */
public interface GeoIPOrBuilder {

    String getCountryCode();

    tg6 getCountryCodeBytes();

    String getRegion();

    tg6 getRegionBytes();

    String getRegionName();

    tg6 getRegionNameBytes();

    String getCity();

    tg6 getCityBytes();

    double getLatitude();

    double getLongitude();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
