/*
 * Read-only accessors shared by PlaylistSong and its Builder, so callers can read an ID, an
 * optional Song and a YouTube ID alike.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import com.google.protobuf.ByteString;

public interface PlaylistSongOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getPlaylistSongID();

    /**
     * In PlaylistSong this returns the default Song, not null, when no song is set.
     */
    Song getSong();

    String getYoutubeID();

    ByteString getYoutubeIDBytes();

    /**
     * Use this to tell an unset song apart from one that was set.
     */
    boolean hasSong();

    boolean isInitialized();
}
