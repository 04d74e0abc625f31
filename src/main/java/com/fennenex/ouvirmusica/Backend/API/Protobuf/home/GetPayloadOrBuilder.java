package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.MessageLite;

/**
 * Both GetPayload and its Builder implement this, and the Builder reads its current instance, so
 * both return the same values.
 */
public interface GetPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>string genreSlug = 1;</code>
     * @return The genreSlug.
     */
    java.lang.String getGenreSlug();
    /**
     * <code>string genreSlug = 1;</code>
     * @return The bytes for genreSlug.
     */
    com.google.protobuf.ByteString
    getGenreSlugBytes();

    /**
     * @return The personaID.
     */
    int getPersonaID();

    boolean isInitialized();
}
