/*
 * Read-only accessors that both PlaylistGroup and its Builder implement, so code can read a
 * group's fields from either one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.List;

public interface PlaylistGroupOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getId();

    String getTitle();
    ByteString
        getTitleBytes();

    String getStart();
    ByteString
        getStartBytes();

    String getEnd();
    ByteString
        getEndBytes();

    int getFreq();

    /**
     * On a Builder this list comes back unmodifiable, so edits must go through the Builder's add,
     * set and remove methods.
     */
    List<Playlist>
        getPlaylistsList();
    Playlist getPlaylists(int index);
    int getPlaylistsCount();

    boolean isInitialized();
}
