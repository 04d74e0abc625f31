package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.GeneratedMessageLite;

public  final class RadioSongListened extends
    com.google.protobuf.GeneratedMessageLite<
        RadioSongListened, RadioSongListened.Builder> implements
    RadioSongListenedOrBuilder {
  public RadioSongListened() {
    artistThumb_ = "";
    artistName_ = "";
    artistDNS_ = "";
    songName_ = "";
    songURL_ = "";
    radioID_ = "";
    radioName_ = "";
    radioLogo_ = "";
  }
  public static final int ARTISTTHUMB_FIELD_NUMBER = 1;
  public String artistThumb_;
  /**
   * <pre>
   *Artist info
   * </pre>
   *
   * <code>string artistThumb = 1;</code>
   */
  public String getArtistThumb() {
    return artistThumb_;
  }
  /**
   * <pre>
   *Artist info
   * </pre>
   *
   * <code>string artistThumb = 1;</code>
   */
  public com.google.protobuf.ByteString
      getArtistThumbBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistThumb_);
  }
  /**
   * <pre>
   *Artist info
   * </pre>
   *
   * <code>string artistThumb = 1;</code>
   */
  private void setArtistThumb(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    artistThumb_ = value;
  }
  /**
   * <pre>
   *Artist info
   * </pre>
   *
   * <code>string artistThumb = 1;</code>
   */
  private void clearArtistThumb() {
    
    artistThumb_ = getDefaultInstance().getArtistThumb();
  }
  /**
   * <pre>
   *Artist info
   * </pre>
   *
   * <code>string artistThumb = 1;</code>
   */
  private void setArtistThumbBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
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
  public com.google.protobuf.ByteString
      getArtistNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistName_);
  }
  /**
   * <code>string artistName = 2;</code>
   */
  private void setArtistName(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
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
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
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
  public com.google.protobuf.ByteString
      getArtistDNSBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistDNS_);
  }
  /**
   * <code>string artistDNS = 3;</code>
   */
  private void setArtistDNS(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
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
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    artistDNS_ = value.toStringUtf8();
  }

  public static final int SONGNAME_FIELD_NUMBER = 4;
  public String songName_;
  /**
   * <pre>
   *Song info
   * </pre>
   *
   * <code>string songName = 4;</code>
   */
  public String getSongName() {
    return songName_;
  }
  /**
   * <pre>
   *Song info
   * </pre>
   *
   * <code>string songName = 4;</code>
   */
  public com.google.protobuf.ByteString
      getSongNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(songName_);
  }
  /**
   * <pre>
   *Song info
   * </pre>
   *
   * <code>string songName = 4;</code>
   */
  private void setSongName(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    songName_ = value;
  }
  /**
   * <pre>
   *Song info
   * </pre>
   *
   * <code>string songName = 4;</code>
   */
  private void clearSongName() {
    
    songName_ = getDefaultInstance().getSongName();
  }
  /**
   * <pre>
   *Song info
   * </pre>
   *
   * <code>string songName = 4;</code>
   */
  private void setSongNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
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
  public com.google.protobuf.ByteString
      getSongURLBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(songURL_);
  }
  /**
   * <code>string songURL = 5;</code>
   */
  private void setSongURL(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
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
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    songURL_ = value.toStringUtf8();
  }

  public static final int RADIOID_FIELD_NUMBER = 6;
  public String radioID_;
  /**
   * <pre>
   *Radio info
   * </pre>
   *
   * <code>string radioID = 6;</code>
   */
  public String getRadioID() {
    return radioID_;
  }
  /**
   * <pre>
   *Radio info
   * </pre>
   *
   * <code>string radioID = 6;</code>
   */
  public com.google.protobuf.ByteString
      getRadioIDBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(radioID_);
  }
  /**
   * <pre>
   *Radio info
   * </pre>
   *
   * <code>string radioID = 6;</code>
   */
  private void setRadioID(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    radioID_ = value;
  }
  /**
   * <pre>
   *Radio info
   * </pre>
   *
   * <code>string radioID = 6;</code>
   */
  private void clearRadioID() {
    
    radioID_ = getDefaultInstance().getRadioID();
  }
  /**
   * <pre>
   *Radio info
   * </pre>
   *
   * <code>string radioID = 6;</code>
   */
  private void setRadioIDBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    radioID_ = value.toStringUtf8();
  }

  public static final int RADIONAME_FIELD_NUMBER = 7;
  public String radioName_;
  /**
   * <code>string radioName = 7;</code>
   */
  public String getRadioName() {
    return radioName_;
  }
  /**
   * <code>string radioName = 7;</code>
   */
  public com.google.protobuf.ByteString
      getRadioNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(radioName_);
  }
  /**
   * <code>string radioName = 7;</code>
   */
  private void setRadioName(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    radioName_ = value;
  }
  /**
   * <code>string radioName = 7;</code>
   */
  private void clearRadioName() {
    
    radioName_ = getDefaultInstance().getRadioName();
  }
  /**
   * <code>string radioName = 7;</code>
   */
  private void setRadioNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    radioName_ = value.toStringUtf8();
  }

  public static final int RADIOLOGO_FIELD_NUMBER = 8;
  public String radioLogo_;
  /**
   * <code>string radioLogo = 8;</code>
   */
  public String getRadioLogo() {
    return radioLogo_;
  }
  /**
   * <code>string radioLogo = 8;</code>
   */
  public com.google.protobuf.ByteString
      getRadioLogoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(radioLogo_);
  }
  /**
   * <code>string radioLogo = 8;</code>
   */
  private void setRadioLogo(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    radioLogo_ = value;
  }
  /**
   * <code>string radioLogo = 8;</code>
   */
  private void clearRadioLogo() {
    
    radioLogo_ = getDefaultInstance().getRadioLogo();
  }
  /**
   * <code>string radioLogo = 8;</code>
   */
  private void setRadioLogoBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    radioLogo_ = value.toStringUtf8();
  }

  public static RadioSongListened parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RadioSongListened parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RadioSongListened parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RadioSongListened parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RadioSongListened parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RadioSongListened parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RadioSongListened parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RadioSongListened parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RadioSongListened parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RadioSongListened parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RadioSongListened parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RadioSongListened parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RadioSongListened prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        RadioSongListened, Builder> implements
      RadioSongListenedOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.RadioSongListened.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *Artist info
     * </pre>
     *
     * <code>string artistThumb = 1;</code>
     */
    public String getArtistThumb() {
      return instance.getArtistThumb();
    }
    /**
     * <pre>
     *Artist info
     * </pre>
     *
     * <code>string artistThumb = 1;</code>
     */
    public com.google.protobuf.ByteString
        getArtistThumbBytes() {
      return instance.getArtistThumbBytes();
    }
    /**
     * <pre>
     *Artist info
     * </pre>
     *
     * <code>string artistThumb = 1;</code>
     */
    public Builder setArtistThumb(
        String value) {
      copyOnWrite();
      instance.setArtistThumb(value);
      return this;
    }
    /**
     * <pre>
     *Artist info
     * </pre>
     *
     * <code>string artistThumb = 1;</code>
     */
    public Builder clearArtistThumb() {
      copyOnWrite();
      instance.clearArtistThumb();
      return this;
    }
    /**
     * <pre>
     *Artist info
     * </pre>
     *
     * <code>string artistThumb = 1;</code>
     */
    public Builder setArtistThumbBytes(
        com.google.protobuf.ByteString value) {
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
    public com.google.protobuf.ByteString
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
        com.google.protobuf.ByteString value) {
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
    public com.google.protobuf.ByteString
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
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setArtistDNSBytes(value);
      return this;
    }

    /**
     * <pre>
     *Song info
     * </pre>
     *
     * <code>string songName = 4;</code>
     */
    public String getSongName() {
      return instance.getSongName();
    }
    /**
     * <pre>
     *Song info
     * </pre>
     *
     * <code>string songName = 4;</code>
     */
    public com.google.protobuf.ByteString
        getSongNameBytes() {
      return instance.getSongNameBytes();
    }
    /**
     * <pre>
     *Song info
     * </pre>
     *
     * <code>string songName = 4;</code>
     */
    public Builder setSongName(
        String value) {
      copyOnWrite();
      instance.setSongName(value);
      return this;
    }
    /**
     * <pre>
     *Song info
     * </pre>
     *
     * <code>string songName = 4;</code>
     */
    public Builder clearSongName() {
      copyOnWrite();
      instance.clearSongName();
      return this;
    }
    /**
     * <pre>
     *Song info
     * </pre>
     *
     * <code>string songName = 4;</code>
     */
    public Builder setSongNameBytes(
        com.google.protobuf.ByteString value) {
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
    public com.google.protobuf.ByteString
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
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSongURLBytes(value);
      return this;
    }

    /**
     * <pre>
     *Radio info
     * </pre>
     *
     * <code>string radioID = 6;</code>
     */
    public String getRadioID() {
      return instance.getRadioID();
    }
    /**
     * <pre>
     *Radio info
     * </pre>
     *
     * <code>string radioID = 6;</code>
     */
    public com.google.protobuf.ByteString
        getRadioIDBytes() {
      return instance.getRadioIDBytes();
    }
    /**
     * <pre>
     *Radio info
     * </pre>
     *
     * <code>string radioID = 6;</code>
     */
    public Builder setRadioID(
        String value) {
      copyOnWrite();
      instance.setRadioID(value);
      return this;
    }
    /**
     * <pre>
     *Radio info
     * </pre>
     *
     * <code>string radioID = 6;</code>
     */
    public Builder clearRadioID() {
      copyOnWrite();
      instance.clearRadioID();
      return this;
    }
    /**
     * <pre>
     *Radio info
     * </pre>
     *
     * <code>string radioID = 6;</code>
     */
    public Builder setRadioIDBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRadioIDBytes(value);
      return this;
    }

    /**
     * <code>string radioName = 7;</code>
     */
    public String getRadioName() {
      return instance.getRadioName();
    }
    /**
     * <code>string radioName = 7;</code>
     */
    public com.google.protobuf.ByteString
        getRadioNameBytes() {
      return instance.getRadioNameBytes();
    }
    /**
     * <code>string radioName = 7;</code>
     */
    public Builder setRadioName(
        String value) {
      copyOnWrite();
      instance.setRadioName(value);
      return this;
    }
    /**
     * <code>string radioName = 7;</code>
     */
    public Builder clearRadioName() {
      copyOnWrite();
      instance.clearRadioName();
      return this;
    }
    /**
     * <code>string radioName = 7;</code>
     */
    public Builder setRadioNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRadioNameBytes(value);
      return this;
    }

    /**
     * <code>string radioLogo = 8;</code>
     */
    public String getRadioLogo() {
      return instance.getRadioLogo();
    }
    /**
     * <code>string radioLogo = 8;</code>
     */
    public com.google.protobuf.ByteString
        getRadioLogoBytes() {
      return instance.getRadioLogoBytes();
    }
    /**
     * <code>string radioLogo = 8;</code>
     */
    public Builder setRadioLogo(
        String value) {
      copyOnWrite();
      instance.setRadioLogo(value);
      return this;
    }
    /**
     * <code>string radioLogo = 8;</code>
     */
    public Builder clearRadioLogo() {
      copyOnWrite();
      instance.clearRadioLogo();
      return this;
    }
    /**
     * <code>string radioLogo = 8;</code>
     */
    public Builder setRadioLogoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRadioLogoBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RadioSongListened();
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
            "radioID_",
            "radioName_",
            "radioLogo_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ" +
              "\bȈ";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RadioSongListened> parser = PARSER;
        if (parser == null) {
          synchronized (RadioSongListened.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<RadioSongListened>(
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


  public static final RadioSongListened DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RadioSongListened();
    GeneratedMessageLite.registerDefaultInstance(
      RadioSongListened.class, DEFAULT_INSTANCE);
  }

  public static RadioSongListened getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<RadioSongListened> PARSER;

  public static com.google.protobuf.Parser<RadioSongListened> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
