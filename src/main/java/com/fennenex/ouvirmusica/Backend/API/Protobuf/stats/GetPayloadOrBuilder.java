/*
 * Read-only view shared by the empty GetPayload message and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.stats;

import com.google.protobuf.MessageLite;

public interface GetPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
