package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

public interface ListenEventPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    /**
     * Never null; empty when unset, since the setter rejects null.
     */
    String getPlaylistID();

    tg6 getPlaylistIDBytes();

    int getSongID();

    boolean isInitialized();
}
