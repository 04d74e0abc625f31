/*
 * Read accessors for an album message: a nested base album record, its discs, and the record
 * company as a String or as a ByteString.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.MessageLite;

import java.util.List;

import com.google.protobuf.ByteString;

public abstract interface AlbumOrBuilder
{
  public abstract boolean hasAlbum();
  
  /**
   * Returns the albumbase package's Album type, not this package's class of the same name.
   */
  public abstract com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album getAlbum();
  
  public abstract List<AlbumDisc> getDiscsList();
  
  public abstract AlbumDisc getDiscs(int index);
  
  public abstract int getDiscsCount();
  
  public abstract String getRecordCompany();
  
  public abstract ByteString getRecordCompanyBytes();
  
  public abstract MessageLite getDefaultInstanceForType();
  
  public abstract boolean isInitialized();
}
