/*
 * Read access shared by LastListenedSongs and its Builder to an ordered song list, by index, by
 * count or whole.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.util.List;

public interface LastListenedSongsOrBuilder {
    MessageLite getDefaultInstanceForType();

    Song getSongs(int i);

    int getSongsCount();

    List<Song> getSongsList();

    boolean isInitialized();
}
