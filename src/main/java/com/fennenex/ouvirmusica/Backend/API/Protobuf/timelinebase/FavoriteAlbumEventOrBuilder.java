package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Read-only view implemented by both FavoriteAlbumEvent and its Builder, so callers can read
 * fields without knowing which they hold.
 */
public interface FavoriteAlbumEventOrBuilder {

    /**
     * <code>Event baseEvent = 1;</code>
     */
    boolean hasBaseEvent();
    /**
     * <code>Event baseEvent = 1;</code>
     */
    Event getBaseEvent();

    /**
     * <code>string artistName = 2;</code>
     */
    String getArtistName();
    /**
     * <code>string artistName = 2;</code>
     */
    ByteString
    getArtistNameBytes();

    /**
     * <code>string artistDNS = 3;</code>
     */
    String getArtistDNS();
    /**
     * <code>string artistDNS = 3;</code>
     */
    ByteString
    getArtistDNSBytes();

    /**
     * <code>string albumName = 4;</code>
     */
    String getAlbumName();
    /**
     * <code>string albumName = 4;</code>
     */
    ByteString
    getAlbumNameBytes();

    /**
     * <code>string albumURL = 5;</code>
     */
    String getAlbumURL();
    /**
     * <code>string albumURL = 5;</code>
     */
    ByteString
    getAlbumURLBytes();

    /**
     * <code>string albumThumb = 6;</code>
     */
    String getAlbumThumb();
    /**
     * <code>string albumThumb = 6;</code>
     */
    ByteString
    getAlbumThumbBytes();

    /**
     * Returns DEFAULT_INSTANCE, with empty strings and no baseEvent.
     */
    MessageLite getDefaultInstanceForType();

    /**
     * Always true for this message, because dynamicMethod reports the memoized flag as 1.
     */
    boolean isInitialized();
}
