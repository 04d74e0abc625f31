package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ah6;
import unnamed.di6;
import unnamed.tg6;
import unnamed.ug6;

/**
 * Protobuf type {@code SongListened}
 */
public  final class SongListened extends
    GeneratedMessageLite<SongListened, SongListened.Builder> implements
    SongListenedOrBuilder {
  public SongListened() {
    artistThumb_ = "";
    artistName_ = "";
    artistDNS_ = "";
    songName_ = "";
    songURL_ = "";
    playlistID_ = "";
  }
  public static final int ARTISTTHUMB_FIELD_NUMBER = 1;
  public String artistThumb_;
  /**
   * <code>string artistThumb = 1;</code>
   */
  public String getArtistThumb() {
    return artistThumb_;
  }
  /**
   * <code>string artistThumb = 1;</code>
   */
  public tg6
      getArtistThumbBytes() {
    return tg6.v(artistThumb_);
  }
  /**
   * <code>string artistThumb = 1;</code>
   */
  private void setArtistThumb(
      String value) {
    if (value == null) {
      throw null;
    }

    artistThumb_ = value;
  }
  /**
   * <code>string artistThumb = 1;</code>
   */
  private void clearArtistThumb() {

    artistThumb_ = getDefaultInstance().getArtistThumb();
  }
  /**
   * <code>string artistThumb = 1;</code>
   */
  private void setArtistThumbBytes(
      tg6 value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    artistThumb_ = value.Z();
  }

  public static final int ARTISTNAME_FIELD_NUMBER = 2;
  public String artistName_;
  /**
   * <code>string artistName = 2;</code>
   */
  public String getArtistName() {
    return artistName_;
  }
  /**
   * <code>string artistName = 2;</code>
   */
  public tg6
      getArtistNameBytes() {
    return tg6.v(artistName_);
  }
  /**
   * <code>string artistName = 2;</code>
   */
  private void setArtistName(
      String value) {
    if (value == null) {
      throw null;
    }

    artistName_ = value;
  }
  /**
   * <code>string artistName = 2;</code>
   */
  private void clearArtistName() {

    artistName_ = getDefaultInstance().getArtistName();
  }
  /**
   * <code>string artistName = 2;</code>
   */
  private void setArtistNameBytes(
      tg6 value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    artistName_ = value.Z();
  }

  public static final int ARTISTDNS_FIELD_NUMBER = 3;
  public String artistDNS_;
  /**
   * <code>string artistDNS = 3;</code>
   */
  public String getArtistDNS() {
    return artistDNS_;
  }
  /**
   * <code>string artistDNS = 3;</code>
   */
  public tg6
      getArtistDNSBytes() {
    return tg6.v(artistDNS_);
  }
  /**
   * <code>string artistDNS = 3;</code>
   */
  private void setArtistDNS(
      String value) {
    if (value == null) {
      throw null;
    }

    artistDNS_ = value;
  }
  /**
   * <code>string artistDNS = 3;</code>
   */
  private void clearArtistDNS() {

    artistDNS_ = getDefaultInstance().getArtistDNS();
  }
  /**
   * <code>string artistDNS = 3;</code>
   */
  private void setArtistDNSBytes(
      tg6 value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    artistDNS_ = value.Z();
  }

  public static final int SONGNAME_FIELD_NUMBER = 4;
  public String songName_;
  /**
   * <code>string songName = 4;</code>
   */
  public String getSongName() {
    return songName_;
  }
  /**
   * <code>string songName = 4;</code>
   */
  public tg6
      getSongNameBytes() {
    return tg6.v(songName_);
  }
  /**
   * <code>string songName = 4;</code>
   */
  private void setSongName(
      String value) {
    if (value == null) {
      throw null;
    }

    songName_ = value;
  }
  /**
   * <code>string songName = 4;</code>
   */
  private void clearSongName() {

    songName_ = getDefaultInstance().getSongName();
  }
  /**
   * <code>string songName = 4;</code>
   */
  private void setSongNameBytes(
      tg6 value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    songName_ = value.Z();
  }

  public static final int SONGURL_FIELD_NUMBER = 5;
  public String songURL_;
  /**
   * <code>string songURL = 5;</code>
   */
  public String getSongURL() {
    return songURL_;
  }
  /**
   * <code>string songURL = 5;</code>
   */
  public tg6
      getSongURLBytes() {
    return tg6.v(songURL_);
  }
  /**
   * <code>string songURL = 5;</code>
   */
  private void setSongURL(
      String value) {
    if (value == null) {
      throw null;
    }

    songURL_ = value;
  }
  /**
   * <code>string songURL = 5;</code>
   */
  private void clearSongURL() {

    songURL_ = getDefaultInstance().getSongURL();
  }
  /**
   * <code>string songURL = 5;</code>
   */
  private void setSongURLBytes(
      tg6 value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    songURL_ = value.Z();
  }

  public static final int PLAYLISTID_FIELD_NUMBER = 6;
  public String playlistID_;
  /**
   * <code>string playlistID = 6;</code>
   */
  public String getPlaylistID() {
    return playlistID_;
  }
  /**
   * <code>string playlistID = 6;</code>
   */
  public tg6
      getPlaylistIDBytes() {
    return tg6.v(playlistID_);
  }
  /**
   * <code>string playlistID = 6;</code>
   */
  private void setPlaylistID(
      String value) {
    if (value == null) {
      throw null;
    }

    playlistID_ = value;
  }
  /**
   * <code>string playlistID = 6;</code>
   */
  private void clearPlaylistID() {

    playlistID_ = getDefaultInstance().getPlaylistID();
  }
  /**
   * <code>string playlistID = 6;</code>
   */
  private void setPlaylistIDBytes(
      tg6 value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    playlistID_ = value.Z();
  }

  public static SongListened parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SongListened parseFrom(
      ByteBuffer data,
      ah6 extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SongListened parseFrom(
      tg6 data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SongListened parseFrom(
      tg6 data,
      ah6 extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SongListened parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SongListened parseFrom(
      byte[] data,
      ah6 extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SongListened parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SongListened parseFrom(
      InputStream input,
      ah6 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SongListened parseFrom(ug6 input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SongListened parseFrom(
      ug6 input,
      ah6 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SongListened parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SongListened parseDelimitedFrom(
      InputStream input,
      ah6 extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SongListened prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SongListened}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SongListened, Builder> implements
      SongListenedOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string artistThumb = 1;</code>
     */
    public String getArtistThumb() {
      return instance.getArtistThumb();
    }
    /**
     * <code>string artistThumb = 1;</code>
     */
    public tg6
        getArtistThumbBytes() {
      return instance.getArtistThumbBytes();
    }
    /**
     * <code>string artistThumb = 1;</code>
     */
    public Builder setArtistThumb(
        String value) {
      copyOnWrite();
      instance.setArtistThumb(value);
      return this;
    }
    /**
     * <code>string artistThumb = 1;</code>
     */
    public Builder clearArtistThumb() {
      copyOnWrite();
      instance.clearArtistThumb();
      return this;
    }
    /**
     * <code>string artistThumb = 1;</code>
     */
    public Builder setArtistThumbBytes(
        tg6 value) {
      copyOnWrite();
      instance.setArtistThumbBytes(value);
      return this;
    }

    /**
     * <code>string artistName = 2;</code>
     */
    public String getArtistName() {
      return instance.getArtistName();
    }
    /**
     * <code>string artistName = 2;</code>
     */
    public tg6
        getArtistNameBytes() {
      return instance.getArtistNameBytes();
    }
    /**
     * <code>string artistName = 2;</code>
     */
    public Builder setArtistName(
        String value) {
      copyOnWrite();
      instance.setArtistName(value);
      return this;
    }
    /**
     * <code>string artistName = 2;</code>
     */
    public Builder clearArtistName() {
      copyOnWrite();
      instance.clearArtistName();
      return this;
    }
    /**
     * <code>string artistName = 2;</code>
     */
    public Builder setArtistNameBytes(
        tg6 value) {
      copyOnWrite();
      instance.setArtistNameBytes(value);
      return this;
    }

    /**
     * <code>string artistDNS = 3;</code>
     */
    public String getArtistDNS() {
      return instance.getArtistDNS();
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    public tg6
        getArtistDNSBytes() {
      return instance.getArtistDNSBytes();
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    public Builder setArtistDNS(
        String value) {
      copyOnWrite();
      instance.setArtistDNS(value);
      return this;
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    public Builder clearArtistDNS() {
      copyOnWrite();
      instance.clearArtistDNS();
      return this;
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    public Builder setArtistDNSBytes(
        tg6 value) {
      copyOnWrite();
      instance.setArtistDNSBytes(value);
      return this;
    }

    /**
     * <code>string songName = 4;</code>
     */
    public String getSongName() {
      return instance.getSongName();
    }
    /**
     * <code>string songName = 4;</code>
     */
    public tg6
        getSongNameBytes() {
      return instance.getSongNameBytes();
    }
    /**
     * <code>string songName = 4;</code>
     */
    public Builder setSongName(
        String value) {
      copyOnWrite();
      instance.setSongName(value);
      return this;
    }
    /**
     * <code>string songName = 4;</code>
     */
    public Builder clearSongName() {
      copyOnWrite();
      instance.clearSongName();
      return this;
    }
    /**
     * <code>string songName = 4;</code>
     */
    public Builder setSongNameBytes(
        tg6 value) {
      copyOnWrite();
      instance.setSongNameBytes(value);
      return this;
    }

    /**
     * <code>string songURL = 5;</code>
     */
    public String getSongURL() {
      return instance.getSongURL();
    }
    /**
     * <code>string songURL = 5;</code>
     */
    public tg6
        getSongURLBytes() {
      return instance.getSongURLBytes();
    }
    /**
     * <code>string songURL = 5;</code>
     */
    public Builder setSongURL(
        String value) {
      copyOnWrite();
      instance.setSongURL(value);
      return this;
    }
    /**
     * <code>string songURL = 5;</code>
     */
    public Builder clearSongURL() {
      copyOnWrite();
      instance.clearSongURL();
      return this;
    }
    /**
     * <code>string songURL = 5;</code>
     */
    public Builder setSongURLBytes(
        tg6 value) {
      copyOnWrite();
      instance.setSongURLBytes(value);
      return this;
    }

    /**
     * <code>string playlistID = 6;</code>
     */
    public String getPlaylistID() {
      return instance.getPlaylistID();
    }
    /**
     * <code>string playlistID = 6;</code>
     */
    public tg6
        getPlaylistIDBytes() {
      return instance.getPlaylistIDBytes();
    }
    /**
     * <code>string playlistID = 6;</code>
     */
    public Builder setPlaylistID(
        String value) {
      copyOnWrite();
      instance.setPlaylistID(value);
      return this;
    }
    /**
     * <code>string playlistID = 6;</code>
     */
    public Builder clearPlaylistID() {
      copyOnWrite();
      instance.clearPlaylistID();
      return this;
    }
    /**
     * <code>string playlistID = 6;</code>
     */
    public Builder setPlaylistIDBytes(
        tg6 value) {
      copyOnWrite();
      instance.setPlaylistIDBytes(value);
      return this;
    }

  }
  public final Object dynamicMethod(
      GeneratedMessageLite.c method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SongListened();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "artistThumb_",
            "artistName_",
            "artistDNS_",
            "songName_",
            "songURL_",
            "playlistID_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        di6<SongListened> parser = PARSER;
        if (parser == null) {
          synchronized (SongListened.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  public static final SongListened DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SongListened();
    GeneratedMessageLite.registerDefaultInstance(SongListened.class, DEFAULT_INSTANCE);
  }

  public static SongListened getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile di6<SongListened> PARSER;

  public static di6<SongListened> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
