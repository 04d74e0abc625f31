package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FavoriteArtists extends GeneratedMessageLite<FavoriteArtists, FavoriteArtists.Builder> implements FavoriteArtistsOrBuilder {
    public static final int ARTISTS_FIELD_NUMBER = 1;
    public static final FavoriteArtists DEFAULT_INSTANCE = new FavoriteArtists();
    public static volatile Parser<FavoriteArtists> PARSER;
    public Internal.ProtobufList<Artist> artists_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(FavoriteArtists.class, DEFAULT_INSTANCE);
    }

    public static FavoriteArtists getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FavoriteArtists> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public List<Artist> getArtistsList() {
        return this.artists_;
    }

    public List<? extends ArtistOrBuilder> getArtistsOrBuilderList() {
        return this.artists_;
    }

    public int getArtistsCount() {
        return this.artists_.size();
    }

    public Artist getArtists(int index) {
        return this.artists_.get(index);
    }

    public ArtistOrBuilder getArtistsOrBuilder(int index) {
        return this.artists_.get(index);
    }

    private void ensureArtistsIsMutable() {
        if (!this.artists_.isModifiable()) {
            this.artists_ = GeneratedMessageLite.mutableCopy(this.artists_);
        }
    }

    private void setArtists(int index, Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsIsMutable();
        this.artists_.set(index, value);
    }

    private void setArtists(int index, Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        this.artists_.set(index, builderForValue.build());
    }

    private void addArtists(Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsIsMutable();
        this.artists_.add(value);
    }

    private void addArtists(int index, Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsIsMutable();
        this.artists_.add(index, value);
    }

    private void addArtists(Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        this.artists_.add(builderForValue.build());
    }

    private void addArtists(int index, Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        this.artists_.add(index, builderForValue.build());
    }

    private void addAllArtists(Iterable<? extends Artist> values) {
        ensureArtistsIsMutable();
        AbstractMessageLite.addAll(values, this.artists_);
    }

    private void clearArtists() {
        this.artists_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeArtists(int index) {
        ensureArtistsIsMutable();
        this.artists_.remove(index);
    }

    public static FavoriteArtists parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteArtists parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteArtists parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteArtists parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteArtists parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteArtists parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteArtists parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteArtists parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteArtists parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteArtists parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteArtists parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteArtists parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FavoriteArtists prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FavoriteArtists();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"artists_", Artist.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (FavoriteArtists.class) {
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

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteArtists, Builder> implements FavoriteArtistsOrBuilder {
        /* synthetic */ public Builder(Void x0) {
            this();
        }

        public Builder() {
            super(FavoriteArtists.DEFAULT_INSTANCE);
        }

        public List<Artist> getArtistsList() {
            return Collections.unmodifiableList(((FavoriteArtists) this.instance).getArtistsList());
        }

        public int getArtistsCount() {
            return ((FavoriteArtists) this.instance).getArtistsCount();
        }

        public Artist getArtists(int index) {
            return ((FavoriteArtists) this.instance).getArtists(index);
        }

        public Builder setArtists(int index, Artist value) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).setArtists(index, value);
            return this;
        }

        public Builder setArtists(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).setArtists(index, builderForValue);
            return this;
        }

        public Builder addArtists(Artist value) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).addArtists(value);
            return this;
        }

        public Builder addArtists(int index, Artist value) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).addArtists(index, value);
            return this;
        }

        public Builder addArtists(com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).addArtists(builderForValue);
            return this;
        }

        public Builder addArtists(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).addArtists(index, builderForValue);
            return this;
        }

        public Builder addAllArtists(Iterable<? extends Artist> values) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).addAllArtists(values);
            return this;
        }

        public Builder clearArtists() {
            copyOnWrite();
            ((FavoriteArtists) this.instance).clearArtists();
            return this;
        }

        public Builder removeArtists(int index) {
            copyOnWrite();
            ((FavoriteArtists) this.instance).removeArtists(index);
            return this;
        }
    }
}
