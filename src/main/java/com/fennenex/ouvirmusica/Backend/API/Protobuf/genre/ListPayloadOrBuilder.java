/*
 * Read-only view exposing just the default instance and the initialization check.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.MessageLite;

public interface ListPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
