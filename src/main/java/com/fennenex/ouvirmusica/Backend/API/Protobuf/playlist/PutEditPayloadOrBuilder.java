/*
 * Read accessors for an edit payload's id, name, visibility and ordered songs, implemented by both
 * the message and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface PutEditPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getId();

    java.lang.String getName();

    ByteString
    getNameBytes();

    java.lang.String getVisibility();

    ByteString
    getVisibilityBytes();

    /**
     * The Builder's version wraps this list as unmodifiable.
     */
    java.util.List<PlaylistSongOrder>
    getSongsList();

    PlaylistSongOrder getSongs(int index);

    int getSongsCount();

    boolean isInitialized();

}
