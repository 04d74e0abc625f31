/*
 * Read-only view shared by DeleteSongsPayload and its Builder, so code can read the id and song
 * IDs from either one without knowing which it holds.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import java.util.List;

public abstract interface DeleteSongsPayloadOrBuilder
{
  public abstract MessageLite getDefaultInstanceForType();

  public abstract int getId();

  public abstract int getPlaylistSongIDs(int index);

  public abstract int getPlaylistSongIDsCount();

  public abstract List<Integer> getPlaylistSongIDsList();

  public abstract boolean isInitialized();
}
