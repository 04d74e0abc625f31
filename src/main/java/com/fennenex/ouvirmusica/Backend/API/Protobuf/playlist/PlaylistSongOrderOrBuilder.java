/*
 * Read-only accessors that both PlaylistSongOrder and its Builder implement, so callers can read
 * fields from either one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

public interface PlaylistSongOrderOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * <code>uint32 playlistSongID = 1;</code>
   */
  int getPlaylistSongID();

  /**
   * <code>uint32 order = 2;</code>
   */
  int getOrder();

  boolean isInitialized();
}
