package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.List;

public final class PostSongsPayload extends
    GeneratedMessageLite<PostSongsPayload, PostSongsPayload.Builder> implements
    PostSongsPayloadOrBuilder {
  private PostSongsPayload() {
    songIDs_ = emptyIntList();
  }
  public static final int ID_FIELD_NUMBER = 1;
  public int id_;
  public int getId() {
    return id_;
  }
  private void setId(int value) {

    id_ = value;
  }
  private void clearId() {

    id_ = 0;
  }

  public static final int SONGIDS_FIELD_NUMBER = 2;
  public com.google.protobuf.Internal.IntList songIDs_;
  public List<Integer>
      getSongIDsList() {
    return songIDs_;
  }
  public int getSongIDsCount() {
    return songIDs_.size();
  }
  public int getSongIDs(int index) {
    return songIDs_.getInt(index);
  }
  public int songIDsMemoizedSerializedSize = -1;

  private void ensureSongIDsIsMutable() {
    if (!songIDs_.isModifiable()) {
      songIDs_ =
          GeneratedMessageLite.mutableCopy(songIDs_);
     }
  }
  private void setSongIDs(
      int index, int value) {
    ensureSongIDsIsMutable();
    songIDs_.setInt(index, value);
  }
  private void addSongIDs(int value) {
    ensureSongIDsIsMutable();
    songIDs_.addInt(value);
  }
  private void addAllSongIDs(
      Iterable<? extends Integer> values) {
    ensureSongIDsIsMutable();
    AbstractMessageLite.addAll(
        values, songIDs_);
  }
  private void clearSongIDs() {
    songIDs_ = emptyIntList();
  }

  public static PostSongsPayload parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostSongsPayload parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostSongsPayload parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostSongsPayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostSongsPayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostSongsPayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostSongsPayload parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PostSongsPayload parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PostSongsPayload parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PostSongsPayload parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PostSongsPayload parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PostSongsPayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PostSongsPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PostSongsPayload, Builder> implements
      PostSongsPayloadOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PostSongsPayload.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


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

    public List<Integer>
        getSongIDsList() {
      return Collections.unmodifiableList(
          instance.getSongIDsList());
    }
    public int getSongIDsCount() {
      return instance.getSongIDsCount();
    }
    public int getSongIDs(int index) {
      return instance.getSongIDs(index);
    }
    public Builder setSongIDs(
        int index, int value) {
      copyOnWrite();
      instance.setSongIDs(index, value);
      return this;
    }
    public Builder addSongIDs(int value) {
      copyOnWrite();
      instance.addSongIDs(value);
      return this;
    }
    public Builder addAllSongIDs(
        Iterable<? extends Integer> values) {
      copyOnWrite();
      instance.addAllSongIDs(values);
      return this;
    }
    public Builder clearSongIDs() {
      copyOnWrite();
      instance.clearSongIDs();
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PostSongsPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "songIDs_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u000b\u0002+";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PostSongsPayload> parser = PARSER;
        if (parser == null) {
          synchronized (PostSongsPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<PostSongsPayload>(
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


  public static final PostSongsPayload DEFAULT_INSTANCE;
  static {
    PostSongsPayload defaultInstance = new PostSongsPayload();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PostSongsPayload.class, defaultInstance);
  }

  public static PostSongsPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<PostSongsPayload> PARSER;

  public static com.google.protobuf.Parser<PostSongsPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
