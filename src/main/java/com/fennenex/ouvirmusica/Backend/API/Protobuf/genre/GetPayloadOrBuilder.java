/*
 * Read-only view of a single string slug, as text or as its UTF-8 bytes, plus the default-instance
 * and initialization checks.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface GetPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>string slug = 1;</code>
     */
    java.lang.String getSlug();

    /**
     * <code>string slug = 1;</code>
     */
    ByteString
    getSlugBytes();

    boolean isInitialized();
}
