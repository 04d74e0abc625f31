package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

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
  public ByteString
      getArtistThumbBytes() {
    return ByteString.copyFromUtf8(artistThumb_);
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
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    artistThumb_ = value.toStringUtf8();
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
  public ByteString
      getArtistNameBytes() {
    return ByteString.copyFromUtf8(artistName_);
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
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    artistName_ = value.toStringUtf8();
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
  public ByteString
      getArtistDNSBytes() {
    return ByteString.copyFromUtf8(artistDNS_);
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
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    artistDNS_ = value.toStringUtf8();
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
  public ByteString
      getSongNameBytes() {
    return ByteString.copyFromUtf8(songName_);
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
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    songName_ = value.toStringUtf8();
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
  public ByteString
      getSongURLBytes() {
    return ByteString.copyFromUtf8(songURL_);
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
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    songURL_ = value.toStringUtf8();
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
  public ByteString
      getPlaylistIDBytes() {
    return ByteString.copyFromUtf8(playlistID_);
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
      ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);

    playlistID_ = value.toStringUtf8();
  }

  public static SongListened parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SongListened parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SongListened parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SongListened parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SongListened parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SongListened parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SongListened parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SongListened parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SongListened parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SongListened parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SongListened parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SongListened parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
      copyOnWrite();
      instance.setPlaylistIDBytes(value);
      return this;
    }

  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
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
        Parser<SongListened> parser = PARSER;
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

  public static volatile Parser<SongListened> PARSER;

  public static Parser<SongListened> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
