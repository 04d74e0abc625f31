/*
 * Read-only view shared by LyricFromArtist and its Builder; each string field is exposed as text
 * and as UTF-8 bytes, and an unset one reads as empty.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface LyricFromArtistOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    String getUrl();

    ByteString getUrlBytes();

    boolean isInitialized();
}
