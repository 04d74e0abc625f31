/*
 * Read-only view of an artist list, implemented by PlaylistMeta and its Builder so both can be
 * read the same way.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

import java.util.List;

public interface PlaylistMetaOrBuilder {
    Artist getArtists(int index);

    int getArtistsCount();

    /**
     * The Builder returns an unmodifiable wrapper of the message's list here, while PlaylistMeta
     * hands back its own list.
     */
    List<Artist> getArtistsList();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
