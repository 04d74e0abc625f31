package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class GetTimelinePostPayload extends
        GeneratedMessageLite<GetTimelinePostPayload, GetTimelinePostPayload.Builder> implements
        GetTimelinePostPayloadOrBuilder {
    public static final GetTimelinePostPayload DEFAULT_INSTANCE;
    public static volatile Parser<GetTimelinePostPayload> PARSER;
    public static final int USERID_FIELD_NUMBER = 1;
    public int userID_;
    public static final int POSTID_FIELD_NUMBER = 2;
    public int postID_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetTimelinePostPayload, Builder> implements
            GetTimelinePostPayloadOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.user.GetTimelinePostPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getUserID() {
            return instance.getUserID();
        }

        public Builder setUserID(int value) {
            copyOnWrite();
            instance.setUserID(value);
            return this;
        }

        public Builder clearUserID() {
            copyOnWrite();
            instance.clearUserID();
            return this;
        }


        @Override
        public int getPostID() {
            return instance.getPostID();
        }

        public Builder setPostID(int value) {
            copyOnWrite();
            instance.setPostID(value);
            return this;
        }

        public Builder clearPostID() {
            copyOnWrite();
            instance.clearPostID();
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
                return new GetTimelinePostPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "userID_",
                        "postID_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002"
                                + "\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetTimelinePostPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (GetTimelinePostPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<GetTimelinePostPayload>(DEFAULT_INSTANCE);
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

    public int getUserID() {
        return userID_;
    }

    private void setUserID(int value) {

        userID_ = value;
    }

    private void clearUserID() {

        userID_ = 0;
    }

    public int getPostID() {
        return postID_;
    }

    private void setPostID(int value) {

        postID_ = value;
    }

    private void clearPostID() {

        postID_ = 0;
    }

    public static GetTimelinePostPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetTimelinePostPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTimelinePostPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetTimelinePostPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTimelinePostPayload parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetTimelinePostPayload parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTimelinePostPayload parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetTimelinePostPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTimelinePostPayload parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTimelinePostPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder(GetTimelinePostPayload prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }


    public static GetTimelinePostPayload parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTimelinePostPayload parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTimelinePostPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<GetTimelinePostPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GetTimelinePostPayload defaultInstance = new GetTimelinePostPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetTimelinePostPayload.class,
                defaultInstance);
    }
}
