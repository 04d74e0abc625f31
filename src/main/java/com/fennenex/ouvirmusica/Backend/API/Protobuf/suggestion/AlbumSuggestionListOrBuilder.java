/*
 * Read-only access to an indexed list of Album messages, implemented by both AlbumSuggestionList
 * and its Builder so either can be queried.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;

import java.util.List;

public interface AlbumSuggestionListOrBuilder {
    Album getAlbum(int i);

    int getAlbumCount();

    List<Album> getAlbumList();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
