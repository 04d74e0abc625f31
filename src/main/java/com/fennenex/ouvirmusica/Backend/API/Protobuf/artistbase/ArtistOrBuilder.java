/*
 * Read accessors for an artist message covering genre, name, images, featured albums, id,
 * suspension flag, dns and metadata; name and dns also come as ByteString.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;

import java.util.List;

import com.google.protobuf.ByteString;

public interface ArtistOrBuilder {
    MessageLite getDefaultInstanceForType();

    Genre getGenre();

    String getName();

    ByteString getNameBytes();

    ArtistImage getImage();

    ArtistImage getHeadImage();

    List<Album> getFeaturedAlbumsList();

    /**
     * Indexed form of getFeaturedAlbumsList(); i is expected in 0 to getFeaturedAlbumsCount()
     * minus one.
     */
    Album getFeaturedAlbums(int i);

    int getFeaturedAlbumsCount();

    int getId();

    boolean getIsSuspended();

    String getDns();

    ByteString getDnsBytes();

    ArtistMetadata getMetadata();

    boolean hasGenre();

    boolean hasImage();

    boolean hasHeadImage();

    boolean hasMetadata();

    boolean isInitialized();
}
