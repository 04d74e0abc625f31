/*
 * Read accessors for a rename payload's id and name, implemented by both the message and its
 * Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface PutNamePayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getId();

    java.lang.String getName();

    ByteString
    getNameBytes();

    boolean isInitialized();

}
