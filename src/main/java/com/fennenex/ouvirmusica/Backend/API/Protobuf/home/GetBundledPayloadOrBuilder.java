package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

public interface GetBundledPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getGenre();

    tg6 getGenreBytes();

    /**
     * Returns zero when unset or cleared, as getPersona also does.
     */
    int getLimit();

    int getPersona();

    boolean isInitialized();
}
