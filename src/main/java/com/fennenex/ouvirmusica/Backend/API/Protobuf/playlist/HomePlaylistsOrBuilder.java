package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag;

import java.util.List;

/**
 * Read side shared by HomePlaylists and its Builder. getMostPlayed and getHomeGenres never return
 * null; when unset they return the default instance, so use hasMostPlayed or hasHomeGenres to test
 * presence.
 */
public interface HomePlaylistsOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  List<PlaylistTag> 
      getMomentsList();
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  PlaylistTag getMoments(int index);
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  int getMomentsCount();

  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  boolean hasMostPlayed();
  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  MostPlayed getMostPlayed();

  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  boolean hasHomeGenres();
  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  GenreList getHomeGenres();

  boolean isInitialized();
}
