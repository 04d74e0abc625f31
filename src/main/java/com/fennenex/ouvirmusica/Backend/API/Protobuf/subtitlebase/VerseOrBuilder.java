package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Read side shared by Verse and its Builder; getPartBytes re-encodes part as UTF-8 on every call.
 */
public interface VerseOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * <code>string part = 1;</code>
   */
  String getPart();
  /**
   * <code>string part = 1;</code>
   */
  ByteString
	  getPartBytes();

  /**
   * <code>float start = 2;</code>
   */
  float getStart();

  /**
   * <code>float end = 3;</code>
   */
  float getEnd();

  boolean isInitialized();
}
