/*
 * Read-only view shared by RevisionTranslationEvent and its Builder, giving the five string fields
 * as text or UTF-8 bytes and the nested Event.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface RevisionTranslationEventOrBuilder {
    String getArtistDNS();

    ByteString getArtistDNSBytes();

    String getArtistName();

    ByteString getArtistNameBytes();

    String getArtistThumb();

    ByteString getArtistThumbBytes();

    /**
     * Returns Event's default instance when unset, so use hasBaseEvent to tell absence from an
     * empty event.
     */
    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    String getSongName();

    ByteString getSongNameBytes();

    String getSongURL();

    ByteString getSongURLBytes();

    boolean hasBaseEvent();

    boolean isInitialized();
}
