package com.fennenex.ouvirmusica.Backend.API.Protobuf.persona;

import com.google.protobuf.MessageLite;

/**
 * GenrePlays returns a default Timestamp, never null, for an unset lastUpdate. Only hasLastUpdate
 * tells the two apart.
 */
public interface GenrePlaysOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * @return The genreID.
   */
  int getGenreID();

  /**
   * @return The plays.
   */
  int getPlays();

  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  boolean hasLastUpdate();
  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  com.google.protobuf.Timestamp getLastUpdate();

  boolean isInitialized();
}
