package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FavoriteSongOrderPayload extends GeneratedMessageLite<FavoriteSongOrderPayload, FavoriteSongOrderPayload.Builder> implements FavoriteSongOrderPayloadOrBuilder {
    public static final FavoriteSongOrderPayload DEFAULT_INSTANCE = new FavoriteSongOrderPayload();
    public static final int ORDER_FIELD_NUMBER = 2;
    public static volatile Parser<FavoriteSongOrderPayload> PARSER = null;
    public static final int SONGID_FIELD_NUMBER = 1;
    public int order_;
    public int songID_;

    private void clearOrder() {
        this.order_ = 0;
    }

    private void clearSongID() {
        this.songID_ = 0;
    }

    public static FavoriteSongOrderPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FavoriteSongOrderPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteSongOrderPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FavoriteSongOrderPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOrder(int value) {
        this.order_ = value;
    }

    private void setSongID(int value) {
        this.songID_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<FavoriteSongOrderPayload> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FavoriteSongOrderPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[]{"songID_", "order_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FavoriteSongOrderPayload> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (FavoriteSongOrderPayload.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    @Override
    public int getOrder() {
        return this.order_;
    }

    @Override
    public int getSongID() {
        return this.songID_;
    }

    public static Builder newBuilder(FavoriteSongOrderPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FavoriteSongOrderPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteSongOrderPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteSongOrderPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteSongOrderPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteSongOrderPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteSongOrderPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteSongOrderPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteSongOrderPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteSongOrderPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteSongOrderPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FavoriteSongOrderPayload.class, DEFAULT_INSTANCE);
    }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteSongOrderPayload, Builder> implements FavoriteSongOrderPayloadOrBuilder {
        public Builder() {
            super(FavoriteSongOrderPayload.DEFAULT_INSTANCE);
        }
        public Builder clearOrder() {
            copyOnWrite();
            ((FavoriteSongOrderPayload) this.instance).clearOrder();
            return this;
        }

        public Builder clearSongID() {
            copyOnWrite();
            ((FavoriteSongOrderPayload) this.instance).clearSongID();
            return this;
        }

        @Override
        public int getOrder() {
            return this.instance.getOrder();
        }

        @Override
        public int getSongID() {
            return this.instance.getSongID();
        }

        public Builder setOrder(int value) {
            copyOnWrite();
            ((FavoriteSongOrderPayload) this.instance).setOrder(value);
            return this;
        }

        public Builder setSongID(int value) {
            copyOnWrite();
            ((FavoriteSongOrderPayload) this.instance).setSongID(value);
            return this;
        }
    }
}
