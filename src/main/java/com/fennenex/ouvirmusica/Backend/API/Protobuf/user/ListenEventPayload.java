package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class ListenEventPayload extends GeneratedMessageLite<ListenEventPayload, ListenEventPayload.Builder> implements ListenEventPayloadOrBuilder {
    public static final ListenEventPayload DEFAULT_INSTANCE = new ListenEventPayload();
    public static final int PLAYLISTID_FIELD_NUMBER = 2;
    public static volatile Parser<ListenEventPayload> PARSER;
    public static final int SONGID_FIELD_NUMBER = 1;
    public String playlistID_ = "";
    public int songID_;

    public static final class Builder extends GeneratedMessageLite.Builder<ListenEventPayload, Builder> implements ListenEventPayloadOrBuilder {
        public Builder() {
            super(ListenEventPayload.DEFAULT_INSTANCE);
        }

        public Builder clearPlaylistID() {
            copyOnWrite();
            ((ListenEventPayload) this.instance).clearPlaylistID();
            return this;
        }

        public Builder clearSongID() {
            copyOnWrite();
            ((ListenEventPayload) this.instance).clearSongID();
            return this;
        }

        public String getPlaylistID() {
            return ((ListenEventPayload) this.instance).getPlaylistID();
        }

        public ByteString getPlaylistIDBytes() {
            return ((ListenEventPayload) this.instance).getPlaylistIDBytes();
        }

        public int getSongID() {
            return ((ListenEventPayload) this.instance).getSongID();
        }

        public Builder setPlaylistID(String playlistID) {
            copyOnWrite();
            ((ListenEventPayload) this.instance).setPlaylistID(playlistID);
            return this;
        }

        public Builder setPlaylistIDBytes(ByteString data) {
            copyOnWrite();
            ((ListenEventPayload) this.instance).setPlaylistIDBytes(data);
            return this;
        }

        public Builder setSongID(int i) {
            copyOnWrite();
            ((ListenEventPayload) this.instance).setSongID(i);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ListenEventPayload.class, DEFAULT_INSTANCE);
    }

    private void clearPlaylistID() {
        this.playlistID_ = getDefaultInstance().getPlaylistID();
    }

    private void clearSongID() {
        this.songID_ = 0;
    }

    public static ListenEventPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListenEventPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListenEventPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ListenEventPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPlaylistID(String playlistID) {
        playlistID.getClass();
        this.playlistID_ = playlistID;
    }

    private void setPlaylistIDBytes(ByteString data) {
        data.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(data);
        this.playlistID_ = data.toStringUtf8();
    }

    private void setSongID(int i) {
        this.songID_ = i;
    }

    // Dispatches the per-message operations requested by the protobuf runtime.
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListenEventPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u0208", new Object[]{"songID_", "playlistID_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListenEventPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ListenEventPayload.class) {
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

    public String getPlaylistID() {
        return this.playlistID_;
    }

    public ByteString getPlaylistIDBytes() {
        return ByteString.copyFromUtf8(this.playlistID_);
    }

    public int getSongID() {
        return this.songID_;
    }

    public static Builder newBuilder(ListenEventPayload listenEventPayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(listenEventPayload);
    }

    public static ListenEventPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ListenEventPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ListenEventPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListenEventPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListenEventPayload parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ListenEventPayload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ListenEventPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListenEventPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ListenEventPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListenEventPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
