/*
 * Common read view of EmptyResponse and its Builder, which hold no fields.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

public interface EmptyResponseOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
