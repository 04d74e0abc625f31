package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import java.util.List;

import com.google.protobuf.ByteString;

/**
 * Implemented by both ContribLyricEvent and its Builder, so read code can accept either. Builder
 * reads go to its current instance, but its list getter wraps the list as unmodifiable, while the
 * message returns its internal list.
 */
public interface ContribLyricEventOrBuilder {

    /**
     * <code>Event baseEvent = 1;</code>
     * @return Whether the baseEvent field is set.
     */
    boolean hasBaseEvent();
    /**
     * <code>Event baseEvent = 1;</code>
     * @return The baseEvent.
     */
    Event getBaseEvent();

    /**
     * <code>string artistThumb = 2;</code>
     * @return The artistThumb.
     */
    String getArtistThumb();
    /**
     * <code>string artistThumb = 2;</code>
     * @return The bytes for artistThumb.
     */
    ByteString
    getArtistThumbBytes();

    /**
     * <code>string artistName = 3;</code>
     * @return The artistName.
     */
    String getArtistName();
    /**
     * <code>string artistName = 3;</code>
     * @return The bytes for artistName.
     */
    ByteString
    getArtistNameBytes();

    /**
     * <code>string artistDNS = 4;</code>
     * @return The artistDNS.
     */
    String getArtistDNS();
    /**
     * <code>string artistDNS = 4;</code>
     * @return The bytes for artistDNS.
     */
    ByteString
    getArtistDNSBytes();

    /**
     * <code>string songName = 5;</code>
     * @return The songName.
     */
    String getSongName();
    /**
     * <code>string songName = 5;</code>
     * @return The bytes for songName.
     */
    ByteString
    getSongNameBytes();

    /**
     * <code>string songURL = 6;</code>
     * @return The songURL.
     */
    String getSongURL();
    /**
     * <code>string songURL = 6;</code>
     * @return The bytes for songURL.
     */
    ByteString
    getSongURLBytes();

    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    List<LyricFromArtist>
    getMoreFromArtistList();
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    LyricFromArtist getMoreFromArtist(int index);
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    int getMoreFromArtistCount();

    /**
     * Cleared string fields on the message are reset from this shared default instance.
     */
    MessageLite getDefaultInstanceForType();

    /**
     * dynamicMethod always reports a memoized value of 1, so this is true for every
     * ContribLyricEvent.
     */
    boolean isInitialized();
}
