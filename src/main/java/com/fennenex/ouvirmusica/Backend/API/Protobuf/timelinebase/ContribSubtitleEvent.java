package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code ContribSubtitleEvent}
 */
public final class ContribSubtitleEvent extends
        GeneratedMessageLite<
                ContribSubtitleEvent, ContribSubtitleEvent.Builder> implements
        ContribSubtitleEventOrBuilder {
  public ContribSubtitleEvent() {
    artistThumb_ = "";
    artistName_ = "";
    artistDNS_ = "";
    songName_ = "";
    songURL_ = "";
  }
  public static final int BASEEVENT_FIELD_NUMBER = 1;
  public Event baseEvent_;
  /**
   * <code>.Event baseEvent = 1;</code>
   */
  @java.lang.Override
  public boolean hasBaseEvent() {
    return baseEvent_ != null;
  }
  /**
   * <code>.Event baseEvent = 1;</code>
   */
  @java.lang.Override
  public com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event getBaseEvent() {
    return baseEvent_ == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.getDefaultInstance() : baseEvent_;
  }
  /**
   * <code>.Event baseEvent = 1;</code>
   */
  private void setBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event value) {
    if (value == null) {
      throw new NullPointerException();
    }
    baseEvent_ = value;
    
    }
  /**
   * <code>.Event baseEvent = 1;</code>
   */
  private void setBaseEvent(
      com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.Builder builderForValue) {
    baseEvent_ = builderForValue.build();
  }
  /**
   * <code>.Event baseEvent = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (baseEvent_ != null &&
        baseEvent_ != com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.getDefaultInstance()) {
      baseEvent_ =
        com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.newBuilder(baseEvent_).mergeFrom(value).buildPartial();
    } else {
      baseEvent_ = value;
    }
    
  }
  /**
   * <code>.Event baseEvent = 1;</code>
   */
  private void clearBaseEvent() {  baseEvent_ = null;
    
  }

  public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
  public String artistThumb_;
  /**
   * <code>string artistThumb = 2;</code>
   * @return The artistThumb.
   */
  @java.lang.Override
  public String getArtistThumb() {
    return artistThumb_;
  }
  /**
   * <code>string artistThumb = 2;</code>
   * @return The bytes for artistThumb.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getArtistThumbBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistThumb_);
  }
  /**
   * <code>string artistThumb = 2;</code>
   * @param value The artistThumb to set.
   */
  private void setArtistThumb(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    artistThumb_ = value;
    
  }
  /**
   * <code>string artistThumb = 2;</code>
   */
  private void clearArtistThumb() {
    
    artistThumb_ = getDefaultInstance().getArtistThumb();
  }
  /**
   * <code>string artistThumb = 2;</code>
   * @param value The bytes for artistThumb to set.
   */
  private void setArtistThumbBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    artistThumb_ = value.toStringUtf8();
    
  }

  public static final int ARTISTNAME_FIELD_NUMBER = 3;
  public String artistName_;
  /**
   * <code>string artistName = 3;</code>
   * @return The artistName.
   */
  @java.lang.Override
  public String getArtistName() {
    return artistName_;
  }
  /**
   * <code>string artistName = 3;</code>
   * @return The bytes for artistName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getArtistNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistName_);
  }
  /**
   * <code>string artistName = 3;</code>
   * @param value The artistName to set.
   */
  private void setArtistName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    artistName_ = value;
    
  }
  /**
   * <code>string artistName = 3;</code>
   */
  private void clearArtistName() {
    
    artistName_ = getDefaultInstance().getArtistName();
  }
  /**
   * <code>string artistName = 3;</code>
   * @param value The bytes for artistName to set.
   */
  private void setArtistNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    artistName_ = value.toStringUtf8();
    
  }

  public static final int ARTISTDNS_FIELD_NUMBER = 4;
  public String artistDNS_;
  /**
   * <code>string artistDNS = 4;</code>
   * @return The artistDNS.
   */
  @java.lang.Override
  public String getArtistDNS() {
    return artistDNS_;
  }
  /**
   * <code>string artistDNS = 4;</code>
   * @return The bytes for artistDNS.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getArtistDNSBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistDNS_);
  }
  /**
   * <code>string artistDNS = 4;</code>
   * @param value The artistDNS to set.
   */
  private void setArtistDNS(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    artistDNS_ = value;
    
  }
  /**
   * <code>string artistDNS = 4;</code>
   */
  private void clearArtistDNS() {
    
    artistDNS_ = getDefaultInstance().getArtistDNS();
  }
  /**
   * <code>string artistDNS = 4;</code>
   * @param value The bytes for artistDNS to set.
   */
  private void setArtistDNSBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    artistDNS_ = value.toStringUtf8();
    
  }

  public static final int SONGNAME_FIELD_NUMBER = 5;
  public String songName_;
  /**
   * <code>string songName = 5;</code>
   * @return The songName.
   */
  @java.lang.Override
  public String getSongName() {
    return songName_;
  }
  /**
   * <code>string songName = 5;</code>
   * @return The bytes for songName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSongNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(songName_);
  }
  /**
   * <code>string songName = 5;</code>
   * @param value The songName to set.
   */
  private void setSongName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    songName_ = value;
    
  }
  /**
   * <code>string songName = 5;</code>
   */
  private void clearSongName() {
    
    songName_ = getDefaultInstance().getSongName();
  }
  /**
   * <code>string songName = 5;</code>
   * @param value The bytes for songName to set.
   */
  private void setSongNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    songName_ = value.toStringUtf8();
    
  }

  public static final int SONGURL_FIELD_NUMBER = 6;
  public String songURL_;
  /**
   * <code>string songURL = 6;</code>
   * @return The songURL.
   */
  @java.lang.Override
  public String getSongURL() {
    return songURL_;
  }
  /**
   * <code>string songURL = 6;</code>
   * @return The bytes for songURL.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSongURLBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(songURL_);
  }
  /**
   * <code>string songURL = 6;</code>
   * @param value The songURL to set.
   */
  private void setSongURL(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    songURL_ = value;
    
  }
  /**
   * <code>string songURL = 6;</code>
   */
  private void clearSongURL() {
    
    songURL_ = getDefaultInstance().getSongURL();
  }
  /**
   * <code>string songURL = 6;</code>
   * @param value The bytes for songURL to set.
   */
  private void setSongURLBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    songURL_ = value.toStringUtf8();
    
  }

  public static ContribSubtitleEvent parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ContribSubtitleEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContribSubtitleEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ContribSubtitleEvent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContribSubtitleEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ContribSubtitleEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContribSubtitleEvent parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ContribSubtitleEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ContribSubtitleEvent parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ContribSubtitleEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ContribSubtitleEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ContribSubtitleEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE
        .createBuilder();
  }
  public static Builder newBuilder(ContribSubtitleEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ContribSubtitleEvent}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ContribSubtitleEvent, Builder> implements
      com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.ContribSubtitleEventOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.ContribSubtitleEvent.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.Event baseEvent = 1;</code>
     */
    @java.lang.Override
    public boolean hasBaseEvent() {
      return instance.hasBaseEvent();
    }
    /**
     * <code>.Event baseEvent = 1;</code>
     */
    @java.lang.Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event getBaseEvent() {
      return instance.getBaseEvent();
    }
    /**
     * <code>.Event baseEvent = 1;</code>
     */
    public Builder setBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event value) {
      copyOnWrite();
      instance.setBaseEvent(value);
      return this;
      }
    /**
     * <code>.Event baseEvent = 1;</code>
     */
    public Builder setBaseEvent(
        com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.Builder builderForValue) {
      copyOnWrite();
      instance.setBaseEvent(builderForValue);
      return this;
    }
    /**
     * <code>.Event baseEvent = 1;</code>
     */
    public Builder mergeBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event value) {
      copyOnWrite();
      instance.mergeBaseEvent(value);
      return this;
    }
    /**
     * <code>.Event baseEvent = 1;</code>
     */
    public Builder clearBaseEvent() {
      copyOnWrite();
      instance.clearBaseEvent();
      return this;
    }

    /**
     * <code>string artistThumb = 2;</code>
     * @return The artistThumb.
     */
    @java.lang.Override
    public String getArtistThumb() {
      return instance.getArtistThumb();
    }
    /**
     * <code>string artistThumb = 2;</code>
     * @return The bytes for artistThumb.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getArtistThumbBytes() {
      return instance.getArtistThumbBytes();
    }
    /**
     * <code>string artistThumb = 2;</code>
     * @param value The artistThumb to set.
     * @return This builder for chaining.
     */
    public Builder setArtistThumb(
        String value) {
      copyOnWrite();
      instance.setArtistThumb(value);
      return this;
    }
    /**
     * <code>string artistThumb = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearArtistThumb() {
      copyOnWrite();
      instance.clearArtistThumb();
      return this;
    }
    /**
     * <code>string artistThumb = 2;</code>
     * @param value The bytes for artistThumb to set.
     * @return This builder for chaining.
     */
    public Builder setArtistThumbBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setArtistThumbBytes(value);
      return this;
    }

    /**
     * <code>string artistName = 3;</code>
     * @return The artistName.
     */
    @java.lang.Override
    public String getArtistName() {
      return instance.getArtistName();
    }
    /**
     * <code>string artistName = 3;</code>
     * @return The bytes for artistName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getArtistNameBytes() {
      return instance.getArtistNameBytes();
    }
    /**
     * <code>string artistName = 3;</code>
     * @param value The artistName to set.
     * @return This builder for chaining.
     */
    public Builder setArtistName(
        String value) {
      copyOnWrite();
      instance.setArtistName(value);
      return this;
    }
    /**
     * <code>string artistName = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearArtistName() {
      copyOnWrite();
      instance.clearArtistName();
      return this;
    }
    /**
     * <code>string artistName = 3;</code>
     * @param value The bytes for artistName to set.
     * @return This builder for chaining.
     */
    public Builder setArtistNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setArtistNameBytes(value);
      return this;
    }

    /**
     * <code>string artistDNS = 4;</code>
     * @return The artistDNS.
     */
    @java.lang.Override
    public String getArtistDNS() {
      return instance.getArtistDNS();
    }
    /**
     * <code>string artistDNS = 4;</code>
     * @return The bytes for artistDNS.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getArtistDNSBytes() {
      return instance.getArtistDNSBytes();
    }
    /**
     * <code>string artistDNS = 4;</code>
     * @param value The artistDNS to set.
     * @return This builder for chaining.
     */
    public Builder setArtistDNS(
        String value) {
      copyOnWrite();
      instance.setArtistDNS(value);
      return this;
    }
    /**
     * <code>string artistDNS = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearArtistDNS() {
      copyOnWrite();
      instance.clearArtistDNS();
      return this;
    }
    /**
     * <code>string artistDNS = 4;</code>
     * @param value The bytes for artistDNS to set.
     * @return This builder for chaining.
     */
    public Builder setArtistDNSBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setArtistDNSBytes(value);
      return this;
    }

    /**
     * <code>string songName = 5;</code>
     * @return The songName.
     */
    @java.lang.Override
    public String getSongName() {
      return instance.getSongName();
    }
    /**
     * <code>string songName = 5;</code>
     * @return The bytes for songName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSongNameBytes() {
      return instance.getSongNameBytes();
    }
    /**
     * <code>string songName = 5;</code>
     * @param value The songName to set.
     * @return This builder for chaining.
     */
    public Builder setSongName(
        String value) {
      copyOnWrite();
      instance.setSongName(value);
      return this;
    }
    /**
     * <code>string songName = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSongName() {
      copyOnWrite();
      instance.clearSongName();
      return this;
    }
    /**
     * <code>string songName = 5;</code>
     * @param value The bytes for songName to set.
     * @return This builder for chaining.
     */
    public Builder setSongNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSongNameBytes(value);
      return this;
    }

    /**
     * <code>string songURL = 6;</code>
     * @return The songURL.
     */
    @java.lang.Override
    public String getSongURL() {
      return instance.getSongURL();
    }
    /**
     * <code>string songURL = 6;</code>
     * @return The bytes for songURL.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSongURLBytes() {
      return instance.getSongURLBytes();
    }
    /**
     * <code>string songURL = 6;</code>
     * @param value The songURL to set.
     * @return This builder for chaining.
     */
    public Builder setSongURL(
        String value) {
      copyOnWrite();
      instance.setSongURL(value);
      return this;
    }
    /**
     * <code>string songURL = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearSongURL() {
      copyOnWrite();
      instance.clearSongURL();
      return this;
    }
    /**
     * <code>string songURL = 6;</code>
     * @param value The bytes for songURL to set.
     * @return This builder for chaining.
     */
    public Builder setSongURLBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSongURLBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ContribSubtitleEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "baseEvent_",
            "artistThumb_",
            "artistName_",
            "artistDNS_",
            "songName_",
            "songURL_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ContribSubtitleEvent> parser = PARSER;
        if (parser == null) {
          synchronized (ContribSubtitleEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ContribSubtitleEvent>(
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


  public static final ContribSubtitleEvent DEFAULT_INSTANCE;
  static {
    ContribSubtitleEvent defaultInstance = new ContribSubtitleEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ContribSubtitleEvent.class, defaultInstance);
  }

  public static ContribSubtitleEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<ContribSubtitleEvent> PARSER;

  public static com.google.protobuf.Parser<ContribSubtitleEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
