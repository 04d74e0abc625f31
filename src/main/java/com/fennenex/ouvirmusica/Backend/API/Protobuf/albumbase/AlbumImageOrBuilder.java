package com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Implemented by AlbumImage and its Builder; a Builder answers from the message it is editing.
 * Width and height are uint32 kept in a signed int, so values above 2147483647 read as negative.
 */
public interface AlbumImageOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  /**
   * <code>string image = 1;</code>
   */
  String getImage();
  /**
   * <code>string image = 1;</code>
   */
  ByteString
      getImageBytes();

  /**
   * <code>string imageHQ = 2;</code>
   */
  String getImageHQ();
  /**
   * <code>string imageHQ = 2;</code>
   */
  ByteString
      getImageHQBytes();

  /**
   * <code>string color = 3;</code>
   */
  String getColor();
  /**
   * <code>string color = 3;</code>
   */
  ByteString
      getColorBytes();

  /**
   * <code>string thumb = 4;</code>
   */
  String getThumb();
  /**
   * <code>string thumb = 4;</code>
   */
  ByteString
      getThumbBytes();

  /**
   * <code>uint32 width = 5;</code>
   */
  int getWidth();

  /**
   * <code>uint32 height = 6;</code>
   */
  int getHeight();
}
