package com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class Translation extends GeneratedMessageLite<Translation, Translation.Builder> implements TranslationOrBuilder {
   public static final int COLLABORATORID_FIELD_NUMBER = 7;
   public static final int COLLABORATORNICKNAME_FIELD_NUMBER = 8;
   public static final Translation DEFAULT_INSTANCE;
   public static final int ID_FIELD_NUMBER = 1;
   public static final int LANGID_FIELD_NUMBER = 4;
   public static final int LYRICS_FIELD_NUMBER = 3;
   public static final int NAME_FIELD_NUMBER = 2;
   public static volatile Parser<Translation> PARSER;
   public static final int TOTALHITS_FIELD_NUMBER = 5;
   public static final int TYPE_FIELD_NUMBER = 6;
   public int collaboratorID_;
   public String collaboratorNickname_;
   public int id_;
   public int langID_;
   public String lyrics_;
   public String name_;
   public int totalHits_;
   public int type_;

   static {
      Translation instance = new Translation();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(Translation.class, instance);
   }

   public Translation() {
      this.name_ = "";
      this.lyrics_ = "";
      this.collaboratorNickname_ = "";
   }

   private void setCollaboratorID(int value) {
      this.collaboratorID_ = value;
   }

   private void setType(int value) {
      this.type_ = value;
   }

   private void setTotalHits(int value) {
      this.totalHits_ = value;
   }

   private void clearCollaboratorID() {
      this.collaboratorID_ = 0;
   }

   private void clearCollaboratorNickname() {
      this.collaboratorNickname_ = getDefaultInstance().getCollaboratorNickname();
   }

   private void clearId() {
      this.id_ = 0;
   }

   private void clearLangID() {
      this.langID_ = 0;
   }

   private void clearLyrics() {
      this.lyrics_ = getDefaultInstance().getLyrics();
   }

   private void clearName() {
      this.name_ = getDefaultInstance().getName();
   }

   private void clearTotalHits() {
      this.totalHits_ = 0;
   }

   private void clearType() {
      this.type_ = 0;
   }

   public static Translation getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Translation.Builder newBuilder() {
      return (Translation.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Translation.Builder newBuilder(Translation prototype) {
      return (Translation.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Translation parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Translation parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static Translation parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Translation parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Translation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Translation parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Translation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Translation parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static Translation parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Translation parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static Translation parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Translation parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<Translation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setCollaboratorNickname(String value) {
      if (value == null) {
         throw null;
      } else {
         this.collaboratorNickname_ = value;
      }
   }

   private void setCollaboratorNicknameBytes(ByteString value) {
      if (value == null) {
         throw null;
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.collaboratorNickname_ = value.toStringUtf8();
      }
   }

   private void setId(int value) {
      this.id_ = value;
   }

   private void setLangID(int value) {
      this.langID_ = value;
   }

   private void setLyrics(String value) {
      if (value == null) {
         throw null;
      } else {
         this.lyrics_ = value;
      }
   }

   private void setLyricsBytes(ByteString value) {
      if (value == null) {
         throw null;
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.lyrics_ = value.toStringUtf8();
      }
   }

   private void setName(String value) {
      if (value == null) {
         throw null;
      } else {
         this.name_ = value;
      }
   }

   private void setNameBytes(ByteString value) {
      if (value == null) {
         throw null;
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.name_ = value.toStringUtf8();
      }
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Translation();
      case NEW_BUILDER:
         return new Translation.Builder();
      case BUILD_MESSAGE_INFO:
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u000b\u0002\u0208\u0003\u0208\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u0208", new Object[]{"id_", "name_", "lyrics_", "langID_", "totalHits_", "type_", "collaboratorID_", "collaboratorNickname_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Lazily create the shared parser with double-checked locking.
         Parser<Translation> parser = PARSER;
         if (parser == null) {
            synchronized(Translation.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public int getCollaboratorID() {
      return this.collaboratorID_;
   }

   @Override
   public String getCollaboratorNickname() {
      return this.collaboratorNickname_;
   }

   @Override
   public ByteString getCollaboratorNicknameBytes() {
      return ByteString.copyFromUtf8(this.collaboratorNickname_);
   }

   @Override
   public int getId() {
      return this.id_;
   }

   @Override
   public int getLangID() {
      return this.langID_;
   }

   @Override
   public String getLyrics() {
      return this.lyrics_;
   }

   @Override
   public ByteString getLyricsBytes() {
      return ByteString.copyFromUtf8(this.lyrics_);
   }

   @Override
   public String getName() {
      return this.name_;
   }

   @Override
   public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
   }

   @Override
   public int getTotalHits() {
      return this.totalHits_;
   }

   @Override
   public int getType() {
      return this.type_;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Translation, Translation.Builder> implements TranslationOrBuilder {
      public Builder() {
         super(Translation.DEFAULT_INSTANCE);
      }

      public Translation.Builder clearCollaboratorID() {
         this.copyOnWrite();
         ((Translation)this.instance).clearCollaboratorID();
         return this;
      }

      public Translation.Builder clearCollaboratorNickname() {
         this.copyOnWrite();
         ((Translation)this.instance).clearCollaboratorNickname();
         return this;
      }

      public Translation.Builder clearId() {
         this.copyOnWrite();
         ((Translation)this.instance).clearId();
         return this;
      }

      public Translation.Builder clearLangID() {
         this.copyOnWrite();
         ((Translation)this.instance).clearLangID();
         return this;
      }

      public Translation.Builder clearLyrics() {
         this.copyOnWrite();
         ((Translation)this.instance).clearLyrics();
         return this;
      }

      public Translation.Builder clearName() {
         this.copyOnWrite();
         ((Translation)this.instance).clearName();
         return this;
      }

      public Translation.Builder clearTotalHits() {
         this.copyOnWrite();
         ((Translation)this.instance).clearTotalHits();
         return this;
      }

      public Translation.Builder clearType() {
         this.copyOnWrite();
         ((Translation)this.instance).clearType();
         return this;
      }

      @Override
      public int getCollaboratorID() {
         return this.instance.getCollaboratorID();
      }

      @Override
      public String getCollaboratorNickname() {
         return this.instance.getCollaboratorNickname();
      }

      @Override
      public ByteString getCollaboratorNicknameBytes() {
         return this.instance.getCollaboratorNicknameBytes();
      }

      @Override
      public int getId() {
         return this.instance.getId();
      }

      @Override
      public int getLangID() {
         return this.instance.getLangID();
      }

      @Override
      public String getLyrics() {
         return this.instance.getLyrics();
      }

      @Override
      public ByteString getLyricsBytes() {
         return this.instance.getLyricsBytes();
      }

      @Override
      public String getName() {
         return this.instance.getName();
      }

      @Override
      public ByteString getNameBytes() {
         return this.instance.getNameBytes();
      }

      @Override
      public int getTotalHits() {
         return this.instance.getTotalHits();
      }

      @Override
      public int getType() {
         return this.instance.getType();
      }

      public Translation.Builder setCollaboratorID(int value) {
         this.copyOnWrite();
         ((Translation)this.instance).setCollaboratorID(value);
         return this;
      }

      public Translation.Builder setTotalHits(int value) {
         this.copyOnWrite();
         ((Translation)this.instance).setTotalHits(value);
         return this;
      }

      public Translation.Builder setType(int value) {
         this.copyOnWrite();
         ((Translation)this.instance).setType(value);
         return this;
      }

      public Translation.Builder setCollaboratorNickname(String value) {
         this.copyOnWrite();
         ((Translation)this.instance).setCollaboratorNickname(value);
         return this;
      }

      public Translation.Builder setCollaboratorNicknameBytes(ByteString value) {
         this.copyOnWrite();
         ((Translation)this.instance).setCollaboratorNicknameBytes(value);
         return this;
      }

      public Translation.Builder setId(int value) {
         this.copyOnWrite();
         ((Translation)this.instance).setId(value);
         return this;
      }

      public Translation.Builder setLangID(int value) {
         this.copyOnWrite();
         ((Translation)this.instance).setLangID(value);
         return this;
      }

      public Translation.Builder setLyrics(String value) {
         this.copyOnWrite();
         ((Translation)this.instance).setLyrics(value);
         return this;
      }

      public Translation.Builder setLyricsBytes(ByteString value) {
         this.copyOnWrite();
         ((Translation)this.instance).setLyricsBytes(value);
         return this;
      }

      public Translation.Builder setName(String value) {
         this.copyOnWrite();
         ((Translation)this.instance).setName(value);
         return this;
      }

      public Translation.Builder setNameBytes(ByteString value) {
         this.copyOnWrite();
         ((Translation)this.instance).setNameBytes(value);
         return this;
      }
   }
}
