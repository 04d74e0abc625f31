/*
 * Read accessors shared by PostSongsPayload and its Builder: an int id and an ordered list of int
 * song IDs.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface PostSongsPayloadOrBuilder {
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  int getId();

  List<Integer> getSongIDsList();
  int getSongIDsCount();
  int getSongIDs(int index);
}
