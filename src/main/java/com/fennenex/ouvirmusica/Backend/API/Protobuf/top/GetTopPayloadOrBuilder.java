/*
 * Read-only accessors shared by GetTopPayload and its Builder, so callers can read genre, period,
 * start, limit and language from either.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface GetTopPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getGenre();

    ByteString getGenreBytes();

    String getLanguage();

    ByteString getLanguageBytes();

    int getLimit();

    int getPeriod();

    int getStart();

    boolean isInitialized();
}
