/*
 * Read-only view shared by FriendshipEvent and its Builder, exposing the base event.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

public interface FriendshipEventOrBuilder {
    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    boolean hasBaseEvent();

    boolean isInitialized();
}
