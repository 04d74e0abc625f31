package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class DeletePayload extends GeneratedMessageLite<DeletePayload, DeletePayload.Builder> implements DeletePayloadOrBuilder {
    public static final DeletePayload DEFAULT_INSTANCE = new DeletePayload();
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile Parser<DeletePayload> PARSER;
    public int id_;

    private void clearId() {
        this.id_ = 0;
    }

    public static DeletePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeletePayload payload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(payload);
    }

    public static DeletePayload parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return (DeletePayload) parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static DeletePayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (DeletePayload) parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static DeletePayload parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static DeletePayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static DeletePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeletePayload parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static DeletePayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeletePayload parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static DeletePayload parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static DeletePayload parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static DeletePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeletePayload parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (DeletePayload) parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Parser<DeletePayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(int id) {
        this.id_ = id;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeletePayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"id_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (DeletePayload.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getId() {
        return this.id_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DeletePayload.class, DEFAULT_INSTANCE);
    }

    /**
     * Protobuf type {@code DeletePayload}
     */

    public static final class Builder extends GeneratedMessageLite.Builder<DeletePayload, Builder> implements DeletePayloadOrBuilder {

        public Builder() {
            super(DeletePayload.DEFAULT_INSTANCE);
        }

        public Builder clearId() {
            this.copyOnWrite();
            ((DeletePayload) this.instance).clearId();
            return this;
        }

        public int getId() {
            return ((DeletePayload) this.instance).getId();
        }

        public Builder setId(int id) {
            this.copyOnWrite();
            ((DeletePayload) this.instance).setId(id);
            return this;
        }
    }

}
