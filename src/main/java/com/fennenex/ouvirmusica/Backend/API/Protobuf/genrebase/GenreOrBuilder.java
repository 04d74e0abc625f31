/*
 * Read-only accessors implemented by both Genre and its Builder, so code can read eight values
 * from either; each String value also has a Bytes getter.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface GenreOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getIcon();

    /**
     * Genre builds this as a fresh UTF-8 ByteString of the string on each call.
     */
    ByteString getIconBytes();

    int getId();

    String getImage();

    ByteString getImageBytes();

    String getLabel();

    ByteString getLabelBytes();

    String getPrimaryColor();

    ByteString getPrimaryColorBytes();

    String getSecondaryColor();

    ByteString getSecondaryColorBytes();

    String getSlug();

    ByteString getSlugBytes();

    int getTotalArtists();

    boolean isInitialized();
}
