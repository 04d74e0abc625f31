package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Implemented by both the message and its Builder, so reads work on either.
 */
public interface LyricFromArtistOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getName();

    tg6 getNameBytes();

    String getUrl();

    tg6 getUrlBytes();

    boolean isInitialized();
}
