/*
 * Read-only accessors for an artist message that holds one singular artist plus repeated lists of
 * albums, photos, related artists, related playlists, songs and top songs. Each repeated field has
 * an index getter, a count and a whole-list getter.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.artist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistImage;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.util.List;

public interface ArtistOrBuilder {
    /**
     * For every repeated field, the index passed to its getter should be below that field's count.
     */
    Album getAlbums(int i);

    int getAlbumsCount();

    List<Album> getAlbumsList();

    Artist getArtist();

    MessageLite getDefaultInstanceForType();

    ArtistImage getPhotos(int i);

    int getPhotosCount();

    List<ArtistImage> getPhotosList();

    Artist getRelatedArtists(int i);

    int getRelatedArtistsCount();

    List<Artist> getRelatedArtistsList();

    Playlist getRelatedPlaylists(int i);

    int getRelatedPlaylistsCount();

    List<Playlist> getRelatedPlaylistsList();

    Song getSongs(int i);

    int getSongsCount();

    List<Song> getSongsList();

    Song getTopSongs(int i);

    int getTopSongsCount();

    List<Song> getTopSongsList();

    /**
     * Call this before relying on getArtist, because the getter alone does not tell a set artist
     * from an unset one.
     */
    boolean hasArtist();

    boolean isInitialized();
}
