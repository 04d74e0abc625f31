/*
 * Read-only getters shared by the bundle message and its builder, so code can read id, title,
 * text, link, display frequency, image, artists and genres without knowing which it holds.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;

import java.util.List;

public interface ArtistBundleOrBuilder {

    int getId();

    String getTitle();
    ByteString
    getTitleBytes();

    String getText();
    ByteString
    getTextBytes();

    String getLink();
    ByteString
    getLinkBytes();

    int getDisplayFrequency();

    String getImage();
    ByteString
    getImageBytes();

    /**
     * The builder wraps this list in an unmodifiable view, while the message returns its own
     * backing list.
     */
    List<Artist>
    getArtistsList();
    Artist getArtists(int index);
    int getArtistsCount();

    List<Genre>
    getGenresList();
    Genre getGenres(int index);
    int getGenresCount();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
