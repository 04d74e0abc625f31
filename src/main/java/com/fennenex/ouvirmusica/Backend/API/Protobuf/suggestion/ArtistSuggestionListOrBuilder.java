/*
 * Read-only access to an indexed list of Artist messages, implemented by both ArtistSuggestionList
 * and its Builder so either can be queried.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

import java.util.List;

public interface ArtistSuggestionListOrBuilder {
    Artist getArtists(int i);

    int getArtistsCount();

    List<Artist> getArtistsList();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
