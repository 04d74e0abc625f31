/*
 * Read-only song list accessors, implemented by both the suggestion list message and its builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.util.List;

public interface SongSuggestionListOrBuilder {
    MessageLite getDefaultInstanceForType();

    /**
     * Valid indexes run from zero to below getSongsCount().
     */
    Song getSongs(int i);

    int getSongsCount();

    List<Song> getSongsList();

    boolean isInitialized();
}
