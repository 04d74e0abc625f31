/*
 * Read-only view shared by SetTimelineVisibilityPayload and its Builder, exposing one visibility
 * string as text or UTF-8 bytes.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public  interface SetTimelineVisibilityPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    String getVisibility();
    ByteString
    getVisibilityBytes();

    boolean isInitialized();
}
