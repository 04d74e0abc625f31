package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

public interface ContribPhotoEventOrBuilder {
    String getArtistDNS();

    tg6 getArtistDNSBytes();

    String getArtistName();

    tg6 getArtistNameBytes();

    String getArtistThumb();

    tg6 getArtistThumbBytes();

    /**
     * Never null: returns Event's default instance when unset, so use hasBaseEvent to tell them
     * apart.
     */
    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    int getTotalImages();

    boolean hasBaseEvent();

    boolean isInitialized();
}
