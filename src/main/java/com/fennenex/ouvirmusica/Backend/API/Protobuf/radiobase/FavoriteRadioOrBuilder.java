package com.fennenex.ouvirmusica.Backend.API.Protobuf.radiobase;

import com.google.protobuf.MessageLite;

/**
 * getAudioSource returns the AudioSource default instance when unset, never null; use
 * hasAudioSource to tell unset from empty.
 */
public interface FavoriteRadioOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    boolean hasAudioSource();
    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    AudioSource getAudioSource();

    /**
     * <code>string date = 2;</code>
     */
    String getDate();
    /**
     * <code>string date = 2;</code>
     */
    com.google.protobuf.ByteString
    getDateBytes();
}
