package com.fennenex.ouvirmusica.Backend.API.Protobuf.scrobblebase;

import com.google.protobuf.MessageLite;

/**
 * Implemented by both SongAudition and its Builder; its fields are not read by the app.
 */
public interface SongAuditionOrBuilder {

  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
