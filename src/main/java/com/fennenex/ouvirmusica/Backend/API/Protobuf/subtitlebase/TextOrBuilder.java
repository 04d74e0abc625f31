package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase;

import com.google.protobuf.MessageLite;

/**
 * Read side shared by Text and its Builder; the Builder's list view is unmodifiable.
 */
public interface TextOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  java.util.List<Verse> 
	  getVersesList();
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  Verse getVerses(int index);
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  int getVersesCount();

  boolean isInitialized();
}
