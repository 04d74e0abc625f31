package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

/**
 * Read view shared by ContribTranslationEvent and its Builder, so code can accept either.
 * getBaseEvent returns the default Event when the field is unset, so only hasBaseEvent tells unset
 * from empty. The string fields have no has-method, so an empty string and an unset field read the
 * same.
 */
public interface ContribTranslationEventOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  boolean hasBaseEvent();
  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  Event getBaseEvent();

  /**
   * Protobuf generated property or field
   * <code>string artistThumb = 2;</code>
   */
  String getArtistThumb();
  /**
   * Protobuf generated property or field
   * <code>string artistThumb = 2;</code>
   */
  com.google.protobuf.ByteString
      getArtistThumbBytes();

  /**
   * Protobuf generated property or field
   * <code>string artistName = 3;</code>
   */
  String getArtistName();
  /**
   * Protobuf generated property or field
   * <code>string artistName = 3;</code>
   */
  com.google.protobuf.ByteString
      getArtistNameBytes();

  /**
   * Protobuf generated property or field
   * <code>string artistDNS = 4;</code>
   */
  String getArtistDNS();
  /**
   * Protobuf generated property or field
   * <code>string artistDNS = 4;</code>
   */
  com.google.protobuf.ByteString
      getArtistDNSBytes();

  /**
   * Protobuf generated property or field
   * <code>string songName = 5;</code>
   */
  String getSongName();
  /**
   * Protobuf generated property or field
   * <code>string songName = 5;</code>
   */
  com.google.protobuf.ByteString
      getSongNameBytes();

  /**
   * Protobuf generated property or field
   * <code>string songURL = 6;</code>
   */
  String getSongURL();
  /**
   * Protobuf generated property or field
   * <code>string songURL = 6;</code>
   */
  com.google.protobuf.ByteString
      getSongURLBytes();
}
