/*
 * Read-only view implemented by both the message and its builder, giving each text field as a
 * string or UTF-8 bytes, plus the nested event and image count.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface ContribPhotoEventOrBuilder {
    String getArtistDNS();

    ByteString getArtistDNSBytes();

    String getArtistName();

    ByteString getArtistNameBytes();

    String getArtistThumb();

    ByteString getArtistThumbBytes();

    /**
     * In the message, an unset event comes back as the default Event rather than null, so check
     * hasBaseEvent to tell the two apart.
     */
    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    int getTotalImages();

    boolean hasBaseEvent();

    boolean isInitialized();
}
