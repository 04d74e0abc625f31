package com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class Composer extends GeneratedMessageLite<Composer, Composer.Builder> implements ComposerOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static volatile Parser<Composer> PARSER;
    public static final Composer DEFAULT_INSTANCE = new Composer();
    public int id_;
    public String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Composer.class, DEFAULT_INSTANCE);
    }

    private void clearId() {
        id_ = 0;
    }

    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    public static Composer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Composer.Builder newBuilder() {
        return (Composer.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Composer parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Composer parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser<Composer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(int id) {
        this.id_ = id;
    }

    private void setName(String name) {
        if (name == null) {
            throw null;
        }
        this.name_ = name;
    }

    private void setNameBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        name_ = bytes.toStringUtf8();
    }

    // Handles the reflective operations the protobuf-lite runtime requests.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Composer();
            case NEW_BUILDER:
                return new Composer.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] fields = {"id_", "name_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u000b\u0002\u0208", fields);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Composer.class) {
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
    public int getId() {
        return id_;
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    public static Composer.Builder newBuilder(Composer composer) {
        return (Composer.Builder) DEFAULT_INSTANCE.createBuilder(composer);
    }

    public static Composer parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static Composer parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static Composer parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Composer parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Composer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Composer parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Composer parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Composer parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static Composer parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Composer parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Composer, Composer.Builder>
            implements ComposerOrBuilder {

        public Composer.Builder clearId() {
            copyOnWrite();
            ((Composer) instance).clearId();
            return this;
        }

        public Composer.Builder clearName() {
            copyOnWrite();
            ((Composer) instance).clearName();
            return this;
        }

        @Override
        public int getId() {
            return instance.getId();
        }

        @Override
        public String getName() {
            return instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        public Composer.Builder setId(int value) {
            copyOnWrite();
            ((Composer) instance).setId(value);
            return this;
        }

        public Composer.Builder setName(String value) {
            copyOnWrite();
            ((Composer) instance).setName(value);
            return this;
        }

        public Composer.Builder setNameBytes(ByteString bytes) {
            copyOnWrite();
            ((Composer) instance).setNameBytes(bytes);
            return this;
        }

        public Builder() {
            super(Composer.DEFAULT_INSTANCE);
        }
    }
}
