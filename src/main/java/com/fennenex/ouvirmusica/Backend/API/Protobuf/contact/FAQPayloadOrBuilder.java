package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

/**
 * Implemented by FAQPayload and its Builder, so language can be read before building.
 */
public interface FAQPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    /**
     * <code>string language = 1;</code>
     * @return The language.
     */
    String getLanguage();
    /**
     * <code>string language = 1;</code>
     * @return The bytes for language.
     */
    ByteString
    getLanguageBytes();
}
