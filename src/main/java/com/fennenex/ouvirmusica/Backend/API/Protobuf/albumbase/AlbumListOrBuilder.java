package com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase;

import com.google.protobuf.MessageLite;

import java.util.List;

/**
 * On a Builder, getAlbumsList is read-only; getAlbums needs an index from 0 to count minus one.
 */
public interface AlbumListOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  /** <code>repeated .Album albums = 1;</code> */
  List<Album>
      getAlbumsList();
  /** <code>repeated .Album albums = 1;</code> */
  Album getAlbums(int index);
  /** <code>repeated .Album albums = 1;</code> */
  int getAlbumsCount();
}
