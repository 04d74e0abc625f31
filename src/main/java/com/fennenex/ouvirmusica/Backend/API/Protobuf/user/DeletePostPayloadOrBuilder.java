package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

/**
 * Implemented by both DeletePostPayload and its Builder; a uint32 postID above 2147483647 reads as
 * negative.
 */
public interface DeletePostPayloadOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * <code>uint32 postID = 1;</code>
   * @return The postID.
   */
  int getPostID();

  boolean isInitialized();
}
