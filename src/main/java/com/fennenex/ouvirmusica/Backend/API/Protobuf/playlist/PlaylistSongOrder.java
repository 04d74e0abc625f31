package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PlaylistSongOrder}
 */
public final class PlaylistSongOrder extends
    GeneratedMessageLite<PlaylistSongOrder, PlaylistSongOrder.Builder> implements
    PlaylistSongOrderOrBuilder {
  public PlaylistSongOrder() {
  }
  public static final int PLAYLISTSONGID_FIELD_NUMBER = 1;
  public int playlistSongID_;
  /**
   * <code>uint32 playlistSongID = 1;</code>
   */
  public int getPlaylistSongID() {
    return playlistSongID_;
  }
  /**
   * <code>uint32 playlistSongID = 1;</code>
   */
  private void setPlaylistSongID(int value) {
    
    playlistSongID_ = value;
  }
  /**
   * <code>uint32 playlistSongID = 1;</code>
   */
  private void clearPlaylistSongID() {
    
    playlistSongID_ = 0;
  }

  public static final int ORDER_FIELD_NUMBER = 2;
  public int order_;
  /**
   * <code>uint32 order = 2;</code>
   */
  public int getOrder() {
    return order_;
  }
  /**
   * <code>uint32 order = 2;</code>
   */
  private void setOrder(int value) {
    
    order_ = value;
  }
  /**
   * <code>uint32 order = 2;</code>
   */
  private void clearOrder() {
    
    order_ = 0;
  }

  public static PlaylistSongOrder parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlaylistSongOrder parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlaylistSongOrder parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlaylistSongOrder parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlaylistSongOrder parseFrom(CodedInputStream data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlaylistSongOrder parseFrom(
      CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlaylistSongOrder parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlaylistSongOrder parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlaylistSongOrder parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PlaylistSongOrder parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlaylistSongOrder parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PlaylistSongOrder parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PlaylistSongOrder prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PlaylistSongOrder}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PlaylistSongOrder, Builder> implements
      PlaylistSongOrderOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PlaylistSongOrder.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 playlistSongID = 1;</code>
     */
    public int getPlaylistSongID() {
      return instance.getPlaylistSongID();
    }
    /**
     * <code>uint32 playlistSongID = 1;</code>
     */
    public Builder setPlaylistSongID(int value) {
      copyOnWrite();
      instance.setPlaylistSongID(value);
      return this;
    }
    /**
     * <code>uint32 playlistSongID = 1;</code>
     */
    public Builder clearPlaylistSongID() {
      copyOnWrite();
      instance.clearPlaylistSongID();
      return this;
    }

    /**
     * <code>uint32 order = 2;</code>
     */
    public int getOrder() {
      return instance.getOrder();
    }
    /**
     * <code>uint32 order = 2;</code>
     */
    public Builder setOrder(int value) {
      copyOnWrite();
      instance.setOrder(value);
      return this;
    }
    /**
     * <code>uint32 order = 2;</code>
     */
    public Builder clearOrder() {
      copyOnWrite();
      instance.clearOrder();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PlaylistSongOrder();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "playlistSongID_",
            "order_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PlaylistSongOrder> parser = PARSER;
        if (parser == null) {
          synchronized (PlaylistSongOrder.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<PlaylistSongOrder>(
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


  public static final PlaylistSongOrder DEFAULT_INSTANCE;
  static {
    PlaylistSongOrder defaultInstance = new PlaylistSongOrder();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PlaylistSongOrder.class, defaultInstance);
  }

  public static PlaylistSongOrder getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<PlaylistSongOrder> PARSER;

  public static Parser<PlaylistSongOrder> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
