/*
 * Read accessors for six int counters, shared by Stats and its Builder, which reads them from the
 * message it is building.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.stats;

import com.google.protobuf.MessageLite;

public interface StatsOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getTotalAlbuns();

    int getTotalArtists();

    int getTotalGenres();

    int getTotalPlaylists();

    int getTotalSongs();

    int getTotalUsers();

    boolean isInitialized();
}
