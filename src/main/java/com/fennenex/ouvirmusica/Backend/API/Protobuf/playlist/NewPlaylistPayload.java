package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class NewPlaylistPayload extends GeneratedMessageLite<NewPlaylistPayload, NewPlaylistPayload.Builder> implements NewPlaylistPayloadOrBuilder {
    public static final NewPlaylistPayload DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    public static volatile Parser<NewPlaylistPayload> PARSER;
    public String name_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NewPlaylistPayload, Builder> implements NewPlaylistPayloadOrBuilder {
        public Builder() {
            super(NewPlaylistPayload.DEFAULT_INSTANCE);
        }

        public String getName() {
            return ((NewPlaylistPayload) this.instance).getName();
        }

        public ByteString getNameBytes() {
            return ((NewPlaylistPayload) this.instance).getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((NewPlaylistPayload) this.instance).setName(value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((NewPlaylistPayload) this.instance).clearName();
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((NewPlaylistPayload) this.instance).setNameBytes(value);
            return this;
        }
    }

    private void setName(String value) {
        if (value == null) {
            throw null;
        }
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setNameBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    public static NewPlaylistPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NewPlaylistPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new NewPlaylistPayload();
        GeneratedMessageLite.registerDefaultInstance(NewPlaylistPayload.class, DEFAULT_INSTANCE);
    }

    public static NewPlaylistPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NewPlaylistPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NewPlaylistPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NewPlaylistPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"name_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NewPlaylistPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (NewPlaylistPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Builder newBuilder(NewPlaylistPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NewPlaylistPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NewPlaylistPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NewPlaylistPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NewPlaylistPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NewPlaylistPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NewPlaylistPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NewPlaylistPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NewPlaylistPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NewPlaylistPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NewPlaylistPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
