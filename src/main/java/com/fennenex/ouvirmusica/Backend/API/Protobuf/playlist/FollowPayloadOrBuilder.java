/*
 * Read-only view of the id, shared by FollowPayload and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

public abstract interface FollowPayloadOrBuilder
{
  public abstract MessageLite getDefaultInstanceForType();

  public abstract int getId();

  public abstract boolean isInitialized();
}
