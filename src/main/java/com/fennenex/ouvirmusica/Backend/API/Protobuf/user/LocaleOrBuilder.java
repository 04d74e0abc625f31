/*
 * Read-only accessors implemented by both Locale and its Builder, so callers can read either one
 * the same way.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

public interface LocaleOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getID();

    java.lang.String getLanguage();
    /**
     * Returns the language string encoded as UTF-8 bytes.
     */
    com.google.protobuf.ByteString
    getLanguageBytes();

    java.lang.String getLocale();
    com.google.protobuf.ByteString
    getLocaleBytes();

    boolean isInitialized();
}
