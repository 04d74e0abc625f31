package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Protobuf type {@code FAQPayload}
 */
public  final class FAQPayload extends
        GeneratedMessageLite<
                FAQPayload, FAQPayload.Builder> implements
        FAQPayloadOrBuilder {
    public FAQPayload() {
        language_ = "";
    }
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public String language_;
    /**
     * <code>string language = 1;</code>
     * @return The language.
     */
    @Override
    public String getLanguage() {
        return language_;
    }
    /**
     * <code>string language = 1;</code>
     * @return The bytes for language.
     */
    @Override
    public ByteString
    getLanguageBytes() {
        return ByteString.copyFromUtf8(language_);
    }
    /**
     * <code>string language = 1;</code>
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
     * <code>string language = 1;</code>
     */
    private void clearLanguage() {

        language_ = getDefaultInstance().getLanguage();
    }
    /**
     * <code>string language = 1;</code>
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

    public static FAQPayload parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FAQPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FAQPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FAQPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FAQPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FAQPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FAQPayload parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FAQPayload parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FAQPayload parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FAQPayload parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FAQPayload parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FAQPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FAQPayload prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code FAQPayload}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FAQPayload, Builder> implements
            FAQPayloadOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string language = 1;</code>
         * @return The language.
         */
        @Override
        public String getLanguage() {
            return instance.getLanguage();
        }
        /**
         * <code>string language = 1;</code>
         * @return The bytes for language.
         */
        @Override
        public ByteString
        getLanguageBytes() {
            return instance.getLanguageBytes();
        }
        /**
         * <code>string language = 1;</code>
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
         * <code>string language = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }
        /**
         * <code>string language = 1;</code>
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
                return new FAQPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "language_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FAQPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (FAQPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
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


    public static final FAQPayload DEFAULT_INSTANCE;
    static {
        FAQPayload defaultInstance = new FAQPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FAQPayload.class, defaultInstance);
    }

    public static FAQPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<FAQPayload> PARSER;

    public static Parser<FAQPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
