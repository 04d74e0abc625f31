package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class ArtistSuggestionList extends GeneratedMessageLite<ArtistSuggestionList, ArtistSuggestionList.Builder> implements ArtistSuggestionListOrBuilder {
    public static final int ARTISTS_FIELD_NUMBER = 1;
    public static final ArtistSuggestionList DEFAULT_INSTANCE = new ArtistSuggestionList();
    public static volatile Parser<ArtistSuggestionList> PARSER;
    public Internal.ProtobufList<Artist> artists_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ArtistSuggestionList.class, DEFAULT_INSTANCE);
    }

    private void addAllArtists(Iterable<? extends Artist> values) {
        ensureArtistsIsMutable();
        AbstractMessageLite.addAll(values, this.artists_);
    }

    private void addArtists(Artist value) {
        if (value != null) {
            ensureArtistsIsMutable();
            this.artists_.add(value);
            return;
        }
        throw null;
    }

    private void addArtists(int index, Artist value) {
        if (value != null) {
            ensureArtistsIsMutable();
            this.artists_.add(index, value);
            return;
        }
        throw null;
    }

    private void addArtists(Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        this.artists_.add(builderForValue.build());
    }

    private void addArtists(int index, Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        this.artists_.add(index, builderForValue.build());
    }

    private void clearArtists() {
        this.artists_ = emptyProtobufList();
    }

    private void ensureArtistsIsMutable() {
        if (!this.artists_.isModifiable()) {
            this.artists_ = GeneratedMessageLite.mutableCopy(this.artists_);
        }
    }

    public static ArtistSuggestionList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ArtistSuggestionList parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ArtistSuggestionList parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ArtistSuggestionList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ArtistSuggestionList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeArtists(int index) {
        ensureArtistsIsMutable();
        this.artists_.remove(index);
    }

    private void setArtists(int index, Artist value) {
        if (value != null) {
            ensureArtistsIsMutable();
            this.artists_.set(index, value);
            return;
        }
        throw null;
    }

    private void setArtists(int index, Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        this.artists_.set(index, builderForValue.build());
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ArtistSuggestionList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"artists_", Artist.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ArtistSuggestionList> parser = PARSER;
                if (parser == null) {
                    synchronized (ArtistSuggestionList.class) {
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
    public Artist getArtists(int index) {
        return this.artists_.get(index);
    }

    @Override
    public int getArtistsCount() {
        return this.artists_.size();
    }

    @Override
    public List<Artist> getArtistsList() {
        return this.artists_;
    }

    public ArtistOrBuilder getArtistsOrBuilder(int index) {
        return this.artists_.get(index);
    }

    public List<? extends ArtistOrBuilder> getArtistsOrBuilderList() {
        return this.artists_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ArtistSuggestionList, Builder> implements ArtistSuggestionListOrBuilder {
        public Builder() {
            super(ArtistSuggestionList.DEFAULT_INSTANCE);
        }

        public Builder addAllArtists(Iterable<? extends Artist> values) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).addAllArtists(values);
            return this;
        }

        public Builder addArtists(Artist value) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).addArtists(value);
            return this;
        }

        public Builder clearArtists() {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).clearArtists();
            return this;
        }

        public Builder removeArtists(int index) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).removeArtists(index);
            return this;
        }

        public Builder setArtists(int index, Artist value) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).setArtists(index, value);
            return this;
        }

        public Builder addArtists(int index, Artist value) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).addArtists(index, value);
            return this;
        }

        public Builder setArtists(int index, Artist.Builder builderForValue) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).setArtists(index, builderForValue);
            return this;
        }

        public Builder addArtists(Artist.Builder builderForValue) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).addArtists(builderForValue);
            return this;
        }

        public Builder addArtists(int index, Artist.Builder builderForValue) {
            copyOnWrite();
            ((ArtistSuggestionList) this.instance).addArtists(index, builderForValue);
            return this;
        }

        @Override
        public Artist getArtists(int index) {
            return ((ArtistSuggestionList) this.instance).getArtists(index);
        }

        @Override
        public int getArtistsCount() {
            return ((ArtistSuggestionList) this.instance).getArtistsCount();
        }

        @Override
        public List<Artist> getArtistsList() {
            return Collections.unmodifiableList(((ArtistSuggestionList) this.instance).getArtistsList());
        }
    }

    public static Builder newBuilder(ArtistSuggestionList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ArtistSuggestionList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ArtistSuggestionList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static ArtistSuggestionList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ArtistSuggestionList parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ArtistSuggestionList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ArtistSuggestionList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ArtistSuggestionList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ArtistSuggestionList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ArtistSuggestionList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
