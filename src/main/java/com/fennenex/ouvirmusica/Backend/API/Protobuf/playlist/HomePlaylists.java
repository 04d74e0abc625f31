package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTagOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Protobuf type {@code HomePlaylists}
 */
public  final class HomePlaylists extends
    GeneratedMessageLite<
        HomePlaylists, HomePlaylists.Builder> implements
    HomePlaylistsOrBuilder {
  public static final int MOMENTS_FIELD_NUMBER = 1;
  public Internal.ProtobufList<PlaylistTag> moments_ = emptyProtobufList();
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  @java.lang.Override
  public List<PlaylistTag> getMomentsList() {
    return moments_;
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  public List<? extends PlaylistTagOrBuilder>
      getMomentsOrBuilderList() {
    return moments_;
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  @java.lang.Override
  public int getMomentsCount() {
    return moments_.size();
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  @java.lang.Override
  public PlaylistTag getMoments(int index) {
    return moments_.get(index);
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  public PlaylistTagOrBuilder getMomentsOrBuilder(
      int index) {
    return moments_.get(index);
  }
  private void ensureMomentsIsMutable() {
    if (!moments_.isModifiable()) {
      moments_ =
          GeneratedMessageLite.mutableCopy(moments_);
    }
  }

  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void setMoments(
      int index, PlaylistTag value) {
    if (value == null) {
      throw null;
    }
    ensureMomentsIsMutable();
    moments_.set(index, value);
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void setMoments(
      int index, PlaylistTag.Builder builderForValue) {
    ensureMomentsIsMutable();
    moments_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void addMoments(PlaylistTag value) {
    if (value == null) {
      throw null;
    }
    ensureMomentsIsMutable();
    moments_.add(value);
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void addMoments(
      int index, PlaylistTag value) {
    if (value == null) {
      throw null;
    }
    ensureMomentsIsMutable();
    moments_.add(index, value);
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void addMoments(
      PlaylistTag.Builder builderForValue) {
    ensureMomentsIsMutable();
    moments_.add(builderForValue.build());
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void addMoments(
      int index, PlaylistTag.Builder builderForValue) {
    ensureMomentsIsMutable();
    moments_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void addAllMoments(
          Iterable<? extends PlaylistTag> values) {
    ensureMomentsIsMutable();
    AbstractMessageLite.addAll(
        values, moments_);
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void clearMoments() {
    moments_ = emptyProtobufList();
  }
  /**
   * <code>repeated .PlaylistTag moments = 1;</code>
   */
  private void removeMoments(int index) {
    ensureMomentsIsMutable();
    moments_.remove(index);
  }

  public static final int MOSTPLAYED_FIELD_NUMBER = 2;
  public MostPlayed mostPlayed_;
  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  @java.lang.Override
  public boolean hasMostPlayed() {
    return mostPlayed_ != null;
  }
  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  @java.lang.Override
  public MostPlayed getMostPlayed() {
    return mostPlayed_ == null ? MostPlayed.getDefaultInstance() : mostPlayed_;
  }
  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  private void setMostPlayed(MostPlayed value) {
    if (value == null) {
      throw null;
    }
    mostPlayed_ = value;
    
  }
  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  private void setMostPlayed(
      MostPlayed.Builder builderForValue) {
    mostPlayed_ = builderForValue.build();
    
  }
  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  private void mergeMostPlayed(MostPlayed value) {
    if (value == null) {
      throw null;
    }
    if (mostPlayed_ != null &&
        mostPlayed_ != MostPlayed.getDefaultInstance()) {
      mostPlayed_ =
        MostPlayed.newBuilder(mostPlayed_).mergeFrom(value).buildPartial();
    } else {
      mostPlayed_ = value;
    }
    
  }
  /**
   * <code>.MostPlayed mostPlayed = 2;</code>
   */
  private void clearMostPlayed() {  mostPlayed_ = null;
    
  }

  public static final int HOMEGENRES_FIELD_NUMBER = 3;
  public GenreList homeGenres_;
  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  @java.lang.Override
  public boolean hasHomeGenres() {
    return homeGenres_ != null;
  }
  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  @java.lang.Override
  public GenreList getHomeGenres() {
    return homeGenres_ == null ? GenreList.getDefaultInstance() : homeGenres_;
  }
  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  private void setHomeGenres(GenreList value) {
    if (value == null) {
      throw null;
    }
    homeGenres_ = value;
    
  }
  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  private void setHomeGenres(
      GenreList.Builder builderForValue) {
    homeGenres_ = builderForValue.build();
    
  }
  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  private void mergeHomeGenres(GenreList value) {
    if (value == null) {
      throw null;
    }
    if (homeGenres_ != null &&
        homeGenres_ != GenreList.getDefaultInstance()) {
      homeGenres_ =
        GenreList.newBuilder(homeGenres_).mergeFrom(value).buildPartial();
    } else {
      homeGenres_ = value;
    }
    
  }
  /**
   * <code>.GenreList homeGenres = 3;</code>
   */
  private void clearHomeGenres() {  homeGenres_ = null;
    
  }

  public static HomePlaylists parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static HomePlaylists parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HomePlaylists parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static HomePlaylists parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HomePlaylists parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static HomePlaylists parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HomePlaylists parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static HomePlaylists parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HomePlaylists parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static HomePlaylists parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HomePlaylists parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static HomePlaylists parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(HomePlaylists prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code HomePlaylists}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        HomePlaylists, Builder> implements
      HomePlaylistsOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.HomePlaylists.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public List<PlaylistTag> getMomentsList() {
      return java.util.Collections.unmodifiableList(
          instance.getMomentsList());
    }
    @java.lang.Override
    public int getMomentsCount() {
      return instance.getMomentsCount();
    }/**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    @java.lang.Override
    public PlaylistTag getMoments(int index) {
      return instance.getMoments(index);
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder setMoments(
        int index, PlaylistTag value) {
      copyOnWrite();
      instance.setMoments(index, value);
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder setMoments(
        int index, PlaylistTag.Builder builderForValue) {
      copyOnWrite();
      instance.setMoments(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(PlaylistTag value) {
      copyOnWrite();
      instance.addMoments(value);
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(
        int index, PlaylistTag value) {
      copyOnWrite();
      instance.addMoments(index, value);
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(
        PlaylistTag.Builder builderForValue) {
      copyOnWrite();
      instance.addMoments(builderForValue);
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder addMoments(
        int index, PlaylistTag.Builder builderForValue) {
      copyOnWrite();
      instance.addMoments(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder addAllMoments(
        Iterable<? extends PlaylistTag> values) {
      copyOnWrite();
      instance.addAllMoments(values);
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder clearMoments() {
      copyOnWrite();
      instance.clearMoments();
      return this;
    }
    /**
     * <code>repeated .PlaylistTag moments = 1;</code>
     */
    public Builder removeMoments(int index) {
      copyOnWrite();
      instance.removeMoments(index);
      return this;
    }

    /**
     * <code>.MostPlayed mostPlayed = 2;</code>
     */
    @java.lang.Override
    public boolean hasMostPlayed() {
      return instance.hasMostPlayed();
    }
    /**
     * <code>.MostPlayed mostPlayed = 2;</code>
     */
    @java.lang.Override
    public MostPlayed getMostPlayed() {
      return instance.getMostPlayed();
    }
    /**
     * <code>.MostPlayed mostPlayed = 2;</code>
     */
    public Builder setMostPlayed(MostPlayed value) {
      copyOnWrite();
      instance.setMostPlayed(value);
      return this;
    }
    /**
     * <code>.MostPlayed mostPlayed = 2;</code>
     */
    public Builder setMostPlayed(
        MostPlayed.Builder builderForValue) {
      copyOnWrite();
      instance.setMostPlayed(builderForValue);
      return this;
    }
    /**
     * <code>.MostPlayed mostPlayed = 2;</code>
     */
    public Builder mergeMostPlayed(MostPlayed value) {
      copyOnWrite();
      instance.mergeMostPlayed(value);
      return this;
    }
    /**
     * <code>.MostPlayed mostPlayed = 2;</code>
     */
    public Builder clearMostPlayed() {  copyOnWrite();
      instance.clearMostPlayed();
      return this;
    }

    /**
     * <code>.GenreList homeGenres = 3;</code>
     */
    @java.lang.Override
    public boolean hasHomeGenres() {
      return instance.hasHomeGenres();
    }
    /**
     * <code>.GenreList homeGenres = 3;</code>
     */
    @java.lang.Override
    public GenreList getHomeGenres() {
      return instance.getHomeGenres();
    }
    /**
     * <code>.GenreList homeGenres = 3;</code>
     */
    public Builder setHomeGenres(GenreList value) {
      copyOnWrite();
      instance.setHomeGenres(value);
      return this;
    }
    /**
     * <code>.GenreList homeGenres = 3;</code>
     */
    public Builder setHomeGenres(
        GenreList.Builder builderForValue) {
      copyOnWrite();
      instance.setHomeGenres(builderForValue);
      return this;
    }
    /**
     * <code>.GenreList homeGenres = 3;</code>
     */
    public Builder mergeHomeGenres(GenreList value) {
      copyOnWrite();
      instance.mergeHomeGenres(value);
      return this;
    }
    /**
     * <code>.GenreList homeGenres = 3;</code>
     */
    public Builder clearHomeGenres() {  copyOnWrite();
      instance.clearHomeGenres();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HomePlaylists();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "moments_",
            PlaylistTag.class,
            "mostPlayed_",
            "homeGenres_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002"
              + "\t\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HomePlaylists> parser = PARSER;
        if (parser == null) {
          synchronized (HomePlaylists.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<HomePlaylists>(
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


  public static final HomePlaylists DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new HomePlaylists();
    GeneratedMessageLite.registerDefaultInstance(
      HomePlaylists.class, DEFAULT_INSTANCE);
  }

  public static HomePlaylists getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<HomePlaylists> PARSER;

  public static Parser<HomePlaylists> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
