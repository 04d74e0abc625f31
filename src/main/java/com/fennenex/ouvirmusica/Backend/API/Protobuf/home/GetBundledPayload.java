package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class GetBundledPayload extends GeneratedMessageLite<GetBundledPayload, GetBundledPayload.Builder> implements GetBundledPayloadOrBuilder {
    public static final int GENRE_FIELD_NUMBER = 1;
    public static final int LIMIT_FIELD_NUMBER = 3;
    public static final int PERSONA_FIELD_NUMBER = 2;
    public static final GetBundledPayload DEFAULT_INSTANCE = new GetBundledPayload();
    public static volatile Parser<GetBundledPayload> PARSER;
    public String genre_ = "";
    public int limit_;
    public int persona_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetBundledPayload, Builder> implements GetBundledPayloadOrBuilder {
        public Builder() {
            super(GetBundledPayload.DEFAULT_INSTANCE);
        }

        public Builder clearGenre() {
            copyOnWrite();
            ((GetBundledPayload) this.instance).clearGenre();
            return this;
        }

        public Builder clearLimit() {
            copyOnWrite();
            ((GetBundledPayload) this.instance).clearLimit();
            return this;
        }

        public Builder clearPersona() {
            copyOnWrite();
            ((GetBundledPayload) this.instance).clearPersona();
            return this;
        }

        public String getGenre() {
            return ((GetBundledPayload) this.instance).getGenre();
        }

        public ByteString getGenreBytes() {
            return ((GetBundledPayload) this.instance).getGenreBytes();
        }

        public int getLimit() {
            return ((GetBundledPayload) this.instance).getLimit();
        }

        public int getPersona() {
            return ((GetBundledPayload) this.instance).getPersona();
        }

        public Builder setGenre(String value) {
            copyOnWrite();
            ((GetBundledPayload) this.instance).setGenre(value);
            return this;
        }

        public Builder setGenreBytes(ByteString value) {
            copyOnWrite();
            ((GetBundledPayload) this.instance).setGenreBytes(value);
            return this;
        }

        public Builder setLimit(int value) {
            copyOnWrite();
            ((GetBundledPayload) this.instance).setLimit(value);
            return this;
        }

        public Builder setPersona(int value) {
            copyOnWrite();
            ((GetBundledPayload) this.instance).setPersona(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GetBundledPayload.class, DEFAULT_INSTANCE);
    }

    private void clearGenre() {
        this.genre_ = getDefaultInstance().getGenre();
    }

    private void clearLimit() {
        this.limit_ = 0;
    }

    private void clearPersona() {
        this.persona_ = 0;
    }

    public static GetBundledPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetBundledPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetBundledPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (GetBundledPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBundledPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetBundledPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetBundledPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBundledPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetBundledPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBundledPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetBundledPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBundledPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetBundledPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBundledPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetBundledPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBundledPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetBundledPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<GetBundledPayload> parser() {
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

    private void setLimit(int value) {
        this.limit_ = value;
    }

    private void setPersona(int value) {
        this.persona_ = value;
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetBundledPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u000b\u0003\u000b", new Object[]{"genre_", "persona_", "limit_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetBundledPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (GetBundledPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getGenre() {
        return this.genre_;
    }

    public ByteString getGenreBytes() {
        return ByteString.copyFromUtf8(this.genre_);
    }

    public int getLimit() {
        return this.limit_;
    }

    public int getPersona() {
        return this.persona_;
    }
}
