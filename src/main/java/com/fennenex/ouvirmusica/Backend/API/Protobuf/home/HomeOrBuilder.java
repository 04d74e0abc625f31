/*
 * Declares read access to nine repeated fields of the home package's message, each exposed as the
 * whole list, one element by zero-based position, and an element count.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.MessageLite;

public interface HomeOrBuilder {

  /**
   * Typed only as MessageLite, so a caller must cast the returned default to reach these list
   * accessors.
   */
  MessageLite getDefaultInstanceForType();

  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag> 
      getMomentsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag getMoments(int index);
  int getMomentsCount();

  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight> 
      getHighlightsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight getHighlights(int index);
  int getHighlightsCount();

  /**
   * Top songs and, further down, recommended songs share the Song type but are separate fields, so
   * swapping their accessors still compiles.
   */
  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song> 
      getTopSongsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song getTopSongs(int index);
  int getTopSongsCount();

  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> 
      getTopArtistsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getTopArtists(int index);
  int getTopArtistsCount();

  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistGroup> 
      getPlaylistGroupsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistGroup getPlaylistGroups(int index);
  int getPlaylistGroupsCount();

  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album> 
      getRecommendedAlbumsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album getRecommendedAlbums(int index);
  int getRecommendedAlbumsCount();

  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song> 
      getRecommendedSongsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song getRecommendedSongs(int index);
  int getRecommendedSongsCount();

  java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> 
      getRecommendedArtistsList();
  com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getRecommendedArtists(int index);
  int getRecommendedArtistsCount();

  /**
   * ArtistBundle is neither qualified nor imported, so it resolves within this same package,
   * unlike the other element types.
   */
  java.util.List<ArtistBundle> 
      getArtistsBundleList();
  ArtistBundle getArtistsBundle(int index);
  int getArtistsBundleCount();

  /**
   * Declared here so callers of this view can check initialization without first casting to
   * MessageLite.
   */
  boolean isInitialized();
}
