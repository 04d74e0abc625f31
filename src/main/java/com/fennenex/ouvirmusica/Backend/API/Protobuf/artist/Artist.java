package com.fennenex.ouvirmusica.Backend.API.Protobuf.artist;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistImage;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistImageOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.SongOrBuilder;

/**
 * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist}
 */
public final class Artist extends
        com.google.protobuf.GeneratedMessageLite<
                Artist, Artist.Builder> implements
        ArtistOrBuilder {
  public Artist() {
    photos_ = emptyProtobufList();
    songs_ = emptyProtobufList();
    topSongs_ = emptyProtobufList();
    albums_ = emptyProtobufList();
    relatedArtists_ = emptyProtobufList();
    relatedPlaylists_ = emptyProtobufList();
  }
  public static final int ARTIST_FIELD_NUMBER = 1;
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist artist_;
  /**
   * <code>.artistbase.Artist artist = 1;</code>
   */
  @java.lang.Override
  public boolean hasArtist() {
    return artist_ != null;
  }
  /**
   * <code>.artistbase.Artist artist = 1;</code>
   */
  @java.lang.Override
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getArtist() {
    return artist_ == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.getDefaultInstance() : artist_;
  }
  /**
   * <code>.artistbase.Artist artist = 1;</code>
   */
  private void setArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
    value.getClass();
    artist_ = value;
  }
  /**
   * <code>.artistbase.Artist artist = 1;</code>
   */
  private void setArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
    artist_ = builderForValue.build();
  }
  /**
   * <code>.artistbase.Artist artist = 1;</code>
   */
  private void mergeArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
    value.getClass();
    if (artist_ != null &&
        artist_ != com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.getDefaultInstance()) {
      artist_ =
        com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.newBuilder(artist_).mergeFrom(value).buildPartial();
    } else {
      artist_ = value;
    }
  }
  /**
   * <code>.artistbase.Artist artist = 1;</code>
   */
  private void clearArtist() {
    artist_ = null;
  }

  public static final int PHOTOS_FIELD_NUMBER = 2;
  public com.google.protobuf.Internal.ProtobufList<ArtistImage> photos_;
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  @java.lang.Override
  public java.util.List<ArtistImage> getPhotosList() {
    return photos_;
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  public java.util.List<? extends ArtistImageOrBuilder>
      getPhotosOrBuilderList() {
    return photos_;
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  @java.lang.Override
  public int getPhotosCount() {
    return photos_.size();
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  @java.lang.Override
  public ArtistImage getPhotos(int index) {
    return photos_.get(index);
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  public ArtistImageOrBuilder getPhotosOrBuilder(
      int index) {
    return photos_.get(index);
  }
  private void ensurePhotosIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ArtistImage> tmp = photos_;
    if (!tmp.isModifiable()) {
      photos_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void setPhotos(
      int index, ArtistImage value) {
    value.getClass();
    ensurePhotosIsMutable();
    photos_.set(index, value);
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void setPhotos(
      int index, ArtistImage.Builder builderForValue) {
    ensurePhotosIsMutable();
    photos_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void addPhotos(ArtistImage value) {
    value.getClass();
    ensurePhotosIsMutable();
    photos_.add(value);
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void addPhotos(
      int index, ArtistImage value) {
    value.getClass();
    ensurePhotosIsMutable();
    photos_.add(index, value);
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void addPhotos(
      ArtistImage.Builder builderForValue) {
    ensurePhotosIsMutable();
    photos_.add(builderForValue.build());
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void addPhotos(
      int index, ArtistImage.Builder builderForValue) {
    ensurePhotosIsMutable();
    photos_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void addAllPhotos(
      Iterable<? extends ArtistImage> values) {
    ensurePhotosIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, photos_);
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void clearPhotos() {
    photos_ = emptyProtobufList();
  }
  /**
   * <pre>
   * medias
   * </pre>
   *
   * <code>repeated .artistbase.ArtistImage photos = 2;</code>
   */
  private void removePhotos(int index) {
    ensurePhotosIsMutable();
    photos_.remove(index);
  }

  public static final int SONGS_FIELD_NUMBER = 3;
  public com.google.protobuf.Internal.ProtobufList<Song> songs_;
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  @java.lang.Override
  public java.util.List<Song> getSongsList() {
    return songs_;
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  public java.util.List<? extends SongOrBuilder>
      getSongsOrBuilderList() {
    return songs_;
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  @java.lang.Override
  public int getSongsCount() {
    return songs_.size();
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  @java.lang.Override
  public Song getSongs(int index) {
    return songs_.get(index);
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  public SongOrBuilder getSongsOrBuilder(
      int index) {
    return songs_.get(index);
  }
  private void ensureSongsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Song> tmp = songs_;
    if (!tmp.isModifiable()) {
      songs_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void setSongs(
      int index, Song value) {
    value.getClass();
    ensureSongsIsMutable();
    songs_.set(index, value);
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void setSongs(
      int index, Song.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void addSongs(Song value) {
    value.getClass();
    ensureSongsIsMutable();
    songs_.add(value);
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void addSongs(
      int index, Song value) {
    value.getClass();
    ensureSongsIsMutable();
    songs_.add(index, value);
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void addSongs(
      Song.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.add(builderForValue.build());
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void addSongs(
      int index, Song.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void addAllSongs(
      Iterable<? extends Song> values) {
    ensureSongsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, songs_);
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void clearSongs() {
    songs_ = emptyProtobufList();
  }
  /**
   * <pre>
   * songs
   * </pre>
   *
   * <code>repeated .songbase.Song songs = 3;</code>
   */
  private void removeSongs(int index) {
    ensureSongsIsMutable();
    songs_.remove(index);
  }

  public static final int TOPSONGS_FIELD_NUMBER = 4;
  public com.google.protobuf.Internal.ProtobufList<Song> topSongs_;
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  @java.lang.Override
  public java.util.List<Song> getTopSongsList() {
    return topSongs_;
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  public java.util.List<? extends SongOrBuilder>
      getTopSongsOrBuilderList() {
    return topSongs_;
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  @java.lang.Override
  public int getTopSongsCount() {
    return topSongs_.size();
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  @java.lang.Override
  public Song getTopSongs(int index) {
    return topSongs_.get(index);
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  public SongOrBuilder getTopSongsOrBuilder(
      int index) {
    return topSongs_.get(index);
  }
  private void ensureTopSongsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Song> tmp = topSongs_;
    if (!tmp.isModifiable()) {
      topSongs_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void setTopSongs(
      int index, Song value) {
    value.getClass();
    ensureTopSongsIsMutable();
    topSongs_.set(index, value);
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void setTopSongs(
      int index, Song.Builder builderForValue) {
    ensureTopSongsIsMutable();
    topSongs_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void addTopSongs(Song value) {
    value.getClass();
    ensureTopSongsIsMutable();
    topSongs_.add(value);
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void addTopSongs(
      int index, Song value) {
    value.getClass();
    ensureTopSongsIsMutable();
    topSongs_.add(index, value);
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void addTopSongs(
      Song.Builder builderForValue) {
    ensureTopSongsIsMutable();
    topSongs_.add(builderForValue.build());
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void addTopSongs(
      int index, Song.Builder builderForValue) {
    ensureTopSongsIsMutable();
    topSongs_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void addAllTopSongs(
      Iterable<? extends Song> values) {
    ensureTopSongsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, topSongs_);
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void clearTopSongs() {
    topSongs_ = emptyProtobufList();
  }
  /**
   * <pre>
   * top songs
   * </pre>
   *
   * <code>repeated .songbase.Song topSongs = 4;</code>
   */
  private void removeTopSongs(int index) {
    ensureTopSongsIsMutable();
    topSongs_.remove(index);
  }

  public static final int ALBUMS_FIELD_NUMBER = 5;
  public com.google.protobuf.Internal.ProtobufList<Album> albums_;
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  @java.lang.Override
  public java.util.List<Album> getAlbumsList() {
    return albums_;
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  public java.util.List<? extends AlbumOrBuilder>
      getAlbumsOrBuilderList() {
    return albums_;
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  @java.lang.Override
  public int getAlbumsCount() {
    return albums_.size();
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  @java.lang.Override
  public Album getAlbums(int index) {
    return albums_.get(index);
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  public AlbumOrBuilder getAlbumsOrBuilder(
      int index) {
    return albums_.get(index);
  }
  private void ensureAlbumsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Album> tmp = albums_;
    if (!tmp.isModifiable()) {
      albums_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void setAlbums(
      int index, Album value) {
    value.getClass();
    ensureAlbumsIsMutable();
    albums_.set(index, value);
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void setAlbums(
      int index, Album.Builder builderForValue) {
    ensureAlbumsIsMutable();
    albums_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void addAlbums(Album value) {
    value.getClass();
    ensureAlbumsIsMutable();
    albums_.add(value);
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void addAlbums(
      int index, Album value) {
    value.getClass();
    ensureAlbumsIsMutable();
    albums_.add(index, value);
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void addAlbums(
      Album.Builder builderForValue) {
    ensureAlbumsIsMutable();
    albums_.add(builderForValue.build());
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void addAlbums(
      int index, Album.Builder builderForValue) {
    ensureAlbumsIsMutable();
    albums_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void addAllAlbums(
      Iterable<? extends Album> values) {
    ensureAlbumsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, albums_);
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void clearAlbums() {
    albums_ = emptyProtobufList();
  }
  /**
   * <pre>
   * albums
   * </pre>
   *
   * <code>repeated .albumbase.Album albums = 5;</code>
   */
  private void removeAlbums(int index) {
    ensureAlbumsIsMutable();
    albums_.remove(index);
  }

  public static final int RELATEDARTISTS_FIELD_NUMBER = 6;
  public com.google.protobuf.Internal.ProtobufList<com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> relatedArtists_;
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  @java.lang.Override
  public java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> getRelatedArtistsList() {
    return relatedArtists_;
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  public java.util.List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder>
      getRelatedArtistsOrBuilderList() {
    return relatedArtists_;
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  @java.lang.Override
  public int getRelatedArtistsCount() {
    return relatedArtists_.size();
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  @java.lang.Override
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getRelatedArtists(int index) {
    return relatedArtists_.get(index);
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder getRelatedArtistsOrBuilder(
      int index) {
    return relatedArtists_.get(index);
  }
  private void ensureRelatedArtistsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> tmp = relatedArtists_;
    if (!tmp.isModifiable()) {
      relatedArtists_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void setRelatedArtists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
    value.getClass();
    ensureRelatedArtistsIsMutable();
    relatedArtists_.set(index, value);
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void setRelatedArtists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
    ensureRelatedArtistsIsMutable();
    relatedArtists_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void addRelatedArtists(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
    value.getClass();
    ensureRelatedArtistsIsMutable();
    relatedArtists_.add(value);
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void addRelatedArtists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
    value.getClass();
    ensureRelatedArtistsIsMutable();
    relatedArtists_.add(index, value);
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void addRelatedArtists(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
    ensureRelatedArtistsIsMutable();
    relatedArtists_.add(builderForValue.build());
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void addRelatedArtists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
    ensureRelatedArtistsIsMutable();
    relatedArtists_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void addAllRelatedArtists(
      Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> values) {
    ensureRelatedArtistsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, relatedArtists_);
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void clearRelatedArtists() {
    relatedArtists_ = emptyProtobufList();
  }
  /**
   * <pre>
   * related artists
   * </pre>
   *
   * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
   */
  private void removeRelatedArtists(int index) {
    ensureRelatedArtistsIsMutable();
    relatedArtists_.remove(index);
  }

  public static final int RELATEDPLAYLISTS_FIELD_NUMBER = 7;
  public com.google.protobuf.Internal.ProtobufList<Playlist> relatedPlaylists_;
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  @java.lang.Override
  public java.util.List<Playlist> getRelatedPlaylistsList() {
    return relatedPlaylists_;
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  public java.util.List<? extends PlaylistOrBuilder>
      getRelatedPlaylistsOrBuilderList() {
    return relatedPlaylists_;
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  @java.lang.Override
  public int getRelatedPlaylistsCount() {
    return relatedPlaylists_.size();
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  @java.lang.Override
  public Playlist getRelatedPlaylists(int index) {
    return relatedPlaylists_.get(index);
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  public PlaylistOrBuilder getRelatedPlaylistsOrBuilder(
      int index) {
    return relatedPlaylists_.get(index);
  }
  private void ensureRelatedPlaylistsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Playlist> tmp = relatedPlaylists_;
    if (!tmp.isModifiable()) {
      relatedPlaylists_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void setRelatedPlaylists(
      int index, Playlist value) {
    value.getClass();
    ensureRelatedPlaylistsIsMutable();
    relatedPlaylists_.set(index, value);
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void setRelatedPlaylists(
      int index, Playlist.Builder builderForValue) {
    ensureRelatedPlaylistsIsMutable();
    relatedPlaylists_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void addRelatedPlaylists(Playlist value) {
    value.getClass();
    ensureRelatedPlaylistsIsMutable();
    relatedPlaylists_.add(value);
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void addRelatedPlaylists(
      int index, Playlist value) {
    value.getClass();
    ensureRelatedPlaylistsIsMutable();
    relatedPlaylists_.add(index, value);
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void addRelatedPlaylists(
      Playlist.Builder builderForValue) {
    ensureRelatedPlaylistsIsMutable();
    relatedPlaylists_.add(builderForValue.build());
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void addRelatedPlaylists(
      int index, Playlist.Builder builderForValue) {
    ensureRelatedPlaylistsIsMutable();
    relatedPlaylists_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void addAllRelatedPlaylists(
      Iterable<? extends Playlist> values) {
    ensureRelatedPlaylistsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, relatedPlaylists_);
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void clearRelatedPlaylists() {
    relatedPlaylists_ = emptyProtobufList();
  }
  /**
   * <pre>
   * related playlists
   * </pre>
   *
   * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
   */
  private void removeRelatedPlaylists(int index) {
    ensureRelatedPlaylistsIsMutable();
    relatedPlaylists_.remove(index);
  }

  public static Artist parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Artist parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Artist parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Artist parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Artist parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Artist parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Artist parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Artist parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Artist parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Artist parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Artist parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Artist parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Artist prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Artist, Builder> implements
      ArtistOrBuilder {
    // Construct using Artist.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.artistbase.Artist artist = 1;</code>
     */
    @java.lang.Override
    public boolean hasArtist() {
      return instance.hasArtist();
    }
    /**
     * <code>.artistbase.Artist artist = 1;</code>
     */
    @java.lang.Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getArtist() {
      return instance.getArtist();
    }
    /**
     * <code>.artistbase.Artist artist = 1;</code>
     */
    public Builder setArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
      copyOnWrite();
      instance.setArtist(value);
      return this;
      }
    /**
     * <code>.artistbase.Artist artist = 1;</code>
     */
    public Builder setArtist(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
      copyOnWrite();
      instance.setArtist(builderForValue);
      return this;
    }
    /**
     * <code>.artistbase.Artist artist = 1;</code>
     */
    public Builder mergeArtist(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
      copyOnWrite();
      instance.mergeArtist(value);
      return this;
    }
    /**
     * <code>.artistbase.Artist artist = 1;</code>
     */
    public Builder clearArtist() {
      copyOnWrite();
      instance.clearArtist();
      return this;
    }

    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    @java.lang.Override
    public java.util.List<ArtistImage> getPhotosList() {
      return java.util.Collections.unmodifiableList(
          instance.getPhotosList());
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    @java.lang.Override
    public int getPhotosCount() {
      return instance.getPhotosCount();
    }/**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    @java.lang.Override
    public ArtistImage getPhotos(int index) {
      return instance.getPhotos(index);
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder setPhotos(
        int index, ArtistImage value) {
      copyOnWrite();
      instance.setPhotos(index, value);
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder setPhotos(
        int index, ArtistImage.Builder builderForValue) {
      copyOnWrite();
      instance.setPhotos(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder addPhotos(ArtistImage value) {
      copyOnWrite();
      instance.addPhotos(value);
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder addPhotos(
        int index, ArtistImage value) {
      copyOnWrite();
      instance.addPhotos(index, value);
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder addPhotos(
        ArtistImage.Builder builderForValue) {
      copyOnWrite();
      instance.addPhotos(builderForValue);
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder addPhotos(
        int index, ArtistImage.Builder builderForValue) {
      copyOnWrite();
      instance.addPhotos(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder addAllPhotos(
        Iterable<? extends ArtistImage> values) {
      copyOnWrite();
      instance.addAllPhotos(values);
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder clearPhotos() {
      copyOnWrite();
      instance.clearPhotos();
      return this;
    }
    /**
     * <pre>
     * medias
     * </pre>
     *
     * <code>repeated .artistbase.ArtistImage photos = 2;</code>
     */
    public Builder removePhotos(int index) {
      copyOnWrite();
      instance.removePhotos(index);
      return this;
    }

    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    @java.lang.Override
    public java.util.List<Song> getSongsList() {
      return java.util.Collections.unmodifiableList(
          instance.getSongsList());
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    @java.lang.Override
    public int getSongsCount() {
      return instance.getSongsCount();
    }/**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    @java.lang.Override
    public Song getSongs(int index) {
      return instance.getSongs(index);
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder setSongs(
        int index, Song value) {
      copyOnWrite();
      instance.setSongs(index, value);
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder setSongs(
        int index, Song.Builder builderForValue) {
      copyOnWrite();
      instance.setSongs(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder addSongs(Song value) {
      copyOnWrite();
      instance.addSongs(value);
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder addSongs(
        int index, Song value) {
      copyOnWrite();
      instance.addSongs(index, value);
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder addSongs(
        Song.Builder builderForValue) {
      copyOnWrite();
      instance.addSongs(builderForValue);
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder addSongs(
        int index, Song.Builder builderForValue) {
      copyOnWrite();
      instance.addSongs(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder addAllSongs(
        Iterable<? extends Song> values) {
      copyOnWrite();
      instance.addAllSongs(values);
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder clearSongs() {
      copyOnWrite();
      instance.clearSongs();
      return this;
    }
    /**
     * <pre>
     * songs
     * </pre>
     *
     * <code>repeated .songbase.Song songs = 3;</code>
     */
    public Builder removeSongs(int index) {
      copyOnWrite();
      instance.removeSongs(index);
      return this;
    }

    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    @java.lang.Override
    public java.util.List<Song> getTopSongsList() {
      return java.util.Collections.unmodifiableList(
          instance.getTopSongsList());
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    @java.lang.Override
    public int getTopSongsCount() {
      return instance.getTopSongsCount();
    }/**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    @java.lang.Override
    public Song getTopSongs(int index) {
      return instance.getTopSongs(index);
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder setTopSongs(
        int index, Song value) {
      copyOnWrite();
      instance.setTopSongs(index, value);
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder setTopSongs(
        int index, Song.Builder builderForValue) {
      copyOnWrite();
      instance.setTopSongs(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder addTopSongs(Song value) {
      copyOnWrite();
      instance.addTopSongs(value);
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder addTopSongs(
        int index, Song value) {
      copyOnWrite();
      instance.addTopSongs(index, value);
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder addTopSongs(
        Song.Builder builderForValue) {
      copyOnWrite();
      instance.addTopSongs(builderForValue);
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder addTopSongs(
        int index, Song.Builder builderForValue) {
      copyOnWrite();
      instance.addTopSongs(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder addAllTopSongs(
        Iterable<? extends Song> values) {
      copyOnWrite();
      instance.addAllTopSongs(values);
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder clearTopSongs() {
      copyOnWrite();
      instance.clearTopSongs();
      return this;
    }
    /**
     * <pre>
     * top songs
     * </pre>
     *
     * <code>repeated .songbase.Song topSongs = 4;</code>
     */
    public Builder removeTopSongs(int index) {
      copyOnWrite();
      instance.removeTopSongs(index);
      return this;
    }

    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    @java.lang.Override
    public java.util.List<Album> getAlbumsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAlbumsList());
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    @java.lang.Override
    public int getAlbumsCount() {
      return instance.getAlbumsCount();
    }/**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    @java.lang.Override
    public Album getAlbums(int index) {
      return instance.getAlbums(index);
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder setAlbums(
        int index, Album value) {
      copyOnWrite();
      instance.setAlbums(index, value);
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder setAlbums(
        int index, Album.Builder builderForValue) {
      copyOnWrite();
      instance.setAlbums(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder addAlbums(Album value) {
      copyOnWrite();
      instance.addAlbums(value);
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder addAlbums(
        int index, Album value) {
      copyOnWrite();
      instance.addAlbums(index, value);
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder addAlbums(
        Album.Builder builderForValue) {
      copyOnWrite();
      instance.addAlbums(builderForValue);
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder addAlbums(
        int index, Album.Builder builderForValue) {
      copyOnWrite();
      instance.addAlbums(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder addAllAlbums(
        Iterable<? extends Album> values) {
      copyOnWrite();
      instance.addAllAlbums(values);
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder clearAlbums() {
      copyOnWrite();
      instance.clearAlbums();
      return this;
    }
    /**
     * <pre>
     * albums
     * </pre>
     *
     * <code>repeated .albumbase.Album albums = 5;</code>
     */
    public Builder removeAlbums(int index) {
      copyOnWrite();
      instance.removeAlbums(index);
      return this;
    }

    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    @java.lang.Override
    public java.util.List<com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> getRelatedArtistsList() {
      return java.util.Collections.unmodifiableList(
          instance.getRelatedArtistsList());
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    @java.lang.Override
    public int getRelatedArtistsCount() {
      return instance.getRelatedArtistsCount();
    }/**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    @java.lang.Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist getRelatedArtists(int index) {
      return instance.getRelatedArtists(index);
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder setRelatedArtists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
      copyOnWrite();
      instance.setRelatedArtists(index, value);
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder setRelatedArtists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
      copyOnWrite();
      instance.setRelatedArtists(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder addRelatedArtists(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
      copyOnWrite();
      instance.addRelatedArtists(value);
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder addRelatedArtists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist value) {
      copyOnWrite();
      instance.addRelatedArtists(index, value);
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder addRelatedArtists(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
      copyOnWrite();
      instance.addRelatedArtists(builderForValue);
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder addRelatedArtists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
      copyOnWrite();
      instance.addRelatedArtists(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder addAllRelatedArtists(
        Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist> values) {
      copyOnWrite();
      instance.addAllRelatedArtists(values);
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder clearRelatedArtists() {
      copyOnWrite();
      instance.clearRelatedArtists();
      return this;
    }
    /**
     * <pre>
     * related artists
     * </pre>
     *
     * <code>repeated .artistbase.Artist relatedArtists = 6;</code>
     */
    public Builder removeRelatedArtists(int index) {
      copyOnWrite();
      instance.removeRelatedArtists(index);
      return this;
    }

    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    @java.lang.Override
    public java.util.List<Playlist> getRelatedPlaylistsList() {
      return java.util.Collections.unmodifiableList(
          instance.getRelatedPlaylistsList());
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    @java.lang.Override
    public int getRelatedPlaylistsCount() {
      return instance.getRelatedPlaylistsCount();
    }/**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    @java.lang.Override
    public Playlist getRelatedPlaylists(int index) {
      return instance.getRelatedPlaylists(index);
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder setRelatedPlaylists(
        int index, Playlist value) {
      copyOnWrite();
      instance.setRelatedPlaylists(index, value);
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder setRelatedPlaylists(
        int index, Playlist.Builder builderForValue) {
      copyOnWrite();
      instance.setRelatedPlaylists(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder addRelatedPlaylists(Playlist value) {
      copyOnWrite();
      instance.addRelatedPlaylists(value);
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder addRelatedPlaylists(
        int index, Playlist value) {
      copyOnWrite();
      instance.addRelatedPlaylists(index, value);
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder addRelatedPlaylists(
        Playlist.Builder builderForValue) {
      copyOnWrite();
      instance.addRelatedPlaylists(builderForValue);
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder addRelatedPlaylists(
        int index, Playlist.Builder builderForValue) {
      copyOnWrite();
      instance.addRelatedPlaylists(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder addAllRelatedPlaylists(
        Iterable<? extends Playlist> values) {
      copyOnWrite();
      instance.addAllRelatedPlaylists(values);
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder clearRelatedPlaylists() {
      copyOnWrite();
      instance.clearRelatedPlaylists();
      return this;
    }
    /**
     * <pre>
     * related playlists
     * </pre>
     *
     * <code>repeated .playlistbase.Playlist relatedPlaylists = 7;</code>
     */
    public Builder removeRelatedPlaylists(int index) {
      copyOnWrite();
      instance.removeRelatedPlaylists(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Artist();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "artist_",
            "photos_",
            ArtistImage.class,
            "songs_",
            Song.class,
            "topSongs_",
            Song.class,
            "albums_",
            Album.class,
            "relatedArtists_",
            com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.class,
            "relatedPlaylists_",
            Playlist.class,
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0006\u0000\u0001\t\u0002\u001b" +
              "\u0003\u001b\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Artist> parser = PARSER;
        if (parser == null) {
          synchronized (Artist.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Artist>(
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


  public static final Artist DEFAULT_INSTANCE;
  static {
    Artist defaultInstance = new Artist();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Artist.class, defaultInstance);
  }

  public static Artist getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Artist> PARSER;

  public static com.google.protobuf.Parser<Artist> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
