package com.fennenex.ouvirmusica.Backend.API.Protobuf.stats;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class GetPayload extends GeneratedMessageLite<GetPayload, GetPayload.Builder> implements GetPayloadOrBuilder{

    public static final GetPayload DEFAULT_INSTANCE;
    public static volatile Parser<GetPayload> PARSER;

    static {
        DEFAULT_INSTANCE = new GetPayload();

        GeneratedMessageLite.registerDefaultInstance(GetPayload.class, DEFAULT_INSTANCE);
    }

    public static GetPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GetPayload.Builder newBuilder() {
        return (GetPayload.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static GetPayload.Builder newBuilder(GetPayload obj) {
        return (GetPayload.Builder)DEFAULT_INSTANCE.createBuilder(obj);
    }

    public static GetPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetPayload parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetPayload parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetPayload parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetPayload parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static GetPayload parseFrom(byte[] b) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static GetPayload parseFrom(byte[] b, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite);
    }

    public static GetPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetPayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object o, Object o1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new GetPayload();
            }
            case GET_PARSER: {
                Parser<GetPayload> parser;
                if ((parser = PARSER) == null) {
                    synchronized (GetPayload.class) {
                        if ((parser = PARSER) == null) {
                            parser = (PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetPayload, Builder> implements GetPayloadOrBuilder {
        // Construct using GetPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
