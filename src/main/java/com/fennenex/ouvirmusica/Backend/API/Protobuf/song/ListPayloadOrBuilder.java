package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

/**
 * getQ and getQBytes expose the same q field, as text and as bytes.
 */
public interface ListPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * @return The q.
     */
    String getQ();
    /**
     * @return The bytes for q.
     */
    ByteString
    getQBytes();

    boolean isInitialized();
}
