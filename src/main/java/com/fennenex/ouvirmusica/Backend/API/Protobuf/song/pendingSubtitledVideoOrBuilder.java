package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

/**
 * id and language are never null because they start empty and setters reject null. getUserID holds
 * a uint32 in an int, so 4294967295 reads as -1.
 */
public interface pendingSubtitledVideoOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();

    /**
     * <code>uint32 userID = 2;</code>
     * @return The userID.
     */
    int getUserID();

    /**
     * <code>string language = 3;</code>
     * @return The language.
     */
    String getLanguage();
    /**
     * <code>string language = 3;</code>
     * @return The bytes for language.
     */
    ByteString
    getLanguageBytes();

    boolean isInitialized();
}
