/*
 * Read accessors for an ordered list of ArtistBundle entries, implemented by both BundledPlaylists
 * and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface BundledPlaylistsOrBuilder {
    /**
     * The index must be below getArtistsBundleCount().
     */
    ArtistBundle getArtistsBundle(int i);

    int getArtistsBundleCount();

    List<ArtistBundle> getArtistsBundleList();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
