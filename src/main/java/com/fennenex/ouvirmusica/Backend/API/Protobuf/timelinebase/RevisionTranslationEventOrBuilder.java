package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

public interface RevisionTranslationEventOrBuilder {
    String getArtistDNS();

    tg6 getArtistDNSBytes();

    String getArtistName();

    tg6 getArtistNameBytes();

    String getArtistThumb();

    tg6 getArtistThumbBytes();

    /**
     * Never null: an unset base event reads as the default instance, so check hasBaseEvent first.
     */
    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    String getSongName();

    tg6 getSongNameBytes();

    String getSongURL();

    tg6 getSongURLBytes();

    boolean hasBaseEvent();

    boolean isInitialized();
}
