package com.fennenex.ouvirmusica.Backend.API.Protobuf.artist;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by ListPayload and its Builder, so callers can accept either.
 */
public interface ListPayloadOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * <code>string query = 1;</code>
   * @return The query.
   */
  String getQuery();
  /**
   * <code>string query = 1;</code>
   * @return The bytes for query.
   */
  ByteString getQueryBytes();

  boolean isInitialized();
}
