package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.HighlightOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistGroup;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistGroupOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTagOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.SongOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code Home}
 */
public final class Home extends
        com.google.protobuf.GeneratedMessageLite<
                Home, Home.Builder> implements
        HomeOrBuilder {
  private Home() {
    moments_ = emptyProtobufList();
    recommendedArtists_ = emptyProtobufList();
    recommendedAlbums_ = emptyProtobufList();
    recommendedSongs_ = emptyProtobufList();
    highlights_ = emptyProtobufList();
    playlistGroups_ = emptyProtobufList();
    artistsBundle_ = emptyProtobufList();
    topSongs_ = emptyProtobufList();
    topArtists_ = emptyProtobufList();
  }
  public static final int MOMENTS_FIELD_NUMBER = 1;
  public com.google.protobuf.Internal.ProtobufList<PlaylistTag> moments_;
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  @Override
  public List<PlaylistTag> getMomentsList() {
    return moments_;
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  public List<? extends PlaylistTagOrBuilder>
      getMomentsOrBuilderList() {
    return moments_;
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  @Override
  public int getMomentsCount() {
    return moments_.size();
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  @Override
  public PlaylistTag getMoments(int index) {
    return moments_.get(index);
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  public PlaylistTagOrBuilder getMomentsOrBuilder(
      int index) {
    return moments_.get(index);
  }
  private void ensureMomentsIsMutable() {
    if (!moments_.isModifiable()) {
      moments_ = mutableCopy(moments_);
    }
  }

  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void setMoments(
      int index, PlaylistTag value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMomentsIsMutable();
    moments_.set(index, value);
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void setMoments(
      int index, PlaylistTag.Builder builderForValue) {
    ensureMomentsIsMutable();
    moments_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void addMoments(PlaylistTag value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMomentsIsMutable();
    moments_.add(value);
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void addMoments(
      int index, PlaylistTag value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMomentsIsMutable();
    moments_.add(index, value);
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void addMoments(
      PlaylistTag.Builder builderForValue) {
    ensureMomentsIsMutable();
    moments_.add(builderForValue.build());
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void addMoments(
      int index,
      PlaylistTag.Builder builderForValue) {
    ensureMomentsIsMutable();
    moments_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void addAllMoments(
      Iterable<? extends PlaylistTag> values) {
    ensureMomentsIsMutable();
    AbstractMessageLite.addAll(
        values, moments_);
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void clearMoments() {
    moments_ = emptyProtobufList();
  }
  /**
   * <pre>
   *List of available "playlist home moments" (tags)
   * </pre>
   *
   * <code>repeated PlaylistTag moments = 1;</code>
   */
  private void removeMoments(int index) {
    ensureMomentsIsMutable();
    moments_.remove(index);
  }

  public static final int RECOMMENDEDARTISTS_FIELD_NUMBER = 2;
  public com.google.protobuf.Internal.ProtobufList<Artist> recommendedArtists_;
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  @Override
  public List<Artist> getRecommendedArtistsList() {
    return recommendedArtists_;
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  public List<? extends ArtistOrBuilder>
      getRecommendedArtistsOrBuilderList() {
    return recommendedArtists_;
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  @Override
  public int getRecommendedArtistsCount() {
    return recommendedArtists_.size();
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  @Override
  public Artist getRecommendedArtists(int index) {
    return recommendedArtists_.get(index);
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  public ArtistOrBuilder getRecommendedArtistsOrBuilder(
      int index) {
    return recommendedArtists_.get(index);
  }
  private void ensureRecommendedArtistsIsMutable() {
    if (!recommendedArtists_.isModifiable()) {
      recommendedArtists_ = mutableCopy(recommendedArtists_);
    }
  }

  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void setRecommendedArtists(
      int index, Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedArtistsIsMutable();
    recommendedArtists_.set(index, value);
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void setRecommendedArtists(
      int index, Artist.Builder builderForValue) {
    ensureRecommendedArtistsIsMutable();
    recommendedArtists_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void addRecommendedArtists(Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedArtistsIsMutable();
    recommendedArtists_.add(value);
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void addRecommendedArtists(
      int index, Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedArtistsIsMutable();
    recommendedArtists_.add(index, value);
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void addRecommendedArtists(
      Artist.Builder builderForValue) {
    ensureRecommendedArtistsIsMutable();
    recommendedArtists_.add(builderForValue.build());
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void addRecommendedArtists(
      int index,
      Artist.Builder builderForValue) {
    ensureRecommendedArtistsIsMutable();
    recommendedArtists_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void addAllRecommendedArtists(
      Iterable<? extends Artist> values) {
    ensureRecommendedArtistsIsMutable();
    AbstractMessageLite.addAll(
        values, recommendedArtists_);
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void clearRecommendedArtists() {
    recommendedArtists_ = emptyProtobufList();
  }
  /**
   * <code>repeated Artist recommendedArtists = 2;</code>
   */
  private void removeRecommendedArtists(int index) {
    ensureRecommendedArtistsIsMutable();
    recommendedArtists_.remove(index);
  }

  public static final int RECOMMENDEDALBUMS_FIELD_NUMBER = 3;
  public com.google.protobuf.Internal.ProtobufList<Album> recommendedAlbums_;
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  @Override
  public List<Album> getRecommendedAlbumsList() {
    return recommendedAlbums_;
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  public List<? extends AlbumOrBuilder>
      getRecommendedAlbumsOrBuilderList() {
    return recommendedAlbums_;
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  @Override
  public int getRecommendedAlbumsCount() {
    return recommendedAlbums_.size();
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  @Override
  public Album getRecommendedAlbums(int index) {
    return recommendedAlbums_.get(index);
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  public AlbumOrBuilder getRecommendedAlbumsOrBuilder(
      int index) {
    return recommendedAlbums_.get(index);
  }
  private void ensureRecommendedAlbumsIsMutable() {
    if (!recommendedAlbums_.isModifiable()) {
      recommendedAlbums_ = mutableCopy(recommendedAlbums_);
    }
  }

  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void setRecommendedAlbums(
      int index, Album value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedAlbumsIsMutable();
    recommendedAlbums_.set(index, value);
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void setRecommendedAlbums(
      int index, Album.Builder builderForValue) {
    ensureRecommendedAlbumsIsMutable();
    recommendedAlbums_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void addRecommendedAlbums(Album value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedAlbumsIsMutable();
    recommendedAlbums_.add(value);
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void addRecommendedAlbums(
      int index, Album value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedAlbumsIsMutable();
    recommendedAlbums_.add(index, value);
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void addRecommendedAlbums(
      Album.Builder builderForValue) {
    ensureRecommendedAlbumsIsMutable();
    recommendedAlbums_.add(builderForValue.build());
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void addRecommendedAlbums(
      int index,
      Album.Builder builderForValue) {
    ensureRecommendedAlbumsIsMutable();
    recommendedAlbums_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void addAllRecommendedAlbums(
      Iterable<? extends Album> values) {
    ensureRecommendedAlbumsIsMutable();
    AbstractMessageLite.addAll(
        values, recommendedAlbums_);
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void clearRecommendedAlbums() {
    recommendedAlbums_ = emptyProtobufList();
  }
  /**
   * <code>repeated Album recommendedAlbums = 3;</code>
   */
  private void removeRecommendedAlbums(int index) {
    ensureRecommendedAlbumsIsMutable();
    recommendedAlbums_.remove(index);
  }

  public static final int RECOMMENDEDSONGS_FIELD_NUMBER = 4;
  public com.google.protobuf.Internal.ProtobufList<Song> recommendedSongs_;
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  @Override
  public List<Song> getRecommendedSongsList() {
    return recommendedSongs_;
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  public List<? extends SongOrBuilder>
      getRecommendedSongsOrBuilderList() {
    return recommendedSongs_;
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  @Override
  public int getRecommendedSongsCount() {
    return recommendedSongs_.size();
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  @Override
  public Song getRecommendedSongs(int index) {
    return recommendedSongs_.get(index);
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  public SongOrBuilder getRecommendedSongsOrBuilder(
      int index) {
    return recommendedSongs_.get(index);
  }
  private void ensureRecommendedSongsIsMutable() {
    if (!recommendedSongs_.isModifiable()) {
      recommendedSongs_ = mutableCopy(recommendedSongs_);
    }
  }

  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void setRecommendedSongs(
      int index, Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedSongsIsMutable();
    recommendedSongs_.set(index, value);
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void setRecommendedSongs(
      int index, Song.Builder builderForValue) {
    ensureRecommendedSongsIsMutable();
    recommendedSongs_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void addRecommendedSongs(Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedSongsIsMutable();
    recommendedSongs_.add(value);
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void addRecommendedSongs(
      int index, Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRecommendedSongsIsMutable();
    recommendedSongs_.add(index, value);
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void addRecommendedSongs(
      Song.Builder builderForValue) {
    ensureRecommendedSongsIsMutable();
    recommendedSongs_.add(builderForValue.build());
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void addRecommendedSongs(
      int index,
      Song.Builder builderForValue) {
    ensureRecommendedSongsIsMutable();
    recommendedSongs_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void addAllRecommendedSongs(
      Iterable<? extends Song> values) {
    ensureRecommendedSongsIsMutable();
    AbstractMessageLite.addAll(
        values, recommendedSongs_);
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void clearRecommendedSongs() {
    recommendedSongs_ = emptyProtobufList();
  }
  /**
   * <code>repeated Song recommendedSongs = 4;</code>
   */
  private void removeRecommendedSongs(int index) {
    ensureRecommendedSongsIsMutable();
    recommendedSongs_.remove(index);
  }

  public static final int HIGHLIGHTS_FIELD_NUMBER = 5;
  public com.google.protobuf.Internal.ProtobufList<Highlight> highlights_;
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  @Override
  public List<Highlight> getHighlightsList() {
    return highlights_;
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  public List<? extends HighlightOrBuilder>
      getHighlightsOrBuilderList() {
    return highlights_;
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  @Override
  public int getHighlightsCount() {
    return highlights_.size();
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  @Override
  public Highlight getHighlights(int index) {
    return highlights_.get(index);
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  public HighlightOrBuilder getHighlightsOrBuilder(
      int index) {
    return highlights_.get(index);
  }
  private void ensureHighlightsIsMutable() {
    if (!highlights_.isModifiable()) {
      highlights_ = mutableCopy(highlights_);
    }
  }

  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void setHighlights(
      int index, Highlight value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHighlightsIsMutable();
    highlights_.set(index, value);
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void setHighlights(
      int index, Highlight.Builder builderForValue) {
    ensureHighlightsIsMutable();
    highlights_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void addHighlights(Highlight value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHighlightsIsMutable();
    highlights_.add(value);
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void addHighlights(
      int index, Highlight value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHighlightsIsMutable();
    highlights_.add(index, value);
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void addHighlights(
      Highlight.Builder builderForValue) {
    ensureHighlightsIsMutable();
    highlights_.add(builderForValue.build());
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void addHighlights(
      int index,
      Highlight.Builder builderForValue) {
    ensureHighlightsIsMutable();
    highlights_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void addAllHighlights(
      Iterable<? extends Highlight> values) {
    ensureHighlightsIsMutable();
    AbstractMessageLite.addAll(
        values, highlights_);
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void clearHighlights() {
    highlights_ = emptyProtobufList();
  }
  /**
   * <code>repeated Highlight highlights = 5;</code>
   */
  private void removeHighlights(int index) {
    ensureHighlightsIsMutable();
    highlights_.remove(index);
  }

  public static final int PLAYLISTGROUPS_FIELD_NUMBER = 6;
  public com.google.protobuf.Internal.ProtobufList<PlaylistGroup> playlistGroups_;
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  @Override
  public List<PlaylistGroup> getPlaylistGroupsList() {
    return playlistGroups_;
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  public List<? extends PlaylistGroupOrBuilder>
      getPlaylistGroupsOrBuilderList() {
    return playlistGroups_;
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  @Override
  public int getPlaylistGroupsCount() {
    return playlistGroups_.size();
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  @Override
  public PlaylistGroup getPlaylistGroups(int index) {
    return playlistGroups_.get(index);
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  public PlaylistGroupOrBuilder getPlaylistGroupsOrBuilder(
      int index) {
    return playlistGroups_.get(index);
  }
  private void ensurePlaylistGroupsIsMutable() {
    if (!playlistGroups_.isModifiable()) {
      playlistGroups_ = mutableCopy(playlistGroups_);
    }
  }

  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void setPlaylistGroups(
      int index, PlaylistGroup value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaylistGroupsIsMutable();
    playlistGroups_.set(index, value);
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void setPlaylistGroups(
      int index, PlaylistGroup.Builder builderForValue) {
    ensurePlaylistGroupsIsMutable();
    playlistGroups_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void addPlaylistGroups(PlaylistGroup value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaylistGroupsIsMutable();
    playlistGroups_.add(value);
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void addPlaylistGroups(
      int index, PlaylistGroup value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaylistGroupsIsMutable();
    playlistGroups_.add(index, value);
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void addPlaylistGroups(
      PlaylistGroup.Builder builderForValue) {
    ensurePlaylistGroupsIsMutable();
    playlistGroups_.add(builderForValue.build());
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void addPlaylistGroups(
      int index,
      PlaylistGroup.Builder builderForValue) {
    ensurePlaylistGroupsIsMutable();
    playlistGroups_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void addAllPlaylistGroups(
      Iterable<? extends PlaylistGroup> values) {
    ensurePlaylistGroupsIsMutable();
    AbstractMessageLite.addAll(
        values, playlistGroups_);
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void clearPlaylistGroups() {
    playlistGroups_ = emptyProtobufList();
  }
  /**
   * <pre>
   *List of available "home playlist groups"
   * </pre>
   *
   * <code>repeated PlaylistGroup playlistGroups = 6;</code>
   */
  private void removePlaylistGroups(int index) {
    ensurePlaylistGroupsIsMutable();
    playlistGroups_.remove(index);
  }

  public static final int ARTISTSBUNDLE_FIELD_NUMBER = 7;
  public com.google.protobuf.Internal.ProtobufList<ArtistBundle> artistsBundle_;
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  @Override
  public List<ArtistBundle> getArtistsBundleList() {
    return artistsBundle_;
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  public List<? extends ArtistBundleOrBuilder>
      getArtistsBundleOrBuilderList() {
    return artistsBundle_;
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  @Override
  public int getArtistsBundleCount() {
    return artistsBundle_.size();
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  @Override
  public ArtistBundle getArtistsBundle(int index) {
    return artistsBundle_.get(index);
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  public ArtistBundleOrBuilder getArtistsBundleOrBuilder(
      int index) {
    return artistsBundle_.get(index);
  }
  private void ensureArtistsBundleIsMutable() {
    if (!artistsBundle_.isModifiable()) {
      artistsBundle_ = mutableCopy(artistsBundle_);
    }
  }

  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void setArtistsBundle(
      int index, ArtistBundle value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureArtistsBundleIsMutable();
    artistsBundle_.set(index, value);
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void setArtistsBundle(
      int index, ArtistBundle.Builder builderForValue) {
    ensureArtistsBundleIsMutable();
    artistsBundle_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void addArtistsBundle(ArtistBundle value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureArtistsBundleIsMutable();
    artistsBundle_.add(value);
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void addArtistsBundle(
      int index, ArtistBundle value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureArtistsBundleIsMutable();
    artistsBundle_.add(index, value);
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void addArtistsBundle(
      ArtistBundle.Builder builderForValue) {
    ensureArtistsBundleIsMutable();
    artistsBundle_.add(builderForValue.build());
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void addArtistsBundle(
      int index,
      ArtistBundle.Builder builderForValue) {
    ensureArtistsBundleIsMutable();
    artistsBundle_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void addAllArtistsBundle(
      Iterable<? extends ArtistBundle> values) {
    ensureArtistsBundleIsMutable();
    AbstractMessageLite.addAll(
        values, artistsBundle_);
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void clearArtistsBundle() {
    artistsBundle_ = emptyProtobufList();
  }
  /**
   * <pre>
   *List of bundles of artists
   * </pre>
   *
   * <code>repeated ArtistBundle artistsBundle = 7;</code>
   */
  private void removeArtistsBundle(int index) {
    ensureArtistsBundleIsMutable();
    artistsBundle_.remove(index);
  }

  public static final int TOPSONGS_FIELD_NUMBER = 8;
  public com.google.protobuf.Internal.ProtobufList<Song> topSongs_;
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  @Override
  public List<Song> getTopSongsList() {
    return topSongs_;
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  public List<? extends SongOrBuilder>
      getTopSongsOrBuilderList() {
    return topSongs_;
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  @Override
  public int getTopSongsCount() {
    return topSongs_.size();
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  @Override
  public Song getTopSongs(int index) {
    return topSongs_.get(index);
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  public SongOrBuilder getTopSongsOrBuilder(
      int index) {
    return topSongs_.get(index);
  }
  private void ensureTopSongsIsMutable() {
    if (!topSongs_.isModifiable()) {
      topSongs_ = mutableCopy(topSongs_);
    }
  }

  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void setTopSongs(
      int index, Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTopSongsIsMutable();
    topSongs_.set(index, value);
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void setTopSongs(
      int index, Song.Builder builderForValue) {
    ensureTopSongsIsMutable();
    topSongs_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void addTopSongs(Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTopSongsIsMutable();
    topSongs_.add(value);
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void addTopSongs(
      int index, Song value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTopSongsIsMutable();
    topSongs_.add(index, value);
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void addTopSongs(
      Song.Builder builderForValue) {
    ensureTopSongsIsMutable();
    topSongs_.add(builderForValue.build());
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void addTopSongs(
      int index,
      Song.Builder builderForValue) {
    ensureTopSongsIsMutable();
    topSongs_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void addAllTopSongs(
      Iterable<? extends Song> values) {
    ensureTopSongsIsMutable();
    AbstractMessageLite.addAll(
        values, topSongs_);
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void clearTopSongs() {
    topSongs_ = emptyProtobufList();
  }
  /**
   * <pre>
   *List of most heard songs
   * </pre>
   *
   * <code>repeated Song topSongs = 8;</code>
   */
  private void removeTopSongs(int index) {
    ensureTopSongsIsMutable();
    topSongs_.remove(index);
  }

  public static final int TOPARTISTS_FIELD_NUMBER = 9;
  public com.google.protobuf.Internal.ProtobufList<Artist> topArtists_;
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  @Override
  public List<Artist> getTopArtistsList() {
    return topArtists_;
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  public List<? extends ArtistOrBuilder>
      getTopArtistsOrBuilderList() {
    return topArtists_;
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  @Override
  public int getTopArtistsCount() {
    return topArtists_.size();
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  @Override
  public Artist getTopArtists(int index) {
    return topArtists_.get(index);
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  public ArtistOrBuilder getTopArtistsOrBuilder(
      int index) {
    return topArtists_.get(index);
  }
  private void ensureTopArtistsIsMutable() {
    if (!topArtists_.isModifiable()) {
      topArtists_ = mutableCopy(topArtists_);
    }
  }

  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void setTopArtists(
      int index, Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTopArtistsIsMutable();
    topArtists_.set(index, value);
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void setTopArtists(
      int index, Artist.Builder builderForValue) {
    ensureTopArtistsIsMutable();
    topArtists_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void addTopArtists(Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTopArtistsIsMutable();
    topArtists_.add(value);
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void addTopArtists(
      int index, Artist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTopArtistsIsMutable();
    topArtists_.add(index, value);
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void addTopArtists(
      Artist.Builder builderForValue) {
    ensureTopArtistsIsMutable();
    topArtists_.add(builderForValue.build());
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void addTopArtists(
      int index,
      Artist.Builder builderForValue) {
    ensureTopArtistsIsMutable();
    topArtists_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void addAllTopArtists(
      Iterable<? extends Artist> values) {
    ensureTopArtistsIsMutable();
    AbstractMessageLite.addAll(
        values, topArtists_);
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void clearTopArtists() {
    topArtists_ = emptyProtobufList();
  }
  /**
   * <pre>
   *List of most heard artists
   * </pre>
   *
   * <code>repeated Artist topArtists = 9;</code>
   */
  private void removeTopArtists(int index) {
    ensureTopArtistsIsMutable();
    topArtists_.remove(index);
  }

  public static Home parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Home parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Home parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Home parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Home parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Home parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Home parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Home parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Home parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Home parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Home parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Home parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Home prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Home}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          Home, Builder> implements
      HomeOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.home.Home.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    @Override
    public List<PlaylistTag> getMomentsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getMomentsList());
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    @Override
    public int getMomentsCount() {
      return ((Home) instance).getMomentsCount();
    }/**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    @Override
    public PlaylistTag getMoments(int index) {
      return ((Home) instance).getMoments(index);
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder setMoments(
        int index, PlaylistTag value) {
      copyOnWrite();
      ((Home) instance).setMoments(index, value);
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder setMoments(
        int index, PlaylistTag.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setMoments(index,
          builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(PlaylistTag value) {
      copyOnWrite();
      ((Home) instance).addMoments(value);
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(
        int index, PlaylistTag value) {
      copyOnWrite();
      ((Home) instance).addMoments(index, value);
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(
        PlaylistTag.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addMoments(builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(
        int index,
        PlaylistTag.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addMoments(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder addAllMoments(
        Iterable<? extends PlaylistTag> values) {
      copyOnWrite();
      ((Home) instance).addAllMoments(values);
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder clearMoments() {
      copyOnWrite();
      ((Home) instance).clearMoments();
      return this;
    }
    /**
     * <pre>
     *List of available "playlist home moments" (tags)
     * </pre>
     *
     * <code>repeated PlaylistTag moments = 1;</code>
     */
    public Builder removeMoments(int index) {
      copyOnWrite();
      ((Home) instance).removeMoments(index);
      return this;
    }

    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    @Override
    public List<Artist> getRecommendedArtistsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getRecommendedArtistsList());
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    @Override
    public int getRecommendedArtistsCount() {
      return ((Home) instance).getRecommendedArtistsCount();
    }/**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    @Override
    public Artist getRecommendedArtists(int index) {
      return ((Home) instance).getRecommendedArtists(index);
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder setRecommendedArtists(
        int index, Artist value) {
      copyOnWrite();
      ((Home) instance).setRecommendedArtists(index, value);
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder setRecommendedArtists(
        int index, Artist.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setRecommendedArtists(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder addRecommendedArtists(Artist value) {
      copyOnWrite();
      ((Home) instance).addRecommendedArtists(value);
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder addRecommendedArtists(
        int index, Artist value) {
      copyOnWrite();
      ((Home) instance).addRecommendedArtists(index, value);
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder addRecommendedArtists(
        Artist.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addRecommendedArtists(builderForValue);
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder addRecommendedArtists(
        int index,
        Artist.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addRecommendedArtists(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder addAllRecommendedArtists(
        Iterable<? extends Artist> values) {
      copyOnWrite();
      ((Home) instance).addAllRecommendedArtists(values);
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder clearRecommendedArtists() {
      copyOnWrite();
      ((Home) instance).clearRecommendedArtists();
      return this;
    }
    /**
     * <code>repeated Artist recommendedArtists = 2;</code>
     */
    public Builder removeRecommendedArtists(int index) {
      copyOnWrite();
      ((Home) instance).removeRecommendedArtists(index);
      return this;
    }

    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    @Override
    public List<Album> getRecommendedAlbumsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getRecommendedAlbumsList());
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    @Override
    public int getRecommendedAlbumsCount() {
      return ((Home) instance).getRecommendedAlbumsCount();
    }/**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    @Override
    public Album getRecommendedAlbums(int index) {
      return ((Home) instance).getRecommendedAlbums(index);
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder setRecommendedAlbums(
        int index, Album value) {
      copyOnWrite();
      ((Home) instance).setRecommendedAlbums(index, value);
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder setRecommendedAlbums(
        int index, Album.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setRecommendedAlbums(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder addRecommendedAlbums(Album value) {
      copyOnWrite();
      ((Home) instance).addRecommendedAlbums(value);
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder addRecommendedAlbums(
        int index, Album value) {
      copyOnWrite();
      ((Home) instance).addRecommendedAlbums(index, value);
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder addRecommendedAlbums(
        Album.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addRecommendedAlbums(builderForValue);
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder addRecommendedAlbums(
        int index,
        Album.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addRecommendedAlbums(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder addAllRecommendedAlbums(
        Iterable<? extends Album> values) {
      copyOnWrite();
      ((Home) instance).addAllRecommendedAlbums(values);
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder clearRecommendedAlbums() {
      copyOnWrite();
      ((Home) instance).clearRecommendedAlbums();
      return this;
    }
    /**
     * <code>repeated Album recommendedAlbums = 3;</code>
     */
    public Builder removeRecommendedAlbums(int index) {
      copyOnWrite();
      ((Home) instance).removeRecommendedAlbums(index);
      return this;
    }

    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    @Override
    public List<Song> getRecommendedSongsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getRecommendedSongsList());
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    @Override
    public int getRecommendedSongsCount() {
      return ((Home) instance).getRecommendedSongsCount();
    }/**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    @Override
    public Song getRecommendedSongs(int index) {
      return ((Home) instance).getRecommendedSongs(index);
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder setRecommendedSongs(
        int index, Song value) {
      copyOnWrite();
      ((Home) instance).setRecommendedSongs(index, value);
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder setRecommendedSongs(
        int index, Song.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setRecommendedSongs(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder addRecommendedSongs(Song value) {
      copyOnWrite();
      ((Home) instance).addRecommendedSongs(value);
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder addRecommendedSongs(
        int index, Song value) {
      copyOnWrite();
      ((Home) instance).addRecommendedSongs(index, value);
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder addRecommendedSongs(
        Song.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addRecommendedSongs(builderForValue);
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder addRecommendedSongs(
        int index,
        Song.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addRecommendedSongs(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder addAllRecommendedSongs(
        Iterable<? extends Song> values) {
      copyOnWrite();
      ((Home) instance).addAllRecommendedSongs(values);
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder clearRecommendedSongs() {
      copyOnWrite();
      ((Home) instance).clearRecommendedSongs();
      return this;
    }
    /**
     * <code>repeated Song recommendedSongs = 4;</code>
     */
    public Builder removeRecommendedSongs(int index) {
      copyOnWrite();
      ((Home) instance).removeRecommendedSongs(index);
      return this;
    }

    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    @Override
    public List<Highlight> getHighlightsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getHighlightsList());
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    @Override
    public int getHighlightsCount() {
      return ((Home) instance).getHighlightsCount();
    }/**
     * <code>repeated Highlight highlights = 5;</code>
     */
    @Override
    public Highlight getHighlights(int index) {
      return ((Home) instance).getHighlights(index);
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder setHighlights(
        int index, Highlight value) {
      copyOnWrite();
      ((Home) instance).setHighlights(index, value);
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder setHighlights(
        int index, Highlight.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setHighlights(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder addHighlights(Highlight value) {
      copyOnWrite();
      ((Home) instance).addHighlights(value);
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder addHighlights(
        int index, Highlight value) {
      copyOnWrite();
      ((Home) instance).addHighlights(index, value);
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder addHighlights(
        Highlight.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addHighlights(builderForValue);
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder addHighlights(
        int index,
        Highlight.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addHighlights(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder addAllHighlights(
        Iterable<? extends Highlight> values) {
      copyOnWrite();
      ((Home) instance).addAllHighlights(values);
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder clearHighlights() {
      copyOnWrite();
      ((Home) instance).clearHighlights();
      return this;
    }
    /**
     * <code>repeated Highlight highlights = 5;</code>
     */
    public Builder removeHighlights(int index) {
      copyOnWrite();
      ((Home) instance).removeHighlights(index);
      return this;
    }

    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    @Override
    public List<PlaylistGroup> getPlaylistGroupsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getPlaylistGroupsList());
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    @Override
    public int getPlaylistGroupsCount() {
      return ((Home) instance).getPlaylistGroupsCount();
    }/**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    @Override
    public PlaylistGroup getPlaylistGroups(int index) {
      return ((Home) instance).getPlaylistGroups(index);
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder setPlaylistGroups(
        int index, PlaylistGroup value) {
      copyOnWrite();
      ((Home) instance).setPlaylistGroups(index, value);
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder setPlaylistGroups(
        int index, PlaylistGroup.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setPlaylistGroups(index,
          builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder addPlaylistGroups(PlaylistGroup value) {
      copyOnWrite();
      ((Home) instance).addPlaylistGroups(value);
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder addPlaylistGroups(
        int index, PlaylistGroup value) {
      copyOnWrite();
      ((Home) instance).addPlaylistGroups(index, value);
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder addPlaylistGroups(
        PlaylistGroup.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addPlaylistGroups(builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder addPlaylistGroups(
        int index,
        PlaylistGroup.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addPlaylistGroups(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder addAllPlaylistGroups(
        Iterable<? extends PlaylistGroup> values) {
      copyOnWrite();
      ((Home) instance).addAllPlaylistGroups(values);
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder clearPlaylistGroups() {
      copyOnWrite();
      ((Home) instance).clearPlaylistGroups();
      return this;
    }
    /**
     * <pre>
     *List of available "home playlist groups"
     * </pre>
     *
     * <code>repeated PlaylistGroup playlistGroups = 6;</code>
     */
    public Builder removePlaylistGroups(int index) {
      copyOnWrite();
      ((Home) instance).removePlaylistGroups(index);
      return this;
    }

    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    @Override
    public List<ArtistBundle> getArtistsBundleList() {
      return Collections.unmodifiableList(
          ((Home) instance).getArtistsBundleList());
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    @Override
    public int getArtistsBundleCount() {
      return ((Home) instance).getArtistsBundleCount();
    }/**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    @Override
    public ArtistBundle getArtistsBundle(int index) {
      return ((Home) instance).getArtistsBundle(index);
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder setArtistsBundle(
        int index, ArtistBundle value) {
      copyOnWrite();
      ((Home) instance).setArtistsBundle(index, value);
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder setArtistsBundle(
        int index, ArtistBundle.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setArtistsBundle(index,
          builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder addArtistsBundle(ArtistBundle value) {
      copyOnWrite();
      ((Home) instance).addArtistsBundle(value);
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder addArtistsBundle(
        int index, ArtistBundle value) {
      copyOnWrite();
      ((Home) instance).addArtistsBundle(index, value);
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder addArtistsBundle(
        ArtistBundle.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addArtistsBundle(builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder addArtistsBundle(
        int index,
        ArtistBundle.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addArtistsBundle(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder addAllArtistsBundle(
        Iterable<? extends ArtistBundle> values) {
      copyOnWrite();
      ((Home) instance).addAllArtistsBundle(values);
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder clearArtistsBundle() {
      copyOnWrite();
      ((Home) instance).clearArtistsBundle();
      return this;
    }
    /**
     * <pre>
     *List of bundles of artists
     * </pre>
     *
     * <code>repeated ArtistBundle artistsBundle = 7;</code>
     */
    public Builder removeArtistsBundle(int index) {
      copyOnWrite();
      ((Home) instance).removeArtistsBundle(index);
      return this;
    }

    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    @Override
    public List<Song> getTopSongsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getTopSongsList());
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    @Override
    public int getTopSongsCount() {
      return ((Home) instance).getTopSongsCount();
    }/**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    @Override
    public Song getTopSongs(int index) {
      return ((Home) instance).getTopSongs(index);
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder setTopSongs(
        int index, Song value) {
      copyOnWrite();
      ((Home) instance).setTopSongs(index, value);
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder setTopSongs(
        int index, Song.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setTopSongs(index,
          builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder addTopSongs(Song value) {
      copyOnWrite();
      ((Home) instance).addTopSongs(value);
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder addTopSongs(
        int index, Song value) {
      copyOnWrite();
      ((Home) instance).addTopSongs(index, value);
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder addTopSongs(
        Song.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addTopSongs(builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder addTopSongs(
        int index,
        Song.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addTopSongs(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder addAllTopSongs(
        Iterable<? extends Song> values) {
      copyOnWrite();
      ((Home) instance).addAllTopSongs(values);
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder clearTopSongs() {
      copyOnWrite();
      ((Home) instance).clearTopSongs();
      return this;
    }
    /**
     * <pre>
     *List of most heard songs
     * </pre>
     *
     * <code>repeated Song topSongs = 8;</code>
     */
    public Builder removeTopSongs(int index) {
      copyOnWrite();
      ((Home) instance).removeTopSongs(index);
      return this;
    }

    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    @Override
    public List<Artist> getTopArtistsList() {
      return Collections.unmodifiableList(
          ((Home) instance).getTopArtistsList());
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    @Override
    public int getTopArtistsCount() {
      return ((Home) instance).getTopArtistsCount();
    }/**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    @Override
    public Artist getTopArtists(int index) {
      return ((Home) instance).getTopArtists(index);
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder setTopArtists(
        int index, Artist value) {
      copyOnWrite();
      ((Home) instance).setTopArtists(index, value);
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder setTopArtists(
        int index, Artist.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).setTopArtists(index,
          builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder addTopArtists(Artist value) {
      copyOnWrite();
      ((Home) instance).addTopArtists(value);
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder addTopArtists(
        int index, Artist value) {
      copyOnWrite();
      ((Home) instance).addTopArtists(index, value);
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder addTopArtists(
        Artist.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addTopArtists(builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder addTopArtists(
        int index,
        Artist.Builder builderForValue) {
      copyOnWrite();
      ((Home) instance).addTopArtists(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder addAllTopArtists(
        Iterable<? extends Artist> values) {
      copyOnWrite();
      ((Home) instance).addAllTopArtists(values);
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder clearTopArtists() {
      copyOnWrite();
      ((Home) instance).clearTopArtists();
      return this;
    }
    /**
     * <pre>
     *List of most heard artists
     * </pre>
     *
     * <code>repeated Artist topArtists = 9;</code>
     */
    public Builder removeTopArtists(int index) {
      copyOnWrite();
      ((Home) instance).removeTopArtists(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Home();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "moments_",
            PlaylistTag.class,
            "recommendedArtists_",
            Artist.class,
            "recommendedAlbums_",
            Album.class,
            "recommendedSongs_",
            Song.class,
            "highlights_",
            Highlight.class,
            "playlistGroups_",
            PlaylistGroup.class,
            "artistsBundle_",
            ArtistBundle.class,
            "topSongs_",
            Song.class,
            "topArtists_",
            Artist.class,
          };
          String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\t\u0000\u0001\u001b\u0002\u001b\u0003\u001b\u0004\u001b\u0005\u001b" +
              "\u0006\u001b\u0007\u001b\u0008\u001b\t\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Home> parser = PARSER;
        if (parser == null) {
          synchronized (Home.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Home>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final Home DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Home();
    GeneratedMessageLite.registerDefaultInstance(
      Home.class, DEFAULT_INSTANCE);
  }

  public static Home getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Home> PARSER;

  public static com.google.protobuf.Parser<Home> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
