/*
 * Getters shared by ListPayload and its Builder, so code can read the five list fields from either
 * one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public  interface ListPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getOrder();

    int getOffset();

    int getLimit();

    String getTag();
    /**
     * UTF-8 encoding of getTag().
     */
    ByteString
    getTagBytes();

    String getGenre();
    ByteString
    getGenreBytes();

    boolean isInitialized();
}
