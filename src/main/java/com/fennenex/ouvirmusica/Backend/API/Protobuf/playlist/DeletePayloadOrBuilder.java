/*
 * Read view shared by DeletePayload and its Builder; getId returns 0 when unset.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

public interface DeletePayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getId();

    boolean isInitialized();
}
