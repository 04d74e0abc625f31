/*
 * Read accessors for the genre, persona and limit fields, implemented by both GetBundledPayload
 * and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface GetBundledPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getGenre();

    /**
     * The genre text encoded as UTF-8 bytes.
     */
    ByteString getGenreBytes();

    int getLimit();

    int getPersona();

    boolean isInitialized();
}
