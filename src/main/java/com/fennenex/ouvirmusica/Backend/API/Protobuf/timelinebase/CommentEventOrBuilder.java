/*
 * Read-only view shared by CommentEvent and its Builder, so callers can read the base event and
 * comment from either.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface CommentEventOrBuilder {

  boolean hasBaseEvent();
  Event getBaseEvent();

  String getComment();
  ByteString
      getCommentBytes();

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
