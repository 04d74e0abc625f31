package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.MessageLite;

/**
 * getHits never returns null; check hasHits to tell an unset field from an empty Hits.
 */
public interface ArtistMetadataOrBuilder {

  /**
   * <code>uint32 songListLength = 1;</code>
   */
  int getSongListLength();

  /**
   * <code>uint32 albumsLength = 2;</code>
   */
  int getAlbumsLength();

  /**
   * <code>uint32 photosLength = 3;</code>
   */
  int getPhotosLength();

  /**
   * <code>Hits hits = 4;</code>
   */
  boolean hasHits();
  /**
   * <code>Hits hits = 4;</code>
   */
  Hits getHits();

  /**
   * <code>bool isTop1000 = 5;</code>
   */
  boolean getIsTop1000();

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
