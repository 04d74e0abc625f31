/*
 * Read-only view of a user message, shared by the message and its builder. It holds one optional
 * user record plus seven repeated lists: timeline events, favourite genres, albums, radios and
 * artists, top songs, and playlists.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.radiobase.FavoriteRadio;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.scrobblebase.SongAudition;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.WrappedEvent;

import java.util.List;

/**
 * Shared by User and its Builder.
 */
public interface UserOrBuilder {
    /**
     * Tells a set user apart from the default instance that getUser returns when the field is
     * unset.
     */
    boolean hasUser();

    com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User getUser();

    /**
     * Each repeated field comes as three methods: a list, an indexed getter valid from 0 to count
     * minus 1, and a count. For example, getTimeline(i) with i equal to getTimelineCount() is out
     * of range, and an empty field gives an empty list and a count of 0.
     */
    List<WrappedEvent> getTimelineList();

    WrappedEvent getTimeline(int i);

    int getTimelineCount();

    List<Genre> getFavoriteGenresList();

    Genre getFavoriteGenres(int i);

    int getFavoriteGenresCount();

    List<Album> getFavoriteAlbumsList();

    Album getFavoriteAlbums(int i);

    int getFavoriteAlbumsCount();

    List<FavoriteRadio> getFavoriteRadiosList();

    FavoriteRadio getFavoriteRadios(int i);

    int getFavoriteRadiosCount();

    List<Artist> getFavoriteArtistsList();

    Artist getFavoriteArtists(int i);

    int getFavoriteArtistsCount();

    List<SongAudition> getTopSongsList();

    SongAudition getTopSongs(int i);

    int getTopSongsCount();

    List<Playlist> getPlaylistsList();

    Playlist getPlaylists(int i);

    int getPlaylistsCount();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
