/*
 * Read-only accessors for a playlist record: numeric id and owner, text fields, colours, and two
 * repeated lists of PlaylistImage entries.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.MessageLite;

import java.util.List;

import com.google.protobuf.ByteString;

public interface PlaylistOrBuilder {
    String getColor();
    ByteString getColorBytes();

    MessageLite getDefaultInstanceForType();

    /**
     * Each repeated field exposes one element by index, its size, and the whole list.
     */
    PlaylistImage getHighlightImages(int index);
    int getHighlightImagesCount();
    List<PlaylistImage> getHighlightImagesList();

    int getId();

    String getImage();
    ByteString getImageBytes();

    PlaylistImage getImages(int index);
    int getImagesCount();
    List<PlaylistImage> getImagesList();

    int getOwnerID();

    String getSubtitle();
    ByteString getSubtitleBytes();

    String getTitle();
    ByteString getTitleBytes();

    String getVibrantColor();
    ByteString getVibrantColorBytes();

    boolean isInitialized();
}
