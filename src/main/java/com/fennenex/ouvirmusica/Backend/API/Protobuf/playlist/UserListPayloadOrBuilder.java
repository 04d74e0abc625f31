/*
 * Getter shared by the user list payload and its builder; an unset user ID reads as zero.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

public interface UserListPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getUserID();

    boolean isInitialized();
}
