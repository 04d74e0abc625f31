/*
 * Getters shared by PlaylistImage and its Builder, whose getters forward to the message under
 * construction.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface PlaylistImageOrBuilder {
    String getColor();
    /**
     * In PlaylistImage, this is a fresh UTF-8 copy of the string.
     */
    ByteString getColorBytes();

    MessageLite getDefaultInstanceForType();

    String getImage();
    ByteString getImageBytes();

    String getVibrantColor();
    ByteString getVibrantColorBytes();

    boolean isInitialized();
}
