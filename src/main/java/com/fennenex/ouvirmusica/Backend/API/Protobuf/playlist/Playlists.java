package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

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

/**
 * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists}
 */
public final class Playlists extends
    GeneratedMessageLite<Playlists, Playlists.Builder> implements
    PlaylistsOrBuilder {
  public Playlists() {
    playlists_ = emptyProtobufList();
  }
  public static final int PLAYLISTS_FIELD_NUMBER = 1;
  public Internal.ProtobufList<com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist> playlists_;
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  public List<com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist> getPlaylistsList() {
    return playlists_;
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  public List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistOrBuilder>
      getPlaylistsOrBuilderList() {
    return playlists_;
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  public int getPlaylistsCount() {
    return playlists_.size();
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist getPlaylists(int index) {
    return playlists_.get(index);
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistOrBuilder getPlaylistsOrBuilder(
      int index) {
    return playlists_.get(index);
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void ensurePlaylistsIsMutable() {
    if (!playlists_.isModifiable()) {
      playlists_ =
          GeneratedMessageLite.mutableCopy(playlists_);
     }
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void setPlaylists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaylistsIsMutable();
    playlists_.set(index, value);
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void setPlaylists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
    ensurePlaylistsIsMutable();
    playlists_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void addPlaylists(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaylistsIsMutable();
    playlists_.add(value);
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void addPlaylists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaylistsIsMutable();
    playlists_.add(index, value);
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void addPlaylists(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
    ensurePlaylistsIsMutable();
    playlists_.add(builderForValue.build());
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void addPlaylists(
      int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
    ensurePlaylistsIsMutable();
    playlists_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void addAllPlaylists(
      Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist> values) {
    ensurePlaylistsIsMutable();
    AbstractMessageLite.addAll(
        values, playlists_);
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void clearPlaylists() {
    playlists_ = emptyProtobufList();
  }
  /**
   * <code>repeated .playlistbase.Playlist playlists = 1;</code>
   */
  private void removePlaylists(int index) {
    ensurePlaylistsIsMutable();
    playlists_.remove(index);
  }

  public static final int FALLBACK_FIELD_NUMBER = 2;
  public boolean fallback_;
  /**
   * <code>bool fallback = 2;</code>
   */
  public boolean getFallback() {
    return fallback_;
  }
  /**
   * <code>bool fallback = 2;</code>
   */
  private void setFallback(boolean value) {
    
    fallback_ = value;
  }
  /**
   * <code>bool fallback = 2;</code>
   */
  private void clearFallback() {
    
    fallback_ = false;
  }

  public static final int AUTOMATICGENREPLAYLIST_FIELD_NUMBER = 3;
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist automaticGenrePlaylist_;
  /**
   * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
   */
  public boolean hasAutomaticGenrePlaylist() {
    return automaticGenrePlaylist_ != null;
  }
  /**
   * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
   */
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist getAutomaticGenrePlaylist() {
    return automaticGenrePlaylist_ == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.getDefaultInstance() : automaticGenrePlaylist_;
  }
  /**
   * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
   */
  private void setAutomaticGenrePlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    automaticGenrePlaylist_ = value;
    
  }
  /**
   * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
   */
  private void setAutomaticGenrePlaylist(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
    automaticGenrePlaylist_ = builderForValue.build();
    
  }
  /**
   * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
   */
  private void mergeAutomaticGenrePlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (automaticGenrePlaylist_ != null &&
        automaticGenrePlaylist_ != com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.getDefaultInstance()) {
      automaticGenrePlaylist_ =
        com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.newBuilder(automaticGenrePlaylist_).mergeFrom(value).buildPartial();
    } else {
      automaticGenrePlaylist_ = value;
    }
    
  }
  /**
   * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
   */
  private void clearAutomaticGenrePlaylist() {  automaticGenrePlaylist_ = null;
    
  }

  public static Playlists parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Playlists parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Playlists parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Playlists parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Playlists parseFrom(CodedInputStream data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Playlists parseFrom(
      CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Playlists parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Playlists parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Playlists parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Playlists parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Playlists parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Playlists parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Playlists prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Playlists, Builder> implements
      PlaylistsOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public List<com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist> getPlaylistsList() {
      return Collections.unmodifiableList(
          instance.getPlaylistsList());
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public int getPlaylistsCount() {
      return instance.getPlaylistsCount();
    }/**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist getPlaylists(int index) {
      return instance.getPlaylists(index);
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder setPlaylists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
      copyOnWrite();
      instance.setPlaylists(index, value);
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder setPlaylists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
      copyOnWrite();
      instance.setPlaylists(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder addPlaylists(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
      copyOnWrite();
      instance.addPlaylists(value);
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder addPlaylists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
      copyOnWrite();
      instance.addPlaylists(index, value);
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder addPlaylists(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
      copyOnWrite();
      instance.addPlaylists(builderForValue);
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder addPlaylists(
        int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
      copyOnWrite();
      instance.addPlaylists(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder addAllPlaylists(
        Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist> values) {
      copyOnWrite();
      instance.addAllPlaylists(values);
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder clearPlaylists() {
      copyOnWrite();
      instance.clearPlaylists();
      return this;
    }
    /**
     * <code>repeated .playlistbase.Playlist playlists = 1;</code>
     */
    public Builder removePlaylists(int index) {
      copyOnWrite();
      instance.removePlaylists(index);
      return this;
    }

    /**
     * <code>bool fallback = 2;</code>
     */
    public boolean getFallback() {
      return instance.getFallback();
    }
    /**
     * <code>bool fallback = 2;</code>
     */
    public Builder setFallback(boolean value) {
      copyOnWrite();
      instance.setFallback(value);
      return this;
    }
    /**
     * <code>bool fallback = 2;</code>
     */
    public Builder clearFallback() {
      copyOnWrite();
      instance.clearFallback();
      return this;
    }

    /**
     * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
     */
    public boolean hasAutomaticGenrePlaylist() {
      return instance.hasAutomaticGenrePlaylist();
    }
    /**
     * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
     */
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist getAutomaticGenrePlaylist() {
      return instance.getAutomaticGenrePlaylist();
    }
    /**
     * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
     */
    public Builder setAutomaticGenrePlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
      copyOnWrite();
      instance.setAutomaticGenrePlaylist(value);
      return this;
      }
    /**
     * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
     */
    public Builder setAutomaticGenrePlaylist(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builderForValue) {
      copyOnWrite();
      instance.setAutomaticGenrePlaylist(builderForValue);
      return this;
    }
    /**
     * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
     */
    public Builder mergeAutomaticGenrePlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist value) {
      copyOnWrite();
      instance.mergeAutomaticGenrePlaylist(value);
      return this;
    }
    /**
     * <code>.playlistbase.Playlist automaticGenrePlaylist = 3;</code>
     */
    public Builder clearAutomaticGenrePlaylist() {  copyOnWrite();
      instance.clearAutomaticGenrePlaylist();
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
        return new Playlists();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "playlists_",
            com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.class,
            "fallback_",
            "automaticGenrePlaylist_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u0007"
              + "\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Playlists> parser = PARSER;
        if (parser == null) {
          synchronized (Playlists.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Playlists>(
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


  public static final Playlists DEFAULT_INSTANCE;
  static {
    Playlists defaultInstance = new Playlists();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Playlists.class, defaultInstance);
  }

  public static Playlists getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Playlists> PARSER;

  public static Parser<Playlists> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
