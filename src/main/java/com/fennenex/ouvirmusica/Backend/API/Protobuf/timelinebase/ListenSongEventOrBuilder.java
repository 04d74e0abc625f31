/*
 * Read-only view implemented by both ListenSongEvent and its Builder; getBaseEvent and
 * getSongListened return default instances when unset, so use the has methods to detect presence.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface ListenSongEventOrBuilder {
    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    SongListened getMore(int i);

    int getMoreCount();

    List<SongListened> getMoreList();

    SongListened getSongListened();

    boolean hasBaseEvent();

    boolean hasSongListened();

    boolean isInitialized();
}
