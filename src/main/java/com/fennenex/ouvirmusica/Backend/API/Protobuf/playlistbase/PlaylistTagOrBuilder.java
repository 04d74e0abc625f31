/*
 * Read-only accessors shared by the PlaylistTag message and its Builder, so fields read the same
 * from either; the Builder answers each call from the message it is editing.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface PlaylistTagOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getIcon();

    /**
     * Each Bytes getter re-encodes the stored String as UTF-8 on every call.
     */
    ByteString getIconBytes();

    String getIconPNG();

    ByteString getIconPNGBytes();

    int getId();

    String getImage();

    ByteString getImageBytes();

    String getName();

    ByteString getNameBytes();

    boolean getOccasionalEvent();

    String getPreposition();

    ByteString getPrepositionBytes();

    String getSlug();

    ByteString getSlugBytes();

    String getSuffix();

    ByteString getSuffixBytes();

    boolean isInitialized();
}
