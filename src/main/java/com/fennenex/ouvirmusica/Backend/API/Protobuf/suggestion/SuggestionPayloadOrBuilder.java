/*
 * Read-only genre accessors, implemented by both the suggestion payload message and its builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface SuggestionPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getGenre();

    /**
     * Genre encoded as UTF-8.
     */
    ByteString getGenreBytes();

    boolean isInitialized();
}
