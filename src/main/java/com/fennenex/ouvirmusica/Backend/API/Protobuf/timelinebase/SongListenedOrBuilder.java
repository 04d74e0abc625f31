package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

/**
 * Implemented by both the message and its Builder, so fields can be read from either. The string
 * getters never return null: each field starts as an empty string and the setters reject null.
 */
public  interface SongListenedOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  /**
   * <code>string artistThumb = 1;</code>
   */
  String getArtistThumb();
  /**
   * <code>string artistThumb = 1;</code>
   */
  ByteString
      getArtistThumbBytes();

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
   * <code>string songName = 4;</code>
   */
  String getSongName();
  /**
   * <code>string songName = 4;</code>
   */
  ByteString
      getSongNameBytes();

  /**
   * <code>string songURL = 5;</code>
   */
  String getSongURL();
  /**
   * <code>string songURL = 5;</code>
   */
  ByteString
      getSongURLBytes();

  /**
   * <code>string playlistID = 6;</code>
   */
  String getPlaylistID();
  /**
   * <code>string playlistID = 6;</code>
   */
  ByteString
      getPlaylistIDBytes();
}
