package com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Shared by Genre and its Builder, so fields read the same from a built message or a builder.
 */
public interface GenreOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getIcon();

    tg6 getIconBytes();

    int getId();

    String getImage();

    tg6 getImageBytes();

    String getLabel();

    tg6 getLabelBytes();

    String getPrimaryColor();

    tg6 getPrimaryColorBytes();

    String getSecondaryColor();

    tg6 getSecondaryColorBytes();

    String getSlug();

    tg6 getSlugBytes();

    int getTotalArtists();

    boolean isInitialized();
}
