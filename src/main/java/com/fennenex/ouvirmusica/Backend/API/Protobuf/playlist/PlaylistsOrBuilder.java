/*
 * Read-only accessors for a message holding a list of Playlist values, an optional separate genre
 * playlist and a fallback flag.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;

import java.util.List;

public interface PlaylistsOrBuilder {
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  List<Playlist> getPlaylistsList();

  Playlist getPlaylists(int index);

  int getPlaylistsCount();

  /**
   * Reports whether the genre playlist is set; check it before reading that playlist.
   */
  boolean hasAutomaticGenrePlaylist();

  Playlist getAutomaticGenrePlaylist();

  boolean getFallback();
}
