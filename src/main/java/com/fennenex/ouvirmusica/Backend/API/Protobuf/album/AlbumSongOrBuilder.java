/*
 * Read accessors shared by AlbumSong and its Builder; the Builder delegates each call to its
 * wrapped message.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import com.google.protobuf.ByteString;

public abstract interface AlbumSongOrBuilder {
    public abstract int getCd();

    public abstract MessageLite getDefaultInstanceForType();

    public abstract int getId();

    public abstract String getName();

    /**
     * In AlbumSong, this UTF-8 encodes the name again on every call.
     */
    public abstract ByteString getNameBytes();

    public abstract int getOrder();

    /**
     * Gives Song's default instance when unset, so check hasSong() to tell unset from empty.
     */
    public abstract Song getSong();

    public abstract boolean hasSong();

    public abstract boolean isInitialized();
}
