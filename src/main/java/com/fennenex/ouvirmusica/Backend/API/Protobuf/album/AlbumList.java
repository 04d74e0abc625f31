package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class AlbumList extends GeneratedMessageLite<AlbumList, AlbumList.Builder> implements AlbumListOrBuilder {
  public static final int ALBUMS_FIELD_NUMBER = 1;
  public Internal.ProtobufList<Album> albums_ = emptyProtobufList();
  public static final AlbumList DEFAULT_INSTANCE;
  public static volatile Parser<AlbumList> PARSER;
  
  public List<Album> getAlbumsList() {
    return albums_;
  }
  
  public List<? extends AlbumOrBuilder> getAlbumsOrBuilderList()
  {
    return albums_;
  }
  
  public int getAlbumsCount()
  {
    return albums_.size();
  }
  
  public Album getAlbums(int index)
  {
    return albums_.get(index);
  }
  
  public AlbumOrBuilder getAlbumsOrBuilder(int index)
  {
    return albums_.get(index);
  }
  
  private void ensureAlbumsIsMutable()
  {
    if (!albums_.isModifiable()) {
      albums_ = GeneratedMessageLite.mutableCopy(albums_);
    }
  }
  
  private void setAlbums(int index, Album value)
  {
    if (value == null) {
      throw null;
    }
    ensureAlbumsIsMutable();
    albums_.set(index, value);
  }
  
  private void setAlbums(int index, Album.Builder builderForValue)
  {
    ensureAlbumsIsMutable();
    albums_.set(index, builderForValue.build());
  }
  
  private void addAlbums(Album value)
  {
    if (value == null) {
      throw null;
    }
    ensureAlbumsIsMutable();
    albums_.add(value);
  }
  
  private void addAlbums(int index, Album value)
  {
    if (value == null) {
      throw null;
    }
    ensureAlbumsIsMutable();
    albums_.add(index, value);
  }
  
  private void addAlbums(Album.Builder builderForValue)
  {
    ensureAlbumsIsMutable();
    albums_.add(builderForValue.build());
  }
  
  private void addAlbums(int index, Album.Builder builderForValue)
  {
    ensureAlbumsIsMutable();
    albums_.add(index, builderForValue.build());
  }
  
  private void addAllAlbums(Iterable<? extends Album> values)
  {
    ensureAlbumsIsMutable();
    AbstractMessageLite.addAll(values, albums_);
  }
  
  private void clearAlbums()
  {
    albums_ = emptyProtobufList();
  }
  
  private void removeAlbums(int index)
  {
    ensureAlbumsIsMutable();
    albums_.remove(index);
  }
  
  public static AlbumList parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static AlbumList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static AlbumList parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static AlbumList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static AlbumList parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static AlbumList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static AlbumList parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static AlbumList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static AlbumList parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static AlbumList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static AlbumList parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static AlbumList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(AlbumList prototype)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<AlbumList, Builder>
    implements AlbumListOrBuilder
  {
    public Builder()
    {
      super(AlbumList.DEFAULT_INSTANCE);
    }
    
    public List<Album> getAlbumsList()
    {
      return Collections.unmodifiableList(((AlbumList)instance).getAlbumsList());
    }
    
    public int getAlbumsCount()
    {
      return instance.getAlbumsCount();
    }
    
    public Album getAlbums(int index)
    {
      return instance.getAlbums(index);
    }
    
    public Builder setAlbums(int index, Album value)
    {
      copyOnWrite();
      ((AlbumList)instance).setAlbums(index, value);
      return this;
    }
    
    public Builder setAlbums(int index, Album.Builder builderForValue)
    {
      copyOnWrite();
      ((AlbumList)instance).setAlbums(index, builderForValue);
      return this;
    }
    
    public Builder addAlbums(Album value)
    {
      copyOnWrite();
      ((AlbumList)instance).addAlbums(value);
      return this;
    }
    
    public Builder addAlbums(int index, Album value)
    {
      copyOnWrite();
      ((AlbumList)instance).addAlbums(index, value);
      return this;
    }
    
    public Builder addAlbums(Album.Builder builderForValue)
    {
      copyOnWrite();
      ((AlbumList)instance).addAlbums(builderForValue);
      return this;
    }
    
    public Builder addAlbums(int index, Album.Builder builderForValue)
    {
      copyOnWrite();
      ((AlbumList)instance).addAlbums(index, builderForValue);
      return this;
    }
    
    public Builder addAllAlbums(Iterable<? extends Album> values)
    {
      copyOnWrite();
      ((AlbumList)instance).addAllAlbums(values);
      return this;
    }
    
    public Builder clearAlbums()
    {
      copyOnWrite();
      ((AlbumList)instance).clearAlbums();
      return this;
    }
    
    public Builder removeAlbums(int index)
    {
      copyOnWrite();
      ((AlbumList)instance).removeAlbums(index);
      return this;
    }
  }
  
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new AlbumList();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
      // Encoded field layout read by the protobuf runtime
      Object[] objects = {"albums_", Album.class};
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
      Parser<AlbumList> parser = PARSER;
      if (parser == null) {
        synchronized (AlbumList.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    case GET_MEMOIZED_IS_INITIALIZED: 
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    }
    throw new UnsupportedOperationException();
  }
  
  static
  {
    AlbumList defaultInstance = new AlbumList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AlbumList.class, DEFAULT_INSTANCE);
  }
  
  public static AlbumList getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<AlbumList> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
