package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.List;

public final class PostSongsResponse extends
    GeneratedMessageLite<PostSongsResponse, PostSongsResponse.Builder> implements
    PostSongsResponseOrBuilder {
  private PostSongsResponse() {
    songs_ = emptyProtobufList();
  }
  public static final int SONGS_FIELD_NUMBER = 1;
  public Internal.ProtobufList<PlaylistSong> songs_;
  public List<PlaylistSong> getSongsList() {
    return songs_;
  }
  public List<? extends PlaylistSongOrBuilder>
      getSongsOrBuilderList() {
    return songs_;
  }
  public int getSongsCount() {
    return songs_.size();
  }
  public PlaylistSong getSongs(int index) {
    return songs_.get(index);
  }
  public PlaylistSongOrBuilder getSongsOrBuilder(
      int index) {
    return songs_.get(index);
  }
  private void ensureSongsIsMutable() {
    if (!songs_.isModifiable()) {
      songs_ =
          GeneratedMessageLite.mutableCopy(songs_);
     }
  }

  private void setSongs(
      int index, PlaylistSong value) {
    if (value == null) {
    throw new NullPointerException();
  }
  ensureSongsIsMutable();
    songs_.set(index, value);
  }
  private void setSongs(
      int index, PlaylistSong.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.set(index, builderForValue.build());
  }
  private void addSongs(PlaylistSong value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSongsIsMutable();
    songs_.add(value);
  }
  private void addSongs(
      int index, PlaylistSong value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSongsIsMutable();
    songs_.add(index, value);
  }
  private void addSongs(
      PlaylistSong.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.add(builderForValue.build());
  }
  private void addSongs(
      int index, PlaylistSong.Builder builderForValue) {
    ensureSongsIsMutable();
    songs_.add(index, builderForValue.build());
  }
  private void addAllSongs(
      Iterable<? extends PlaylistSong> values) {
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

  public static PostSongsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostSongsResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostSongsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostSongsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostSongsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostSongsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostSongsResponse parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PostSongsResponse parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PostSongsResponse parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PostSongsResponse parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PostSongsResponse parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PostSongsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PostSongsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PostSongsResponse, Builder> implements
      PostSongsResponseOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PostSongsResponse.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public List<PlaylistSong> getSongsList() {
      return Collections.unmodifiableList(
          instance.getSongsList());
    }
    public int getSongsCount() {
      return instance.getSongsCount();
    }
    public PlaylistSong getSongs(int index) {
      return instance.getSongs(index);
    }
    public Builder setSongs(
        int index, PlaylistSong value) {
      copyOnWrite();
      instance.setSongs(index, value);
      return this;
    }
    public Builder setSongs(
        int index, PlaylistSong.Builder builderForValue) {
      copyOnWrite();
      instance.setSongs(index, builderForValue);
      return this;
    }
    public Builder addSongs(PlaylistSong value) {
      copyOnWrite();
      instance.addSongs(value);
      return this;
    }
    public Builder addSongs(
        int index, PlaylistSong value) {
      copyOnWrite();
      instance.addSongs(index, value);
      return this;
    }
    public Builder addSongs(
        PlaylistSong.Builder builderForValue) {
      copyOnWrite();
      instance.addSongs(builderForValue);
      return this;
    }
    public Builder addSongs(
        int index, PlaylistSong.Builder builderForValue) {
      copyOnWrite();
      instance.addSongs(index, builderForValue);
      return this;
    }
    public Builder addAllSongs(
        Iterable<? extends PlaylistSong> values) {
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
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PostSongsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "songs_",
            PlaylistSong.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PostSongsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (PostSongsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<PostSongsResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final PostSongsResponse DEFAULT_INSTANCE;
  static {
    PostSongsResponse defaultInstance = new PostSongsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PostSongsResponse.class, defaultInstance);
  }

  public static PostSongsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<PostSongsResponse> PARSER;

  public static com.google.protobuf.Parser<PostSongsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
