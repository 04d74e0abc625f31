/*
 * Read-only accessors implemented by both GetPayload and its Builder, so either can be read the
 * same way.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface GetPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * Returns 0 when never set, GetPayload's int default.
     */
    int getSongID();

    /**
     * <code>string videoID = 2;</code>
     */
    java.lang.String getVideoID();
    /**
     * <code>string videoID = 2;</code>
     */
    ByteString
    getVideoIDBytes();

    boolean isInitialized();
}
