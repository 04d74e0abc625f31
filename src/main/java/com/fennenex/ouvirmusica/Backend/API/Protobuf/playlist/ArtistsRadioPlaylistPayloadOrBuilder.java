/*
 * Read-only view shared by the payload message and its Builder, exposing the repeated dnses
 * strings.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import java.util.List;

import com.google.protobuf.ByteString;

public interface ArtistsRadioPlaylistPayloadOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getDnses(int index);

    /**
     * Same entry as getDnses, re-encoded as UTF-8 bytes.
     */
    ByteString getDnsesBytes(int index);

    int getDnsesCount();

    List<String> getDnsesList();

    boolean isInitialized();
}
