/*
 * Read access to the Song list shared by Songs and its Builder.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.util.List;

public interface SongsOrBuilder {
    MessageLite getDefaultInstanceForType();

    /**
     * Index must lie from zero to getListCount minus one.
     */
    Song getList(int i);

    int getListCount();

    List<Song> getListList();

    boolean isInitialized();
}
