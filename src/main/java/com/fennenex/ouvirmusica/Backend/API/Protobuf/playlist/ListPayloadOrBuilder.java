package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Shared by the message and its Builder, so readers accept either.
 */
public  interface ListPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getOrder();

    int getOffset();

    int getLimit();

    String getTag();
    tg6
    getTagBytes();

    String getGenre();
    tg6
    getGenreBytes();

    boolean isInitialized();
}
