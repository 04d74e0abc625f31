/*
 * Read-only accessors for an album message: numeric id, year and song counts, string fields each
 * paired with a ByteString getter, and a nested AlbumImage.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface AlbumOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  int getId();

  String getArtistName();
  ByteString
      getArtistNameBytes();

  String getTitle();
  ByteString
      getTitleBytes();

  int getReleaseYear();

  String getDns();
  ByteString
      getDnsBytes();

  int getTotalSongs();

  String getUrl();
  ByteString
      getUrlBytes();

  /**
   * Reports whether the nested image is set, which getImage alone cannot show.
   */
  boolean hasImage();
  AlbumImage getImage();

  int getTotalSongsRelated();
}
