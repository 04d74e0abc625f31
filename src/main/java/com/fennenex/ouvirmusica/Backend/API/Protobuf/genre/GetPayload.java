package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class GetPayload extends
        com.google.protobuf.GeneratedMessageLite<
                GetPayload, GetPayload.Builder> implements
        GetPayloadOrBuilder {

    public static final int SLUG_FIELD_NUMBER = 1;
    public java.lang.String slug_ = "";

    /**
     * <code>string slug = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getSlug() {
        return slug_;
    }

    /**
     * <code>string slug = 1;</code>
     */
    @java.lang.Override
    public ByteString
    getSlugBytes() {
        return ByteString.copyFromUtf8(slug_);
    }

    /**
     * <code>string slug = 1;</code>
     */
    private void setSlug(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        slug_ = value;
    }

    /**
     * <code>string slug = 1;</code>
     */
    private void clearSlug() {

        slug_ = getDefaultInstance().getSlug();
    }

    /**
     * <code>string slug = 1;</code>
     */
    private void setSlugBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        slug_ = value.toStringUtf8();

    }

    public static GetPayload parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayload parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPayload parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPayload parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayload parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPayload prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetPayload, Builder> implements
            GetPayloadOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GetPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string slug = 1;</code>
         */
        @java.lang.Override
        public java.lang.String getSlug() {
            return instance.getSlug();
        }

        /**
         * <code>string slug = 1;</code>
         */
        @java.lang.Override
        public ByteString
        getSlugBytes() {
            return instance.getSlugBytes();
        }

        /**
         * <code>string slug = 1;</code>
         */
        public Builder setSlug(
                java.lang.String value) {
            copyOnWrite();
            instance.setSlug(value);
            return this;
        }

        /**
         * <code>string slug = 1;</code>
         */
        public Builder clearSlug() {
            copyOnWrite();
            instance.clearSlug();
            return this;
        }

        /**
         * <code>string slug = 1;</code>
         */
        public Builder setSlugBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSlugBytes(value);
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
                // Field names and encoded layout read by the protobuf runtime
                java.lang.Object[] objects = new java.lang.Object[] {"slug_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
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
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GetPayload>(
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


    public static volatile Parser<GetPayload> PARSER;
    public static final GetPayload DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GetPayload();
        GeneratedMessageLite.registerDefaultInstance(GetPayload.class, DEFAULT_INSTANCE);
    }

    public static GetPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (GetPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (GetPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (GetPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
