package com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.util.List;

import com.google.protobuf.ByteString;

/**
 * Read view shared by a Highlight message and its builder. Only song, album, playlist and imageapp
 * have a has-method; for id, frequency, newTab and the string fields, a value left unset cannot be
 * told apart from 0, false or "". beginsAt, endsAt and createdAt are plain strings, so any date
 * format is up to the caller.
 */
public interface HighlightOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    /**
     * @return The id.
     */
    int getId();

    /**
     * @return The type.
     */
    String getType();
    /**
     * @return The bytes for type.
     */
    ByteString
    getTypeBytes();

    /**
     * @return The title.
     */
    String getTitle();
    /**
     * @return The bytes for title.
     */
    ByteString
    getTitleBytes();

    /**
     * @return The url.
     */
    String getUrl();
    /**
     * @return The bytes for url.
     */
    ByteString
    getUrlBytes();

    /**
     * @return The image.
     */
    String getImage();
    /**
     * @return The bytes for image.
     */
    ByteString
    getImageBytes();

    /**
     * @return The newTab.
     */
    boolean getNewTab();

    /**
     * @return Whether the song field is set.
     */
    boolean hasSong();
    /**
     * @return The song.
     */
    Song getSong();

    /**
     * @return Whether the album field is set.
     */
    boolean hasAlbum();
    /**
     * @return The album.
     */
    Album getAlbum();

    /**
     * @return Whether the playlist field is set.
     */
    boolean hasPlaylist();
    /**
     * @return The playlist.
     */
    Playlist getPlaylist();

    /**
     * @return Whether the imageapp field is set.
     */
    boolean hasImageapp();
    /**
     * @return The imageapp.
     */
    HighlightImage getImageapp();

    /**
     * @return The songVideoID.
     */
    String getSongVideoID();
    /**
     * @return The bytes for songVideoID.
     */
    ByteString
    getSongVideoIDBytes();

    /**
     * Genres are nested messages, while radioArtists is a plain string list that also gives byte
     * access per index.
     */
    List<Genre>
    getGenresList();

    /**
     * Valid indexes run from 0 to getGenresCount() - 1.
     */
    Genre getGenres(int index);

    /**
     * Equals the size of getGenresList().
     */
    int getGenresCount();

    /**
     * @return A list containing the radioArtists.
     */
    List<String>
    getRadioArtistsList();
    /**
     * @return The count of radioArtists.
     */
    int getRadioArtistsCount();
    /**
     * @param index The index of the element to return.
     * @return The radioArtists at the given index.
     */
    String getRadioArtists(int index);
    /**
     * @param index The index of the value to return.
     * @return The bytes of the radioArtists at the given index.
     */
    ByteString
    getRadioArtistsBytes(int index);

    /**
     * @return The frequency.
     */
    int getFrequency();

    /**
     * @return The beginsAt.
     */
    String getBeginsAt();
    /**
     * @return The bytes for beginsAt.
     */
    ByteString
    getBeginsAtBytes();

    /**
     * @return The endsAt.
     */
    String getEndsAt();
    /**
     * @return The bytes for endsAt.
     */
    ByteString
    getEndsAtBytes();

    /**
     * @return The createdAt.
     */
    String getCreatedAt();
    /**
     * @return The bytes for createdAt.
     */
    ByteString
    getCreatedAtBytes();
}
