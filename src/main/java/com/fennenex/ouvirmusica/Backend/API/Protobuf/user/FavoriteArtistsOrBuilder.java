/*
 * Read accessors shared by the FavoriteArtists message and its Builder, so callers can inspect
 * either one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

import java.util.List;

public interface FavoriteArtistsOrBuilder {
    Artist getArtists(int i);

    int getArtistsCount();

    /**
     * The Builder's version wraps this list as unmodifiable.
     */
    List<Artist> getArtistsList();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
