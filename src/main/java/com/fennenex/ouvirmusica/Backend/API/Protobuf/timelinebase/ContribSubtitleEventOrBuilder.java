package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

/**
 * Read-only view shared by ContribSubtitleEvent and its Builder, so fields can be read from
 * either. getBaseEvent returns the default Event when field 1 is unset, so use hasBaseEvent to
 * tell unset from empty. Each Bytes getter re-encodes its string as UTF-8 on every call.
 */
public interface ContribSubtitleEventOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.Event baseEvent = 1;</code>
   */
  boolean hasBaseEvent();
  /**
   * <code>.Event baseEvent = 1;</code>
   */
  com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event getBaseEvent();

  /**
   * <code>string artistThumb = 2;</code>
   * @return The artistThumb.
   */
  String getArtistThumb();
  /**
   * <code>string artistThumb = 2;</code>
   * @return The bytes for artistThumb.
   */
  com.google.protobuf.ByteString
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
  com.google.protobuf.ByteString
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
  com.google.protobuf.ByteString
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
  com.google.protobuf.ByteString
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
  com.google.protobuf.ByteString
      getSongURLBytes();
}
