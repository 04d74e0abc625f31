/*
 * Read-only view shared by GenrePlaylistPayload and its Builder, exposing the genre either as a
 * String or as UTF-8 bytes.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public abstract interface GenrePlaylistPayloadOrBuilder
{
  public abstract MessageLite getDefaultInstanceForType();

  public abstract String getGenre();

  public abstract ByteString getGenreBytes();

  public abstract boolean isInitialized();
}
