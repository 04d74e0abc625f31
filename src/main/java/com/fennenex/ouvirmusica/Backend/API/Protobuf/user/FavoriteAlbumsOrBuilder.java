/*
 * Read accessors shared by the FavoriteAlbums message and its Builder, so callers can inspect
 * either one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;

import java.util.List;

public interface FavoriteAlbumsOrBuilder {
    Album getAlbums(int i);

    int getAlbumsCount();

    /**
     * The Builder returns this list wrapped as unmodifiable.
     */
    List<Album> getAlbumsList();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
