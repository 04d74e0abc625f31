package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import unnamed.tg6;

public abstract interface AlbumSongOrBuilder {
    public abstract int getCd();

    public abstract MessageLite getDefaultInstanceForType();

    public abstract int getId();

    public abstract String getName();

    public abstract tg6 getNameBytes();

    public abstract int getOrder();

    /**
     * Never null: an unset song comes back as the default Song, so only hasSong tells set from
     * unset.
     */
    public abstract Song getSong();

    public abstract boolean hasSong();

    public abstract boolean isInitialized();
}
