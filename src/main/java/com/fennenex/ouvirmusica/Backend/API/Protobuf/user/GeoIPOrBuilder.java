/*
 * Read-only accessors shared by GeoIP and its Builder: four text fields, each also as UTF-8 bytes,
 * plus latitude and longitude.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface GeoIPOrBuilder {

    String getCountryCode();

    /**
     * GeoIP encodes these bytes from the stored String on every call.
     */
    ByteString getCountryCodeBytes();

    String getRegion();

    ByteString getRegionBytes();

    String getRegionName();

    ByteString getRegionNameBytes();

    String getCity();

    ByteString getCityBytes();

    double getLatitude();

    double getLongitude();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
