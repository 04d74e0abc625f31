package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class PutVisibilityPayload extends GeneratedMessageLite<PutVisibilityPayload, PutVisibilityPayload.Builder> implements PutVisibilityPayloadOrBuilder {
    public static final PutVisibilityPayload DEFAULT_INSTANCE = new PutVisibilityPayload();
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile Parser<PutVisibilityPayload> PARSER = null;
    public static final int VISIBILITY_FIELD_NUMBER = 2;
    public int id_;
    public String visibility_ = "";

    private void clearId() {
        this.id_ = 0;
    }

    private void clearVisibility() {
        this.visibility_ = getDefaultInstance().getVisibility();
    }

    public static PutVisibilityPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PutVisibilityPayload putVisibilityPayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(putVisibilityPayload);
    }

    public static PutVisibilityPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PutVisibilityPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PutVisibilityPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PutVisibilityPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PutVisibilityPayload parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PutVisibilityPayload parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PutVisibilityPayload parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PutVisibilityPayload parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PutVisibilityPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PutVisibilityPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PutVisibilityPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PutVisibilityPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Parser<PutVisibilityPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setVisibility(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.visibility_ = value;
    }

    private void setVisibilityBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.visibility_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PutVisibilityPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names in the order described by the message info string
                Object[] objArr = {"id_", "visibility_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u0208", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the parser, double-checked under the class lock
                Parser<PutVisibilityPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (PutVisibilityPayload.class) {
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

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutVisibilityPayloadOrBuilder
    public int getId() {
        return this.id_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutVisibilityPayloadOrBuilder
    public String getVisibility() {
        return this.visibility_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutVisibilityPayloadOrBuilder
    public ByteString getVisibilityBytes() {
        return ByteString.copyFromUtf8(this.visibility_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PutVisibilityPayload, Builder> implements PutVisibilityPayloadOrBuilder {
        public Builder() {
            super(PutVisibilityPayload.DEFAULT_INSTANCE);
        }

        public Builder clearId() {
            copyOnWrite();
            ((PutVisibilityPayload) this.instance).clearId();
            return this;
        }

        public Builder clearVisibility() {
            copyOnWrite();
            ((PutVisibilityPayload) this.instance).clearVisibility();
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutVisibilityPayloadOrBuilder
        public int getId() {
            return ((PutVisibilityPayload) this.instance).getId();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutVisibilityPayloadOrBuilder
        public String getVisibility() {
            return ((PutVisibilityPayload) this.instance).getVisibility();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutVisibilityPayloadOrBuilder
        public ByteString getVisibilityBytes() {
            return ((PutVisibilityPayload) this.instance).getVisibilityBytes();
        }

        public Builder setId(int value) {
            copyOnWrite();
            ((PutVisibilityPayload) this.instance).setId(value);
            return this;
        }

        public Builder setVisibility(String value) {
            copyOnWrite();
            ((PutVisibilityPayload) this.instance).setVisibility(value);
            return this;
        }

        public Builder setVisibilityBytes(ByteString byteString) {
            copyOnWrite();
            ((PutVisibilityPayload) this.instance).setVisibilityBytes(byteString);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PutVisibilityPayload.class, DEFAULT_INSTANCE);
    }
}
