/*
 * Read accessors shared by PostSongsResponse and its Builder for an ordered list of PlaylistSong
 * entries.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface PostSongsResponseOrBuilder {
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  /**
   * The Builder returns an unmodifiable view of this list.
   */
  List<PlaylistSong>
      getSongsList();
  PlaylistSong getSongs(int index);
  int getSongsCount();
}
