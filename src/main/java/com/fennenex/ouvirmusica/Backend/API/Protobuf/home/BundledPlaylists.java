package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class BundledPlaylists extends GeneratedMessageLite<BundledPlaylists, BundledPlaylists.Builder> implements BundledPlaylistsOrBuilder {
    public static final int ARTISTSBUNDLE_FIELD_NUMBER = 1;
    public static final BundledPlaylists DEFAULT_INSTANCE = new BundledPlaylists();
    public static volatile Parser<BundledPlaylists> PARSER;
    public Internal.ProtobufList<ArtistBundle> artistsBundle_ = emptyProtobufList();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BundledPlaylists, Builder> implements BundledPlaylistsOrBuilder {
        public Builder() {
            super(BundledPlaylists.DEFAULT_INSTANCE);
        }

        public Builder addAllArtistsBundle(Iterable<? extends ArtistBundle> values) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).addAllArtistsBundle(values);
            return this;
        }

        public Builder addArtistsBundle(int index, ArtistBundle value) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).addArtistsBundle(index, value);
            return this;
        }

        public Builder addArtistsBundle(ArtistBundle value) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).addArtistsBundle(value);
            return this;
        }

        public Builder addArtistsBundle(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.home.ArtistBundle.Builder builderForValue) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).addArtistsBundle(index, builderForValue);
            return this;
        }

        public Builder addArtistsBundle(com.fennenex.ouvirmusica.Backend.API.Protobuf.home.ArtistBundle.Builder builderForValue) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).addArtistsBundle(builderForValue);
            return this;
        }

        public Builder clearArtistsBundle() {
            copyOnWrite();
            ((BundledPlaylists) this.instance).clearArtistsBundle();
            return this;
        }

        public ArtistBundle getArtistsBundle(int index) {
            return ((BundledPlaylists) this.instance).getArtistsBundle(index);
        }

        public int getArtistsBundleCount() {
            return ((BundledPlaylists) this.instance).getArtistsBundleCount();
        }

        public List<ArtistBundle> getArtistsBundleList() {
            return Collections.unmodifiableList(((BundledPlaylists) this.instance).getArtistsBundleList());
        }

        public Builder removeArtistsBundle(int index) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).removeArtistsBundle(index);
            return this;
        }

        public Builder setArtistsBundle(int index, ArtistBundle value) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).setArtistsBundle(index, value);
            return this;
        }

        public Builder setArtistsBundle(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.home.ArtistBundle.Builder builderForValue) {
            copyOnWrite();
            ((BundledPlaylists) this.instance).setArtistsBundle(index, builderForValue);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BundledPlaylists.class, DEFAULT_INSTANCE);
    }

    private void addAllArtistsBundle(Iterable<? extends ArtistBundle> values) {
        ensureArtistsBundleIsMutable();
        AbstractMessageLite.addAll(values, this.artistsBundle_);
    }

    private void addArtistsBundle(int index, ArtistBundle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsBundleIsMutable();
        this.artistsBundle_.add(index, value);
    }

    private void addArtistsBundle(ArtistBundle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsBundleIsMutable();
        this.artistsBundle_.add(value);
    }

    private void addArtistsBundle(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.home.ArtistBundle.Builder builderForValue) {
        ensureArtistsBundleIsMutable();
        this.artistsBundle_.add(index, builderForValue.build());
    }

    private void addArtistsBundle(com.fennenex.ouvirmusica.Backend.API.Protobuf.home.ArtistBundle.Builder builderForValue) {
        ensureArtistsBundleIsMutable();
        this.artistsBundle_.add(builderForValue.build());
    }

    private void clearArtistsBundle() {
        this.artistsBundle_ = emptyProtobufList();
    }

    private void ensureArtistsBundleIsMutable() {
        if (!this.artistsBundle_.isModifiable()) {
            this.artistsBundle_ = GeneratedMessageLite.mutableCopy(this.artistsBundle_);
        }
    }

    public static BundledPlaylists getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BundledPlaylists prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BundledPlaylists parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (BundledPlaylists) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BundledPlaylists parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BundledPlaylists) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BundledPlaylists parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BundledPlaylists parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BundledPlaylists parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BundledPlaylists parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BundledPlaylists parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BundledPlaylists parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BundledPlaylists parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BundledPlaylists parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BundledPlaylists parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BundledPlaylists parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BundledPlaylists) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<BundledPlaylists> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeArtistsBundle(int index) {
        ensureArtistsBundleIsMutable();
        this.artistsBundle_.remove(index);
    }

    private void setArtistsBundle(int index, ArtistBundle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsBundleIsMutable();
        this.artistsBundle_.set(index, value);
    }

    private void setArtistsBundle(int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.home.ArtistBundle.Builder builderForValue) {
        ensureArtistsBundleIsMutable();
        this.artistsBundle_.set(index, builderForValue.build());
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BundledPlaylists();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"artistsBundle_", ArtistBundle.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BundledPlaylists> parser = PARSER;
                if (parser == null) {
                    synchronized (BundledPlaylists.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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

    public ArtistBundle getArtistsBundle(int index) {
        return (ArtistBundle) this.artistsBundle_.get(index);
    }

    public int getArtistsBundleCount() {
        return this.artistsBundle_.size();
    }

    public List<ArtistBundle> getArtistsBundleList() {
        return this.artistsBundle_;
    }

    public ArtistBundleOrBuilder getArtistsBundleOrBuilder(int index) {
        return (ArtistBundleOrBuilder) this.artistsBundle_.get(index);
    }

    public List<? extends ArtistBundleOrBuilder> getArtistsBundleOrBuilderList() {
        return this.artistsBundle_;
    }
}
