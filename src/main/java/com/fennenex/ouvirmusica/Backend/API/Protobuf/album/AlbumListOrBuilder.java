/*
 * Read-only view of an album list, shared by AlbumList and its Builder; index-based reads require
 * an index below getAlbumsCount().
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.MessageLite;

import java.util.List;

public abstract interface AlbumListOrBuilder
{
  public abstract List<Album> getAlbumsList();
  
  public abstract Album getAlbums(int index);
  
  public abstract int getAlbumsCount();
  
  public abstract MessageLite getDefaultInstanceForType();
  
  public abstract boolean isInitialized();
}
