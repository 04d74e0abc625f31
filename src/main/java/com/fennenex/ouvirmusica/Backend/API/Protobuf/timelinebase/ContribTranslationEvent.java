package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

/**
 * Protobuf type {@code ContribTranslationEvent}
 */
public final class ContribTranslationEvent extends
        com.google.protobuf.GeneratedMessageLite<
            ContribTranslationEvent, ContribTranslationEvent.Builder> implements
        ContribTranslationEventOrBuilder {
  public ContribTranslationEvent() {
    artistThumb_ = "";
    artistName_ = "";
    artistDNS_ = "";
    songName_ = "";
    songURL_ = "";
  }
  public static final int BASEEVENT_FIELD_NUMBER = 1;
  public Event baseEvent_;
  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  @Override
  public boolean hasBaseEvent() {
    return baseEvent_ != null;
  }
  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  @Override
  public Event getBaseEvent() {
    return baseEvent_ == null ? Event.getDefaultInstance() : baseEvent_;
  }
  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  private void setBaseEvent(Event value) {
    if (value == null) {
      throw null;
    }
    baseEvent_ = value;
  }
  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  private void setBaseEvent(
          Event.Builder value) {
    baseEvent_ = value.build();
  }
  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  private void mergeBaseEvent(Event value) {
    if (value == null) {
      throw null;
    }
    if (baseEvent_ != null &&
        baseEvent_ != Event.getDefaultInstance()) {
      baseEvent_ =
        Event.newBuilder(baseEvent_).mergeFrom(value).buildPartial();
    } else {
      baseEvent_ = value;
    }
  }
  /**
   * Protobuf generated property or field
   * <code>Event baseEvent = 1;</code>
   */
  private void clearBaseEvent() {  baseEvent_ = null;
  }

  public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
  public String artistThumb_;
  /**
   * Protobuf generated property or field
   * <code>string artistThumb = 2;</code>
   */
  @Override
  public String getArtistThumb() {
    return artistThumb_;
  }
  /**
   * Protobuf generated property or field
   * <code>string artistThumb = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getArtistThumbBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistThumb_);
  }
  /**
   * Protobuf generated property or field
   * <code>string artistThumb = 2;</code>
   */
  private void setArtistThumb(
      String value) {
    if (value == null) {
      throw null;
    }

    artistThumb_ = value;
  }
  /**
   * Protobuf generated property or field
   * <code>string artistThumb = 2;</code>
   */
  private void setArtistThumbBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);
    artistThumb_ = value.toStringUtf8();
  }
  /**
   * Protobuf generated property or field
   * <code>string artistThumb = 2;</code>
   */
  private void clearArtistThumb() {

    artistThumb_ = getDefaultInstance().getArtistThumb();
  }

  public static final int ARTISTNAME_FIELD_NUMBER = 3;
  public String artistName_;
  /**
   * Protobuf generated property or field
   * <code>string artistName = 3;</code>
   */
  @Override
  public String getArtistName() {
    return artistName_;
  }
  /**
   * Protobuf generated property or field
   * <code>string artistName = 3;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getArtistNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistName_);
  }
  /**
   * Protobuf generated property or field
   * <code>string artistName = 3;</code>
   */
  private void setArtistName(
      String value) {
    if (value == null) {
      throw null;
    }

    artistName_ = value;
  }
  /**
   * Protobuf generated property or field
   * <code>string artistName = 3;</code>
   */
  private void setArtistNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);
    artistName_ = value.toStringUtf8();
  }
  /**
   * Protobuf generated property or field
   * <code>string artistName = 3;</code>
   */
  private void clearArtistName() {

    artistName_ = getDefaultInstance().getArtistName();
  }

  public static final int ARTISTDNS_FIELD_NUMBER = 4;
  public String artistDNS_;
  /**
   * Protobuf generated property or field
   * <code>string artistDNS = 4;</code>
   */
  @Override
  public String getArtistDNS() {
    return artistDNS_;
  }
  /**
   * Protobuf generated property or field
   * <code>string artistDNS = 4;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getArtistDNSBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(artistDNS_);
  }
  /**
   * Protobuf generated property or field
   * <code>string artistDNS = 4;</code>
   */
  private void setArtistDNS(
      String value) {
    if (value == null) {
      throw null;
    }

    artistDNS_ = value;
  }
  /**
   * Protobuf generated property or field
   * <code>string artistDNS = 4;</code>
   */
  private void setArtistDNSBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);
    artistDNS_ = value.toStringUtf8();
  }
  /**
   * Protobuf generated property or field
   * <code>string artistDNS = 4;</code>
   */
  private void clearArtistDNS() {

    artistDNS_ = getDefaultInstance().getArtistDNS();
  }

  public static final int SONGNAME_FIELD_NUMBER = 5;
  public String songName_;
  /**
   * Protobuf generated property or field
   * <code>string songName = 5;</code>
   */
  @Override
  public String getSongName() {
    return songName_;
  }
  /**
   * Protobuf generated property or field
   * <code>string songName = 5;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getSongNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(songName_);
  }
  /**
   * Protobuf generated property or field
   * <code>string songName = 5;</code>
   */
  private void setSongName(
      String value) {
    if (value == null) {
      throw null;
    }

    songName_ = value;
  }
  /**
   * Protobuf generated property or field
   * <code>string songName = 5;</code>
   */
  private void setSongNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);
    songName_ = value.toStringUtf8();
  }
  /**
   * Protobuf generated property or field
   * <code>string songName = 5;</code>
   */
  private void clearSongName() {

    songName_ = getDefaultInstance().getSongName();
  }

  public static final int SONGURL_FIELD_NUMBER = 6;
  public String songURL_;
  /**
   * Protobuf generated property or field
   * <code>string songURL = 6;</code>
   */
  @Override
  public String getSongURL() {
    return songURL_;
  }
  /**
   * Protobuf generated property or field
   * <code>string songURL = 6;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getSongURLBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(songURL_);
  }
  /**
   * Protobuf generated property or field
   * <code>string songURL = 6;</code>
   */
  private void setSongURL(
      String value) {
    if (value == null) {
      throw null;
    }

    songURL_ = value;
  }
  /**
   * Protobuf generated property or field
   * <code>string songURL = 6;</code>
   */
  private void setSongURLBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw null;
    }
    checkByteStringIsUtf8(value);
    songURL_ = value.toStringUtf8();
  }
  /**
   * Protobuf generated property or field
   * <code>string songURL = 6;</code>
   */
  private void clearSongURL() {

    songURL_ = getDefaultInstance().getSongURL();
  }

  public static ContribTranslationEvent parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ContribTranslationEvent parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContribTranslationEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ContribTranslationEvent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContribTranslationEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ContribTranslationEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ContribTranslationEvent parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ContribTranslationEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ContribTranslationEvent parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ContribTranslationEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ContribTranslationEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ContribTranslationEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ContribTranslationEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ContribTranslationEvent}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ContribTranslationEvent, Builder> implements
      ContribTranslationEventOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.ContribTranslationEvent.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Protobuf generated property or field
     * <code>Event baseEvent = 1;</code>
     */
    @Override
    public boolean hasBaseEvent() {
      return instance.hasBaseEvent();
    }
    /**
     * Protobuf generated property or field
     * <code>Event baseEvent = 1;</code>
     */
    @Override
    public Event getBaseEvent() {
      return instance.getBaseEvent();
    }
    /**
     * Protobuf generated property or field
     * <code>Event baseEvent = 1;</code>
     */
    public Builder setBaseEvent(Event value) {
      copyOnWrite();
      instance.setBaseEvent(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>Event baseEvent = 1;</code>
     */
    public Builder setBaseEvent(
        Event.Builder builderForValue) {
      copyOnWrite();
      instance.setBaseEvent(builderForValue);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>Event baseEvent = 1;</code>
     */
    public Builder mergeBaseEvent(Event value) {
      copyOnWrite();
      instance.mergeBaseEvent(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>Event baseEvent = 1;</code>
     */
    public Builder clearBaseEvent() {  copyOnWrite();
      instance.clearBaseEvent();
      return this;
    }

    /**
     * Protobuf generated property or field
     * <code>string artistThumb = 2;</code>
     */
    @Override
    public String getArtistThumb() {
      return instance.getArtistThumb();
    }
    /**
     * Protobuf generated property or field
     * <code>string artistThumb = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getArtistThumbBytes() {
      return instance.getArtistThumbBytes();
    }
    /**
     * Protobuf generated property or field
     * <code>string artistThumb = 2;</code>
     */
    public Builder setArtistThumb(
        String value) {
      copyOnWrite();
      instance.setArtistThumb(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string artistThumb = 2;</code>
     */
    public Builder setArtistThumbBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setArtistThumbBytes(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string artistThumb = 2;</code>
     */
    public Builder clearArtistThumb() {
      copyOnWrite();
      instance.clearArtistThumb();
      return this;
    }

    /**
     * Protobuf generated property or field
     * <code>string artistName = 3;</code>
     */
    @Override
    public String getArtistName() {
      return instance.getArtistName();
    }
    /**
     * Protobuf generated property or field
     * <code>string artistName = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getArtistNameBytes() {
      return instance.getArtistNameBytes();
    }
    /**
     * Protobuf generated property or field
     * <code>string artistName = 3;</code>
     */
    public Builder setArtistName(
        String value) {
      copyOnWrite();
      instance.setArtistName(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string artistName = 3;</code>
     */
    public Builder setArtistNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setArtistNameBytes(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string artistName = 3;</code>
     */
    public Builder clearArtistName() {
      copyOnWrite();
      instance.clearArtistName();
      return this;
    }

    /**
     * Protobuf generated property or field
     * <code>string artistDNS = 4;</code>
     */
    @Override
    public String getArtistDNS() {
      return instance.getArtistDNS();
    }
    /**
     * Protobuf generated property or field
     * <code>string artistDNS = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getArtistDNSBytes() {
      return instance.getArtistDNSBytes();
    }
    /**
     * Protobuf generated property or field
     * <code>string artistDNS = 4;</code>
     */
    public Builder setArtistDNS(
        String value) {
      copyOnWrite();
      instance.setArtistDNS(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string artistDNS = 4;</code>
     */
    public Builder setArtistDNSBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setArtistDNSBytes(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string artistDNS = 4;</code>
     */
    public Builder clearArtistDNS() {
      copyOnWrite();
      instance.clearArtistDNS();
      return this;
    }

    /**
     * Protobuf generated property or field
     * <code>string songName = 5;</code>
     */
    @Override
    public String getSongName() {
      return instance.getSongName();
    }
    /**
     * Protobuf generated property or field
     * <code>string songName = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getSongNameBytes() {
      return instance.getSongNameBytes();
    }
    /**
     * Protobuf generated property or field
     * <code>string songName = 5;</code>
     */
    public Builder setSongName(
        String value) {
      copyOnWrite();
      instance.setSongName(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string songName = 5;</code>
     */
    public Builder setSongNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSongNameBytes(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string songName = 5;</code>
     */
    public Builder clearSongName() {
      copyOnWrite();
      instance.clearSongName();
      return this;
    }

    /**
     * Protobuf generated property or field
     * <code>string songURL = 6;</code>
     */
    @Override
    public String getSongURL() {
      return instance.getSongURL();
    }
    /**
     * Protobuf generated property or field
     * <code>string songURL = 6;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getSongURLBytes() {
      return instance.getSongURLBytes();
    }
    /**
     * Protobuf generated property or field
     * <code>string songURL = 6;</code>
     */
    public Builder setSongURL(
        String value) {
      copyOnWrite();
      instance.setSongURL(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string songURL = 6;</code>
     */
    public Builder setSongURLBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSongURLBytes(value);
      return this;
    }
    /**
     * Protobuf generated property or field
     * <code>string songURL = 6;</code>
     */
    public Builder clearSongURL() {
      copyOnWrite();
      instance.clearSongURL();
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ContribTranslationEvent();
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
        com.google.protobuf.Parser<ContribTranslationEvent> parser = PARSER;
        if (parser == null) {
          synchronized (ContribTranslationEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ContribTranslationEvent>(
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


  public static final ContribTranslationEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ContribTranslationEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ContribTranslationEvent.class, DEFAULT_INSTANCE);
  }

  public static ContribTranslationEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<ContribTranslationEvent> PARSER;

  public static com.google.protobuf.Parser<ContribTranslationEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
