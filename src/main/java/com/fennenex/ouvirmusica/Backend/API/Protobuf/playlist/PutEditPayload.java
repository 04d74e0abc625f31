package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class PutEditPayload extends
        GeneratedMessageLite<PutEditPayload, PutEditPayload.Builder> implements PutEditPayloadOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  public int id_;

  @java.lang.Override
  public int getId() {
    return id_;
  }

  private void setId(int value) {

    id_ = value;
  }

  private void clearId() {

    id_ = 0;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  public java.lang.String name_ = "";

  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }

  @java.lang.Override
  public ByteString
  getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  private void setName(
      java.lang.String value) {
    if (value == null) {
      throw null;
    }
    
    name_ = value;
  }

  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }

  private void setNameBytes(
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int VISIBILITY_FIELD_NUMBER = 3;
  public java.lang.String visibility_ = "";

  @java.lang.Override
  public java.lang.String getVisibility() {
    return visibility_;
  }

  @java.lang.Override
  public ByteString
  getVisibilityBytes() {
    return ByteString.copyFromUtf8(visibility_);
  }

  private void setVisibility(
      java.lang.String value) {
    if (value == null) {
      throw null;
    }
    
    visibility_ = value;
  }

  private void clearVisibility() {
    
    visibility_ = getDefaultInstance().getVisibility();
  }

  private void setVisibilityBytes(
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);
    visibility_ = value.toStringUtf8();
  }

  public static final int SONGS_FIELD_NUMBER = 4;
  public Internal.ProtobufList<PlaylistSongOrder> songs_ =
      emptyProtobufList();

  @java.lang.Override
  public java.util.List<PlaylistSongOrder> getSongsList() {
    return songs_;
  }

  public java.util.List<? extends PlaylistSongOrderOrBuilder>
      getSongsOrBuilderList() {
    return songs_;
  }

  @java.lang.Override
  public int getSongsCount() {
    return songs_.size();
  }

  @java.lang.Override
  public PlaylistSongOrder getSongs(int index) {
    return songs_.get(index);
  }

  public PlaylistSongOrderOrBuilder getSongsOrBuilder(
      int index) {
    return songs_.get(index);
  }

  // Replaces a shared immutable list with a private copy before writing to it.
  private void ensureSongsIsMutable() {
    if (!songs_.isModifiable()) {
      songs_ =
          mutableCopy(songs_);
     }
  }

  private void setSongs(
      int index, PlaylistSongOrder value) {
    if (value == null) {
      throw null;
    }
    ensureSongsIsMutable();
    songs_.set(index, value);
  }

  private void setSongs(
      int index, PlaylistSongOrder.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.set(index, builderForValue.build());
  }

  private void addSongs(PlaylistSongOrder value) {
    if (value == null) {
      throw null;
    }
    ensureSongsIsMutable();
    songs_.add(value);
  }

  private void addSongs(
      int index, PlaylistSongOrder value) {
    if (value == null) {
      throw null;
    }
    ensureSongsIsMutable();
    songs_.add(index, value);
  }

  private void addSongs(
      PlaylistSongOrder.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.add(builderForValue.build());
  }

  private void addSongs(
      int index, PlaylistSongOrder.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.add(index, builderForValue.build());
  }

  private void addAllSongs(
      java.lang.Iterable<? extends PlaylistSongOrder> values) {
    ensureSongsIsMutable();
    AbstractMessageLite.addAll(
        values, songs_);
  }

  private void clearSongs() {
    songs_ = emptyProtobufList();
  }

  private void removeSongs(int index) {
    ensureSongsIsMutable();
    songs_.remove(index);
  }

  public static PutEditPayload parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PutEditPayload parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PutEditPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PutEditPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PutEditPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PutEditPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PutEditPayload parseFrom(java.io.InputStream input)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PutEditPayload parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PutEditPayload parseDelimitedFrom(java.io.InputStream input)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PutEditPayload parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PutEditPayload parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PutEditPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PutEditPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PutEditPayload, Builder> implements
      PutEditPayloadOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getId() {
      return instance.getId();
    }

    public Builder setId(int value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }

    @java.lang.Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }

    public Builder setName(
        java.lang.String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }

    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    @java.lang.Override
    public java.lang.String getVisibility() {
      return instance.getVisibility();
    }

    @java.lang.Override
    public ByteString
        getVisibilityBytes() {
      return instance.getVisibilityBytes();
    }

    public Builder setVisibility(
        java.lang.String value) {
      copyOnWrite();
      instance.setVisibility(value);
      return this;
    }

    public Builder clearVisibility() {
      copyOnWrite();
      instance.clearVisibility();
      return this;
    }

    public Builder setVisibilityBytes(
        ByteString value) {
      copyOnWrite();
      instance.setVisibilityBytes(value);
      return this;
    }

    @java.lang.Override
    public java.util.List<PlaylistSongOrder> getSongsList() {
      return java.util.Collections.unmodifiableList(
          instance.getSongsList());
    }

    @java.lang.Override
    public int getSongsCount() {
      return instance.getSongsCount();
    }

    @java.lang.Override
    public PlaylistSongOrder getSongs(int index) {
      return instance.getSongs(index);
    }

    public Builder setSongs(
        int index, PlaylistSongOrder value) {
      copyOnWrite();
      instance.setSongs(index, value);
      return this;
    }

    public Builder setSongs(
        int index, PlaylistSongOrder.Builder builderForValue) {
      copyOnWrite();
      instance.setSongs(index, builderForValue);
      return this;
    }

    public Builder addSongs(PlaylistSongOrder value) {
      copyOnWrite();
      instance.addSongs(value);
      return this;
    }

    public Builder addSongs(
        int index, PlaylistSongOrder value) {
      copyOnWrite();
      instance.addSongs(index, value);
      return this;
    }

    public Builder addSongs(
        PlaylistSongOrder.Builder builderForValue) {
      copyOnWrite();
      instance.addSongs(builderForValue);
      return this;
    }

    public Builder addSongs(
        int index, PlaylistSongOrder.Builder builderForValue) {
      copyOnWrite();
      instance.addSongs(index, builderForValue);
      return this;
    }

    public Builder addAllSongs(
        java.lang.Iterable<? extends PlaylistSongOrder> values) {
      copyOnWrite();
      instance.addAllSongs(values);
      return this;
    }

    public Builder clearSongs() {
      copyOnWrite();
      instance.clearSongs();
      return this;
    }

    public Builder removeSongs(int index) {
      copyOnWrite();
      instance.removeSongs(index);
      return this;
    }
  }

  @java.lang.Override
  public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PutEditPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "name_",
            "visibility_",
            "songs_",
            PlaylistSongOrder.class,
          };
          // Field layout descriptor read by the lite runtime.
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u000b\u0002"
              + "\u0208\u0003\u0208\u0004\u001b";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,  info,  objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PutEditPayload> parser = PARSER;
        if (parser == null) {
          synchronized (PutEditPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte)  (1);
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final PutEditPayload DEFAULT_INSTANCE;
  static {
    PutEditPayload defaultInstance = new PutEditPayload();

    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PutEditPayload.class, defaultInstance);
  }

  public static PutEditPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<PutEditPayload> PARSER;

  public static Parser<PutEditPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
