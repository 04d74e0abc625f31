package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SuggestionPayload extends GeneratedMessageLite<SuggestionPayload, SuggestionPayload.Builder> implements SuggestionPayloadOrBuilder {
    public static final SuggestionPayload DEFAULT_INSTANCE = new SuggestionPayload();
    public static final int GENRE_FIELD_NUMBER = 1;
    public static volatile Parser<SuggestionPayload> PARSER;
    public String genre_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SuggestionPayload, Builder> implements SuggestionPayloadOrBuilder {
        public Builder() {
            super(SuggestionPayload.DEFAULT_INSTANCE);
        }

        public Builder clearGenre() {
            copyOnWrite();
            ((SuggestionPayload) this.instance).clearGenre();
            return this;
        }

        @Override
        public String getGenre() {
            return ((SuggestionPayload) this.instance).getGenre();
        }

        @Override
        public ByteString getGenreBytes() {
            return ((SuggestionPayload) this.instance).getGenreBytes();
        }

        public Builder setGenre(String value) {
            copyOnWrite();
            ((SuggestionPayload) this.instance).setGenre(value);
            return this;
        }

        public Builder setGenreBytes(ByteString value) {
            copyOnWrite();
            ((SuggestionPayload) this.instance).setGenreBytes(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SuggestionPayload.class, DEFAULT_INSTANCE);
    }

    private void clearGenre() {
        this.genre_ = getDefaultInstance().getGenre();
    }

    public static SuggestionPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SuggestionPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SuggestionPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SuggestionPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SuggestionPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SuggestionPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SuggestionPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setGenre(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.genre_ = value;
    }

    private void setGenreBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.genre_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SuggestionPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"genre_"};
                // Encoded field layout read by the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SuggestionPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (SuggestionPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getGenre() {
        return this.genre_;
    }

    @Override
    public ByteString getGenreBytes() {
        return ByteString.copyFromUtf8(this.genre_);
    }
}
