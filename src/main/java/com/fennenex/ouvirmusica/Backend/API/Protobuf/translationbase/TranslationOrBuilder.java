/*
 * Read-only view of the translation fields, shared by the Translation message and its Builder so
 * callers read either alike; Builder getters forward to the message being built.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface TranslationOrBuilder {
   int getCollaboratorID();

   String getCollaboratorNickname();

   ByteString getCollaboratorNicknameBytes();

   MessageLite getDefaultInstanceForType();

   int getId();

   int getLangID();

   String getLyrics();

   ByteString getLyricsBytes();

   String getName();

   ByteString getNameBytes();

   int getTotalHits();

   int getType();

   boolean isInitialized();
}
