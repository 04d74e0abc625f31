package com.fennenex.ouvirmusica.Backend.API.Protobuf.stats;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class Stats extends GeneratedMessageLite<Stats, Stats.Builder> implements StatsOrBuilder{

    public static final Stats DEFAULT_INSTANCE;
    public static volatile Parser<Stats> PARSER;
    public static final int TOTALALBUNS_FIELD_NUMBER = 4;
    public int totalAlbuns_;
    public static final int TOTALARTISTS_FIELD_NUMBER = 2;
    public int totalArtists_;
    public static final int TOTALGENRES_FIELD_NUMBER = 5;
    public int totalGenres_;
    public static final int TOTALPLAYLISTS_FIELD_NUMBER = 6;
    public int totalPlaylists_;
    public static final int TOTALSONGS_FIELD_NUMBER = 1;
    public int totalSongs_;
    public static final int TOTALUSERS_FIELD_NUMBER = 3;
    public int totalUsers_;

    static {
        DEFAULT_INSTANCE = new Stats();
        GeneratedMessageLite.registerDefaultInstance(Stats.class, DEFAULT_INSTANCE);
    }

    private void clearTotalAlbuns() {
        this.totalAlbuns_ = 0;
    }

    private void clearTotalArtists() {
        this.totalArtists_ = 0;
    }

    private void clearTotalGenres() {
        this.totalGenres_ = 0;
    }

    private void clearTotalPlaylists() {
        this.totalPlaylists_ = 0;
    }

    private void clearTotalSongs() {
        this.totalSongs_ = 0;
    }

    private void clearTotalUsers() {
        this.totalUsers_ = 0;
    }

    public static Stats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Stats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Stats.Builder newBuilder() {
        return (Stats.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Stats.Builder newBuilder(Stats obj) {
        return (Stats.Builder)DEFAULT_INSTANCE.createBuilder(obj);
    }

    public static Stats parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Stats parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Stats parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Stats parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Stats parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Stats parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Stats parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Stats parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Stats parseFrom(byte[] b) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static Stats parseFrom(byte[] b, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite);
    }

    public static Stats parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Stats parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Stats)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    private void setTotalAlbuns(int n) {
        this.totalAlbuns_ = n;
    }

    private void setTotalArtists(int n) {
        this.totalArtists_ = n;
    }

    private void setTotalGenres(int n) {
        this.totalGenres_ = n;
    }

    private void setTotalPlaylists(int n) {
        this.totalPlaylists_ = n;
    }

    private void setTotalSongs(int n) {
        this.totalSongs_ = n;
    }

    private void setTotalUsers(int n) {
        this.totalUsers_ = n;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object o, Object o1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objectArray = { "totalSongs_", "totalArtists_", "totalUsers_", "totalAlbuns_", "totalGenres_", "totalPlaylists_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b", objectArray);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new Stats();
            }
            case GET_PARSER: {
                Parser<Stats> parser;
                if ((parser = Stats.PARSER) == null) {
                    synchronized (Stats.class) {
                        if ((parser = Stats.PARSER) == null) {
                            parser = (Stats.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getTotalAlbuns() {
        return this.totalAlbuns_;
    }

    @Override
    public int getTotalArtists() {
        return this.totalArtists_;
    }

    @Override
    public int getTotalGenres() {
        return this.totalGenres_;
    }

    @Override
    public int getTotalPlaylists() {
        return this.totalPlaylists_;
    }

    @Override
    public int getTotalSongs() {
        return this.totalSongs_;
    }

    @Override
    public int getTotalUsers() {
        return this.totalUsers_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Stats, Builder> implements StatsOrBuilder {
        // Construct using Stats.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearTotalAlbuns() {
            this.copyOnWrite();
            ((Stats)this.instance).clearTotalAlbuns();
            return this;
        }

        public Builder clearTotalArtists() {
            this.copyOnWrite();
            ((Stats)this.instance).clearTotalArtists();
            return this;
        }

        public Builder clearTotalGenres() {
            this.copyOnWrite();
            ((Stats)this.instance).clearTotalGenres();
            return this;
        }

        public Builder clearTotalPlaylists() {
            this.copyOnWrite();
            ((Stats)this.instance).clearTotalPlaylists();
            return this;
        }

        public Builder clearTotalSongs() {
            this.copyOnWrite();
            ((Stats)this.instance).clearTotalSongs();
            return this;
        }

        public Builder clearTotalUsers() {
            this.copyOnWrite();
            ((Stats)this.instance).clearTotalUsers();
            return this;
        }

        @Override
        public int getTotalAlbuns() {
            return ((Stats)this.instance).getTotalAlbuns();
        }

        @Override
        public int getTotalArtists() {
            return ((Stats)this.instance).getTotalArtists();
        }

        @Override
        public int getTotalGenres() {
            return ((Stats)this.instance).getTotalGenres();
        }

        @Override
        public int getTotalPlaylists() {
            return ((Stats)this.instance).getTotalPlaylists();
        }

        @Override
        public int getTotalSongs() {
            return ((Stats)this.instance).getTotalSongs();
        }

        @Override
        public int getTotalUsers() {
            return ((Stats)this.instance).getTotalUsers();
        }

        public Builder setTotalAlbuns(int value) {
            this.copyOnWrite();
            ((Stats)this.instance).setTotalAlbuns(value);
            return this;
        }

        public Builder setTotalArtists(int value) {
            this.copyOnWrite();
            ((Stats)this.instance).setTotalArtists(value);
            return this;
        }

        public Builder setTotalGenres(int value) {
            this.copyOnWrite();
            ((Stats)this.instance).setTotalGenres(value);
            return this;
        }

        public Builder setTotalPlaylists(int value) {
            this.copyOnWrite();
            ((Stats)this.instance).setTotalPlaylists(value);
            return this;
        }

        public Builder setTotalSongs(int value) {
            this.copyOnWrite();
            ((Stats)this.instance).setTotalSongs(value);
            return this;
        }

        public Builder setTotalUsers(int value) {
            this.copyOnWrite();
            ((Stats)this.instance).setTotalUsers(value);
            return this;
        }
    }
}
