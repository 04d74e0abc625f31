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
 * Protobuf type {@code SearchPayload}
 */
public final class SearchPayload extends
        GeneratedMessageLite<SearchPayload, SearchPayload.Builder> implements
        SearchPayloadOrBuilder {
    public SearchPayload() {
        query_ = "";
    }
    public static final int QUERY_FIELD_NUMBER = 1;
    public String query_;
    /**
     * <code>string query = 1;</code>
     */

    @java.lang.Override
    public String getQuery() {
        return query_;

    }

    private void setQuery(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        query_ = value;

    }

    /**
     * <code>string query = 1;</code>
     */

    @java.lang.Override
    public ByteString getQueryBytes() {
        return ByteString.copyFromUtf8(query_);

    }

    private void clearQuery() {

        query_ = getDefaultInstance().getQuery();

    }

    private void setQueryBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        query_ = value.toStringUtf8();

    }

    public static SearchPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SearchPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SearchPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SearchPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SearchPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SearchPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SearchPayload parseFrom(CodedInputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SearchPayload parseFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SearchPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SearchPayload}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SearchPayload, Builder> implements
            SearchPayloadOrBuilder {
        // Construct using SearchPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string query = 1;</code>
         */

        @java.lang.Override
        public String getQuery() {
            return instance.getQuery();
        }


        /**
         * <code>string query = 1;</code>
         */
        public Builder setQuery(
                String value) {
            copyOnWrite();
            instance.setQuery(value);
            return this;
        }

        /**
         * <code>string query = 1;</code>
         */

        @java.lang.Override
        public ByteString getQueryBytes() {
            return instance.getQueryBytes();
        }


        /**
         * <code>string query = 1;</code>
         */
        public Builder clearQuery() {
            copyOnWrite();
            instance.clearQuery();
            return this;
        }

        /**
         * <code>string query = 1;</code>
         */
        public Builder setQueryBytes(
                ByteString value) {
            copyOnWrite();
            instance.setQueryBytes(value);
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
                return new SearchPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "query_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SearchPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SearchPayload>(DEFAULT_INSTANCE);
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

    public static final SearchPayload DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SearchPayload();
        GeneratedMessageLite.registerDefaultInstance(SearchPayload.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance.
     */
    public static SearchPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<SearchPayload> PARSER;

    /**
     * Returns the parser for this type.
     */
    public static Parser<SearchPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
