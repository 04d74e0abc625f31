package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class RevisionLyricEvent extends GeneratedMessageLite<RevisionLyricEvent, RevisionLyricEvent.Builder> implements RevisionLyricEventOrBuilder {
   public static final int ARTISTDNS_FIELD_NUMBER = 4;
   public static final int ARTISTNAME_FIELD_NUMBER = 3;
   public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
   public static final int BASEEVENT_FIELD_NUMBER = 1;
   public static final RevisionLyricEvent DEFAULT_INSTANCE;
   public static volatile Parser<RevisionLyricEvent> PARSER;
   public static final int SONGNAME_FIELD_NUMBER = 5;
   public static final int SONGURL_FIELD_NUMBER = 6;
   public String artistDNS_;
   public String artistName_;
   public String artistThumb_;
   public Event baseEvent_;
   public String songName_;
   public String songURL_;

   static {
      DEFAULT_INSTANCE = new RevisionLyricEvent();
      GeneratedMessageLite.registerDefaultInstance(RevisionLyricEvent.class, DEFAULT_INSTANCE);
   }

   public RevisionLyricEvent() {
      this.artistThumb_ = "";
      this.artistName_ = "";
      this.artistDNS_ = "";
      this.songName_ = "";
      this.songURL_ = "";
   }

   private void clearArtistDNS() {
      this.artistDNS_ = getDefaultInstance().getArtistDNS();
   }

   private void clearArtistName() {
      this.artistName_ = getDefaultInstance().getArtistName();
   }

   private void clearArtistThumb() {
      this.artistThumb_ = getDefaultInstance().getArtistThumb();
   }

   private void clearBaseEvent() {
      this.baseEvent_ = null;
   }

   private void clearSongName() {
      this.songName_ = getDefaultInstance().getSongName();
   }

   private void clearSongURL() {
      this.songURL_ = getDefaultInstance().getSongURL();
   }

   public static RevisionLyricEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeBaseEvent(Event baseEvent) {
      Objects.requireNonNull(baseEvent);
      Event current = this.baseEvent_;
      if (current != null && current != Event.getDefaultInstance()) {
         this.baseEvent_ = Event.newBuilder(this.baseEvent_).mergeFrom(baseEvent).buildPartial();
      } else {
         this.baseEvent_ = baseEvent;
      }
   }

   public static RevisionLyricEvent.Builder newBuilder() {
      return (RevisionLyricEvent.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static RevisionLyricEvent.Builder newBuilder(RevisionLyricEvent event) {
      return (RevisionLyricEvent.Builder)DEFAULT_INSTANCE.createBuilder(event);
   }

   public static RevisionLyricEvent parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static RevisionLyricEvent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static RevisionLyricEvent parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static RevisionLyricEvent parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static RevisionLyricEvent parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static RevisionLyricEvent parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static RevisionLyricEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RevisionLyricEvent parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static RevisionLyricEvent parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static RevisionLyricEvent parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static RevisionLyricEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RevisionLyricEvent parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<RevisionLyricEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setArtistDNS(String value) {
      Objects.requireNonNull(value);
      this.artistDNS_ = value;
   }

   private void setArtistDNSBytes(ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.artistDNS_ = value.toStringUtf8();
   }

   private void setArtistName(String value) {
      Objects.requireNonNull(value);
      this.artistName_ = value;
   }

   private void setArtistNameBytes(ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.artistName_ = value.toStringUtf8();
   }

   private void setArtistThumb(String value) {
      Objects.requireNonNull(value);
      this.artistThumb_ = value;
   }

   private void setArtistThumbBytes(ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.artistThumb_ = value.toStringUtf8();
   }

   private void setBaseEvent(Event value) {
      Objects.requireNonNull(value);
      this.baseEvent_ = value;
   }

   private void setBaseEvent(Event.Builder builder) {
      this.baseEvent_ = builder.build();
   }

   private void setSongName(String value) {
      Objects.requireNonNull(value);
      this.songName_ = value;
   }

   private void setSongNameBytes(ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.songName_ = value.toStringUtf8();
   }

   private void setSongURL(String value) {
      Objects.requireNonNull(value);
      this.songURL_ = value;
   }

   private void setSongURLBytes(ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.songURL_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new RevisionLyricEvent();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", new Object[]{"baseEvent_", "artistThumb_", "artistName_", "artistDNS_", "songName_", "songURL_"});
      case NEW_BUILDER:
         return new RevisionLyricEvent.Builder();
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the parser with double-checked locking
         Parser<RevisionLyricEvent> parser = PARSER;
         if (parser == null) {
            synchronized (RevisionLyricEvent.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getArtistDNS() {
      return this.artistDNS_;
   }

   public ByteString getArtistDNSBytes() {
      return ByteString.copyFromUtf8(this.artistDNS_);
   }

   public String getArtistName() {
      return this.artistName_;
   }

   public ByteString getArtistNameBytes() {
      return ByteString.copyFromUtf8(this.artistName_);
   }

   public String getArtistThumb() {
      return this.artistThumb_;
   }

   public ByteString getArtistThumbBytes() {
      return ByteString.copyFromUtf8(this.artistThumb_);
   }

   public Event getBaseEvent() {
      Event event = this.baseEvent_;
      if (event == null) {
         event = Event.getDefaultInstance();
      }

      return event;
   }

   public String getSongName() {
      return this.songName_;
   }

   public ByteString getSongNameBytes() {
      return ByteString.copyFromUtf8(this.songName_);
   }

   public String getSongURL() {
      return this.songURL_;
   }

   public ByteString getSongURLBytes() {
      return ByteString.copyFromUtf8(this.songURL_);
   }

   public boolean hasBaseEvent() {
      boolean hasEvent;
      if (this.baseEvent_ != null) {
         hasEvent = true;
      } else {
         hasEvent = false;
      }

      return hasEvent;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<RevisionLyricEvent, RevisionLyricEvent.Builder> implements RevisionLyricEventOrBuilder {
      public Builder() {
         super(RevisionLyricEvent.DEFAULT_INSTANCE);
      }

      public RevisionLyricEvent.Builder clearArtistDNS() {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).clearArtistDNS();
         return this;
      }

      public RevisionLyricEvent.Builder clearArtistName() {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).clearArtistName();
         return this;
      }

      public RevisionLyricEvent.Builder clearArtistThumb() {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).clearArtistThumb();
         return this;
      }

      public RevisionLyricEvent.Builder clearBaseEvent() {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).clearBaseEvent();
         return this;
      }

      public RevisionLyricEvent.Builder clearSongName() {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).clearSongName();
         return this;
      }

      public RevisionLyricEvent.Builder clearSongURL() {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).clearSongURL();
         return this;
      }

      public String getArtistDNS() {
         return this.instance.getArtistDNS();
      }

      public ByteString getArtistDNSBytes() {
         return this.instance.getArtistDNSBytes();
      }

      public String getArtistName() {
         return this.instance.getArtistName();
      }

      public ByteString getArtistNameBytes() {
         return this.instance.getArtistNameBytes();
      }

      public String getArtistThumb() {
         return this.instance.getArtistThumb();
      }

      public ByteString getArtistThumbBytes() {
         return this.instance.getArtistThumbBytes();
      }

      public Event getBaseEvent() {
         return this.instance.getBaseEvent();
      }

      public String getSongName() {
         return this.instance.getSongName();
      }

      public ByteString getSongNameBytes() {
         return this.instance.getSongNameBytes();
      }

      public String getSongURL() {
         return this.instance.getSongURL();
      }

      public ByteString getSongURLBytes() {
         return this.instance.getSongURLBytes();
      }

      public boolean hasBaseEvent() {
         return this.instance.hasBaseEvent();
      }

      public RevisionLyricEvent.Builder mergeBaseEvent(Event event) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).mergeBaseEvent(event);
         return this;
      }

      public RevisionLyricEvent.Builder setArtistDNS(String value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setArtistDNS(value);
         return this;
      }

      public RevisionLyricEvent.Builder setArtistDNSBytes(ByteString value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setArtistDNSBytes(value);
         return this;
      }

      public RevisionLyricEvent.Builder setArtistName(String value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setArtistName(value);
         return this;
      }

      public RevisionLyricEvent.Builder setArtistNameBytes(ByteString value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setArtistNameBytes(value);
         return this;
      }

      public RevisionLyricEvent.Builder setArtistThumb(String value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setArtistThumb(value);
         return this;
      }

      public RevisionLyricEvent.Builder setArtistThumbBytes(ByteString value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setArtistThumbBytes(value);
         return this;
      }

      public RevisionLyricEvent.Builder setBaseEvent(Event event) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setBaseEvent(event);
         return this;
      }

      public RevisionLyricEvent.Builder setBaseEvent(Event.Builder builder) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setBaseEvent(builder);
         return this;
      }

      public RevisionLyricEvent.Builder setSongName(String value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setSongName(value);
         return this;
      }

      public RevisionLyricEvent.Builder setSongNameBytes(ByteString value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setSongNameBytes(value);
         return this;
      }

      public RevisionLyricEvent.Builder setSongURL(String value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setSongURL(value);
         return this;
      }

      public RevisionLyricEvent.Builder setSongURLBytes(ByteString value) {
         this.copyOnWrite();
         ((RevisionLyricEvent)this.instance).setSongURLBytes(value);
         return this;
      }
   }
}
