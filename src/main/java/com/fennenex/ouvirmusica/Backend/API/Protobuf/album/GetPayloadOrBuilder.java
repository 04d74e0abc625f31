package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Shared by GetPayload and its Builder; getters never return null, since fields start empty and
 * setters reject null.
 */
public interface GetPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>string dns = 1;</code>
     */
    String getDns();

    /**
     * <code>string dns = 1;</code>
     */
    ByteString
    getDnsBytes();

    /**
     * <code>string url = 2;</code>
     */
    String getUrl();

    /**
     * <code>string url = 2;</code>
     */
    ByteString
    getUrlBytes();

    boolean isInitialized();

}
