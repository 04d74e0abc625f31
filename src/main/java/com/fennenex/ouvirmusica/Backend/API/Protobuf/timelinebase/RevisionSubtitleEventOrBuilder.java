package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

/**
 * Implemented by both RevisionSubtitleEvent and its Builder, so read-only callers can accept
 * either one.
 */
public interface RevisionSubtitleEventOrBuilder {

    /**
     * <code>Event baseEvent = 1;</code>
     */
    boolean hasBaseEvent();
    /**
     * <code>Event baseEvent = 1;</code>
     */
    Event getBaseEvent();

    /**
     * <code>string artistThumb = 2;</code>
     */
    String getArtistThumb();
    /**
     * <code>string artistThumb = 2;</code>
     */
    com.google.protobuf.ByteString
    getArtistThumbBytes();

    /**
     * <code>string artistName = 3;</code>
     */
    String getArtistName();
    /**
     * <code>string artistName = 3;</code>
     */
    com.google.protobuf.ByteString
    getArtistNameBytes();

    /**
     * <code>string artistDNS = 4;</code>
     */
    String getArtistDNS();
    /**
     * <code>string artistDNS = 4;</code>
     */
    com.google.protobuf.ByteString
    getArtistDNSBytes();

    /**
     * <code>string songName = 5;</code>
     */
    String getSongName();
    /**
     * <code>string songName = 5;</code>
     */
    com.google.protobuf.ByteString
    getSongNameBytes();

    /**
     * <code>string songURL = 6;</code>
     */
    String getSongURL();
    /**
     * <code>string songURL = 6;</code>
     */
    com.google.protobuf.ByteString
    getSongURLBytes();

    /**
     * Returns RevisionSubtitleEvent.DEFAULT_INSTANCE, whose strings are empty and whose baseEvent
     * is unset.
     */
    MessageLite getDefaultInstanceForType();

    /**
     * Always true for RevisionSubtitleEvent, because its dynamicMethod answers the
     * memoized-initialized query with 1 and none of its fields is required.
     */
    boolean isInitialized();
}
