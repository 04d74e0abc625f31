/*
 * Read-only accessors shared by Location and its Builder; each getter returns the default instance
 * when its has method is false.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

public interface LocationOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean hasGeoip();
    GeoIP getGeoip();

    boolean hasLocale();
    Locale getLocale();

    boolean hasRegion();
    Region getRegion();

    boolean isInitialized();
}
