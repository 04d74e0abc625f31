/*
 * Read-only view of one optional Genre, with hasGenre telling whether it is set.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.MessageLite;

public interface GenreOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean hasGenre();

    com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getGenre();

    boolean isInitialized();
}
