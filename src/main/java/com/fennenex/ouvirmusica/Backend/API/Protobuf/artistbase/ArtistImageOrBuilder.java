package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Implemented by both ArtistImage and its Builder; unset strings read as "" and numbers as 0.
 */
public interface ArtistImageOrBuilder {

  /**
   * <code>uint32 id = 1;</code>
   */
  int getId();

  /**
   * <code>string original = 2;</code>
   */
  String getOriginal();
  /**
   * <code>string original = 2;</code>
   */
  ByteString
      getOriginalBytes();

  /**
   * <code>string thumb = 3;</code>
   */
  String getThumb();
  /**
   * <code>string thumb = 3;</code>
   */
  ByteString
      getThumbBytes();

  /**
   * <code>string color = 4;</code>
   */
  String getColor();
  /**
   * <code>string color = 4;</code>
   */
  ByteString
      getColorBytes();

  /**
   * <code>bool highlight = 5;</code>
   */
  boolean getHighlight();

  /**
   * <code>uint32 width = 6;</code>
   */
  int getWidth();

  /**
   * <code>uint32 height = 7;</code>
   */
  int getHeight();

  MessageLite getDefaultInstanceForType();

  /**
   * Always true: the message reports its memoized initialized state as 1.
   */
  boolean isInitialized();
}
