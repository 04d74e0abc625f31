/*
 * Getters shared by the visibility payload and its builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface PutVisibilityPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getId();

    String getVisibility();

    /**
     * Gives the visibility text encoded as UTF-8, as a new copy on each call.
     */
    ByteString getVisibilityBytes();

    boolean isInitialized();
}
