package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class GetPayload extends
        com.google.protobuf.GeneratedMessageLite<
                GetPayload, GetPayload.Builder> implements
        GetPayloadOrBuilder {
    public GetPayload() {
        videoID_ = "";
    }

    public static final int SONGID_FIELD_NUMBER = 1;
    public int songID_;
    @java.lang.Override
    public int getSongID() {
        return songID_;
    }
    private void setSongID(int value) {

        songID_ = value;
    }
    private void clearSongID() {

        songID_ = 0;
    }

    public static final int VIDEOID_FIELD_NUMBER = 2;
    public java.lang.String videoID_;
    /**
     * <code>string videoID = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getVideoID() {
        return videoID_;
    }
    /**
     * <code>string videoID = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getVideoIDBytes() {
        return ByteString.copyFromUtf8(videoID_);
    }
    /**
     * <code>string videoID = 2;</code>
     */
    private void setVideoID(
            java.lang.String value) {
        if (value == null) {
            throw null;
        }

        videoID_ = value;
    }
    /**
     * <code>string videoID = 2;</code>
     */
    private void clearVideoID() {

        videoID_ = getDefaultInstance().getVideoID();
    }
    /**
     * <code>string videoID = 2;</code>
     */
    private void setVideoIDBytes(
            ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);

        videoID_ = value.toStringUtf8();
    }

    public static GetPayload parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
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
            ExtensionRegistryLite extensionRegistry)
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
            ExtensionRegistryLite extensionRegistry)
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
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetPayload parseFrom(
            CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetPayload parseFrom(ByteBuffer buf)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }

    public static GetPayload parseFrom(ByteBuffer buf, ExtensionRegistryLite er)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, er);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GetPayload}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetPayload, Builder> implements
            GetPayloadOrBuilder {
        // Construct using GetPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getSongID() {
            return instance.getSongID();
        }
        public Builder setSongID(int value) {
            copyOnWrite();
            instance.setSongID(value);
            return this;
        }
        public Builder clearSongID() {
            copyOnWrite();
            instance.clearSongID();
            return this;
        }

        /**
         * <code>string videoID = 2;</code>
         */
        @java.lang.Override
        public java.lang.String getVideoID() {
            return instance.getVideoID();
        }
        /**
         * <code>string videoID = 2;</code>
         */
        @java.lang.Override
        public ByteString
        getVideoIDBytes() {
            return instance.getVideoIDBytes();
        }
        /**
         * <code>string videoID = 2;</code>
         */
        public Builder setVideoID(
                java.lang.String value) {
            copyOnWrite();
            instance.setVideoID(value);
            return this;
        }
        /**
         * <code>string videoID = 2;</code>
         */
        public Builder clearVideoID() {
            copyOnWrite();
            instance.clearVideoID();
            return this;
        }
        /**
         * <code>string videoID = 2;</code>
         */
        public Builder setVideoIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setVideoIDBytes(value);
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
                        "songID_",
                        "videoID_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<GetPayload>(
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

    public static volatile Parser<GetPayload> PARSER;

    public static Parser<GetPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
