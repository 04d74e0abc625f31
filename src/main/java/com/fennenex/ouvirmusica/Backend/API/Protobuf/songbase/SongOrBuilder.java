package com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

import com.google.protobuf.ByteString;

/**
 * Implemented by both Song and Song.Builder, so callers can read fields from either. getAlbum and
 * getArtist never return null: unset, they return the default instance. Use hasAlbum or hasArtist
 * to tell an absent message from an empty one.
 */
public interface SongOrBuilder {

    /**
     * <code>uint32 id = 1;</code>
     */
    int getId();

    /**
     * <code>string url = 2;</code>
     */
    String getUrl();

    /**
     * <code>string url = 2;</code>
     */
    ByteString
    getUrlBytes();

    /**
     * <code>string name = 3;</code>
     */
    String getName();

    /**
     * <code>string name = 3;</code>
     */
    ByteString
    getNameBytes();

    /**
     * <code>Album album = 4;</code>
     */
    boolean hasAlbum();

    /**
     * <code>Album album = 4;</code>
     */
    Album getAlbum();

    /**
     * <code>string language = 5;</code>
     */
    String getLanguage();

    /**
     * <code>string language = 5;</code>
     */
    ByteString
    getLanguageBytes();

    /**
     * <code>bool copyrightStrike = 6;</code>
     */
    boolean getCopyrightStrike();

    /**
     * <code>uint32 hits = 7;</code>
     */
    int getHits();

    /**
     * <code>Artist artist = 8;</code>
     */
    boolean hasArtist();

    /**
     * <code>Artist artist = 8;</code>
     */
    Artist getArtist();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
