/*
 * Read-only accessors shared by the MostPlayed message and its Builder, each of three repeated
 * Playlist fields, week, month and ever, exposed as list, indexed element and count.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;

import java.util.List;

public interface MostPlayedOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * The Builder returns an unmodifiable view of this list.
     */
    List<Playlist> getWeekList();

    Playlist getWeek(int index);

    int getWeekCount();

    List<Playlist> getMonthList();

    Playlist getMonth(int index);

    int getMonthCount();

    List<Playlist> getEverList();

    Playlist getEver(int index);

    int getEverCount();

    boolean isInitialized();
}
