/*
 * Read-only view of the query string field, shared by SearchPayload and its Builder, whose getters
 * read from the message it wraps.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface SearchPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>string query = 1;</code>
     */
    String getQuery();

    /**
     * <code>string query = 1;</code>
     */
    ByteString
    getQueryBytes();

    boolean isInitialized();

}
