package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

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

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public  final class FavoriteSongs extends
        GeneratedMessageLite<
                FavoriteSongs, FavoriteSongs.Builder> implements
        FavoriteSongsOrBuilder {
    public static final int SONGS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Song> songs_ = GeneratedMessageLite.emptyProtobufList();
    @Override
    public List<Song> getSongsList() {
        return songs_;
    }
    public List<? extends SongOrBuilder>
    getSongsOrBuilderList() {
        return songs_;
    }
    @Override
    public int getSongsCount() {
        return songs_.size();
    }
    @Override
    public Song getSongs(int index) {
        return songs_.get(index);
    }
    public SongOrBuilder getSongsOrBuilder(
            int index) {
        return songs_.get(index);
    }
    private void ensureSongsIsMutable() {
        if (!songs_.isModifiable()) {
            songs_ =
                    GeneratedMessageLite.mutableCopy(songs_);
        }
    }
    private void setSongs(
            int index, Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.set(index, value);
    }
    private void setSongs(
            int index, Song.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.set(index, builderForValue.build());
    }
    private void addSongs(Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.add(value);
    }
    private void addSongs(
            int index, Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.add(index, value);
    }
    private void addSongs(
            Song.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.add(builderForValue.build());
    }
    private void addSongs(
            int index, Song.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.add(index, builderForValue.build());
    }
    private void addAllSongs(
            Iterable<? extends Song> values) {
        ensureSongsIsMutable();
        AbstractMessageLite.addAll(
                values, songs_);
    }
    private void clearSongs() {
        songs_ = emptyProtobufList();
    }
    private void removeSongs(int index) {
        ensureSongsIsMutable();
        songs_.remove(index);
    }

    public static FavoriteSongs parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoriteSongs parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteSongs parseFrom(
            CodedInputStream data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoriteSongs parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteSongs parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoriteSongs parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteSongs parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FavoriteSongs parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteSongs parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FavoriteSongs parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteSongs parseFrom(
            ByteString input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FavoriteSongs parseFrom(
            ByteString input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FavoriteSongs prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FavoriteSongs, Builder> implements
            FavoriteSongsOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<Song> getSongsList() {
            return Collections.unmodifiableList(
                    instance.getSongsList());
        }
        @Override
        public int getSongsCount() {
            return instance.getSongsCount();
        }
        @Override
        public Song getSongs(int index) {
            return instance.getSongs(index);
        }
        public Builder setSongs(
                int index, Song value) {
            copyOnWrite();
            instance.setSongs(index, value);
            return this;
        }
        public Builder setSongs(
                int index, Song.Builder builderForValue) {
            copyOnWrite();
            instance.setSongs(index, builderForValue);
            return this;
        }
        public Builder addSongs(Song value) {
            copyOnWrite();
            instance.addSongs(value);
            return this;
        }
        public Builder addSongs(
                int index, Song value) {
            copyOnWrite();
            instance.addSongs(index, value);
            return this;
        }
        public Builder addSongs(
                Song.Builder builderForValue) {
            copyOnWrite();
            instance.addSongs(builderForValue);
            return this;
        }
        public Builder addSongs(
                int index, Song.Builder builderForValue) {
            copyOnWrite();
            instance.addSongs(index, builderForValue);
            return this;
        }
        public Builder addAllSongs(
                Iterable<? extends Song> values) {
            copyOnWrite();
            instance.addAllSongs(values);
            return this;
        }
        public Builder clearSongs() {
            copyOnWrite();
            instance.clearSongs();
            return this;
        }
        public Builder removeSongs(int index) {
            copyOnWrite();
            instance.removeSongs(index);
            return this;
        }
    }
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FavoriteSongs();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout read by the protobuf lite runtime
                Object[] objects = {"songs_", Song.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (FavoriteSongs.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final FavoriteSongs DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FavoriteSongs();
        GeneratedMessageLite.registerDefaultInstance(
                FavoriteSongs.class, DEFAULT_INSTANCE);
    }
    public static FavoriteSongs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<FavoriteSongs> PARSER;

    public static Parser<FavoriteSongs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
