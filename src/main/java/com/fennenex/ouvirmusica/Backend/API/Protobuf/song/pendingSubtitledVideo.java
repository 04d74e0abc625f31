package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class pendingSubtitledVideo extends
        GeneratedMessageLite<pendingSubtitledVideo, pendingSubtitledVideo.Builder> implements
        pendingSubtitledVideoOrBuilder {
    public pendingSubtitledVideo() {
        id_ = "";
        language_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    public String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
    getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();

    }

    public static final int USERID_FIELD_NUMBER = 2;
    public int userID_;
    /**
     * <code>uint32 userID = 2;</code>
     * @return The userID.
     */
    @Override
    public int getUserID() {
        return userID_;
    }
    /**
     * <code>uint32 userID = 2;</code>
     * @param value The userID to set.
     */
    private void setUserID(int value) {

        userID_ = value;
    }
    /**
     * <code>uint32 userID = 2;</code>
     */
    private void clearUserID() {

        userID_ = 0;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 3;
    public String language_;
    /**
     * <code>string language = 3;</code>
     * @return The language.
     */
    @Override
    public String getLanguage() {
        return language_;
    }
    /**
     * <code>string language = 3;</code>
     * @return The bytes for language.
     */
    @Override
    public ByteString
    getLanguageBytes() {
        return ByteString.copyFromUtf8(language_);
    }
    /**
     * <code>string language = 3;</code>
     * @param value The language to set.
     */
    private void setLanguage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        language_ = value;
    }
    /**
     * <code>string language = 3;</code>
     */
    private void clearLanguage() {

        language_ = getDefaultInstance().getLanguage();
    }
    /**
     * <code>string language = 3;</code>
     * @param value The bytes for language to set.
     */
    private void setLanguageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        language_ = value.toStringUtf8();

    }

    public static pendingSubtitledVideo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static pendingSubtitledVideo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static pendingSubtitledVideo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static pendingSubtitledVideo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static pendingSubtitledVideo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static pendingSubtitledVideo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static pendingSubtitledVideo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static pendingSubtitledVideo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static pendingSubtitledVideo parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static pendingSubtitledVideo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static pendingSubtitledVideo parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static pendingSubtitledVideo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(pendingSubtitledVideo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    pendingSubtitledVideo, Builder> implements
            pendingSubtitledVideoOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         * @return The bytes for id.
         */
        @Override
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <code>uint32 userID = 2;</code>
         * @return The userID.
         */
        @Override
        public int getUserID() {
            return instance.getUserID();
        }
        /**
         * <code>uint32 userID = 2;</code>
         * @param value The userID to set.
         * @return This builder for chaining.
         */
        public Builder setUserID(int value) {
            copyOnWrite();
            instance.setUserID(value);
            return this;
        }
        /**
         * <code>uint32 userID = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserID() {
            copyOnWrite();
            instance.clearUserID();
            return this;
        }

        /**
         * <code>string language = 3;</code>
         * @return The language.
         */
        @Override
        public String getLanguage() {
            return instance.getLanguage();
        }
        /**
         * <code>string language = 3;</code>
         * @return The bytes for language.
         */
        @Override
        public ByteString
        getLanguageBytes() {
            return instance.getLanguageBytes();
        }
        /**
         * <code>string language = 3;</code>
         * @param value The language to set.
         * @return This builder for chaining.
         */
        public Builder setLanguage(
                String value) {
            copyOnWrite();
            instance.setLanguage(value);
            return this;
        }
        /**
         * <code>string language = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }
        /**
         * <code>string language = 3;</code>
         * @param value The bytes for language to set.
         * @return This builder for chaining.
         */
        public Builder setLanguageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLanguageBytes(value);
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
                return new pendingSubtitledVideo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "userID_",
                        "language_",
                };
                // Encoded field layout for the lite runtime
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u000b\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<pendingSubtitledVideo> parser = PARSER;
                if (parser == null) {
                    synchronized (pendingSubtitledVideo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<pendingSubtitledVideo>(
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


    public static final pendingSubtitledVideo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new pendingSubtitledVideo();
        GeneratedMessageLite.registerDefaultInstance(
                pendingSubtitledVideo.class, DEFAULT_INSTANCE);
    }

    /**
     * @return the default instance.
     */
    public static pendingSubtitledVideo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<pendingSubtitledVideo> PARSER;

    /**
     * @return the parser.
     */
    public static Parser<pendingSubtitledVideo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
