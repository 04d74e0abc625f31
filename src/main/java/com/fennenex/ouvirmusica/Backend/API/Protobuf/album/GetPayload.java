package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code GetPayload}
 */
public final class GetPayload extends
        GeneratedMessageLite<GetPayload, GetPayload.Builder> implements
        GetPayloadOrBuilder {
    public GetPayload() {
        dns_ = "";
        url_ = "";
    }
    public static final int DNS_FIELD_NUMBER = 1;
    public String dns_;
    /**
     * <code>string dns = 1;</code>
     */

    @java.lang.Override
    public String getDns() {
        return dns_;

    }

    private void setDns(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        dns_ = value;

    }

    /**
     * <code>string dns = 1;</code>
     */

    @java.lang.Override
    public ByteString getDnsBytes() {
        return ByteString.copyFromUtf8(dns_);

    }

    private void clearDns() {

        dns_ = getDefaultInstance().getDns();

    }

    private void setDnsBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        dns_ = value.toStringUtf8();

    }

    public static final int URL_FIELD_NUMBER = 2;
    public String url_;
    /**
     * <code>string url = 2;</code>
     */

    @java.lang.Override
    public String getUrl() {
        return url_;

    }

    private void setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        url_ = value;

    }

    /**
     * <code>string url = 2;</code>
     */

    @java.lang.Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(url_);

    }

    private void clearUrl() {

        url_ = getDefaultInstance().getUrl();

    }

    private void setUrlBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();

    }

    public static GetPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GetPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GetPayload parseFrom(CodedInputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPayload parseFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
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
            GeneratedMessageLite.Builder<
                    GetPayload, Builder> implements
            GetPayloadOrBuilder {
        // Construct using GetPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string dns = 1;</code>
         */

        @java.lang.Override
        public String getDns() {
            return instance.getDns();
        }


        /**
         * <code>string dns = 1;</code>
         */
        public Builder setDns(
                String value) {
            copyOnWrite();
            instance.setDns(value);
            return this;
        }

        /**
         * <code>string dns = 1;</code>
         */

        @java.lang.Override
        public ByteString getDnsBytes() {
            return instance.getDnsBytes();
        }


        /**
         * <code>string dns = 1;</code>
         */
        public Builder clearDns() {
            copyOnWrite();
            instance.clearDns();
            return this;
        }

        /**
         * <code>string dns = 1;</code>
         */
        public Builder setDnsBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDnsBytes(value);
            return this;
        }

        /**
         * <code>string url = 2;</code>
         */

        @java.lang.Override
        public String getUrl() {
            return instance.getUrl();
        }


        /**
         * <code>string url = 2;</code>
         */
        public Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        /**
         * <code>string url = 2;</code>
         */

        @java.lang.Override
        public ByteString getUrlBytes() {
            return instance.getUrlBytes();
        }


        /**
         * <code>string url = 2;</code>
         */
        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }

        /**
         * <code>string url = 2;</code>
         */
        public Builder setUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "dns_",
                        "url_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208";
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
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<GetPayload>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new GetPayload();
        GeneratedMessageLite.registerDefaultInstance(GetPayload.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance.
     */
    public static GetPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<GetPayload> PARSER;

    /**
     * Returns the parser for this type.
     */
    public static Parser<GetPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
