/*
 * Getters shared by FavoriteSongOrderPayload and its Builder, so callers read songID and order
 * alike.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FavoriteSongOrderPayloadOrBuilder extends MessageLiteOrBuilder {
    int getOrder();

    int getSongID();
}
