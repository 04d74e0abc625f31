package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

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

public final class PlaylistMeta extends GeneratedMessageLite<PlaylistMeta, PlaylistMeta.Builder> implements PlaylistMetaOrBuilder {
    public static final int ARTISTS_FIELD_NUMBER = 1;
    public static final PlaylistMeta DEFAULT_INSTANCE = new PlaylistMeta();
    public static volatile Parser<PlaylistMeta> PARSER;
    public Internal.ProtobufList<Artist> artists_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(PlaylistMeta.class, DEFAULT_INSTANCE);
    }

    private void addAllArtists(Iterable<? extends Artist> iterable) {
        ensureArtistsIsMutable();
        AbstractMessageLite.addAll(iterable, this.artists_);
    }

    private void addArtists(Artist artist) {
        if (artist != null) {
            ensureArtistsIsMutable();
            this.artists_.add(artist);
            return;
        }
        throw null;
    }

    private void addArtists(Artist.Builder builder) {
        ensureArtistsIsMutable();
        this.artists_.add(builder.build());
    }

    private void clearArtists() {
        this.artists_ = emptyProtobufList();
    }

    private void ensureArtistsIsMutable() {
        if (!this.artists_.isModifiable()) {
            this.artists_ = GeneratedMessageLite.mutableCopy(this.artists_);
        }
    }

    public static PlaylistMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaylistMeta parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistMeta parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PlaylistMeta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeArtists(int index) {
        ensureArtistsIsMutable();
        this.artists_.remove(index);
    }

    private void setArtists(int index, Artist artist) {
        if (artist != null) {
            ensureArtistsIsMutable();
            this.artists_.set(index, artist);
            return;
        }
        throw null;
    }

    private void addArtists(int index, Artist artist) {
        if (artist != null) {
            ensureArtistsIsMutable();
            this.artists_.add(index, artist);
            return;
        }
        throw null;
    }

    private void addArtists(int index, Artist.Builder builder) {
        ensureArtistsIsMutable();
        this.artists_.add(index, builder.build());
    }

    private void setArtists(int index, Artist.Builder builder) {
        ensureArtistsIsMutable();
        this.artists_.set(index, builder.build());
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaylistMeta();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout used by the lite runtime schema.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"artists_", Artist.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlaylistMeta> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaylistMeta.class) {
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

    public static Builder newBuilder(PlaylistMeta playlistMeta) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(playlistMeta);
    }

    public static PlaylistMeta parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PlaylistMeta parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PlaylistMeta parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PlaylistMeta parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static PlaylistMeta parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlaylistMeta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlaylistMeta parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistMeta parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PlaylistMeta parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlaylistMeta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlaylistMeta, Builder> implements PlaylistMetaOrBuilder {
        public Builder() {
            super(PlaylistMeta.DEFAULT_INSTANCE);
        }

        public Builder addAllArtists(Iterable<? extends Artist> iterable) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).addAllArtists(iterable);
            return this;
        }

        public Builder addArtists(Artist artist) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).addArtists(artist);
            return this;
        }

        public Builder clearArtists() {
            copyOnWrite();
            ((PlaylistMeta) this.instance).clearArtists();
            return this;
        }

        @Override
        public Artist getArtists(int index) {
            return this.instance.getArtists(index);
        }

        @Override
        public int getArtistsCount() {
            return this.instance.getArtistsCount();
        }

        @Override
        public List<Artist> getArtistsList() {
            return Collections.unmodifiableList(((PlaylistMeta) this.instance).getArtistsList());
        }

        public Builder removeArtists(int index) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).removeArtists(index);
            return this;
        }

        public Builder setArtists(int index, Artist artist) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).setArtists(index, artist);
            return this;
        }

        public Builder addArtists(int index, Artist artist) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).addArtists(index, artist);
            return this;
        }

        public Builder setArtists(int index, Artist.Builder builder) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).setArtists(index, builder);
            return this;
        }

        public Builder addArtists(Artist.Builder builder) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).addArtists(builder);
            return this;
        }

        public Builder addArtists(int index, Artist.Builder builder) {
            copyOnWrite();
            ((PlaylistMeta) this.instance).addArtists(index, builder);
            return this;
        }
    }
}
