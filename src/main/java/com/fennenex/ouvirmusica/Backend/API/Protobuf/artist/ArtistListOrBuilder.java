/*
 * Implemented by both ArtistList and its Builder, so the artist list can be read from either; the
 * Builder forwards each call to the message it wraps.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.artist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

import java.util.List;

public interface ArtistListOrBuilder {
    Artist getArtists(int i);

    int getArtistsCount();

    List<Artist> getArtistsList();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
