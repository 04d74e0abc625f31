package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.MessageLite;

import unnamed.ByteData;

/**
 * Implemented by both PlaylistImage and its Builder; unset strings read as "", never null.
 */
public interface PlaylistImageOrBuilder {
    String getColor();
    ByteData getColorBytes();

    MessageLite getDefaultInstanceForType();

    String getImage();
    ByteData getImageBytes();

    String getVibrantColor();
    ByteData getVibrantColorBytes();

    boolean isInitialized();
}
