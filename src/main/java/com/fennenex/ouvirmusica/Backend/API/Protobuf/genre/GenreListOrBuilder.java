/*
 * Read-only view of two repeated Genre lists, tops and genres; each list has a whole-list getter,
 * an index getter and a count, so index must be below the matching count.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface GenreListOrBuilder {

    MessageLite getDefaultInstanceForType();

    List<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> getTopsList();

    com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getTops(int index);

    int getTopsCount();

    List<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> getGenresList();

    com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getGenres(int index);

    int getGenresCount();

    boolean isInitialized();
}
