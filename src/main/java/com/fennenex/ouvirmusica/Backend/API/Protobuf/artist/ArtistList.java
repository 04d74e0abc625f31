package com.fennenex.ouvirmusica.Backend.API.Protobuf.artist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ArtistList extends GeneratedMessageLite<ArtistList, ArtistList.Builder> implements ArtistListOrBuilder {
    public static final int ARTISTS_FIELD_NUMBER = 1;
    public static final ArtistList DEFAULT_INSTANCE;
    public static volatile Parser<ArtistList> PARSER;
    public Internal.ProtobufList<Artist> artists_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<ArtistList, Builder> implements ArtistListOrBuilder {
        public Builder() {
            super(ArtistList.DEFAULT_INSTANCE);
        }

        public Builder addAllArtists(Iterable<? extends Artist> iterable) {
            copyOnWrite();
            ((ArtistList) this.instance).addAllArtists(iterable);
            return this;
        }

        public Builder addArtists(Artist artist) {
            copyOnWrite();
            ((ArtistList) this.instance).addArtists(artist);
            return this;
        }

        public Builder addArtists(int i, Artist.Builder builder) {
            copyOnWrite();
            ((ArtistList) this.instance).addArtists(i, builder);
            return this;
        }

        public Builder addArtists(int i, Artist artist) {
            copyOnWrite();
            ((ArtistList) this.instance).addArtists(i, artist);
            return this;
        }

        public Builder addArtists(Artist.Builder builder) {
            copyOnWrite();
            ((ArtistList) this.instance).addArtists(builder);
            return this;
        }

        public Builder clearArtists() {
            copyOnWrite();
            ((ArtistList) this.instance).clearArtists();
            return this;
        }

        @Override
        public Artist getArtists(int i) {
            return ((ArtistList) this.instance).getArtists(i);
        }

        @Override
        public int getArtistsCount() {
            return ((ArtistList) this.instance).getArtistsCount();
        }

        @Override
        public List<Artist> getArtistsList() {
            return Collections.unmodifiableList(((ArtistList) this.instance).getArtistsList());
        }

        public Builder removeArtists(int i) {
            copyOnWrite();
            ((ArtistList) this.instance).removeArtists(i);
            return this;
        }

        public Builder setArtists(int i, Artist.Builder builder) {
            copyOnWrite();
            ((ArtistList) this.instance).setArtists(i, builder);
            return this;
        }

        public Builder setArtists(int i, Artist artist) {
            copyOnWrite();
            ((ArtistList) this.instance).setArtists(i, artist);
            return this;
        }
    }

    static {
        ArtistList artistList = new ArtistList();
        DEFAULT_INSTANCE = artistList;
        GeneratedMessageLite.registerDefaultInstance(ArtistList.class, artistList);
    }

    private void addAllArtists(Iterable<? extends Artist> iterable) {
        ensureArtistsIsMutable();
        AbstractMessageLite.addAll(iterable, this.artists_);
    }

    private void addArtists(Artist artist) {
        if (artist == null) {
            throw new NullPointerException();
        } else {
            ensureArtistsIsMutable();
            this.artists_.add(artist);
        }
    }

    private void addArtists(int i, Artist artist) {
        if (artist == null) {
            throw new NullPointerException();
        } else {
            ensureArtistsIsMutable();
            this.artists_.add(i, artist);
        }
    }

    private void addArtists(int i, Artist.Builder builder) {
        ensureArtistsIsMutable();
        this.artists_.add(i, builder.build());
    }

    private void addArtists(Artist.Builder builder) {
        ensureArtistsIsMutable();
        this.artists_.add(builder.build());
    }

    private void clearArtists() {
        this.artists_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureArtistsIsMutable() {
        if (!this.artists_.isModifiable()) {
            this.artists_ = GeneratedMessageLite.mutableCopy(this.artists_);
        }
    }

    public static ArtistList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ArtistList artistList) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(artistList);
    }

    public static ArtistList parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ArtistList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ArtistList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ArtistList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ArtistList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ArtistList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ArtistList parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ArtistList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ArtistList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ArtistList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ArtistList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ArtistList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Parser<ArtistList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeArtists(int i) {
        ensureArtistsIsMutable();
        this.artists_.remove(i);
    }

    private void setArtists(int i, Artist artist) {
        if (artist == null) {
            throw new NullPointerException();
        } else {
            ensureArtistsIsMutable();
            this.artists_.set(i, artist);
        }
    }

    private void setArtists(int i, Artist.Builder builder) {
        ensureArtistsIsMutable();
        this.artists_.set(i, builder.build());
    }

    // Serves the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ArtistList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"artists_", Artist.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ArtistList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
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
    public Artist getArtists(int i) {
        return this.artists_.get(i);
    }

    @Override
    public int getArtistsCount() {
        return this.artists_.size();
    }

    @Override
    public List<Artist> getArtistsList() {
        return this.artists_;
    }

    public com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder getArtistsOrBuilder(int i) {
        return this.artists_.get(i);
    }

    public List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder> getArtistsOrBuilderList() {
        return this.artists_;
    }
}
