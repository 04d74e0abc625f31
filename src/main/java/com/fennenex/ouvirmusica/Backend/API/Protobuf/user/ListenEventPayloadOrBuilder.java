/*
 * Read access shared by ListenEventPayload and its Builder: an int song ID, and a playlist ID as
 * text or UTF-8 bytes.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface ListenEventPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getPlaylistID();

    ByteString getPlaylistIDBytes();

    int getSongID();

    boolean isInitialized();
}
