package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Implemented by both the message and its Builder, so reads work before build().
 */
public interface PutEditPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getId();

    java.lang.String getName();

    tg6
    getNameBytes();

    java.lang.String getVisibility();

    tg6
    getVisibilityBytes();

    java.util.List<PlaylistSongOrder>
    getSongsList();

    PlaylistSongOrder getSongs(int index);

    int getSongsCount();

    boolean isInitialized();

}
