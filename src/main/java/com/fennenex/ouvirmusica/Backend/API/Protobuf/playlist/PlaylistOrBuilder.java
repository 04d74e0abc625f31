/*
 * Read-only accessors for a message with an optional playlist plus two indexed lists, one of
 * playlist entries and one of songs.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.util.List;

public interface PlaylistOrBuilder {
    MessageLite getDefaultInstanceForType();

    com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist getPlaylist();

    PlaylistSong getPlaylistSongs(int index);

    int getPlaylistSongsCount();

    List<PlaylistSong> getPlaylistSongsList();

    Song getSongs(int index);

    int getSongsCount();

    List<Song> getSongsList();

    boolean hasPlaylist();

    boolean isInitialized();
}
