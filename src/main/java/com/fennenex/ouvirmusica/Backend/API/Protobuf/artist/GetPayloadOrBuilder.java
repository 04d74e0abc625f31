/*
 * Read access shared by GetPayload and its Builder; getDnsBytes returns the dns string as UTF-8
 * bytes.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.artist;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface GetPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getDns();

    ByteString getDnsBytes();

    boolean isInitialized();
}
