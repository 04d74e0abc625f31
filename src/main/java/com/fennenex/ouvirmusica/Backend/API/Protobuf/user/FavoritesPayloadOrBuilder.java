/*
 * User-ID reads shared by the FavoritesPayload message and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

public  interface FavoritesPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * Zero when unset or cleared.
     */
    int getUserID();

    boolean isInitialized();
}
