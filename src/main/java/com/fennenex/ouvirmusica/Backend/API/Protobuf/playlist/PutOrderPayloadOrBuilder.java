/*
 * Getters shared by the order payload and its builder; unset int fields read as zero.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

public interface PutOrderPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getId();

    int getOrder();

    int getPlaylistSongID();

    boolean isInitialized();
}
