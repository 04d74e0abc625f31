/*
 * Read-only access to a disc's ordered song list, implemented by both AlbumDisc and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface AlbumDiscOrBuilder {

    MessageLite getDefaultInstanceForType();

    List<AlbumSong> getSongsList();
    AlbumSong getSongs(int index);
    int getSongsCount();

    boolean isInitialized();
}
