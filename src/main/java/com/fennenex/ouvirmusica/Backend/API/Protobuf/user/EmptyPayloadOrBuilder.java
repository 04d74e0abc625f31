/*
 * Common read view of EmptyPayload and its Builder, which hold no fields.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

public interface EmptyPayloadOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
