package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class AlbumSuggestionList extends GeneratedMessageLite<AlbumSuggestionList, AlbumSuggestionList.Builder> implements AlbumSuggestionListOrBuilder {
    public static final int ALBUM_FIELD_NUMBER = 1;
    public static final AlbumSuggestionList DEFAULT_INSTANCE = new AlbumSuggestionList();
    public static volatile Parser<AlbumSuggestionList> PARSER;
    public Internal.ProtobufList<Album> album_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(AlbumSuggestionList.class, DEFAULT_INSTANCE);
    }

    private void addAlbum(Album value) {
        if (value != null) {
            ensureAlbumIsMutable();
            this.album_.add(value);
            return;
        }
        throw null;
    }

    private void addAlbum(int index, Album value) {
        if (value != null) {
            ensureAlbumIsMutable();
            this.album_.add(index, value);
            return;
        }
        throw null;
    }

    private void addAlbum(Album.Builder builderForValue) {
        ensureAlbumIsMutable();
        this.album_.add(builderForValue.build());
    }

    private void addAlbum(int index, Album.Builder builderForValue) {
        ensureAlbumIsMutable();
        this.album_.add(index, builderForValue.build());
    }

    private void addAllAlbum(Iterable<? extends Album> values) {
        ensureAlbumIsMutable();
        AbstractMessageLite.addAll(values, this.album_);
    }

    private void clearAlbum() {
        this.album_ = emptyProtobufList();
    }

    private void ensureAlbumIsMutable() {
        if (!this.album_.isModifiable()) {
            this.album_ = GeneratedMessageLite.mutableCopy(this.album_);
        }
    }

    public static AlbumSuggestionList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AlbumSuggestionList parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AlbumSuggestionList parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Parser<AlbumSuggestionList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAlbum(int index) {
        ensureAlbumIsMutable();
        this.album_.remove(index);
    }

    private void setAlbum(int index, Album value) {
        if (value != null) {
            ensureAlbumIsMutable();
            this.album_.set(index, value);
            return;
        }
        throw null;
    }

    private void setAlbum(int index, Album.Builder builderForValue) {
        ensureAlbumIsMutable();
        this.album_.set(index, builderForValue.build());
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AlbumSuggestionList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"album_", Album.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AlbumSuggestionList> parser = PARSER;
                if (parser == null) {
                    synchronized (AlbumSuggestionList.class) {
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

    @Override
    public Album getAlbum(int index) {
        return this.album_.get(index);
    }

    @Override
    public int getAlbumCount() {
        return this.album_.size();
    }

    @Override
    public List<Album> getAlbumList() {
        return this.album_;
    }

    public AlbumOrBuilder getAlbumOrBuilder(int index) {
        return this.album_.get(index);
    }

    public List<? extends AlbumOrBuilder> getAlbumOrBuilderList() {
        return this.album_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AlbumSuggestionList, Builder> implements AlbumSuggestionListOrBuilder {
        public Builder() {
            super(AlbumSuggestionList.DEFAULT_INSTANCE);
        }

        public Builder addAlbum(Album value) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).addAlbum(value);
            return this;
        }

        public Builder addAllAlbum(Iterable<? extends Album> values) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).addAllAlbum(values);
            return this;
        }

        public Builder clearAlbum() {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).clearAlbum();
            return this;
        }

        public Builder removeAlbum(int index) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).removeAlbum(index);
            return this;
        }

        public Builder setAlbum(int index, Album value) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).setAlbum(index, value);
            return this;
        }

        public Builder addAlbum(int index, Album value) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).addAlbum(index, value);
            return this;
        }

        public Builder setAlbum(int index, Album.Builder builderForValue) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).setAlbum(index, builderForValue);
            return this;
        }

        public Builder addAlbum(Album.Builder builderForValue) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).addAlbum(builderForValue);
            return this;
        }

        public Builder addAlbum(int index, Album.Builder builderForValue) {
            copyOnWrite();
            ((AlbumSuggestionList) this.instance).addAlbum(index, builderForValue);
            return this;
        }

        @Override
        public Album getAlbum(int index) {
            return ((AlbumSuggestionList) this.instance).getAlbum(index);
        }

        @Override
        public int getAlbumCount() {
            return ((AlbumSuggestionList) this.instance).getAlbumCount();
        }

        @Override
        public List<Album> getAlbumList() {
            return Collections.unmodifiableList(((AlbumSuggestionList) this.instance).getAlbumList());
        }
    }

    public static Builder newBuilder(AlbumSuggestionList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AlbumSuggestionList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AlbumSuggestionList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AlbumSuggestionList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static AlbumSuggestionList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AlbumSuggestionList parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AlbumSuggestionList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AlbumSuggestionList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AlbumSuggestionList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AlbumSuggestionList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AlbumSuggestionList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
