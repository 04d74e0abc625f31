package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import unnamed.tg6;

public interface PlaylistSongOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getPlaylistSongID();

    /**
     * When unset this returns the default Song, never null; use hasSong to tell.
     */
    Song getSong();

    String getYoutubeID();

    tg6 getYoutubeIDBytes();

    boolean hasSong();

    boolean isInitialized();
}
