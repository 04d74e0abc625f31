package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

/**
 * This is the read view shared by RadioSongListened and its Builder. The getters never return
 * null: the constructor starts every field as an empty string, and every setter throws
 * NullPointerException on null.
 */
public interface RadioSongListenedOrBuilder {

  /**
   * <pre>
   *Artist info
   * </pre>
   *
   * <code>string artistThumb = 1;</code>
   */
  String getArtistThumb();
  /**
   * <pre>
   *Artist info
   * </pre>
   *
   * <code>string artistThumb = 1;</code>
   */
  com.google.protobuf.ByteString
      getArtistThumbBytes();

  /**
   * <code>string artistName = 2;</code>
   */
  String getArtistName();
  /**
   * <code>string artistName = 2;</code>
   */
  com.google.protobuf.ByteString
      getArtistNameBytes();

  /**
   * <code>string artistDNS = 3;</code>
   */
  String getArtistDNS();
  /**
   * <code>string artistDNS = 3;</code>
   */
  com.google.protobuf.ByteString
      getArtistDNSBytes();

  /**
   * This is reached through the message or its Builder. Cleared fields take their values from the
   * default instance, so a cleared field holds an empty string.
   */
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   *Song info
   * </pre>
   *
   * <code>string songName = 4;</code>
   */
  String getSongName();
  /**
   * <pre>
   *Song info
   * </pre>
   *
   * <code>string songName = 4;</code>
   */
  com.google.protobuf.ByteString
      getSongNameBytes();

  /**
   * <code>string songURL = 5;</code>
   */
  String getSongURL();
  /**
   * <code>string songURL = 5;</code>
   */
  com.google.protobuf.ByteString
      getSongURLBytes();

  /**
   * <pre>
   *Radio info
   * </pre>
   *
   * <code>string radioID = 6;</code>
   */
  String getRadioID();
  /**
   * <pre>
   *Radio info
   * </pre>
   *
   * <code>string radioID = 6;</code>
   */
  com.google.protobuf.ByteString
      getRadioIDBytes();

  /**
   * <code>string radioName = 7;</code>
   */
  String getRadioName();
  /**
   * <code>string radioName = 7;</code>
   */
  com.google.protobuf.ByteString
      getRadioNameBytes();

  /**
   * <code>string radioLogo = 8;</code>
   */
  String getRadioLogo();
  /**
   * <code>string radioLogo = 8;</code>
   */
  com.google.protobuf.ByteString
      getRadioLogoBytes();

  /**
   * A message always reports itself initialized, because GET_MEMOIZED_IS_INITIALIZED always
   * answers 1 and no field is checked.
   */
  boolean isInitialized();
}
