/*
 * Read-only access to a list of Song messages, shared by SongList and its Builder, which delegates
 * reads to its instance.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface SongListOrBuilder {

    MessageLite getDefaultInstanceForType();

    List<Song>
    getSongsList();

    Song getSongs(int index);

    int getSongsCount();

    boolean isInitialized();
}
