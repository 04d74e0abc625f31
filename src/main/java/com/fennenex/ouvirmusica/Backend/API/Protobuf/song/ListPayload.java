package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code ListPayload}
 */
public final class ListPayload extends
        GeneratedMessageLite<ListPayload, ListPayload.Builder> implements
        ListPayloadOrBuilder {
    public ListPayload() {
        q_ = "";
    }
    public static final int QUERY_FIELD_NUMBER = 1;
    public String q_;
    /**
     * <code>string q = 1;</code>
     */

    @java.lang.Override
    public String getQ() {
        return q_;

    }

    private void setQ(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        q_ = value;

    }

    /**
     * <code>string q = 1;</code>
     */

    @java.lang.Override
    public ByteString getQBytes() {
        return ByteString.copyFromUtf8(q_);

    }

    private void clearQ() {

        q_ = getDefaultInstance().getQ();

    }

    private void setQBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        q_ = value.toStringUtf8();

    }

    public static ListPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ListPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ListPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ListPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ListPayload parseFrom(CodedInputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListPayload parseFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ListPayload}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListPayload, Builder> implements
            ListPayloadOrBuilder {
        // Construct using ListPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string q = 1;</code>
         */

        @java.lang.Override
        public String getQ() {
            return instance.getQ();
        }


        /**
         * <code>string q = 1;</code>
         */
        public Builder setQ(
                String value) {
            copyOnWrite();
            instance.setQ(value);
            return this;
        }

        /**
         * <code>string q = 1;</code>
         */

        @java.lang.Override
        public ByteString getQBytes() {
            return instance.getQBytes();
        }


        /**
         * <code>string q = 1;</code>
         */
        public Builder clearQ() {
            copyOnWrite();
            instance.clearQ();
            return this;
        }

        /**
         * <code>string q = 1;</code>
         */
        public Builder setQBytes(
                ByteString value) {
            copyOnWrite();
            instance.setQBytes(value);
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
                return new ListPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "q_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ListPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ListPayload>(DEFAULT_INSTANCE);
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

    public static final ListPayload DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ListPayload();
        GeneratedMessageLite.registerDefaultInstance(ListPayload.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance.
     */
    public static ListPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ListPayload> PARSER;

    /**
     * Returns the parser for this type.
     */
    public static Parser<ListPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
