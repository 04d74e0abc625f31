package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FavoriteAlbums extends GeneratedMessageLite<FavoriteAlbums, FavoriteAlbums.Builder> implements FavoriteAlbumsOrBuilder {
    public static final int ALBUMS_FIELD_NUMBER = 1;
    public static final FavoriteAlbums DEFAULT_INSTANCE = new FavoriteAlbums();
    public static volatile Parser<FavoriteAlbums> PARSER;
    public Internal.ProtobufList<Album> albums_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(FavoriteAlbums.class, DEFAULT_INSTANCE);
    }

    public static FavoriteAlbums getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FavoriteAlbums> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public List<Album> getAlbumsList() {
        return this.albums_;
    }

    public List<? extends AlbumOrBuilder> getAlbumsOrBuilderList() {
        return this.albums_;
    }

    public int getAlbumsCount() {
        return this.albums_.size();
    }

    public Album getAlbums(int index) {
        return this.albums_.get(index);
    }

    public AlbumOrBuilder getAlbumsOrBuilder(int index) {
        return this.albums_.get(index);
    }

    private void ensureAlbumsIsMutable() {
        if (!this.albums_.isModifiable()) {
            this.albums_ = GeneratedMessageLite.mutableCopy(this.albums_);
        }
    }

    private void setAlbums(int index, Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAlbumsIsMutable();
        this.albums_.set(index, value);
    }

    private void setAlbums(int index, Album.Builder builderForValue) {
        ensureAlbumsIsMutable();
        this.albums_.set(index, builderForValue.build());
    }

    private void addAlbums(Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAlbumsIsMutable();
        this.albums_.add(value);
    }

    private void addAlbums(int index, Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAlbumsIsMutable();
        this.albums_.add(index, value);
    }

    private void addAlbums(Album.Builder builderForValue) {
        ensureAlbumsIsMutable();
        this.albums_.add(builderForValue.build());
    }

    private void addAlbums(int index, Album.Builder builderForValue) {
        ensureAlbumsIsMutable();
        this.albums_.add(index, builderForValue.build());
    }

    private void addAllAlbums(Iterable<? extends Album> values) {
        ensureAlbumsIsMutable();
        AbstractMessageLite.addAll(values, this.albums_);
    }

    private void clearAlbums() {
        this.albums_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeAlbums(int index) {
        ensureAlbumsIsMutable();
        this.albums_.remove(index);
    }

    public static FavoriteAlbums parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteAlbums parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteAlbums parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteAlbums parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteAlbums parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteAlbums parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteAlbums parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteAlbums parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteAlbums parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteAlbums parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteAlbums parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteAlbums parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FavoriteAlbums prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FavoriteAlbums();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"albums_", Album.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (FavoriteAlbums.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteAlbums, Builder> implements FavoriteAlbumsOrBuilder {
        /* synthetic */ public Builder(Void x0) {
            this();
        }

        public Builder() {
            super(FavoriteAlbums.DEFAULT_INSTANCE);
        }

        public List<Album> getAlbumsList() {
            return Collections.unmodifiableList(((FavoriteAlbums) this.instance).getAlbumsList());
        }

        public int getAlbumsCount() {
            return ((FavoriteAlbums) this.instance).getAlbumsCount();
        }

        public Album getAlbums(int index) {
            return ((FavoriteAlbums) this.instance).getAlbums(index);
        }

        public Builder setAlbums(int index, Album value) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).setAlbums(index, value);
            return this;
        }

        public Builder setAlbums(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).setAlbums(index, builderForValue);
            return this;
        }

        public Builder addAlbums(Album value) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).addAlbums(value);
            return this;
        }

        public Builder addAlbums(int index, Album value) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).addAlbums(index, value);
            return this;
        }

        public Builder addAlbums(com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).addAlbums(builderForValue);
            return this;
        }

        public Builder addAlbums(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).addAlbums(index, builderForValue);
            return this;
        }

        public Builder addAllAlbums(Iterable<? extends Album> values) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).addAllAlbums(values);
            return this;
        }

        public Builder clearAlbums() {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).clearAlbums();
            return this;
        }

        public Builder removeAlbums(int index) {
            copyOnWrite();
            ((FavoriteAlbums) this.instance).removeAlbums(index);
            return this;
        }
    }
}
