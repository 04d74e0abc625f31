/*
 * Read-only accessors shared by FavoriteArtistEvent and its Builder, whose copies forward each
 * call to the wrapped message.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface FavoriteArtistEventOrBuilder {
    String getArtistDNS();

    ByteString getArtistDNSBytes();

    String getArtistName();

    ByteString getArtistNameBytes();

    String getArtistThumb();

    ByteString getArtistThumbBytes();

    /**
     * Never null: returns the default Event when unset, so check hasBaseEvent first.
     */
    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    boolean hasBaseEvent();

    boolean isInitialized();
}
