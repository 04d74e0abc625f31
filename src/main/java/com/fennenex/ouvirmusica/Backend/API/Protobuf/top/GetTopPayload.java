package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class GetTopPayload extends GeneratedMessageLite<GetTopPayload, GetTopPayload.Builder> implements GetTopPayloadOrBuilder {
    public static final int GENRE_FIELD_NUMBER = 1;
    public static final GetTopPayload DEFAULT_INSTANCE = new GetTopPayload();
    public static final int LANGUAGE_FIELD_NUMBER = 5;
    public static final int LIMIT_FIELD_NUMBER = 4;
    public static volatile Parser<GetTopPayload> PARSER = null;
    public static final int PERIOD_FIELD_NUMBER = 2;
    public static final int START_FIELD_NUMBER = 3;
    public String genre_ = "";
    public String language_ = "";
    public int limit_;
    public int period_;
    public int start_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetTopPayload.class, DEFAULT_INSTANCE);
    }

    private void clearGenre() {
        this.genre_ = getDefaultInstance().getGenre();
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void clearLimit() {
        this.limit_ = 0;
    }

    private void clearPeriod() {
        this.period_ = 0;
    }

    private void clearStart() {
        this.start_ = 0;
    }

    public static GetTopPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetTopPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTopPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<GetTopPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setGenre(String value) {
        if (value != null) {
            this.genre_ = value;
            return;
        }
        throw null;
    }

    private void setGenreBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.genre_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setLanguage(String value) {
        if (value != null) {
            this.language_ = value;
            return;
        }
        throw null;
    }

    private void setLanguageBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.language_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setLimit(int value) {
        this.limit_ = value;
    }

    private void setPeriod(int value) {
        this.period_ = value;
    }

    private void setStart(int value) {
        this.start_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetTopPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u0208", new Object[]{"genre_", "period_", "start_", "limit_", "language_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetTopPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (GetTopPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
    public String getGenre() {
        return this.genre_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
    public ByteString getGenreBytes() {
        return ByteString.copyFromUtf8(this.genre_);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
    public String getLanguage() {
        return this.language_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
    public int getLimit() {
        return this.limit_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
    public int getPeriod() {
        return this.period_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
    public int getStart() {
        return this.start_;
    }

    public static Builder newBuilder(GetTopPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetTopPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTopPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTopPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetTopPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTopPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetTopPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTopPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTopPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTopPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTopPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetTopPayload, Builder> implements GetTopPayloadOrBuilder {
        public Builder() {
            super(GetTopPayload.DEFAULT_INSTANCE);
        }

        public Builder clearGenre() {
            copyOnWrite();
            ((GetTopPayload) this.instance).clearGenre();
            return this;
        }

        public Builder clearLanguage() {
            copyOnWrite();
            ((GetTopPayload) this.instance).clearLanguage();
            return this;
        }

        public Builder clearLimit() {
            copyOnWrite();
            ((GetTopPayload) this.instance).clearLimit();
            return this;
        }

        public Builder clearPeriod() {
            copyOnWrite();
            ((GetTopPayload) this.instance).clearPeriod();
            return this;
        }

        public Builder clearStart() {
            copyOnWrite();
            ((GetTopPayload) this.instance).clearStart();
            return this;
        }

        public Builder setGenre(String value) {
            copyOnWrite();
            ((GetTopPayload) this.instance).setGenre(value);
            return this;
        }

        public Builder setGenreBytes(ByteString value) {
            copyOnWrite();
            ((GetTopPayload) this.instance).setGenreBytes(value);
            return this;
        }

        public Builder setPeriod(int value) {
            copyOnWrite();
            ((GetTopPayload) this.instance).setPeriod(value);
            return this;
        }

        public Builder setStart(int value) {
            copyOnWrite();
            ((GetTopPayload) this.instance).setStart(value);
            return this;
        }

        public Builder setLimit(int value) {
            copyOnWrite();
            ((GetTopPayload) this.instance).setLimit(value);
            return this;
        }

        public Builder setLanguage(String value) {
            copyOnWrite();
            ((GetTopPayload) this.instance).setLanguage(value);
            return this;
        }

        public Builder setLanguageBytes(ByteString value) {
            copyOnWrite();
            ((GetTopPayload) this.instance).setLanguageBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
        public String getGenre() {
            return ((GetTopPayload) this.instance).getGenre();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
        public ByteString getGenreBytes() {
            return ((GetTopPayload) this.instance).getGenreBytes();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
        public int getPeriod() {
            return ((GetTopPayload) this.instance).getPeriod();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
        public int getStart() {
            return ((GetTopPayload) this.instance).getStart();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
        public int getLimit() {
            return ((GetTopPayload) this.instance).getLimit();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
        public String getLanguage() {
            return ((GetTopPayload) this.instance).getLanguage();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.GetTopPayloadOrBuilder
        public ByteString getLanguageBytes() {
            return ((GetTopPayload) this.instance).getLanguageBytes();
        }
    }
}
