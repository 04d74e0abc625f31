package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

/**
 * Read side shared by ListenPlaylistEvent and its Builder. getBaseEvent never returns null, so
 * check hasBaseEvent for presence. playlistID is a uint32 held in an int, so 4294967295 reads back
 * as -1.
 */
public interface ListenPlaylistEventOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>Event baseEvent = 1;</code>
     */
    boolean hasBaseEvent();
    /**
     * <code>Event baseEvent = 1;</code>
     */
    Event getBaseEvent();

    /**
     * <code>uint32 playlistID = 2;</code>
     */
    int getPlaylistID();

    /**
     * <code>string name = 3;</code>
     */
    String getName();
    /**
     * <code>string name = 3;</code>
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <code>string hash = 4;</code>
     */
    String getHash();
    /**
     * <code>string hash = 4;</code>
     */
    com.google.protobuf.ByteString
    getHashBytes();

    /**
     * <code>string image = 5;</code>
     */
    String getImage();
    /**
     * <code>string image = 5;</code>
     */
    com.google.protobuf.ByteString
    getImageBytes();

    /**
     * <code>string artists = 6;</code>
     */
    String getArtists();
    /**
     * <code>string artists = 6;</code>
     */
    com.google.protobuf.ByteString
    getArtistsBytes();
}
