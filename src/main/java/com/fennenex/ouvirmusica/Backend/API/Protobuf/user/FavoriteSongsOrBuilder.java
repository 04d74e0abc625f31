/*
 * Song-list reads shared by the FavoriteSongs message and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.util.List;

public  interface FavoriteSongsOrBuilder {

    MessageLite getDefaultInstanceForType();

    List<Song>
    getSongsList();
    /**
     * Index runs from zero to getSongsCount() minus one.
     */
    Song getSongs(int index);
    int getSongsCount();

    boolean isInitialized();
}
