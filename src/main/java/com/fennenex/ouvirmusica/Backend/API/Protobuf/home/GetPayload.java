package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

public final class GetPayload extends
        com.google.protobuf.GeneratedMessageLite<
                GetPayload, GetPayload.Builder> implements
        GetPayloadOrBuilder {
    public GetPayload() {
        genreSlug_ = "";
    }
    public static final int GENRESLUG_FIELD_NUMBER = 1;
    public java.lang.String genreSlug_;
    /**
     * <code>string genreSlug = 1;</code>
     * @return The genreSlug.
     */
    @java.lang.Override
    public java.lang.String getGenreSlug() {
        return genreSlug_;
    }
    /**
     * <code>string genreSlug = 1;</code>
     * @return The bytes for genreSlug.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getGenreSlugBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(genreSlug_);
    }
    /**
     * <code>string genreSlug = 1;</code>
     * @param value The genreSlug to set.
     */
    private void setGenreSlug(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        genreSlug_ = value;
    }
    /**
     * <code>string genreSlug = 1;</code>
     */
    private void clearGenreSlug() {

        genreSlug_ = getDefaultInstance().getGenreSlug();
    }
    /**
     * <code>string genreSlug = 1;</code>
     * @param value The bytes for genreSlug to set.
     */
    private void setGenreSlugBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        genreSlug_ = value.toStringUtf8();
    }

    public static final int PERSONAID_FIELD_NUMBER = 2;
    public int personaID_;
    /**
     * @return The personaID.
     */
    @java.lang.Override
    public int getPersonaID() {
        return personaID_;
    }
    /**
     * @param value The personaID to set.
     */
    private void setPersonaID(int value) {

        personaID_ = value;
    }
    private void clearPersonaID() {

        personaID_ = 0;
    }

    public static GetPayload parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetPayload parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetPayload parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetPayload parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetPayload parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetPayload parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetPayload parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetPayload parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetPayload parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetPayload parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetPayload parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetPayload parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetPayload, Builder> implements
            GetPayloadOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string genreSlug = 1;</code>
         * @return The genreSlug.
         */
        @java.lang.Override
        public java.lang.String getGenreSlug() {
            return instance.getGenreSlug();
        }
        /**
         * <code>string genreSlug = 1;</code>
         * @return The bytes for genreSlug.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getGenreSlugBytes() {
            return instance.getGenreSlugBytes();
        }
        /**
         * <code>string genreSlug = 1;</code>
         * @param value The genreSlug to set.
         * @return This builder for chaining.
         */
        public Builder setGenreSlug(
                java.lang.String value) {
            copyOnWrite();
            instance.setGenreSlug(value);
            return this;
        }
        /**
         * <code>string genreSlug = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearGenreSlug() {
            copyOnWrite();
            instance.clearGenreSlug();
            return this;
        }
        /**
         * <code>string genreSlug = 1;</code>
         * @param value The bytes for genreSlug to set.
         * @return This builder for chaining.
         */
        public Builder setGenreSlugBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setGenreSlugBytes(value);
            return this;
        }

        /**
         * @return The personaID.
         */
        @java.lang.Override
        public int getPersonaID() {
            return instance.getPersonaID();
        }
        /**
         * @param value The personaID to set.
         * @return This builder for chaining.
         */
        public Builder setPersonaID(int value) {
            copyOnWrite();
            instance.setPersonaID(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearPersonaID() {
            copyOnWrite();
            instance.clearPersonaID();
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
                return new GetPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "genreSlug_",
                        "personaID_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<GetPayload>(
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


    public static final GetPayload DEFAULT_INSTANCE;
    static {
        GetPayload defaultInstance = new GetPayload();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetPayload.class, defaultInstance);
    }

    public static GetPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<GetPayload> PARSER;

    public static com.google.protobuf.Parser<GetPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
