package com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Read-only field view implemented by both Translation and its Builder, so callers can read
 * either.
 */
public interface TranslationOrBuilder {
   int getCollaboratorID();

   String getCollaboratorNickname();

   tg6 getCollaboratorNicknameBytes();

   MessageLite getDefaultInstanceForType();

   int getId();

   int getLangID();

   String getLyrics();

   tg6 getLyricsBytes();

   String getName();

   tg6 getNameBytes();

   int getTotalHits();

   int getType();

   boolean isInitialized();
}
