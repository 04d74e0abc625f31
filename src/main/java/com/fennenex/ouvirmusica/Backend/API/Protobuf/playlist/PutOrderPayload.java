package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class PutOrderPayload extends GeneratedMessageLite<PutOrderPayload, PutOrderPayload.Builder> implements PutOrderPayloadOrBuilder {
    public static final PutOrderPayload DEFAULT_INSTANCE = new PutOrderPayload();
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ORDER_FIELD_NUMBER = 3;
    public static volatile Parser<PutOrderPayload> PARSER = null;
    public static final int PLAYLISTSONGID_FIELD_NUMBER = 2;
    public int id_;
    public int order_;
    public int playlistSongID_;

    private void clearId() {
        this.id_ = 0;
    }

    private void clearOrder() {
        this.order_ = 0;
    }

    private void clearPlaylistSongID() {
        this.playlistSongID_ = 0;
    }

    public static PutOrderPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PutOrderPayload putOrderPayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(putOrderPayload);
    }

    public static PutOrderPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PutOrderPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PutOrderPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PutOrderPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PutOrderPayload parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PutOrderPayload parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PutOrderPayload parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PutOrderPayload parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PutOrderPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PutOrderPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PutOrderPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PutOrderPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Parser<PutOrderPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setOrder(int value) {
        this.order_ = value;
    }

    private void setPlaylistSongID(int value) {
        this.playlistSongID_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PutOrderPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names in the order described by the message info string
                Object[] objArr = {"id_", "playlistSongID_", "order_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the parser, double-checked under the class lock
                Parser<PutOrderPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (PutOrderPayload.class) {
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

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutOrderPayloadOrBuilder
    public int getId() {
        return this.id_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutOrderPayloadOrBuilder
    public int getOrder() {
        return this.order_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutOrderPayloadOrBuilder
    public int getPlaylistSongID() {
        return this.playlistSongID_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PutOrderPayload, Builder> implements PutOrderPayloadOrBuilder {
        public Builder() {
            super(PutOrderPayload.DEFAULT_INSTANCE);
        }

        public Builder clearId() {
            copyOnWrite();
            ((PutOrderPayload) this.instance).clearId();
            return this;
        }

        public Builder clearOrder() {
            copyOnWrite();
            ((PutOrderPayload) this.instance).clearOrder();
            return this;
        }

        public Builder clearPlaylistSongID() {
            copyOnWrite();
            ((PutOrderPayload) this.instance).clearPlaylistSongID();
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutOrderPayloadOrBuilder
        public int getId() {
            return ((PutOrderPayload) this.instance).getId();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutOrderPayloadOrBuilder
        public int getOrder() {
            return ((PutOrderPayload) this.instance).getOrder();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.PutOrderPayloadOrBuilder
        public int getPlaylistSongID() {
            return ((PutOrderPayload) this.instance).getPlaylistSongID();
        }

        public Builder setId(int value) {
            copyOnWrite();
            ((PutOrderPayload) this.instance).setId(value);
            return this;
        }

        public Builder setOrder(int value) {
            copyOnWrite();
            ((PutOrderPayload) this.instance).setOrder(value);
            return this;
        }

        public Builder setPlaylistSongID(int value) {
            copyOnWrite();
            ((PutOrderPayload) this.instance).setPlaylistSongID(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PutOrderPayload.class, DEFAULT_INSTANCE);
    }
}
