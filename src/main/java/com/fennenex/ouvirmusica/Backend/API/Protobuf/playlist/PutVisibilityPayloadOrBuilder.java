package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

public interface PutVisibilityPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getId();

    String getVisibility();

    /**
     * Byte-string form of getVisibility; the setters reject null, so unset reads empty.
     */
    tg6 getVisibilityBytes();

    boolean isInitialized();
}
