package com.fennenex.ouvirmusica.Backend.API.Protobuf.persona;

/**
 * <pre>
 * Amount of song plays, grouped by "genre", for the persona.
 * </pre>
 */
public final class GenrePlays extends
    com.google.protobuf.GeneratedMessageLite<
        GenrePlays, GenrePlays.Builder> implements
    GenrePlaysOrBuilder {
  public GenrePlays() {
  }
  public static final int GENREID_FIELD_NUMBER = 1;
  public int genreID_;
  /**
   * @return The genreID.
   */
  @java.lang.Override
  public int getGenreID() {
    return genreID_;
  }
  /**
   * @param value The genreID to set.
   */
  private void setGenreID(int value) {
    
    genreID_ = value;
  }
  private void clearGenreID() {

    genreID_ = 0;
  }

  public static final int PLAYS_FIELD_NUMBER = 2;
  public int plays_;
  /**
   * @return The plays.
   */
  @java.lang.Override
  public int getPlays() {
    return plays_;
  }
  /**
   * @param value The plays to set.
   */
  private void setPlays(int value) {
    
    plays_ = value;
  }
  private void clearPlays() {

    plays_ = 0;
  }

  public static final int LASTUPDATE_FIELD_NUMBER = 3;
  public com.google.protobuf.Timestamp lastUpdate_;
  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  @java.lang.Override
  public boolean hasLastUpdate() {
    return lastUpdate_ != null;
  }
  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Timestamp getLastUpdate() {
    return lastUpdate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : lastUpdate_;
  }
  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  private void setLastUpdate(com.google.protobuf.Timestamp value) {
    value.getClass();
    lastUpdate_ = value;
    
    }
  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  private void setLastUpdate(
      com.google.protobuf.Timestamp.Builder builderForValue) {
    lastUpdate_ = builderForValue.build();
  }
  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeLastUpdate(com.google.protobuf.Timestamp value) {
    value.getClass();
  if (lastUpdate_ != null &&
        lastUpdate_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      lastUpdate_ =
        com.google.protobuf.Timestamp.newBuilder(lastUpdate_).mergeFrom(value).buildPartial();
    } else {
      lastUpdate_ = value;
    }
    
  }
  /**
   * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
   */
  private void clearLastUpdate() {  lastUpdate_ = null;
    
  }

  public static GenrePlays parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GenrePlays parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GenrePlays parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GenrePlays parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GenrePlays parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GenrePlays parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GenrePlays parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GenrePlays parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GenrePlays parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GenrePlays parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GenrePlays parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GenrePlays parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GenrePlays prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Amount of song plays, grouped by "genre", for the persona.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GenrePlays, Builder> implements
      GenrePlaysOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The genreID.
     */
    @java.lang.Override
    public int getGenreID() {
      return instance.getGenreID();
    }
    /**
     * @param value The genreID to set.
     * @return This builder for chaining.
     */
    public Builder setGenreID(int value) {
      copyOnWrite();
      instance.setGenreID(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearGenreID() {
      copyOnWrite();
      instance.clearGenreID();
      return this;
    }

    /**
     * @return The plays.
     */
    @java.lang.Override
    public int getPlays() {
      return instance.getPlays();
    }
    /**
     * @param value The plays to set.
     * @return This builder for chaining.
     */
    public Builder setPlays(int value) {
      copyOnWrite();
      instance.setPlays(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPlays() {
      copyOnWrite();
      instance.clearPlays();
      return this;
    }

    /**
     * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
     */
    @java.lang.Override
    public boolean hasLastUpdate() {
      return instance.hasLastUpdate();
    }
    /**
     * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getLastUpdate() {
      return instance.getLastUpdate();
    }
    /**
     * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
     */
    public Builder setLastUpdate(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.setLastUpdate(value);
      return this;
      }
    /**
     * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
     */
    public Builder setLastUpdate(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setLastUpdate(builderForValue);
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
     */
    public Builder mergeLastUpdate(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.mergeLastUpdate(value);
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp lastUpdate = 3;</code>
     */
    public Builder clearLastUpdate() {  copyOnWrite();
      instance.clearLastUpdate();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GenrePlays();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "genreID_",
            "plays_",
            "lastUpdate_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002" +
              "\u000b\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GenrePlays> parser = PARSER;
        if (parser == null) {
          synchronized (GenrePlays.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<GenrePlays>(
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


  public static final GenrePlays DEFAULT_INSTANCE;
  static {
    GenrePlays defaultInstance = new GenrePlays();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GenrePlays.class, defaultInstance);
  }

  public static GenrePlays getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<GenrePlays> PARSER;

  public static com.google.protobuf.Parser<GenrePlays> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
