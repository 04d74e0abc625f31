package com.fennenex.ouvirmusica.Backend.API.Protobuf.radiobase;

import com.google.protobuf.MessageLite;

/**
 * Implemented by AudioSource and its Builder, so reads show the builder's current values. String
 * getters never return null, because unset fields hold "" and the setters reject null.
 */
public interface AudioSourceOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    /**
     * Returns 0 when unset or cleared.
     */
    int getRadioID();

    /**
     * <code>string name = 2;</code>
     */
    String getName();
    /**
     * <code>string name = 2;</code>
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <code>string logoURL = 3;</code>
     */
    String getLogoURL();
    /**
     * <code>string logoURL = 3;</code>
     */
    com.google.protobuf.ByteString
    getLogoURLBytes();

    /**
     * <code>string city = 4;</code>
     */
    String getCity();
    /**
     * <code>string city = 4;</code>
     */
    com.google.protobuf.ByteString
    getCityBytes();

    /**
     * <code>string state = 5;</code>
     */
    String getState();
    /**
     * <code>string state = 5;</code>
     */
    com.google.protobuf.ByteString
    getStateBytes();

    /**
     * <code>string streamingURL = 6;</code>
     */
    String getStreamingURL();
    /**
     * <code>string streamingURL = 6;</code>
     */
    com.google.protobuf.ByteString
    getStreamingURLBytes();
}
