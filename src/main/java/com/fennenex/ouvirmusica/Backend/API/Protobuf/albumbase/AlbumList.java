package com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/** Protobuf type {@code AlbumList} */
public final class AlbumList extends
    GeneratedMessageLite<
        AlbumList, AlbumList.Builder> implements
    // @@protoc_insertion_point(message_implements:AlbumList)
    AlbumListOrBuilder {

  public static final int ALBUMS_FIELD_NUMBER = 1;
  public Internal.ProtobufList<Album> albums_ = emptyProtobufList();
  /** <code>repeated .Album albums = 1;</code> */
  @Override
  public List<Album> getAlbumsList() {
    return albums_;
  }
  /** <code>repeated .Album albums = 1;</code> */
  public List<? extends AlbumOrBuilder>
      getAlbumsOrBuilderList() {
    return albums_;
  }
  /** <code>repeated .Album albums = 1;</code> */
  @Override
  public int getAlbumsCount() {
    return albums_.size();
  }
  /** <code>repeated .Album albums = 1;</code> */
  @Override
  public Album getAlbums(int index) {
    return albums_.get(index);
  }
  /** <code>repeated .Album albums = 1;</code> */
  public AlbumOrBuilder getAlbumsOrBuilder(
      int index) {
    return albums_.get(index);
  }
  private void ensureAlbumsIsMutable() {
    if (!albums_.isModifiable()) {
      albums_ = GeneratedMessageLite.mutableCopy(albums_);
     }
  }

  /** <code>repeated .Album albums = 1;</code> */
  private void setAlbums(
      int index, Album value) {
    value.getClass();
  ensureAlbumsIsMutable();
    albums_.set(index, value);
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void setAlbums(
      int index, Album.Builder builderForValue) {
    ensureAlbumsIsMutable();
    albums_.set(index, builderForValue.build());
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void addAlbums(Album value) {
    value.getClass();
  ensureAlbumsIsMutable();
    albums_.add(value);
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void addAlbums(
      int index, Album value) {
    value.getClass();
  ensureAlbumsIsMutable();
    albums_.add(index, value);
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void addAlbums(
      Album.Builder builderForValue) {
    ensureAlbumsIsMutable();
    albums_.add(builderForValue.build());
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void addAlbums(
      int index, Album.Builder builderForValue) {
    ensureAlbumsIsMutable();
    albums_.add(index, builderForValue.build());
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void addAllAlbums(
      Iterable<? extends Album> values) {
    ensureAlbumsIsMutable();
    AbstractMessageLite.addAll(
        values, albums_);
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void clearAlbums() {
    albums_ = emptyProtobufList();
  }
  /** <code>repeated .Album albums = 1;</code> */
  private void removeAlbums(int index) {
    ensureAlbumsIsMutable();
    albums_.remove(index);
  }

  public static AlbumList parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AlbumList parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumList parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AlbumList parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AlbumList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumList parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AlbumList parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AlbumList parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AlbumList parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AlbumList parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AlbumList parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumList) parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AlbumList prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Protobuf type {@code AlbumList} */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AlbumList, Builder> implements
      // @@protoc_insertion_point(builder_implements:AlbumList)
      AlbumListOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumList.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /** <code>repeated .Album albums = 1;</code> */
    @Override
    public List<Album> getAlbumsList() {
      return Collections.unmodifiableList(
          instance.getAlbumsList());
    }
    /** <code>repeated .Album albums = 1;</code> */
    @Override
    public int getAlbumsCount() {
      return instance.getAlbumsCount();
    }
    /** <code>repeated .Album albums = 1;</code> */
    @Override
    public Album getAlbums(int index) {
      return instance.getAlbums(index);
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder setAlbums(
        int index, Album value) {
      copyOnWrite();
      instance.setAlbums(index, value);
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder setAlbums(
        int index, Album.Builder builderForValue) {
      copyOnWrite();
      instance.setAlbums(index, builderForValue);
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder addAlbums(Album value) {
      copyOnWrite();
      instance.addAlbums(value);
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder addAlbums(
        int index, Album value) {
      copyOnWrite();
      instance.addAlbums(index, value);
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder addAlbums(
        Album.Builder builderForValue) {
      copyOnWrite();
      instance.addAlbums(builderForValue);
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder addAlbums(
        int index, Album.Builder builderForValue) {
      copyOnWrite();
      instance.addAlbums(index, builderForValue);
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder addAllAlbums(
        Iterable<? extends Album> values) {
      copyOnWrite();
      instance.addAllAlbums(values);
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder clearAlbums() {
      copyOnWrite();
      instance.clearAlbums();
      return this;
    }
    /** <code>repeated .Album albums = 1;</code> */
    public Builder removeAlbums(int index) {
      copyOnWrite();
      instance.removeAlbums(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AlbumList)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AlbumList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "albums_",
            Album.class,
        };
        // Field layout descriptor read by the lite runtime schema
        String info =
            "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (AlbumList.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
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


  // @@protoc_insertion_point(class_scope:AlbumList)
  public static final AlbumList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AlbumList();
    GeneratedMessageLite.registerDefaultInstance(
      AlbumList.class, DEFAULT_INSTANCE);
  }

  public static AlbumList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<AlbumList> PARSER;

  public static Parser<AlbumList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
