package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.SongOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class Songs extends GeneratedMessageLite<Songs, Songs.Builder> implements SongsOrBuilder {
    public static final Songs DEFAULT_INSTANCE = new Songs();
    public static final int LIST_FIELD_NUMBER = 1;
    public static volatile Parser<Songs> PARSER = null;
    public Internal.ProtobufList<Song> list_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(Songs.class, DEFAULT_INSTANCE);
    }

    private void addAllList(Iterable<? extends Song> values) {
        ensureListIsMutable();
        AbstractMessageLite.addAll(values, this.list_);
    }

    private void addList(Song value) {
        if (value != null) {
            ensureListIsMutable();
            this.list_.add(value);
            return;
        }
        throw null;
    }

    private void addList(int index, Song value) {
        if (value != null) {
            ensureListIsMutable();
            this.list_.add(index, value);
            return;
        }
        throw null;
    }

    private void addList(Song.Builder builderForValue) {
        ensureListIsMutable();
        this.list_.add(builderForValue.build());
    }

    private void addList(int index, Song.Builder builderForValue) {
        ensureListIsMutable();
        this.list_.add(index, builderForValue.build());
    }

    private void clearList() {
        this.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureListIsMutable() {
        if (!this.list_.isModifiable()) {
            this.list_ = GeneratedMessageLite.mutableCopy(this.list_);
        }
    }

    public static Songs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Songs parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Songs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Songs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeList(int index) {
        ensureListIsMutable();
        this.list_.remove(index);
    }

    private void setList(int index, Song value) {
        if (value != null) {
            ensureListIsMutable();
            this.list_.set(index, value);
            return;
        }
        throw null;
    }

    private void setList(int index, Song.Builder builderForValue) {
        ensureListIsMutable();
        this.list_.set(index, builderForValue.build());
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Songs();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"list_", Song.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Songs> parser = PARSER;
                if (parser == null) {
                    synchronized (Songs.class) {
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

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.SongsOrBuilder
    public Song getList(int index) {
        return this.list_.get(index);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.SongsOrBuilder
    public int getListCount() {
        return this.list_.size();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.SongsOrBuilder
    public List<Song> getListList() {
        return this.list_;
    }

    public SongOrBuilder getListOrBuilder(int index) {
        return this.list_.get(index);
    }

    public List<? extends SongOrBuilder> getListOrBuilderList() {
        return this.list_;
    }

    public static Builder newBuilder(Songs prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Songs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Songs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Songs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Songs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Songs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Songs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Songs parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Songs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Songs parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Songs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Songs, Builder> implements SongsOrBuilder {
        public Builder() {
            super(Songs.DEFAULT_INSTANCE);
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.SongsOrBuilder
        public List<Song> getListList() {
            return Collections.unmodifiableList(((Songs) this.instance).getListList());
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.SongsOrBuilder
        public int getListCount() {
            return ((Songs) this.instance).getListCount();
        }

        public Builder addAllList(Iterable<? extends Song> values) {
            copyOnWrite();
            ((Songs) this.instance).addAllList(values);
            return this;
        }

        public Builder addList(Song value) {
            copyOnWrite();
            ((Songs) this.instance).addList(value);
            return this;
        }

        public Builder addList(int index, Song value) {
            copyOnWrite();
            ((Songs) this.instance).addList(index, value);
            return this;
        }

        public Builder setList(int index, Song value) {
            copyOnWrite();
            ((Songs) this.instance).setList(index, value);
            return this;
        }

        public Builder setList(int index, Song.Builder builderForValue) {
            copyOnWrite();
            ((Songs) this.instance).setList(index, builderForValue);
            return this;
        }

        public Builder addList(Song.Builder builderForValue) {
            copyOnWrite();
            ((Songs) this.instance).addList(builderForValue);
            return this;
        }

        public Builder addList(int index, Song.Builder builderForValue) {
            copyOnWrite();
            ((Songs) this.instance).addList(index, builderForValue);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.top.SongsOrBuilder
        public Song getList(int index) {
            return ((Songs) this.instance).getList(index);
        }

        public Builder clearList() {
            copyOnWrite();
            ((Songs) this.instance).clearList();
            return this;
        }

        public Builder removeList(int index) {
            copyOnWrite();
            ((Songs) this.instance).removeList(index);
            return this;
        }
    }
}
