package com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

public interface ComposerOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getId();

    /**
     * Empty when no name was set; setters reject null.
     */
    String getName();

    tg6 getNameBytes();

    boolean isInitialized();
}
