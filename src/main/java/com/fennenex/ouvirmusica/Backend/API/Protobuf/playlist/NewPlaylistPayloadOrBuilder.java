/*
 * Read-only accessors for a message carrying one name string, implemented by both the message and
 * its builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface NewPlaylistPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getName();

    /**
     * Gives the same name as UTF-8 encoded bytes.
     */
    ByteString getNameBytes();

    boolean isInitialized();
}
